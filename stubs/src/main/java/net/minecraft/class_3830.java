// Stand-in for Minecraft's SweetBerryBushBlock, written for this repository from how the mod calls it.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_3830 extends class_2261 {
	public static final class_2758 AGE = class_2741.field_12497;

	public class_3830(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	protected MapCodec<? extends class_3830> method_53969() {
		return method_54094(class_3830::new);
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(AGE);
	}

	@Override
	protected boolean method_9542(class_2680 state) {
		return state.method_11654(AGE) < 3;
	}

	/**
	 * The body is empty, so the bush never ages here, unlike Minecraft, where random ticks grow
	 * it.
	 */
	@Override
	protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
	}
}
