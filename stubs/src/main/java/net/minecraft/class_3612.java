// Stand-in for Minecraft's Fluids, written for this repository from how the mod calls it.
package net.minecraft;

public class class_3612 {
	public static final class_3611 EMPTY = new class_3611();
	public static final class_3609 field_15910 = new class_3609(new class_3609(null));
	public static final class_3609 LAVA = new class_3609(new class_3609(null));
}
