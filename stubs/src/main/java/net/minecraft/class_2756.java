// Stand-in for Minecraft's DoubleBlockHalf, written for this repository from how the mod calls it.
package net.minecraft;

public enum class_2756 {
	field_12609, field_12607;

	@Override public String toString() { return this == field_12609 ? "upper" : "lower"; }
}
