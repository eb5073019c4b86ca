// Stand-in for Minecraft's GenerationStep, written for this repository from how the mod calls it.
package net.minecraft;

public class class_2893 {
	public enum class_2895 {
		field_13177;

		@Override public String toString() { return "underground_decoration"; }
	}
}
