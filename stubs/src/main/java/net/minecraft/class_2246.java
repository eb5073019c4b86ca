// Stand-in for Minecraft's Blocks: the blocks that the mod names, plus glass, written for this repository from how the mod calls it.
package net.minecraft;

/**
 * Registers each block under its minecraft id; unlike the game, saplings, stems, flowers,
 * eyeblossoms, wildflowers and moss are plain blocks with no properties or growth, and grass never
 * spreads.
 */
public class class_2246 {
	public static final class_2248 field_10124 = add("air", new class_2248(plant().method_51371()));
	public static final class_2248 field_10340 = add("stone", new class_2248(solid()));
	public static final class_2248 field_10219 = add("grass_block", new class_2500(solid().method_9640()));
	public static final class_2248 field_10566 = add("dirt", new class_2248(solid()));
	public static final class_2248 field_10253 = add("coarse_dirt", new class_2248(solid()));
	public static final class_2248 field_10520 = add("podzol", new class_2248(solid()));
	public static final class_2248 field_10394 = add("oak_sapling", new class_2248(plant()));
	public static final class_2248 field_10217 = add("spruce_sapling", new class_2248(plant()));
	public static final class_2248 field_10575 = add("birch_sapling", new class_2248(plant()));
	public static final class_2248 field_10276 = add("jungle_sapling", new class_2248(plant()));
	public static final class_2248 field_10385 = add("acacia_sapling", new class_2248(plant()));
	public static final class_2248 field_42727 = add("cherry_sapling", new class_2248(plant()));
	public static final class_2248 field_10160 = add("dark_oak_sapling", new class_2248(plant()));
	public static final class_2248 field_54712 = add("pale_oak_sapling", new class_2248(plant()));
	/**
	 * Water and lava are plain blocks whose fluid state is always the still fluid's default, with
	 * no level property as in the game.
	 */
	public static final class_2248 field_10382 = add("water", fluid(class_3612.field_15910));
	public static final class_2248 field_10164 = add("lava", fluid(class_3612.LAVA));
	public static final class_2248 field_10102 = add("sand", new class_2248(solid()));
	public static final class_2248 field_10534 = add("red_sand", new class_2248(solid()));
	public static final class_2248 field_10255 = add("gravel", new class_2248(solid()));
	public static final class_2248 field_10503 = add("oak_leaves", new class_2397(solid().method_22488()));
	public static final class_2248 field_9988 = add("spruce_leaves", new class_2397(solid().method_22488()));
	public static final class_2248 field_10539 = add("birch_leaves", new class_2397(solid().method_22488()));
	public static final class_2248 field_10335 = add("jungle_leaves", new class_2397(solid().method_22488()));
	public static final class_2248 field_10098 = add("acacia_leaves", new class_2397(solid().method_22488()));
	public static final class_2248 field_42731 = add("cherry_leaves", new class_2397(solid().method_22488()));
	public static final class_2248 field_10035 = add("dark_oak_leaves", new class_2397(solid().method_22488()));
	public static final class_2248 field_54714 = add("pale_oak_leaves", new class_2397(solid().method_22488()));
	public static final class_2248 field_9979 = add("sandstone", new class_2248(solid()));
	public static final class_2248 field_10479 = add("short_grass", new class_2248(plant().method_51371()));
	public static final class_2248 field_56454 = add("bush", new class_2248(plant()));
	public static final class_2248 field_10182 = add("dandelion", new class_2248(plant()));
	public static final class_2248 field_10449 = add("poppy", new class_2248(plant()));
	public static final class_2248 field_10086 = add("blue_orchid", new class_2248(plant()));
	public static final class_2248 field_10226 = add("allium", new class_2248(plant()));
	public static final class_2248 field_10573 = add("azure_bluet", new class_2248(plant()));
	public static final class_2248 field_10270 = add("red_tulip", new class_2248(plant()));
	public static final class_2248 field_10048 = add("orange_tulip", new class_2248(plant()));
	public static final class_2248 field_10156 = add("white_tulip", new class_2248(plant()));
	public static final class_2248 field_10315 = add("pink_tulip", new class_2248(plant()));
	public static final class_2248 field_10554 = add("oxeye_daisy", new class_2248(plant()));
	public static final class_2248 field_9995 = add("cornflower", new class_2248(plant()));
	public static final class_2248 field_10548 = add("lily_of_the_valley", new class_2248(plant()));
	public static final class_2248 field_10540 = add("obsidian", new class_2248(solid()));
	public static final class_2248 field_10293 = add("wheat", new class_2302(plant().method_9640()));
	/**
	 * Farmland has no moisture property here and does nothing on a random tick, unlike the game's.
	 */
	public static final class_2248 field_10362 = add("farmland", new class_2344(solid().method_9640()));
	public static final class_2248 field_37556 = add("packed_mud", new class_2248(solid()));
	public static final class_2248 field_46286 = add("pumpkin_stem", new class_2248(plant()));
	public static final class_2248 field_46287 = add("melon_stem", new class_2248(plant()));
	public static final class_2248 field_10609 = add("carrots", new class_2302(plant().method_9640()));
	public static final class_2248 field_10247 = add("potatoes", new class_2302(plant().method_9640()));
	public static final class_2248 field_10415 = add("terracotta", new class_2248(solid()));
	public static final class_2248 field_10583 = add("sunflower", new class_2320(plant()));
	public static final class_2248 field_10378 = add("lilac", new class_2320(plant()));
	public static final class_2248 field_10430 = add("rose_bush", new class_2320(plant()));
	public static final class_2248 field_10003 = add("peony", new class_2320(plant()));
	public static final class_2248 field_10214 = add("tall_grass", new class_2320(plant().method_51371()));
	/**
	 * Beetroots use the crop class, so they age 0 to 7; the game's stop at 3.
	 */
	public static final class_2248 field_10341 = add("beetroots", new class_2302(plant().method_9640()));
	public static final class_2248 field_10194 = add("dirt_path", new class_2248(solid()));
	public static final class_2248 field_16999 = add("sweet_berry_bush", new class_3830(plant().method_9640()));
	public static final class_2248 field_22423 = add("crying_obsidian", new class_2248(solid()));
	public static final class_2248 field_23869 = add("blackstone", new class_2248(solid()));
	public static final class_2248 field_55741 = add("wildflowers", new class_2248(plant()));
	/**
	 * Leaf litter gets only its segment amount here; the game's also has a facing.
	 */
	public static final class_2248 field_55742 = add("leaf_litter", new class_2248(plant().method_51371()) {
		@Override
		protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
			builder.method_11667(class_2741.field_55829);
		}
	});
	public static final class_2248 field_28681 = add("moss_block", new class_2248(solid()));
	public static final class_2248 field_28685 = add("rooted_dirt", new class_2248(solid()));
	public static final class_2248 field_37576 = add("mud", new class_2248(solid()));
	public static final class_2248 field_28888 = add("deepslate", new class_2248(solid()));
	public static final class_2248 field_55060 = add("open_eyeblossom", new class_2248(plant()));
	public static final class_2248 field_55061 = add("closed_eyeblossom", new class_2248(plant()));
	public static final class_2248 GLASS = add("glass", new class_2248(solid().method_22488()));

	private static class_4970.class_2251 solid() {
		return class_4970.class_2251.method_9637();
	}

	private static class_4970.class_2251 plant() {
		return class_4970.class_2251.method_9637().method_9634();
	}

	private static class_2248 fluid(class_3609 fluid) {
		return new class_2248(plant().method_51371()) {
			@Override
			protected class_3610 method_9545(class_2680 state) {
				return fluid.defaultState();
			}
		};
	}

	private static class_2248 add(String path, class_2248 block) {
		return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", path), block);
	}
}
