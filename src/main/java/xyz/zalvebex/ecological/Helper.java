/*
 * Static helpers for ids in the mod namespace and for a placement test on a position.
 */
package xyz.zalvebex.ecological;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;

public class Helper {

	public static class_2960 id(String id) {
		return class_2960.method_60655(Ecological.MOD_ID, id);
	}

	/**
	 * True only for a replaceable state with a non-null fluid state that sits on one of three
	 * fixed blocks; the block below is looked up again for each alternative.
	 */
	public static boolean replaceableBlock(class_2680 state, class_1937 world, class_2338 pos) {
		return state.method_45474() && state.method_26227() != null && (
			world.method_8320(pos.method_10069(0, -1, 0)).method_27852(class_2246.field_10219)
				|| world.method_8320(pos.method_10069(0, -1, 0)).method_27852(class_2246.field_10520)
				|| world.method_8320(pos.method_10069(0, -1, 0)).method_27852(class_2246.field_10566))
		;
	}
}
