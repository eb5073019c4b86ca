// Stand-in for Minecraft's PistonBehavior, written for this repository from how the mod calls it.
package net.minecraft;

public enum class_3619 {
	NORMAL, field_15971
}
