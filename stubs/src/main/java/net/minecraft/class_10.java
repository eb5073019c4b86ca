// Stand-in for Minecraft's NavigationType, written for this repository from how the mod calls it.
package net.minecraft;

public enum class_10 {
	LAND, WATER, AIR
}
