// Stand-in for Minecraft's MutableWorldProperties, written for this repository from how the mod calls it.
package net.minecraft;

public interface class_5269 {
}
