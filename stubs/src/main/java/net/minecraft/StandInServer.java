// Stand-in for the Minecraft server, written for this repository: a console that reads one command a line
// and prints what it did, over a seeded class_3218 world.
package net.minecraft;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class StandInServer {
	private static final List<String> NETHER_BIOMES = List.of("nether_wastes", "soul_sand_valley", "crimson_forest", "warped_forest", "basalt_deltas");

	public final class_3218 world = new class_3218(0L);

	static {
		// The vanilla items register when their class loads.
		class_1802.BONE_MEAL.asItem();
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		System.out.println("Stand-in server ready; one command a line.");
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (line.isBlank()) continue;
			try {
				System.out.println(server.run(line.trim()));
			} catch (RuntimeException e) {
				System.out.println("Error: " + e.getMessage());
			}
		}
	}

	/** Runs one console command and returns what it printed. */
	public String run(String line) {
		// Arguments are positional with no count check, so a short line throws
		// ArrayIndexOutOfBoundsException, which main prints as an Error line.
		String[] a = line.split("\\s+");
		switch (a[0]) {
			case "setblock" -> {
				world.method_8501(pos(a, 1), state(a[4]));
				// The state is read back, not echoed, so any change made by onBlockAdded shows in
				// the reply.
				return "Set " + pos(a, 1) + " to " + world.method_8320(pos(a, 1));
			}
			case "fill" -> {
				class_2680 state = state(a[7]);
				int n = 0;
				for (class_2338 pos : class_2338.method_10097(pos(a, 1), pos(a, 4))) {
					world.method_8501(pos, state);
					n++;
				}
				return "Filled " + n + " blocks with " + state;
			}
			case "get" -> {
				return world.method_8320(pos(a, 1)).toString();
			}
			case "count" -> {
				Map<String, Integer> counts = new TreeMap<>();
				// Air is never kept in world.blocks, so count lists only non-air states, sorted by
				// their text through the TreeMap.
				for (class_2680 state : world.blocks.values()) counts.merge(state.toString(), 1, Integer::sum);
				StringBuilder out = new StringBuilder();
				counts.forEach((state, n) -> out.append(state).append(' ').append(n).append('\n'));
				return out.toString().strip();
			}
			case "weather" -> {
				world.raining = a[1].equals("rain");
				return "Weather " + a[1];
			}
			case "dimension" -> {
				world.dimension = new class_2874(a[1].equals("the_nether"));
				return "Dimension " + a[1];
			}
			case "biome" -> {
				world.biome = class_5321.method_29179(class_7924.BIOME, class_2960.parse(a[1]));
				return "Biome " + world.biome;
			}
			case "summon" -> {
				world.spawn(new class_4466(pos(a, 2), pos(a, 5)));
				return "Summoned bee at " + pos(a, 2) + " with its flower at " + pos(a, 5);
			}
			case "tick" -> {
				int n = Integer.parseInt(a[1]);
				for (int i = 0; i < n; i++) world.tick();
				return "Ticked " + n;
			}
			case "use" -> {
				return use(pos(a, 1), item(a[4]), a.length > 5 ? Integer.parseInt(a[5]) : 1);
			}
			case "pick" -> {
				class_2680 state = world.method_8320(pos(a, 1));
				return state.method_26204().method_9574(world, pos(a, 1), state, false).toString();
			}
			case "registry" -> {
				class_2378<?> registry = a[1].equals("item") ? class_7923.field_41178 : class_7923.field_41175;
				return String.join("\n", registry.ids().stream().filter(id -> id.namespace.equals("ecological")).map(Object::toString).toList());
			}
			case "tab" -> {
				return ItemGroupEvents.entries(class_5321.method_29179(class_7924.ITEM_GROUP, class_2960.parse(a[1]))).toString();
			}
			case "features" -> {
				// Any biome outside the nether list whose path does not start with end counts as
				// overworld.
				boolean overworld = !NETHER_BIOMES.contains(world.biome.value.path) && !world.biome.value.path.startsWith("end");
				return String.join("\n", BiomeModifications.features(new BiomeSelectionContext() {
					@Override public class_5321<class_1959> getBiomeKey() { return world.biome; }
					@Override public boolean isInOverworld() { return overworld; }
				}));
			}
			case "layer" -> {
				return BlockRenderLayerMap.get(block(a[1])).toString();
			}
			default -> throw new IllegalArgumentException("Unknown command " + a[0]);
		}
	}

	/** A player holding count of the item uses it on the block: the block's onUseWithItem, then the item's own use. */
	private String use(class_2338 pos, class_1792 item, int count) {
		class_1657 player = new class_1657();
		player.method_6122(class_1268.MAIN_HAND, new class_1799(item, count));
		class_2680 state = world.method_8320(pos);
		class_1269 result = state.method_26204().method_55765(player.method_5998(class_1268.MAIN_HAND), state, world, pos, player, class_1268.MAIN_HAND, new class_3965(pos));
		if (result == class_1269.PASS) result = item.useOnBlock(world, player, class_1268.MAIN_HAND, pos);
		return result + " hand=" + player.method_5998(class_1268.MAIN_HAND) + " inventory=" + player.method_31548() + (player.dropped.isEmpty() ? "" : " dropped=" + player.dropped);
	}

	private static class_2338 pos(String[] a, int from) {
		return new class_2338(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
	}

	private static class_2248 block(String id) {
		class_2248 block = class_7923.field_41175.get(class_2960.parse(id));
		if (block == null) throw new IllegalArgumentException("Unknown block " + id);
		return block;
	}

	private static class_1792 item(String id) {
		class_1792 item = class_7923.field_41178.get(class_2960.parse(id));
		if (item == null) throw new IllegalArgumentException("Unknown item " + id);
		return item;
	}

	/** Reads "namespace:path[prop=value,...]". */
	public static class_2680 state(String text) {
		int bracket = text.indexOf('[');
		class_2680 state = block(bracket < 0 ? text : text.substring(0, bracket)).method_9564();
		if (bracket < 0) return state;
		// Pairs are read from after the bracket up to the final character, so "id[age=3]" gives
		// the single pair age=3.
		for (String pair : text.substring(bracket + 1, text.length() - 1).split(",")) {
			String[] kv = pair.split("=");
			state = with(state, kv[0], kv[1]);
		}
		return state;
	}

	private static <T extends Comparable<T>> class_2680 with(class_2680 state, String name, String text) {
		for (class_2769<?> property : new ArrayList<>(state.values().keySet())) {
			if (property.name.equals(name)) {
				@SuppressWarnings("unchecked") class_2769<T> typed = (class_2769<T>) property;
				T value = typed.parse(text);
				if (value == null) throw new IllegalArgumentException("Bad value " + text + " for " + name);
				return state.method_11657(typed, value);
			}
		}
		throw new IllegalArgumentException(state + " has no property " + name);
	}
}
