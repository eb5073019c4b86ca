/*
 * Holds the mod's block instances in static fields, built when the class first loads, and
 * registerBlocks adds each one to the block registry under an id from Helper.id. Other code, such
 * as PuddleBlock, compares block states against these exact instances, so the objects registered
 * here are the ones it matches.
 */
package xyz.zalvebex.ecological.block;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

import xyz.zalvebex.ecological.Helper;
import xyz.zalvebex.ecological.block.crops.MixedCropBlock;
import xyz.zalvebex.ecological.block.crops.TreeSeedBlock;
import xyz.zalvebex.ecological.block.crops.WildBeetrootBlock;
import xyz.zalvebex.ecological.block.crops.WildCarrotBlock;
import xyz.zalvebex.ecological.block.crops.WildPotatoBlock;
import xyz.zalvebex.ecological.block.crops.WildWheatBlock;

public class Blocks {

	/**
	 * The index is depth - 1: PuddleBlock steps one level deeper with PUDDLES[depth] and one
	 * shallower with PUDDLES[depth - 2], so this array must run from depth 1 to depth 4.
	 */
	public static class_2248[] PUDDLES = {
		new PuddleBlock(class_4970.class_2251.method_9637(), 1),
		new PuddleBlock(class_4970.class_2251.method_9637(), 2),
		new PuddleBlock(class_4970.class_2251.method_9637(), 3),
		new PuddleBlock(class_4970.class_2251.method_9637(), 4)
	};
	public static class_2248 WILD_BEETROOT = new WildBeetrootBlock(class_4970.class_2251.method_9637());
	public static class_2248 WILD_CARROT = new WildCarrotBlock(class_4970.class_2251.method_9637());
	public static class_2248 WILD_POTATO = new WildPotatoBlock(class_4970.class_2251.method_9637());
	public static class_2248 WILD_WHEAT = new WildWheatBlock(class_4970.class_2251.method_9637());
	public static class_2248 MIXED_CROP = new MixedCropBlock(class_4970.class_2251.method_9637());
	public static class_2248 TREE_SEED = new TreeSeedBlock(class_4970.class_2251.method_9637());

	/**
	 * These ids must match the keys each PuddleBlock builds from its depth in its constructor,
	 * which uses the same four names in the same order.
	 */
	public static void registerBlocks() {
		class_2378.method_10230(class_7923.field_41175, Helper.id("puddle"), PUDDLES[0]);
		class_2378.method_10230(class_7923.field_41175, Helper.id("shallow_puddle"), PUDDLES[1]);
		class_2378.method_10230(class_7923.field_41175, Helper.id("medium_puddle"), PUDDLES[2]);
		class_2378.method_10230(class_7923.field_41175, Helper.id("deep_puddle"), PUDDLES[3]);
		class_2378.method_10230(class_7923.field_41175, Helper.id("wild_beetroot"), WILD_BEETROOT);
		class_2378.method_10230(class_7923.field_41175, Helper.id("wild_carrot"), WILD_CARROT);
		class_2378.method_10230(class_7923.field_41175, Helper.id("wild_potato"), WILD_POTATO);
		class_2378.method_10230(class_7923.field_41175, Helper.id("wild_wheat"), WILD_WHEAT);
		class_2378.method_10230(class_7923.field_41175, Helper.id("mixed_crop"), MIXED_CROP);
		class_2378.method_10230(class_7923.field_41175, Helper.id("tree_seed"), TREE_SEED);
	}
}
