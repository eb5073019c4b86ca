/*
 * A crop that, while young, may turn into one of seven fixed block states instead of growing, or
 * else advances to age 2 and then replaces itself with a single fixed block. Random ticks drive
 * every change, while the bonemeal path in method_9652 only raises the age. The tick reads the
 * parent's field_10835 age once, so every decision in one tick uses the pre-tick age.
 */
package xyz.zalvebex.ecological.block.crops;

import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3619;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5712;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

import xyz.zalvebex.ecological.Ecological;
import xyz.zalvebex.ecological.Helper;
import xyz.zalvebex.ecological.item.Items;

public class MixedCropBlock extends class_2302 { // CropBlock
	public MixedCropBlock(class_4970.class_2251 settings) {
		// The registry key built from Helper.id("mixed_crop") is attached to the settings before
		// the parent constructor receives them.
		super(
			settings
				.method_63500(class_5321.method_29179(class_7923.field_41175.method_46765(), Helper.id("mixed_crop")))
				.method_9640()
				.method_22488()
				.method_9634()
				.method_50012(class_3619.field_15971)
				.method_9618()
		);
	}

	// hasRandomTicks

	protected boolean method_9542(class_2680 state) {
		// Age 2 must keep ticking, because the replacement at the end of method_9514 only happens
		// on a tick.
		return state.method_11654(field_10835) < 3;
	}

	// grow

	public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
		// Capped at 2, so bonemeal on an age 2 crop sets age 2 again and the final replacement
		// still waits for a random tick.
		int newAge = Math.min(2, state.method_11654(field_10835) + 1);
		world.method_8652(pos, state.method_11657(field_10835, newAge), 2);
	}

	// getSeedsItem
	protected class_1935 method_9832() {
		return Items.MIXED_SEEDS;
	}

	// random tick
	protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		int age = state.method_11654(field_10835);
		// Growth needs a 1 in 5 roll plus a reading of at least 9 at the position above.
		if (age < 2 && random.method_43048(5) == 0 && world.method_22335(pos.method_10084(), 0) >= 9) {
			if (age == 0) {
				// With a setting of 20, this branch runs on 1 in 20 successful age 0 ticks, and
				// each of the seven cases then gets 1 in 7 of those.
				if (random.method_43048(Ecological.PROBABILITY_MIXED_SEEDS_GRASS) == 0) {
					switch (random.method_43048(7)) {
						case 0: {
							world.method_8652(pos, class_2246.field_10609.method_9564(), 2);
							break;
						}
						case 1: {
							world.method_8652(pos, class_2246.field_10341.method_9564(), 2);
							break;
						}
						case 2: {
							world.method_8652(pos, class_2246.field_10247.method_9564(), 2);
							break;
						}
						case 3: {
							world.method_8652(pos, class_2246.field_10293.method_9564(), 2);
							break;
						}
						case 4: {
							world.method_8652(pos, class_2246.field_46286.method_9564(), 2);
							break;
						}
						case 5: {
							world.method_8652(pos, class_2246.field_46287.method_9564(), 2);
							break;
						}
						case 6: {
							world.method_8652(pos, class_2246.field_16999.method_9564(), 2);
							break;
						}
					}
				} else {
					class_2680 blockState = state.method_11657(field_10835, age + 1);
					world.method_8652(pos, blockState, 2);
					world.method_43276(class_5712.field_28733, pos, class_5712.class_7397.method_43287(blockState));
				}
			} else {
				class_2680 blockState = state.method_11657(field_10835, age + 1);
				world.method_8652(pos, blockState, 2);
				world.method_43276(class_5712.field_28733, pos, class_5712.class_7397.method_43287(blockState));
			}
		}

		// Uses the age read before this tick, so a crop that just reached 2 is replaced on a later
		// tick, and this step skips the chance and light checks.
		if (age == 2) {
			world.method_8652(pos, class_2246.field_10479.method_9564(), 2);
			world.method_43276(class_5712.field_28733, pos, class_5712.class_7397.method_43287(class_2246.field_10479.method_9564()));
		}
	}

	@Override
	protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
		super.method_9615(state, world, pos, oldState, notify);
	}
}
