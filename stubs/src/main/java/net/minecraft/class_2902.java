// Stand-in for Minecraft's Heightmap, written for this repository from how the mod calls it.
package net.minecraft;

public class class_2902 {
	/** The one type the mod asks for: the highest block that blocks motion, leaves left out. */
	public enum class_2903 {
		field_13203
	}
}
