// Stand-in for Minecraft's BiomeKeys, written for this repository from how the mod calls it.
package net.minecraft;

public abstract class class_1972 {
	public static final class_5321<class_1959> field_55052 = class_5321.method_29179(class_7924.BIOME, class_2960.method_60655("minecraft", "pale_garden"));
}
