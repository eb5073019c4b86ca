// Stand-in for Minecraft's CropBlock, written for this repository from how the mod calls it.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2302 extends class_2261 implements class_2256 {
	public static final class_2758 field_10835 = class_2741.field_12550;

	public class_2302(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	protected MapCodec<? extends class_2302> method_53969() {
		return method_54094(class_2302::new);
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(field_10835);
	}

	@Override
	protected boolean method_9542(class_2680 state) {
		return state.method_11654(field_10835) < 7;
	}

	@Override
	protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		// Grows one age with chance one in five, with no light or moisture check as in the game.
		if (method_9542(state) && random.method_43048(5) == 0) method_9652(world, random, pos, state);
	}

	protected class_1935 method_9832() {
		return this;
	}

	@Override
	public boolean method_9651(class_4538 world, class_2338 pos, class_2680 state) {
		return state.method_11654(field_10835) < 7;
	}

	@Override
	public boolean method_9650(class_1937 world, class_5819 random, class_2338 pos, class_2680 state) {
		return true;
	}

	@Override
	public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
		world.method_8652(pos, state.method_11657(field_10835, Math.min(7, state.method_11654(field_10835) + 1)), 2);
	}
}
