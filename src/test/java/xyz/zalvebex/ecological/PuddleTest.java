/*
 * Checks the four puddle levels through console commands: rain deepening and spreading them, dry
 * weather lowering them, puddles reacting to lava, plants, the nether and neighbour updates,
 * bottles and buckets taking water, and spawning in rain. noRandomEvents holds every puddle event
 * at 1 << 20, and each test sets to 0 only the one it checks. restore() afterwards resets those
 * values and the grow range.
 */
package xyz.zalvebex.ecological;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.StandInServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PuddleTest extends Game {
	@BeforeEach
	void noRandomEvents() {
		Ecological.PROBABILITY_PUDDLE_NEW_LAYER = 1 << 20;
		Ecological.PROBABILITY_PUDDLE_GROW = 1 << 20;
		Ecological.PROBABILITY_PUDDLE_EVAPORATE = 1 << 20;
		Ecological.PROBABILITY_PUDDLE_SPAWN = 1 << 20;
	}

	@AfterEach
	void restore() {
		Ecological.PUDDLE_GROW_RANGE = Ecological.PUDDLE_CONFIG.puddle_grow_range;
		Ecological.PROBABILITY_PUDDLE_GROW = Ecological.PUDDLE_CONFIG.probability_puddle_grow;
		Ecological.PROBABILITY_PUDDLE_NEW_LAYER = Ecological.PUDDLE_CONFIG.probability_puddle_new_layer;
		Ecological.PROBABILITY_PUDDLE_EVAPORATE = Ecological.PUDDLE_CONFIG.probability_puddle_evaporate;
		Ecological.PROBABILITY_PUDDLE_SPAWN = Ecological.PUDDLE_CONFIG.probability_puddle_spawn;
	}

	@Test
	void rainDeepensAPuddleOneLevelUpToFour() {
		Ecological.PROBABILITY_PUDDLE_NEW_LAYER = 0;
		// Levels rise one per rainy tick in the order puddle, shallow, medium, deep, so after
		// three ticks the puddle is deep and one more tick leaves it deep.
		run("fill -1 0 -1 1 0 1 minecraft:stone", "setblock 0 1 0 ecological:puddle", "weather rain", "tick 1");
		assertEquals("ecological:shallow_puddle", run("get 0 1 0"));
		assertEquals("ecological:deep_puddle", run("tick 2", "get 0 1 0"));
		assertEquals("ecological:deep_puddle", run("tick 1", "get 0 1 0"));
	}

	@Test
	void rainSpreadsNewPuddlesWithinTheGrowRange() {
		Ecological.PROBABILITY_PUDDLE_GROW = 0;
		Ecological.PUDDLE_GROW_RANGE = 2;
		run("fill -4 0 -4 44 0 4 minecraft:stone", "weather rain");
		// Five plain puddles are placed ten blocks apart along x, so each one's spread area of
		// range 2 stays apart from the others.
		for (int x = 0; x <= 40; x += 10) run("setblock " + x + " 1 0 ecological:puddle");
		run("tick 1");
		int near = 0;
		for (int x = -4; x <= 44; x++)
			for (int z = -4; z <= 4; z++)
				if (run("get " + x + " 1 " + z).equals("ecological:puddle")) {
					// Rounds x to the nearest placed puddle: x 12 maps to 10, a gap of 2, which is
					// allowed, while x 13 would be a gap of 3.
					assertTrue(Math.abs(x - Math.round(x / 10f) * 10) <= 2 && Math.abs(z) <= 2, x + " " + z);
					near++;
				}
		// Only five puddles were placed, so a total above five needs at least one new plain
		// puddle.
		assertTrue(near > 5, "puddles: " + near);
	}

	@Test
	void rainSpreadLeavesItselfAndDeeperPuddlesAsTheyAre() {
		Ecological.PROBABILITY_PUDDLE_GROW = 0;
		Ecological.PUDDLE_GROW_RANGE = 1;
		// The stone ring at y 1 surrounds a deep puddle and a medium puddle, and twenty rainy
		// ticks must reset neither of them to a lower level.
		run("fill -2 0 -2 2 0 2 minecraft:stone", "fill -1 1 -1 1 1 1 minecraft:stone", "setblock 0 1 0 ecological:deep_puddle",
			"setblock 1 1 0 ecological:medium_puddle", "weather rain", "tick 20");
		assertEquals("ecological:deep_puddle", run("get 0 1 0"));
		assertEquals("ecological:medium_puddle", run("get 1 1 0"));
	}

	@Test
	void dryWeatherTakesOneLevelAndRemovesTheLast() {
		Ecological.PROBABILITY_PUDDLE_EVAPORATE = 0;
		// Without rain, a medium puddle drops to shallow in one tick, and a plain puddle, the
		// lowest level, disappears.
		run("setblock 0 0 0 minecraft:stone", "setblock 0 1 0 ecological:medium_puddle", "setblock 2 0 0 minecraft:stone", "setblock 2 1 0 ecological:puddle", "tick 1");
		assertEquals("ecological:shallow_puddle", run("get 0 1 0"));
		assertEquals("minecraft:air", run("get 2 1 0"));
	}

	@Test
	void placedPuddleTurnsLavaAndObsidianSinksAndDriesInTheNether() {
		// Placing a puddle on lava turns the lava into obsidian and uses up the puddle, and a
		// second puddle turns that obsidian into crying obsidian.
		run("setblock 0 0 0 minecraft:lava", "setblock 0 1 0 ecological:puddle");
		assertEquals("minecraft:obsidian", run("get 0 0 0"));
		assertEquals("minecraft:air", run("get 0 1 0"));
		run("setblock 0 1 0 ecological:puddle");
		assertEquals("minecraft:crying_obsidian", run("get 0 0 0"));
		assertEquals("minecraft:air", run("get 0 1 0"));
		// A puddle placed above short grass takes the grass's place, one block lower.
		run("setblock 3 0 0 minecraft:stone", "setblock 3 1 0 minecraft:short_grass", "setblock 3 2 0 ecological:medium_puddle");
		assertEquals("ecological:medium_puddle", run("get 3 1 0"));
		assertEquals("minecraft:air", run("get 3 2 0"));
		run("setblock 3 1 0 minecraft:stone", "dimension the_nether", "setblock 3 2 0 ecological:puddle");
		assertEquals("minecraft:air", run("get 3 2 0"));
	}

	@Test
	void neighbourUpdateLetsAPuddleSinkOnTheNextTick() {
		// Removing the stone under the puddle sends an update to it, and the puddle moves down one
		// block on the next tick.
		run("setblock 0 0 0 minecraft:stone", "setblock 0 1 0 minecraft:stone", "setblock 0 2 0 ecological:shallow_puddle", "setblock 0 1 0 minecraft:air", "tick 1");
		assertEquals("ecological:shallow_puddle", run("get 0 1 0"));
		assertEquals("minecraft:air", run("get 0 2 0"));
	}

	@Test
	void glassBottleFillsWithWaterAndLowersThePuddle() {
		run("setblock 0 0 0 minecraft:stone", "setblock 0 1 0 ecological:deep_puddle");
		// A bottle from a stack of 3 takes one level, from deep to medium, and the water potion
		// goes into the inventory.
		assertEquals("SUCCESS hand=2 minecraft:glass_bottle inventory=[1 minecraft:potion{minecraft:potion_contents=minecraft:water}]", run("use 0 1 0 minecraft:glass_bottle 3"));
		assertEquals("ecological:medium_puddle", run("get 0 1 0"));
		run("setblock 2 0 0 minecraft:stone", "setblock 2 1 0 ecological:puddle");
		// With a single bottle, the potion replaces it in the hand, and a plain puddle at its
		// lowest level is removed.
		assertEquals("SUCCESS hand=1 minecraft:potion{minecraft:potion_contents=minecraft:water} inventory=[]", run("use 2 1 0 minecraft:glass_bottle"));
		assertEquals("minecraft:air", run("get 2 1 0"));
	}

	@Test
	void bucketNeedsFourLevelsWithinThreeBlocks() {
		// Counting puddle, shallow, medium and deep as one to four levels, the two shallow puddles
		// 3 blocks apart on x and z give 2 + 2 = 4, so the bucket fills and both puddles go,
		// leaving only the 121 stone blocks.
		run("fill -5 0 -5 5 0 5 minecraft:stone", "setblock 0 1 0 ecological:shallow_puddle", "setblock 3 1 3 ecological:shallow_puddle");
		assertEquals("SUCCESS hand=1 minecraft:water_bucket inventory=[]", run("use 0 1 0 minecraft:bucket"));
		assertEquals("", run("count").replace("minecraft:stone 121", "").strip());

		// Here 2 + 1 = 3 levels lie within range, and the deep puddle at x 4 is out of it, so the
		// bucket fails and every puddle is left as it was.
		run("setblock 0 1 0 ecological:shallow_puddle", "setblock 1 1 0 ecological:puddle", "setblock 4 1 0 ecological:deep_puddle");
		assertEquals("FAIL hand=1 minecraft:bucket inventory=[]", run("use 0 1 0 minecraft:bucket"));
		assertEquals("ecological:shallow_puddle", run("get 0 1 0"));
		assertEquals("ecological:puddle", run("get 1 1 0"));
		assertEquals("ecological:deep_puddle", run("get 4 1 0"));

		// An item that is not a container does nothing to a puddle.
		assertEquals("FAIL hand=1 minecraft:wheat inventory=[]", run("use 4 1 0 minecraft:wheat"));
		assertEquals("ecological:deep_puddle", run("get 4 1 0"));
	}

	@Test
	void rainSpawnsPuddlesOnTheGroundAsOftenAsConfigured() {
		Ecological.PROBABILITY_PUDDLE_SPAWN = 0;
		// The floor is 16 by 32, which is 512 grass blocks; clear weather spawns nothing.
		run("fill 0 0 0 15 0 31 minecraft:grass_block", "weather clear", "tick 20");
		assertFalse(run("count").contains("puddle"));
		run("weather rain", "tick 20");
		String count = run("count");
		assertTrue(count.startsWith("ecological:puddle "), count);
		// In rain, at least ten puddles must spawn, on top of the grass, since all 512 grass
		// blocks remain.
		assertTrue(Integer.parseInt(count.lines().findFirst().orElseThrow().split(" ")[1]) >= 10, count);
		assertEquals("minecraft:grass_block 512", count.lines().filter(l -> l.startsWith("minecraft:grass_block")).findFirst().orElseThrow());

		Ecological.PROBABILITY_PUDDLE_SPAWN = 1 << 20;
		server = new StandInServer();
		assertFalse(run("fill 0 0 0 15 0 31 minecraft:grass_block", "weather rain", "tick 20", "count").contains("puddle"));
	}

	@Test
	void noPuddleSpawnsOnWaterOnAPuddleOrOnGlass() {
		Ecological.PROBABILITY_PUDDLE_SPAWN = 0;
		for (String floor : new String[]{"minecraft:water", "ecological:puddle", "minecraft:glass"}) {
			server = new StandInServer();
			// Stone below holds up each floor of 512 blocks; in rain no puddle may appear on it,
			// and a puddle floor must not be counted as new puddles.
			run("fill 0 -1 0 15 -1 31 minecraft:stone", "fill 0 0 0 15 0 31 " + floor, "weather rain", "tick 20");
			assertEquals(0, run("count").lines().filter(l -> l.contains("puddle") && !l.startsWith(floor)).count(), floor);
			assertEquals(floor + " 512", run("count").lines().filter(l -> l.startsWith(floor)).findFirst().orElseThrow());
		}
	}
}
