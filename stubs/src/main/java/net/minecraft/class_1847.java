// Stand-in for Minecraft's Potions, written for this repository from how the mod calls it.
package net.minecraft;

public class class_1847 {
	public static final class_6880<class_1842> field_8991 = new class_6880.class_6883<>(
		class_5321.method_29179(class_5321.ofRegistry("potion"), class_2960.method_60655("minecraft", "water")), new class_1842());
}
