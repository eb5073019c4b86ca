/*
 * Checks the mod's land behaviour through console commands: falling and decaying leaves, leaf
 * litter and podzol, tree seeds, grass growth, farmland, berry bush spread, water erosion and bees
 * planting flowers. noRandomEvents holds the leaf and grass events at NEVER before each test, so a
 * test sees only the event it turns on by setting its probability to 0, often with a small
 * distance. restore() afterwards resets every probability and distance that any test here changes.
 */
package xyz.zalvebex.ecological;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import net.minecraft.StandInServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LandTest extends Game {
	/**
	 * The tests use this value to keep an event from happening, and 0 to make it happen on the
	 * tick being checked.
	 */
	private static final int NEVER = 1 << 20;

	@BeforeEach
	void noRandomEvents() {
		Ecological.PROBABILITY_LEAVES_DECAY = NEVER;
		Ecological.PROBABILITY_TREE_PLACE_LEAF_LITTER = NEVER;
		Ecological.PROBABILITY_TREE_PLACE_SEED = NEVER;
		Ecological.PROBABILITY_GRASS_GROW_SHORT_GRASS = NEVER;
		Ecological.PROBABILITY_GRASS_GROW_TALL_GRASS = NEVER;
		Ecological.PROBABILITY_GRASS_GROW_PODZOL = NEVER;
	}

	@AfterEach
	void restore() {
		// This covers more fields than noRandomEvents sets, because single tests also change the
		// distances and the farmland, berry, water and bee values.
		Ecological.PROBABILITY_LEAVES_DECAY = Ecological.TREE_CONFIG.probability_leaves_decay;
		Ecological.PROBABILITY_TREE_PLACE_LEAF_LITTER = Ecological.TREE_CONFIG.probability_tree_place_leaf_litter;
		Ecological.PROBABILITY_TREE_PLACE_SEED = Ecological.TREE_CONFIG.probability_tree_place_seed;
		Ecological.TREE_DROP_LEAVES_DISTANCE = Ecological.TREE_CONFIG.tree_drop_leaves_distance;
		Ecological.TREE_SEED_PLACE_DISTANCE = Ecological.TREE_CONFIG.tree_seed_place_distance;
		Ecological.GRASS_GROW_PODZOL_DISTANCE = Ecological.TREE_CONFIG.grass_grow_podzol_distance;
		Ecological.PROBABILITY_GRASS_GROW_PODZOL = Ecological.TREE_CONFIG.probability_grass_grow_podzol;
		Ecological.PROBABILITY_GRASS_GROW_SHORT_GRASS = Ecological.GRASS_CONFIG.probability_grass_grow_short_grass;
		Ecological.PROBABILITY_GRASS_GROW_TALL_GRASS = Ecological.GRASS_CONFIG.probability_grass_grow_tall_grass;
		Ecological.PROBABILITY_FARMLAND_GROWS_GRASS = Ecological.GRASS_CONFIG.probability_farmland_grows_grass;
		Ecological.PROBABILITY_BERRY_BUSH_SPREAD = Ecological.BERRY_BUSH_CONFIG.probability_berry_bush_spread;
		Ecological.BERRY_BUSH_SPREAD_DISTANCE = Ecological.BERRY_BUSH_CONFIG.berry_bush_spread_distance;
		Ecological.PROBABILITY_WATER_ERODE = Ecological.WATER_CONFIG.probability_water_erode;
		Ecological.WATER_ERODE_DISTANCE = Ecological.WATER_CONFIG.water_erode_distance;
		Ecological.BEE_FERTILISE_DISTANCE = Ecological.BEE_CONFIG.bee_fertilise_distance;
		Ecological.BEE_FERTILISE_CHANCE = Ecological.BEE_CONFIG.bee_fertilise_chance;
	}

	/**
	 * Prints the block state at a position, such as "minecraft:air".
	 */
	private String get(int x, int y, int z) {
		return run("get " + x + " " + y + " " + z);
	}

	@Test
	void decayingLeavesFallThenTurnIntoLitterExceptAboveGrass() {
		Ecological.PROBABILITY_LEAVES_DECAY = 0;
		// Leaves at y 3 over stone are not connected to a log, which the distance=7 in their state
		// shows, so they fall. The leaves at 3 1 0 rest directly on grass, and the persistent
		// leaves at 6 3 0 must stay where they are.
		run("setblock 0 0 0 minecraft:stone", "setblock 0 3 0 minecraft:oak_leaves", "setblock 3 0 0 minecraft:grass_block", "setblock 3 1 0 minecraft:oak_leaves",
			"setblock 6 0 0 minecraft:stone", "setblock 6 3 0 minecraft:oak_leaves[persistent=true]", "tick 1");
		// Each tick the leaves drop one block: from y 3 to y 2, then to y 1 on the stone, and on
		// the third tick they become a full pile of litter.
		assertEquals("minecraft:oak_leaves[distance=7,persistent=false]", get(0, 2, 0));
		assertEquals("minecraft:air", get(0, 3, 0));
		run("tick 1");
		assertEquals("minecraft:oak_leaves[distance=7,persistent=false]", get(0, 1, 0));
		assertEquals("minecraft:leaf_litter[segment_amount=4]", run("tick 1", "get 0 1 0"));
		// Leaves resting on grass never turn into litter, even after 5 more ticks.
		assertEquals("minecraft:oak_leaves[distance=7,persistent=false]", run("tick 5", "get 3 1 0"));
		assertEquals("minecraft:oak_leaves[distance=7,persistent=true]", get(6, 3, 0));
	}

	@Test
	void leavesDropLitterThatPilesUpToFourAndTurnsTheGroundToPodzol() {
		Ecological.PROBABILITY_TREE_PLACE_LEAF_LITTER = 0;
		// With distance 1, litter can only land on the ring of eight dirt blocks around the
		// leaves.
		Ecological.TREE_DROP_LEAVES_DISTANCE = 1;
		run("fill -1 0 -1 1 0 1 minecraft:dirt", "setblock 0 1 0 minecraft:birch_leaves[persistent=true]", "tick 1");
		// One tick drops the first segment, and "count" lists no air here.
		assertEquals("minecraft:birch_leaves[distance=7,persistent=true] 1\nminecraft:dirt 9\nminecraft:leaf_litter[segment_amount=1] 1", run("count"));
		// After 300 ticks every one of the eight ring cells holds four segments over podzol, and
		// the dirt under the leaves stays dirt, so piles stop growing at four.
		assertEquals("minecraft:birch_leaves[distance=7,persistent=true] 1\nminecraft:dirt 1\nminecraft:leaf_litter[segment_amount=4] 8\nminecraft:podzol 8",
			run("tick 300", "count"));
	}

	@Test
	void leavesPlantTreeSeedsAboveSoil() {
		Ecological.PROBABILITY_TREE_PLACE_SEED = 0;
		Ecological.TREE_SEED_PLACE_DISTANCE = 2;
		// The leaves sit at y 3 above a 5 by 5 podzol floor, which leaves an empty layer at y 2
		// between them.
		run("fill -2 0 -2 2 0 2 minecraft:podzol", "setblock 0 3 0 minecraft:jungle_leaves[persistent=true]", "tick 5");
		String count = run("count");
		assertTrue(count.contains("ecological:tree_seed"), count);
		// Seeds may appear only at y 1, directly on the soil, so the layer at y 2 must still be
		// empty.
		for (int x = -2; x <= 2; x++)
			for (int z = -2; z <= 2; z++)
				assertTrue(List.of("minecraft:air", "minecraft:podzol").contains(get(x, 2, z)));
	}

	@Test
	void grassGrowsShortGrassNeverOverAPuddleAndTallGrassOnlyWithRoom() {
		Ecological.PROBABILITY_GRASS_GROW_SHORT_GRASS = 0;
		// Puddles stop evaporating, so the puddle on the middle grass block lasts for the checks;
		// the finally block resets this value because restore() does not.
		Ecological.PROBABILITY_PUDDLE_EVAPORATE = NEVER;
		try {
			run("setblock 0 0 0 minecraft:grass_block", "setblock 2 0 0 minecraft:grass_block", "setblock 2 1 0 ecological:puddle",
				"setblock 4 0 0 minecraft:grass_block", "setblock 4 2 0 minecraft:stone", "tick 1");
			assertEquals("minecraft:short_grass", get(0, 1, 0));
			assertEquals("ecological:puddle", get(2, 1, 0));
			assertEquals("minecraft:short_grass", get(4, 1, 0));
			// Tall grass is then turned on: the open short grass becomes a two-block plant, while
			// the grass under the stone stays short.
			Ecological.PROBABILITY_GRASS_GROW_TALL_GRASS = 0;
			run("tick 1");
			assertEquals("minecraft:tall_grass[half=lower]", get(0, 1, 0));
			assertEquals("minecraft:tall_grass[half=upper]", get(0, 2, 0));
			assertEquals("minecraft:short_grass", get(4, 1, 0));
		} finally {
			Ecological.PROBABILITY_PUDDLE_EVAPORATE = Ecological.PUDDLE_CONFIG.probability_puddle_evaporate;
		}
	}

	@Test
	void grassTurnsPodzolNearbyBackIntoGrassAndClearsItsLitter() {
		Ecological.PROBABILITY_GRASS_GROW_PODZOL = 0;
		Ecological.GRASS_GROW_PODZOL_DISTANCE = 1;
		// The single grass block in the centre turns the surrounding podzol back into grass within
		// 40 ticks and removes the litter, so grass is the only block "count" lists.
		run("fill -1 0 -1 1 0 1 minecraft:podzol", "setblock 0 0 0 minecraft:grass_block", "setblock 1 1 0 minecraft:leaf_litter[segment_amount=3]", "tick 40");
		assertEquals("minecraft:grass_block 9", run("count"));
	}

	@Test
	void farmlandNearGrassGrowsShortGrassAbove() {
		Ecological.PROBABILITY_FARMLAND_GROWS_GRASS = 0;
		// The farmland at x 0 is three blocks from short grass and must grow grass above it, while
		// the farmland at x 20 has no grass near it and must stay bare.
		run("setblock 0 0 0 minecraft:farmland", "setblock 3 0 0 minecraft:stone", "setblock 3 1 0 minecraft:short_grass", "setblock 20 0 0 minecraft:farmland", "tick 1");
		assertEquals("minecraft:short_grass", get(0, 1, 0));
		assertEquals("minecraft:air", get(20, 1, 0));
	}

	@Test
	void grownBerryBushesStillTickAndSpreadOntoSoil() {
		Ecological.PROBABILITY_BERRY_BUSH_SPREAD = 0;
		Ecological.BERRY_BUSH_SPREAD_DISTANCE = 2;
		run("fill -4 0 -4 4 0 4 minecraft:dirt", "setblock 0 1 0 minecraft:sweet_berry_bush[age=3]");
		// Ticks until a new age-0 bush appears, for at most 100 ticks, and then checks that every
		// bush lies within 2 blocks of the first on both x and z.
		for (int i = 0; i < 100 && !run("count").contains("minecraft:sweet_berry_bush[age=0]"); i++) run("tick 1");
		assertTrue(run("count").contains("minecraft:sweet_berry_bush[age=0]"));
		for (int x = -4; x <= 4; x++)
			for (int z = -4; z <= 4; z++)
				if (get(x, 1, z).startsWith("minecraft:sweet_berry_bush")) assertTrue(Math.abs(x) <= 2 && Math.abs(z) <= 2, x + " " + z);
	}

	@Test
	void stillWaterErodesOneStepAtATimeAndLavaNothing() {
		Ecological.PROBABILITY_WATER_ERODE = 0;
		Ecological.WATER_ERODE_DISTANCE = 1;
		// Each row maps a block to what one step of erosion may turn it into; a row with two names
		// accepts either of them.
		String[][] steps = {{"stone", "gravel"}, {"blackstone", "gravel"}, {"gravel", "sand"}, {"sandstone", "sand"}, {"deepslate", "blackstone"},
			{"dirt", "mud"}, {"grass_block", "dirt"}, {"podzol", "dirt"}, {"dirt_path", "dirt"}, {"farmland", "dirt"}, {"packed_mud", "mud"},
			{"terracotta", "red_sand"}, {"coarse_dirt", "dirt gravel"}, {"rooted_dirt", "dirt moss_block"}};
		for (String[] step : steps) {
			server = new StandInServer();
			// Water fills the centre of a 3 by 3 by 3 cube, with 26 blocks of the material around
			// it.
			run("fill -1 -1 -1 1 1 1 minecraft:" + step[0], "setblock 0 0 0 minecraft:water");
			while (run("count").contains("minecraft:" + step[0] + " 26")) run("tick 1");
			// This is the one line that is neither the material nor water. For coarse_dirt,
			// "minecraft:gravel 1" becomes "gravel" once the prefix and the count are stripped,
			// which is in {dirt, gravel}.
			String changed = run("count").lines().filter(l -> !l.startsWith("minecraft:" + step[0]) && !l.startsWith("minecraft:water")).findFirst().orElseThrow();
			assertTrue(Set.of(step[1].split(" ")).contains(changed.replace("minecraft:", "").replace(" 1", "")), step[0] + " -> " + changed);
		}
		server = new StandInServer();
		// After 50 ticks, lava must leave all 26 stone blocks as they were.
		assertEquals("minecraft:lava 1\nminecraft:stone 26", run("fill -1 -1 -1 1 1 1 minecraft:stone", "setblock 0 0 0 minecraft:lava", "tick 50", "count"));
	}

	@Test
	void beesPlantFlowersAroundTheirFlowerAndOnlyEyeblossomsInAPaleGarden() {
		Ecological.BEE_FERTILISE_CHANCE = 0;
		Ecological.BEE_FERTILISE_DISTANCE = 2;
		// The bee is summoned above a 5 by 5 dirt floor, with distance 2 keeping the flowers
		// inside it.
		run("fill -2 0 -2 2 0 2 minecraft:dirt", "summon bee 0 3 0 0 1 0", "tick 300");
		List<String> tall = List.of("rose_bush", "sunflower", "lilac", "peony");
		int flowers = 0;
		for (int x = -2; x <= 2; x++)
			for (int z = -2; z <= 2; z++) {
				// Strips the lower-half tag so that tall flowers match the names in tall.
				String block = get(x, 1, z).replace("minecraft:", "").replace("[half=lower]", "");
				if (block.equals("air")) continue;
				flowers++;
				assertTrue(!block.contains("eyeblossom") && !block.contains("[half=upper]"), block);
				// A tall flower needs its upper half directly above it, and every other flower
				// needs air above it.
				assertEquals(tall.contains(block) ? "minecraft:" + block + "[half=upper]" : "minecraft:air", get(x, 2, z));
			}
		assertTrue(flowers > 10, "flowers: " + flowers);

		server = new StandInServer();
		// With a stone roof at y 2 there is no room for a tall flower, so no half= state may
		// appear and all 25 roof blocks must still be there.
		String roofed = run("fill -2 0 -2 2 0 2 minecraft:dirt", "fill -2 2 -2 2 2 2 minecraft:stone", "summon bee 0 3 0 0 1 0", "tick 300", "count");
		assertTrue(roofed.contains("minecraft:stone 25") && !roofed.contains("[half="), roofed);

		server = new StandInServer();
		String count = run("biome minecraft:pale_garden", "fill -2 0 -2 2 0 2 minecraft:grass_block", "summon bee 0 3 0 0 1 0", "tick 600", "count");
		assertTrue(count.contains("eyeblossom"), count);
		// In a pale garden, every line of "count" must name an eyeblossom or contain "grass",
		// which matches grass_block.
		assertEquals(0, count.lines().filter(l -> !l.contains("eyeblossom") && !l.contains("grass")).count(), count);
	}
}
