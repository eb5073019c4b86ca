// Stand-in for Minecraft's ServerWorld: ticks chunks, random ticks, scheduled ticks and mobs, written for this repository from how the mod calls it.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_3218 extends class_1937 {
	private static final int RANDOM_TICK_SPEED = 3;
	private Map<class_1923, List<class_2338>> ticking = Map.of();

	public class_3218(long seed) {
		super(null, null, null, new class_6880.class_6883<>(null, new class_2874(false)), false, false, seed, 512);
	}

	/** One game tick: every chunk's tickChunk, the scheduled ticks that are due, every mob's mobTick. */
	public void tick() {
		time++;
		Map<class_1923, List<class_2338>> byChunk = new LinkedHashMap<>();
		for (class_2338 pos : blocks.keySet()) byChunk.computeIfAbsent(new class_1923(pos.x >> 4, pos.z >> 4), c -> new ArrayList<>()).add(pos);
		ticking = byChunk;
		for (class_1923 chunk : byChunk.keySet()) method_18203(method_8497(chunk.x, chunk.z), RANDOM_TICK_SPEED);
		List<Scheduled> due = scheduled.stream().filter(s -> s.time() <= time).toList();
		scheduled.removeAll(due);
		for (Scheduled tick : due) {
			class_2680 state = method_8320(tick.pos());
			if (state.method_27852(tick.block())) tick.block().method_9588(state, this, tick.pos(), field_9229);
		}
		for (class_1297 entity : new ArrayList<>(entities)) {
			if (entity instanceof class_1308 mob) mob.method_5958(this);
		}
	}

	/** One random tick for every block state and fluid state of the chunk that ticks randomly. */
	public void method_18203(class_2818 chunk, int randomTickSpeed) {
		// Every stored block once, ignoring randomTickSpeed; the game picks that many random
		// positions per section.
		for (class_2338 pos : ticking.getOrDefault(chunk.method_12004(), List.of())) {
			class_2680 state = method_8320(pos);
			if (state.method_26204().method_9542(state)) state.method_26204().method_9514(state, this, pos, field_9229);
			class_3610 fluid = method_8320(pos).method_26227();
			if (!fluid.isEmpty() && fluid.method_15772().method_15795()) fluid.method_15772().method_15792(this, pos, fluid, field_9229);
		}
	}

	public void spawn(class_1297 entity) {
		entities.add(entity);
	}
}
