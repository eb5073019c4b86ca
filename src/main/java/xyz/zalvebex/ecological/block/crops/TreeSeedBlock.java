/*
 * A seed crop that grows through ages 0 to 3 on random ticks and, on a later successful tick at
 * age 3, replaces itself with a block chosen by searching the surrounding cube. Bonemeal through
 * method_9652 stops at age 3, so the replacement only ever happens in method_9514. Each of eight
 * checked blocks maps to one replacement block, with a fixed fallback when none is found.
 */
package xyz.zalvebex.ecological.block.crops;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3619;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5712;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

import xyz.zalvebex.ecological.Ecological;
import xyz.zalvebex.ecological.Helper;

public class TreeSeedBlock extends class_2302 { // CropBlock
	public TreeSeedBlock(class_4970.class_2251 settings) {
		super(
			settings
				.method_63500(class_5321.method_29179(class_7923.field_41175.method_46765(), Helper.id("tree_seed")))
				.method_9640()
				.method_22488()
				.method_9634()
				.method_50012(class_3619.field_15971)
				.method_9618()
		);
	}

	// getPickStack
	protected class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state, boolean includeData) {
		// Picking this block yields a stack of class_1802.field_56448 at every age.
		return new class_1799(class_1802.field_56448);
	}

	// hasRandomTicks

	protected boolean method_9542(class_2680 state) {
		// Age 3 must keep ticking, since that tick performs the replacement.
		return state.method_11654(field_10835) < 4;
	}

	// grow

	public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
		int newAge = Math.min(3, state.method_11654(field_10835) + 1);
		world.method_8652(pos, state.method_11657(field_10835, newAge), 2);
	}

	// random tick; at the last stage the seed turns into a sapling matching a nearby log, or a default block otherwise
	protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		int age = state.method_11654(field_10835);
		if (age < 4 && random.method_43048(5) == 0 && world.method_22335(pos.method_10084(), 0) >= 9) {
			class_2680 blockState = state.method_11657(field_10835, age + 1);
			// At age 3 the age+1 state built above is discarded: the block is replaced instead,
			// and no growth event is emitted.
			if (age == 3) {
				boolean changed = false;
				// The cube has side 2×distance+1 and includes the seed itself, so a distance of 3
				// gives 7×7×7 = 343 positions. The first match in method_10097's order wins, not
				// the closest one.
				for (class_2338 blockPos : class_2338.method_10097(pos.method_10069(-Ecological.SEED_TREE_CHECK_DISTANCE, -Ecological.SEED_TREE_CHECK_DISTANCE, -Ecological.SEED_TREE_CHECK_DISTANCE), pos.method_10069(Ecological.SEED_TREE_CHECK_DISTANCE, Ecological.SEED_TREE_CHECK_DISTANCE, Ecological.SEED_TREE_CHECK_DISTANCE))) {
					if (world.method_8320(blockPos).method_27852(class_2246.field_10503)) {
						world.method_8501(pos, class_2246.field_10394.method_9564());
						changed = true;
					} else if (world.method_8320(blockPos).method_27852(class_2246.field_10539)) {
						world.method_8501(pos, class_2246.field_10575.method_9564());
						changed = true;
					} else if (world.method_8320(blockPos).method_27852(class_2246.field_9988)) {
						world.method_8501(pos, class_2246.field_10217.method_9564());
						changed = true;
					} else if (world.method_8320(blockPos).method_27852(class_2246.field_10098)) {
						world.method_8501(pos, class_2246.field_10385.method_9564());
						changed = true;
					} else if (world.method_8320(blockPos).method_27852(class_2246.field_10035)) {
						world.method_8501(pos, class_2246.field_10160.method_9564());
						changed = true;
					} else if (world.method_8320(blockPos).method_27852(class_2246.field_10335)) {
						world.method_8501(pos, class_2246.field_10276.method_9564());
						changed = true;
					} else if (world.method_8320(blockPos).method_27852(class_2246.field_54714)) {
						world.method_8501(pos, class_2246.field_54712.method_9564());
						changed = true;
					} else if (world.method_8320(blockPos).method_27852(class_2246.field_42731)) {
						world.method_8501(pos, class_2246.field_42727.method_9564());
						changed = true;
					}
					// Leaving at the first match keeps a later position from replacing the block a
					// second time.
					if (changed) break;
				}
				// Fallback when no position in the cube held any of the eight checked blocks.
				if (!changed) world.method_8501(pos, class_2246.field_56454.method_9564());
				return;
			}
			// Ages 0 to 2 advance one step and emit the block-change event with the new state.
			world.method_8652(pos, blockState, 2);
			world.method_43276(class_5712.field_28733, pos, class_5712.class_7397.method_43287(blockState));
		}
	}

	@Override
	protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
		super.method_9615(state, world, pos, oldState, notify);
	}
}
