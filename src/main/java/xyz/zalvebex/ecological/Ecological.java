/*
 * Reads seven config objects at mod start and copies each of their values into public static
 * fields, so other code reads plain ints instead of the config objects. After the copies it
 * registers the blocks and then the items, adds two seed items to one creative item group through
 * a Fabric event, and attaches four wild crop patch features to every Overworld biome in one
 * generation step. The statics are written only inside onInitialize, so code that reads them
 * before it runs sees null or 0.
 */
package xyz.zalvebex.ecological;

import java.util.function.Predicate;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7706;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import xyz.zalvebex.ecological.block.Blocks;
import xyz.zalvebex.ecological.config.BeeConfig;
import xyz.zalvebex.ecological.config.BerryBushConfig;
import xyz.zalvebex.ecological.config.CropConfig;
import xyz.zalvebex.ecological.config.GrassConfig;
import xyz.zalvebex.ecological.config.PuddleConfig;
import xyz.zalvebex.ecological.config.TreeConfig;
import xyz.zalvebex.ecological.config.WaterConfig;
import xyz.zalvebex.ecological.item.Items;

public class Ecological implements ModInitializer {

	/**
	 * Namespace shared by the logger name, Helper.id and the four patch keys below, so changing it
	 * changes every id the mod registers.
	 */
	public static final String MOD_ID = "ecological";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Each config is assigned once in onInitialize and kept after its values are copied out; the
	 * static ints below do not follow later edits to these objects.
	 */
	public static PuddleConfig PUDDLE_CONFIG;
	public static CropConfig CROP_CONFIG;
	public static GrassConfig GRASS_CONFIG;
	public static TreeConfig TREE_CONFIG;
	public static BerryBushConfig BERRY_BUSH_CONFIG;
	public static WaterConfig WATER_CONFIG;
	public static BeeConfig BEE_CONFIG;

	/**
	 * Startup copies of the config fields; for the PROBABILITY_ ones a larger value makes the
	 * event rarer.
	 */
	public static int PUDDLE_GROW_RANGE;
	public static int PROBABILITY_PUDDLE_GROW;
	public static int PROBABILITY_PUDDLE_NEW_LAYER;
	public static int PROBABILITY_PUDDLE_EVAPORATE;
	public static int PROBABILITY_PUDDLE_SPAWN;
	public static int PROBABILITY_MIXED_SEEDS_GRASS;
	public static int PROBABILITY_WILD_CROP_SPREAD;
	public static int WILD_CROP_SPREAD_DISTANCE;
	public static int PROBABILITY_GRASS_GROW_SHORT_GRASS;
	public static int PROBABILITY_GRASS_GROW_TALL_GRASS;
	public static int PROBABILITY_FARMLAND_GROWS_GRASS;
	public static int PROBABILITY_FARMLAND_GRASS_SPREAD;
	public static int FARMLAND_GRASS_SPREAD_RANGE;
	public static int FARMLAND_GRASS_GROW_RANGE;
	public static int PROBABILITY_TREE_PLACE_LEAF_LITTER;
	public static int PROBABILITY_TREE_PLACE_SEED;
	public static int TREE_DROP_LEAVES_DISTANCE;
	public static int TREE_SEED_PLACE_DISTANCE;
	public static int PROBABILITY_LEAVES_DECAY;
	public static int PROBABILITY_GRASS_GROW_PODZOL;
	public static int GRASS_GROW_PODZOL_DISTANCE;
	public static int SEED_TREE_CHECK_DISTANCE;
	public static int BERRY_BUSH_SPREAD_DISTANCE;
	public static int PROBABILITY_BERRY_BUSH_SPREAD;
	public static int PROBABILITY_WATER_ERODE;
	public static int WATER_ERODE_DISTANCE;
	public static int BEE_FERTILISE_DISTANCE;
	public static int BEE_FERTILISE_CHANCE;

	/**
	 * Registry keys in the mod namespace, such as ecological:patch_wild_beetroot; addFeature is
	 * given only these keys, so each feature is found by this exact id.
	 */
	public static final class_5321<class_6796> WILD_BEETROOT_PATCH_KEY = class_5321.method_29179(class_7924.field_41245,class_2960.method_60655(MOD_ID,"patch_wild_beetroot"));
	public static final class_5321<class_6796> WILD_POTATO_PATCH_KEY = class_5321.method_29179(class_7924.field_41245,class_2960.method_60655(MOD_ID,"patch_wild_potato"));
	public static final class_5321<class_6796> WILD_WHEAT_PATCH_KEY = class_5321.method_29179(class_7924.field_41245,class_2960.method_60655(MOD_ID,"patch_wild_wheat"));
	public static final class_5321<class_6796> WILD_CARROT_PATCH_KEY = class_5321.method_29179(class_7924.field_41245,class_2960.method_60655(MOD_ID,"patch_wild_carrot"));

	/**
	 * Steps run in this order: config values, then Blocks and Items, then the item group listener
	 * that uses the item instances, then the biome features.
	 */
	@Override
	public void onInitialize() {
		// probabilities defined as 1/n odds
		PUDDLE_CONFIG = PuddleConfig.get_config();
		// assert only runs when the JVM enables assertions; otherwise a null config surfaces as a
		// NullPointerException on the next line.
		assert (PUDDLE_CONFIG != null);
		PUDDLE_GROW_RANGE = PUDDLE_CONFIG.puddle_grow_range;
		PROBABILITY_PUDDLE_GROW = PUDDLE_CONFIG.probability_puddle_grow;
		PROBABILITY_PUDDLE_NEW_LAYER = PUDDLE_CONFIG.probability_puddle_new_layer;
		PROBABILITY_PUDDLE_EVAPORATE = PUDDLE_CONFIG.probability_puddle_evaporate;
		PROBABILITY_PUDDLE_SPAWN = PUDDLE_CONFIG.probability_puddle_spawn;

		CROP_CONFIG = CropConfig.get_config();
		assert (CROP_CONFIG != null);
		PROBABILITY_MIXED_SEEDS_GRASS = CROP_CONFIG.probability_mixed_seeds_grass;
		PROBABILITY_WILD_CROP_SPREAD = CROP_CONFIG.probability_wild_crop_spread;
		WILD_CROP_SPREAD_DISTANCE = CROP_CONFIG.wild_crop_spread_distance;

		GRASS_CONFIG = GrassConfig.get_config();
		assert (GRASS_CONFIG != null);
		PROBABILITY_GRASS_GROW_SHORT_GRASS = GRASS_CONFIG.probability_grass_grow_short_grass;
		PROBABILITY_GRASS_GROW_TALL_GRASS = GRASS_CONFIG.probability_grass_grow_tall_grass;
		PROBABILITY_FARMLAND_GROWS_GRASS = GRASS_CONFIG.probability_farmland_grows_grass;
		PROBABILITY_FARMLAND_GRASS_SPREAD = GRASS_CONFIG.probability_farmland_grass_spread;
		FARMLAND_GRASS_SPREAD_RANGE = GRASS_CONFIG.farmland_grass_spread_range;
		FARMLAND_GRASS_GROW_RANGE = GRASS_CONFIG.farmland_grass_grow_range;

		TREE_CONFIG = TreeConfig.get_config();
		assert (TREE_CONFIG != null);
		PROBABILITY_TREE_PLACE_LEAF_LITTER = TREE_CONFIG.probability_tree_place_leaf_litter;
		PROBABILITY_TREE_PLACE_SEED = TREE_CONFIG.probability_tree_place_seed;
		TREE_DROP_LEAVES_DISTANCE = TREE_CONFIG.tree_drop_leaves_distance;
		TREE_SEED_PLACE_DISTANCE = TREE_CONFIG.tree_seed_place_distance;
		PROBABILITY_LEAVES_DECAY = TREE_CONFIG.probability_leaves_decay;
		PROBABILITY_GRASS_GROW_PODZOL = TREE_CONFIG.probability_grass_grow_podzol;
		GRASS_GROW_PODZOL_DISTANCE = TREE_CONFIG.grass_grow_podzol_distance;
		SEED_TREE_CHECK_DISTANCE = TREE_CONFIG.seed_tree_check_distance;

		BERRY_BUSH_CONFIG = BerryBushConfig.get_config();
		assert (BERRY_BUSH_CONFIG != null);
		BERRY_BUSH_SPREAD_DISTANCE = BERRY_BUSH_CONFIG.berry_bush_spread_distance;
		PROBABILITY_BERRY_BUSH_SPREAD = BERRY_BUSH_CONFIG.probability_berry_bush_spread;

		WATER_CONFIG = WaterConfig.get_config();
		assert (WATER_CONFIG != null);
		PROBABILITY_WATER_ERODE = WATER_CONFIG.probability_water_erode;
		WATER_ERODE_DISTANCE = WATER_CONFIG.water_erode_distance;

		BEE_CONFIG = BeeConfig.get_config();
		assert (BEE_CONFIG != null);
		BEE_FERTILISE_DISTANCE = BEE_CONFIG.bee_fertilise_distance;
		BEE_FERTILISE_CHANCE = BEE_CONFIG.bee_fertilise_chance;

		// The first use of Blocks here runs its static initializer, which builds every block
		// instance before registerBlocks registers them.
		Blocks.registerBlocks();
		Items.registerItems();

		// The lambda runs when that group's entries are built, not now, and appends the two seeds
		// in this order.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743).register(content -> {
			content.method_45421(Items.CARROT_SEEDS);
			content.method_45421(Items.MIXED_SEEDS);
		});

		// One selector and one generation step are shared by all four patches, so the wild crops
		// are offered to the same biomes.
		Predicate<BiomeSelectionContext> biomeSelector = BiomeSelectors.foundInOverworld();

		BiomeModifications.addFeature(biomeSelector, class_2893.class_2895.field_13177, WILD_BEETROOT_PATCH_KEY);
		BiomeModifications.addFeature(biomeSelector, class_2893.class_2895.field_13177, WILD_POTATO_PATCH_KEY);
		BiomeModifications.addFeature(biomeSelector, class_2893.class_2895.field_13177, WILD_WHEAT_PATCH_KEY);
		BiomeModifications.addFeature(biomeSelector, class_2893.class_2895.field_13177, WILD_CARROT_PATCH_KEY);
	}

}
