// Stand-in for Minecraft's WorldView, written for this repository from how the mod calls it.
package net.minecraft;

public interface class_4538 extends class_1922 {
}
