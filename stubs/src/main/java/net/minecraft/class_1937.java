// Stand-in for Minecraft's World: a world of blocks kept in a map, with weather, a dimension, one biome and scheduled ticks, written for this repository from how the mod calls it.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class class_1937 implements class_4538, class_10225 {
	/**
	 * The height range is fixed at -64 up to 319 for every dimension, where Minecraft reads it
	 * from the dimension type.
	 */
	static final int BOTTOM = -64;
	static final int HEIGHT = 384;

	public final class_5819 field_9229;
	final Map<class_2338, class_2680> blocks = new HashMap<>();
	private final Map<class_1923, class_2818> chunks = new HashMap<>();
	final List<class_1297> entities = new ArrayList<>();
	final List<Scheduled> scheduled = new ArrayList<>();
	private final int maxChainedNeighborUpdates;
	private int updateDepth;
	private int top = BOTTOM;
	long time;
	public boolean raining;
	public class_2874 dimension;
	public class_5321<class_1959> biome = class_5321.method_29179(class_7924.BIOME, class_2960.method_60655("minecraft", "plains"));

	record Scheduled(class_2338 pos, class_2248 block, long time) {
	}

	protected class_1937(class_5269 properties, class_5321<class_1937> registryRef, class_5455 registryManager, class_6880<class_2874> dimensionEntry, boolean isClient, boolean debugWorld, long seed, int maxChainedNeighborUpdates) {
		this.field_9229 = class_5819.seeded(seed);
		this.dimension = dimensionEntry.value();
		this.maxChainedNeighborUpdates = maxChainedNeighborUpdates;
	}

	@Override
	public class_2680 method_8320(class_2338 pos) {
		class_2680 state = blocks.get(pos);
		return state == null ? class_2246.field_10124.method_9564() : state;
	}

	public boolean method_8501(class_2338 pos, class_2680 state) {
		return method_8652(pos, state, 3);
	}

	public boolean method_8650(class_2338 pos, boolean move) {
		// The move flag is ignored and the spot always becomes air, even where Minecraft would
		// leave the fluid's block.
		return method_8501(pos, class_2246.field_10124.method_9564());
	}

	/** Inside the world's height, sets the state, runs onBlockAdded for a new block, then lets each neighbour update its state. */
	public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		class_2680 old = method_8320(pos);
		if (old == state || pos.y < BOTTOM || pos.y >= BOTTOM + HEIGHT) return false;
		if (state.method_27852(class_2246.field_10124)) {
			blocks.remove(pos);
		} else {
			blocks.put(pos, state);
			top = Math.max(top, pos.y);
		}
		if (old.method_26204() != state.method_26204()) state.method_26204().method_9615(state, this, pos, old, (flags & 1) != 0);
		if (method_8320(pos) != state || updateDepth >= maxChainedNeighborUpdates) return true;
		updateDepth++;
		try {
			for (class_2350 direction : class_2350.values()) {
				class_2338 neighborPos = pos.offset(direction);
				class_2680 neighbor = method_8320(neighborPos);
				if (neighbor.method_27852(class_2246.field_10124)) continue;
				class_2680 updated = neighbor.method_26204().method_9559(neighbor, this, this, neighborPos, direction.opposite(), pos, state, field_9229);
				if (updated != neighbor) method_8652(neighborPos, updated, flags);
			}
		} finally {
			updateDepth--;
		}
		return true;
	}

	@Override
	public void method_64310(class_2338 pos, class_2248 block, int delay) {
		scheduled.add(new Scheduled(pos, block, time + delay));
	}

	public boolean method_8419() {
		return raining;
	}

	public boolean method_8520(class_2338 pos) {
		// Only the weather flag and open sky count here; Minecraft also checks the biome's
		// precipitation.
		return raining && skyOpen(pos);
	}

	/** Whether every state from pos upwards lets skylight through. */
	boolean skyOpen(class_2338 pos) {
		for (int y = pos.y; y <= top; y++) {
			if (!method_8320(new class_2338(pos.x, y, pos.z)).method_26167()) return false;
		}
		return true;
	}

	public int method_22335(class_2338 pos, int ambientDarkness) {
		return skyOpen(pos) ? 15 - ambientDarkness : 0;
	}

	/**
	 * Game events are dropped, since the body is empty.
	 */
	public void method_43276(class_6880<class_5712> event, class_2338 pos, class_5712.class_7397 emitter) {
	}

	public class_6880<class_1959> method_23753(class_2338 pos) {
		// Every position reports the one world biome.
		return new class_6880.class_6883<>(biome, new class_1959());
	}

	public class_2874 method_8597() {
		return dimension;
	}

	/** The position above the highest block that blocks motion, leaves left out. */
	public class_2338 method_8598(class_2902.class_2903 heightmap, class_2338 pos) {
		for (int y = top; y >= BOTTOM; y--) {
			if (method_8320(new class_2338(pos.x, y, pos.z)).blocksMotion()) return new class_2338(pos.x, y + 1, pos.z);
		}
		return new class_2338(pos.x, BOTTOM, pos.z);
	}

	/** A random position from (x, y, z), each axis moved by a random amount within the mask. */
	public class_2338 method_8536(int x, int y, int z, int mask) {
		return new class_2338(x + field_9229.method_43048(mask + 1), y + field_9229.method_43048(mask + 1), z + field_9229.method_43048(mask + 1));
	}

	public class_2818 method_8497(int chunkX, int chunkZ) {
		return chunks.computeIfAbsent(new class_1923(chunkX, chunkZ), class_2818::new);
	}

	public class_2791 method_8392(int chunkX, int chunkZ) {
		return method_8497(chunkX, chunkZ);
	}

	public class_1297 method_66347(UUID uuid) {
		for (class_1297 entity : entities) {
			if (entity.method_5667().equals(uuid)) return entity;
		}
		return null;
	}

	public class_10599 method_66348(UUID uuid) {
		return method_66347(uuid);
	}
}
