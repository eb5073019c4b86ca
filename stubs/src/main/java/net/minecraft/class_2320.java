// Stand-in for Minecraft's TallPlantBlock, written for this repository from how the mod calls it.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2320 extends class_2261 {
	public static final class_2754<class_2756> field_10929 = class_2741.HALF;

	public class_2320(class_4970.class_2251 settings) {
		super(settings);
		method_9590(method_9564().method_11657(field_10929, class_2756.field_12607));
	}

	@Override
	protected MapCodec<? extends class_2320> method_53969() {
		return method_54094(class_2320::new);
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(field_10929);
	}
}
