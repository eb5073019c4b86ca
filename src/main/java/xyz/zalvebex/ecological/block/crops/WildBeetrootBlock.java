/*
 * A wild plant with ages 0 to 3 that grows on random ticks or bonemeal and, once fully grown, now
 * and then places a fresh age 0 copy of itself nearby. method_9514 handles both the growth and the
 * spread roll, method_9652 is the bonemeal step, and spread picks and checks the target. Its
 * outline depends on age.
 */
package xyz.zalvebex.ecological.block.crops;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2256;
import net.minecraft.class_2261;
import net.minecraft.class_2338;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3619;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5712;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

import xyz.zalvebex.ecological.Ecological;
import xyz.zalvebex.ecological.Helper;

public class WildBeetrootBlock extends class_2261 implements class_2256 {
	@Override
	protected MapCodec<? extends class_2261> method_53969() {
		return method_54094(WildBeetrootBlock::new);
	}

	/**
	 * The code treats 3 as the top value of this shared property.
	 */
	public static final class_2758 AGE = class_2741.field_12497;
	/**
	 * Outline for age 0. LARGE_SHAPE covers ages 1 and 2 through the default branch.
	 */
	private static final class_265 SMALL_SHAPE = class_2248.method_66404(10.0, 0.0, 8.0);
	private static final class_265 LARGE_SHAPE = class_2248.method_66404(14.0, 0.0, 16.0);

	public WildBeetrootBlock(class_4970.class_2251 settings) {
		super(
			settings
				.method_63500(class_5321.method_29179(class_7923.field_41175.method_46765(), Helper.id("wild_beetroot")))
				.method_9640()
				.method_51371()
				.method_22488()
				.method_9634()
				.method_50012(class_3619.field_15971)
				.method_9618()
		);
		// Pins the default state to age 0.
		this.method_9590(this.field_10647.method_11664().method_11657(AGE, 0));
	}

	protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return switch (state.method_11654(AGE)) {
			case 0 -> SMALL_SHAPE;
			case 3 -> class_259.method_1077();
			default -> LARGE_SHAPE;
		};
	}

	protected void spread(class_3218 world, class_2338 pos, class_5819 random, class_2680 state) {
		int x = 0;
		int y = 0;
		int z = 0;
		int attempts = 0;
		// Redraws while the offset is zero or the target fails method_45474, for at most 9 draws.
		// The loop can end on a failing offset, so the check below repeats the tests.
		while (((x == 0 && y == 0 && z == 0) || !world.method_8320(pos.method_10069(x, y, z)).method_45474()) && attempts < 9) {
			// Both bounds are inclusive, so a distance of 2 gives 5 values per axis and 125
			// offsets, one of which is the plant's own position.
			x = random.method_39332(-Ecological.WILD_CROP_SPREAD_DISTANCE, Ecological.WILD_CROP_SPREAD_DISTANCE);
			y = random.method_39332(-Ecological.WILD_CROP_SPREAD_DISTANCE, Ecological.WILD_CROP_SPREAD_DISTANCE);
			z = random.method_39332(-Ecological.WILD_CROP_SPREAD_DISTANCE, Ecological.WILD_CROP_SPREAD_DISTANCE);
			attempts++;
		}
		// Places only where the target passes method_45474 and is not already this plant, and the
		// block beneath fails method_45474 and is one of three accepted blocks.
		if (
			world.method_8320(pos.method_10069(x, y, z)).method_45474() &&
				!world.method_8320(pos.method_10069(x, y, z)).method_27852(this) &&
				!world.method_8320(pos.method_10069(x, y - 1, z)).method_45474() &&
				(
					world.method_8320(pos.method_10069(x, y - 1, z)).method_27852(class_2246.field_10219) ||
						world.method_8320(pos.method_10069(x, y - 1, z)).method_27852(class_2246.field_10566) ||
						world.method_8320(pos.method_10069(x, y - 1, z)).method_27852(class_2246.field_10520)
				)
		) {
			world.method_8501(pos.method_10069(x, y, z), this.method_9564().method_11657(AGE, 0));
		}
	}

	// random tick

	protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		int age = state.method_11654(AGE);
		// Growth needs a 1 in 5 roll and a reading of at least 9 at the position above.
		if (age < 3 && random.method_43048(5) == 0 && world.method_22335(pos.method_10084(), 0) >= 9) {
			class_2680 blockState = state.method_11657(AGE, age + 1);
			world.method_8652(pos, blockState, 2);
			world.method_43276(class_5712.field_28733, pos, class_5712.class_7397.method_43287(blockState));
		}
		// Uses the pre-tick age, so spreading starts on a tick after full growth. Both bounds are
		// inclusive, so a setting of 10 gives a 1 in 11 chance.
		if (age == 3 && random.method_39332(0, Ecological.PROBABILITY_WILD_CROP_SPREAD) == 0) {
			this.spread(world, pos, random, state);
		}
	}

	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		// AGE must be registered here, or the states built with it in the constructor and
		// elsewhere could not hold it.
		builder.method_11667(AGE);
	}

	// isFertilizable

	public boolean method_9651(class_4538 world, class_2338 pos, class_2680 state) {
		return state.method_11654(AGE) < 3;
	}

	// canGrow

	public boolean method_9650(class_1937 world, class_5819 random, class_2338 pos, class_2680 state) {
		// Every bonemeal use on a plant below age 3 advances it, and method_9651 alone decides
		// eligibility.
		return true;
	}

	// grow

	public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
		// One stage per call, capped at 3; spreading is never started from here.
		int newAge = Math.min(3, state.method_11654(AGE) + 1);
		world.method_8652(pos, state.method_11657(AGE, newAge), 2);
	}

	// getPickStack

	protected class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state, boolean includeData) {
		return new class_1799(class_1802.field_8186);
	}
}
