// Stand-in for Fabric API's BiomeModifications, written for this repository: each added placed feature is
// read from the data files, as the game's registry would, and a missing one fails at once.
package net.fabricmc.fabric.api.biome.v1;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6796;

public final class BiomeModifications {
	private record Added(Predicate<BiomeSelectionContext> selector, String description) {
	}

	private static final List<Added> ADDED = new ArrayList<>();

	public static void addFeature(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> key) {
		JsonObject placed = read("placed_feature", key.value);
		JsonObject configured = read("configured_feature", class_2960.parse(placed.get("feature").getAsString()));
		// Fabric changes the biome; this only keeps a line, e.g. "underground_decoration
		// ecological:patch_wild_beetroot minecraft:random_patch".
		ADDED.add(new Added(selector, step + " " + key.value + " " + configured.get("type").getAsString()));
	}

	/** The placed features added to the biome, one line each. */
	public static List<String> features(BiomeSelectionContext context) {
		return ADDED.stream().filter(added -> added.selector().test(context)).map(Added::description).toList();
	}

	private static JsonObject read(String kind, class_2960 id) {
		String path = "data/" + id.namespace + "/worldgen/" + kind + "/" + id.path + ".json";
		try (InputStream in = BiomeModifications.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null) throw new IllegalStateException("Missing " + kind + " " + id + " (" + path + ")");
			return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
