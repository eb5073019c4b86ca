// Stand-in for Minecraft's Hand, written for this repository from how the mod calls it.
package net.minecraft;

public enum class_1268 {
	MAIN_HAND, OFF_HAND
}
