/*
 * Checks the mod's crops by sending console commands to a StandInServer and reading what each
 * command prints. It covers wild crops growing and spreading, bone meal and pick results, mixed
 * seeds, carrot seeds, and tree seeds turning into a sapling or a bush. Each test sets the static
 * Ecological probabilities it needs, and restore() puts the configured values back after every
 * test.
 */
package xyz.zalvebex.ecological;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.List;
import net.minecraft.StandInServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CropTest extends Game {
	@AfterEach
	void restore() {
		// These statics outlive each test instance, so every one is reset from its config object;
		// otherwise a later test would run with the value the last test left.
		Ecological.PROBABILITY_WILD_CROP_SPREAD = Ecological.CROP_CONFIG.probability_wild_crop_spread;
		Ecological.PROBABILITY_MIXED_SEEDS_GRASS = Ecological.CROP_CONFIG.probability_mixed_seeds_grass;
		Ecological.PROBABILITY_TREE_PLACE_SEED = Ecological.TREE_CONFIG.probability_tree_place_seed;
		Ecological.PROBABILITY_TREE_PLACE_LEAF_LITTER = Ecological.TREE_CONFIG.probability_tree_place_leaf_litter;
	}

	/**
	 * Sums the trailing number of each "count" line whose block state starts with the prefix, so
	 * all ages of a crop add up: "ecological:wild_carrot[age=0] 1" and
	 * "ecological:wild_carrot[age=3] 1" give 2, and the prefix "ecological:" counts every block of
	 * the mod.
	 */
	private long count(String state) {
		return run("count").lines().filter(l -> l.startsWith(state)).mapToLong(l -> Long.parseLong(l.substring(l.lastIndexOf(' ') + 1))).sum();
	}

	@Test
	void wildCropsGrowUnderOpenSkyThenSpreadOntoSoil() {
		// Spread stays off at 1 << 20 until both crops have been checked; 0 turns it on later in
		// the loop.
		Ecological.PROBABILITY_WILD_CROP_SPREAD = 1 << 20;
		for (String crop : List.of("wild_beetroot", "wild_carrot", "wild_potato", "wild_wheat")) {
			server = new StandInServer();
			String full = crop.equals("wild_wheat") ? "7" : "3";
			// The crop at 0 1 0 has open sky above it, while the stone two blocks above the crop
			// at 2 1 2 roofs it over.
			run("fill -3 0 -3 3 0 3 minecraft:dirt", "setblock 0 1 0 ecological:" + crop, "setblock 2 1 2 ecological:" + crop, "setblock 2 3 2 minecraft:stone");
			int ticks = 0;
			for (int age = 0; age < Integer.parseInt(full); ticks++) {
				// Strips every non-digit, so "ecological:wild_carrot[age=2]" gives 2; the crop
				// names hold no digits.
				int now = Integer.parseInt(run("tick 1", "get 0 1 0").replaceAll("\\D", ""));
				assertTrue(now - age <= 1, crop + " grew more than one stage in a tick");
				age = now;
			}
			// ticks counts one loop pass per tick, so wheat must take more than 14 and fewer than
			// 140 ticks, and the other crops more than 6 and fewer than 60.
			assertTrue(ticks > 2 * Integer.parseInt(full) && ticks < 20 * Integer.parseInt(full), crop + " took " + ticks);
			// The roofed crop must still be at age 0, and no copy may have appeared while spread
			// was off.
			assertEquals("ecological:" + crop + "[age=0]", run("get 2 1 2"));
			assertEquals(2, count("ecological:" + crop));
			// With spread on, 30 ticks must add copies; the value goes back to 1 << 20 before the
			// next crop.
			Ecological.PROBABILITY_WILD_CROP_SPREAD = 0;
			run("tick 30");
			assertTrue(count("ecological:" + crop) > 2, crop);
			Ecological.PROBABILITY_WILD_CROP_SPREAD = 1 << 20;
		}
	}

	@Test
	void grownWildCropWalledInStopsLooking() {
		Ecological.PROBABILITY_WILD_CROP_SPREAD = 0;
		for (String crop : List.of("wild_beetroot", "wild_carrot", "wild_potato", "wild_wheat")) {
			server = new StandInServer();
			String full = crop.equals("wild_wheat") ? "7" : "3";
			// The grown crop replaces the centre of a 7 by 7 by 7 stone cube, so every block
			// around it is stone while spread is on.
			run("fill -3 -3 -3 3 3 3 minecraft:stone", "setblock 0 0 0 ecological:" + crop + "[age=" + full + "]");
			// The test fails if the search for a free spot is still running after 10 seconds;
			// afterwards the crop must be the only mod block.
			assertTimeoutPreemptively(Duration.ofSeconds(10), () -> run("tick 5"), crop);
			assertEquals(1, count("ecological:"));
		}
	}

	@Test
	void boneMealGrowsWildCropsOneStageAndPickGivesTheCrop() {
		// Each row holds the crop id, its full age and the item that picking the block must give.
		String[][] crops = {{"wild_beetroot", "3", "minecraft:beetroot"}, {"wild_carrot", "3", "minecraft:carrot"}, {"wild_potato", "3", "minecraft:potato"}, {"wild_wheat", "7", "minecraft:wheat"}};
		for (String[] crop : crops) {
			run("setblock 0 1 0 ecological:" + crop[0]);
			// One bone meal from a stack of 2 is used, and the crop goes from age 0 to 1.
			assertEquals("SUCCESS hand=1 minecraft:bone_meal inventory=[]", run("use 0 1 0 minecraft:bone_meal 2"));
			assertEquals("ecological:" + crop[0] + "[age=1]", run("get 0 1 0"));
			run("setblock 0 1 0 ecological:" + crop[0] + "[age=" + crop[1] + "]");
			// On a full-grown crop, bone meal passes and the stack stays at 2.
			assertEquals("PASS hand=2 minecraft:bone_meal inventory=[]", run("use 0 1 0 minecraft:bone_meal 2"));
			assertEquals("1 " + crop[2], run("pick 0 1 0"));
		}
	}

	@Test
	void mixedSeedsGrowIntoGrassOrRollACrop() {
		// With 1 << 20, the grown mixed crop must become short grass on the next tick.
		Ecological.PROBABILITY_MIXED_SEEDS_GRASS = 1 << 20;
		run("setblock 0 0 0 minecraft:farmland");
		assertEquals("SUCCESS hand=empty inventory=[]", run("use 0 0 0 ecological:mixed_seeds"));
		assertEquals("ecological:mixed_crop[age=0]", run("get 0 1 0"));
		// Three uses of bone meal leave the crop at age 2.
		run("use 0 1 0 minecraft:bone_meal", "use 0 1 0 minecraft:bone_meal", "use 0 1 0 minecraft:bone_meal");
		assertEquals("ecological:mixed_crop[age=2]", run("get 0 1 0"));
		assertEquals("minecraft:short_grass", run("tick 1", "get 0 1 0"));

		// With 1, each of five plots, two blocks apart from x 20, is ticked until its mixed crop
		// changes, and it must become one of the seven listed blocks.
		Ecological.PROBABILITY_MIXED_SEEDS_GRASS = 1;
		List<String> crops = List.of("minecraft:carrots[age=0]", "minecraft:beetroots[age=0]", "minecraft:potatoes[age=0]", "minecraft:wheat[age=0]",
			"minecraft:pumpkin_stem", "minecraft:melon_stem", "minecraft:sweet_berry_bush[age=0]");
		for (int x = 20; x < 30; x += 2) {
			run("setblock " + x + " 0 0 minecraft:farmland", "use " + x + " 0 0 ecological:mixed_seeds");
			while (run("get " + x + " 1 0").startsWith("ecological:mixed_crop")) run("tick 1");
			assertTrue(crops.contains(run("get " + x + " 1 0")), run("get " + x + " 1 0"));
		}
	}

	@Test
	void carrotSeedsPlantCarrots() {
		assertEquals("SUCCESS hand=2 ecological:carrot_seeds inventory=[]", run("setblock 0 0 0 minecraft:farmland", "use 0 0 0 ecological:carrot_seeds 3"));
		assertEquals("minecraft:carrots[age=0]", run("get 0 1 0"));
	}

	@Test
	void treeSeedBecomesTheSaplingOfTheLeavesNearbyOrABush() {
		// Both are held at 1 << 20 here; LandTest sets them to 0 to make leaves drop litter and
		// plant seeds.
		Ecological.PROBABILITY_TREE_PLACE_SEED = 1 << 20;
		Ecological.PROBABILITY_TREE_PLACE_LEAF_LITTER = 1 << 20;
		String[][] cases = {{"minecraft:spruce_leaves", "minecraft:spruce_sapling"}, {"minecraft:pale_oak_leaves", "minecraft:pale_oak_sapling"},
			{"minecraft:cherry_leaves", "minecraft:cherry_sapling"}, {"minecraft:stone", "minecraft:bush"}};
		for (String[] c : cases) {
			server = new StandInServer();
			// replace binds tighter than +, so it acts only on the literal: for stone it removes
			// "[persistent=true]", and for leaves replacing "" with "" leaves it as it is.
			run("fill -2 0 -2 2 0 2 minecraft:dirt", "setblock 5 1 0 " + c[0] + "[persistent=true]".replace(c[0].equals("minecraft:stone") ? "[persistent=true]" : "", ""),
				"setblock 0 1 0 ecological:tree_seed");
			assertEquals("1 minecraft:bush", run("pick 0 1 0"));
			// The seed gets up to 400 ticks to change, and it must become the sapling of the
			// leaves five blocks away, or a bush when only stone is there.
			for (int i = 0; i < 400 && run("get 0 1 0").startsWith("ecological:tree_seed"); i++) run("tick 1");
			assertEquals(c[1], run("get 0 1 0"));
		}
		// On the last server, with only stone nearby, two uses of bone meal take a seed from age 2
		// to 3, and it then grows into a bush.
		run("setblock 0 1 0 ecological:tree_seed[age=2]", "use 0 1 0 minecraft:bone_meal 3", "use 0 1 0 minecraft:bone_meal");
		assertEquals("ecological:tree_seed[age=3]", run("get 0 1 0"));
		for (int i = 0; i < 400 && run("get 0 1 0").startsWith("ecological:tree_seed"); i++) run("tick 1");
		assertEquals("minecraft:bush", run("get 0 1 0"));
	}
}
