// Stand-in for Minecraft's RegistryKeys, written for this repository from how the mod calls it.
package net.minecraft;

public class class_7924 {
	public static final class_5321<class_2378<class_6796>> field_41245 = class_5321.ofRegistry("worldgen/placed_feature");
	public static final class_5321<class_2378<class_1959>> BIOME = class_5321.ofRegistry("worldgen/biome");
	public static final class_5321<class_2378<class_1761>> ITEM_GROUP = class_5321.ofRegistry("item_group");
}
