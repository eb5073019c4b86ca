/*
 * Starts the game in its own JVM through Game.start, inside a temporary folder, and checks what it
 * writes and prints: the default config files, registry and creative tab entries, which biomes get
 * the features, an edited config taking effect, empty config files being kept, and a broken refmap
 * stopping the start. The last test uses an in-process StandInServer to read the render layer of
 * each block.
 */
package xyz.zalvebex.ecological;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.StandInServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
	@TempDir
	Path dir;

	@Test
	void firstStartWritesDefaultConfigsAndRegistersTheMod() throws Exception {
		String out = Game.start(dir, "registry block", "registry item", "tab minecraft:natural_blocks", "features", "biome minecraft:nether_wastes", "features");
		Path config = dir.resolve("config/Ecological");
		// Each of the seven config files must exist, and the contents of crops.json must match
		// exactly.
		for (String name : new String[]{"puddles", "crops", "grass", "trees", "berrybush", "water", "bee"}) assertTrue(Files.exists(config.resolve(name + ".json")), name);
		assertEquals("{\"probability_mixed_seeds_grass\":3,\"probability_wild_crop_spread\":8,\"wild_crop_spread_distance\":3}", Files.readString(config.resolve("crops.json")));
		// Joining with newlines means these lines must appear together and in this order; the
		// final "\n" adds an empty line after the nether biome header, so that biome lists no
		// features.
		assertTrue(out.contains(String.join("\n", "ecological:puddle", "ecological:shallow_puddle", "ecological:medium_puddle", "ecological:deep_puddle",
			"ecological:wild_beetroot", "ecological:wild_carrot", "ecological:wild_potato", "ecological:wild_wheat", "ecological:mixed_crop", "ecological:tree_seed",
			"ecological:carrot_seeds", "ecological:mixed_seeds", "[ecological:carrot_seeds, ecological:mixed_seeds]",
			"underground_decoration ecological:patch_wild_beetroot minecraft:random_patch", "underground_decoration ecological:patch_wild_potato minecraft:random_patch",
			"underground_decoration ecological:patch_wild_wheat minecraft:random_patch", "underground_decoration ecological:patch_wild_carrot minecraft:random_patch",
			"Biome minecraft:nether_wastes", "\n")), out);
	}

	@Test
	void editedConfigReachesTheBehaviour() throws Exception {
		Files.createDirectories(dir.resolve("config/Ecological"));
		// These values turn on new puddle layers and keep the other puddle events from happening,
		// so the rain test's three-tick rise can be seen.
		Files.writeString(dir.resolve("config/Ecological/puddles.json"), "{\"puddle_grow_range\":1,\"probability_puddle_grow\":100000,"
			+ "\"probability_puddle_new_layer\":0,\"probability_puddle_evaporate\":100000,\"probability_puddle_spawn\":100000}");
		String out = Game.start(dir, "setblock 0 0 0 minecraft:stone", "setblock 0 1 0 ecological:puddle", "weather rain", "tick 3", "get 0 1 0");
		// Surrounding the state with newlines makes it match only as a whole line of output.
		assertTrue(out.contains("\necological:deep_puddle\n"), out);
	}

	@Test
	void emptyConfigFilesStartWithTheDefaults() throws Exception {
		Path config = Files.createDirectories(dir.resolve("config/Ecological"));
		for (String name : new String[]{"puddles", "crops", "grass", "trees", "berrybush", "water", "bee"}) Files.writeString(config.resolve(name + ".json"), "");
		String out = Game.start(dir, "registry block");
		assertTrue(out.contains("ecological:tree_seed"), out);
		// The game starts on the defaults and leaves the empty file as it was.
		assertEquals("", Files.readString(config.resolve("trees.json")));
	}

	@Test
	void misnamedMixinTargetStopsTheStart() throws Exception {
		Path refmap = dir.resolve("ecological-refmap.json");
		try (var in = getClass().getClassLoader().getResourceAsStream("ecological-refmap.json")) {
			// Changing one mapped name in a copy of the refmap, which comes first on the class
			// path so it is loaded before the bundled one, must make the mixin fail to apply.
			Files.writeString(refmap, new String(in.readAllBytes()).replace("method_5958", "method_0"));
		}
		String out = Game.startWith(dir + File.pathSeparator + System.getProperty("java.class.path"), dir, "registry block");
		assertTrue(out.contains("InvalidInjectionException"), out);
		// The start must stop before any block is listed.
		assertFalse(out.contains("ecological:puddle"), out);
	}

	@Test
	void clientPutsTheCropsOnTheCutoutLayer() {
		StandInServer server = new StandInServer();
		for (String block : new String[]{"mixed_crop", "wild_potato", "wild_beetroot", "wild_carrot", "wild_wheat", "tree_seed"})
			assertEquals("cutout", server.run("layer ecological:" + block));
		assertEquals("solid", server.run("layer ecological:puddle"));
	}
}
