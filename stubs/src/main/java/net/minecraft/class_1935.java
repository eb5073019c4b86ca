// Stand-in for Minecraft's ItemConvertible, written for this repository from how the mod calls it.
package net.minecraft;

public interface class_1935 {
	class_1792 asItem();
}
