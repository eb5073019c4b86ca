// Stand-in for Minecraft's ShapeContext, written for this repository from how the mod calls it.
package net.minecraft;

public interface class_3726 {
}
