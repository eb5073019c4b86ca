// Stand-in for Minecraft's Block, written for this repository from how the mod calls it.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.HashMap;
import java.util.Map;

public class class_2248 extends class_4970 implements class_1935 {
	/** The block item that places each block, filled as block items are made. */
	static final Map<class_2248, class_1792> ITEMS = new HashMap<>();

	protected final class_2689<class_2248, class_2680> field_10647;
	private class_2680 defaultState;

	public class_2248(class_4970.class_2251 settings) {
		super(settings);
		class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
		method_9515(builder);
		field_10647 = builder.build(class_2680::new);
		defaultState = field_10647.method_11664();
	}

	@Override
	protected MapCodec<? extends class_2248> method_53969() {
		return method_54094(class_2248::new);
	}

	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
	}

	public final class_2680 method_9564() {
		return defaultState;
	}

	protected final void method_9590(class_2680 state) {
		defaultState = state;
	}

	/** A box centred in x and z, sizeXz pixels wide, from minY to maxY pixels high. */
	public static class_265 method_66404(double sizeXz, double minY, double maxY) {
		double half = sizeXz / 32;
		return new class_265(0.5 - half, minY / 16, 0.5 - half, 0.5 + half, maxY / 16, 0.5 + half);
	}

	@Override
	public class_1792 asItem() {
		// Null for a block with no block item here, unlike the game, which gives air.
		return ITEMS.get(this);
	}

	@Override
	public String toString() {
		return String.valueOf(class_7923.field_41175.getId(this));
	}
}
