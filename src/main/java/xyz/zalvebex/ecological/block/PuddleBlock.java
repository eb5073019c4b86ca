/*
 * Models a puddle with four depths, each a separate instance in Blocks.PUDDLES, so a depth change
 * swaps the block for another instance rather than changing a state property. Random ticks deepen,
 * spread or evaporate puddles, while scheduled ticks and one other hook run updatePuddle, which
 * reacts to the block below and lets a puddle sink. Using a puddle with one held item removes one
 * level into waterBottle, and using it with another collects nearby puddles worth depth 4 into
 * waterBucket.
 */
package xyz.zalvebex.ecological.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10;
import net.minecraft.class_10225;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_9323;
import net.minecraft.class_9334;

import xyz.zalvebex.ecological.Ecological;
import xyz.zalvebex.ecological.Helper;

class PuddleBlock extends class_2248 {

	/**
	 * Ranges from 1 to 4 and picks this block's index in Blocks.PUDDLES (depth - 1), its fluid
	 * level and its shape height.
	 */
	public int depth;

	/**
	 * The id key is picked by depth - 1 from the same four names registerBlocks uses, so depth 1
	 * gives puddle and depth 4 gives deep_puddle; a depth outside 1 to 4 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public PuddleBlock(class_4970.class_2251 settings, int depth) {
		super(settings
			.method_63500(class_5321.method_29179(class_7923.field_41175.method_46765(), Helper.id(new String[]{"puddle", "shallow_puddle", "medium_puddle", "deep_puddle"}[depth - 1])))
			.method_9640()
			.method_45477()
			.method_51371()
			.method_9629(-1.0F, 3600000.0F));
		this.depth = depth;
	}

	/**
	 * Each check reads the world afresh, so a later step can still act after an earlier one has
	 * cleared pos.
	 */
	protected void updatePuddle(class_2680 state, class_1937 world, class_2338 pos) {
		if (world.method_8597().comp_644()) {
			world.method_8501(pos, class_2246.field_10124.method_9564());
		}

		// Converts the block below in two stages, from the first block to the second and from the
		// second to a third, clearing the puddle each time; the else if keeps one call from doing
		// both stages.
		if (world.method_8320(pos.method_10069(0, -1, 0)).method_27852(class_2246.field_10164)) {
			world.method_8501(pos.method_10069(0, -1, 0), class_2246.field_10540.method_9564());
			world.method_8501(pos, class_2246.field_10124.method_9564());
		} else if (world.method_8320(pos.method_10069(0, -1, 0)).method_27852(class_2246.field_10540)) {
			world.method_8501(pos.method_10069(0, -1, 0), class_2246.field_22423.method_9564());
			world.method_8501(pos, class_2246.field_10124.method_9564());
		}

		// Sinks the puddle one block when the block below is replaceable and is not the excluded
		// block, placing this same instance so the depth is kept.
		if (canReplace(world, pos.method_10069(0, -1, 0))) {
			world.method_8501(pos.method_10069(0, -1, 0), this.method_9564());
			world.method_8501(pos, class_2246.field_10124.method_9564());
		}
	}

	/**
	 * Adds up puddle depths in the 7x7x7 cube around pos, which includes pos itself, and clears
	 * the puddles it counted once the total reaches 4: two depth-2 puddles give true. When it
	 * returns false, no puddle is cleared.
	 */
	protected boolean collectNearbyPuddles(class_1937 world, class_2338 pos) {
		int wet = 0;
		List<class_2338> counted = new ArrayList<>();
		for (class_2338 blockPos : class_2338.method_10097(pos.method_10069(-3, -3, -3), pos.method_10069(3, 3, 3))) {
			if (world.method_8320(blockPos).method_27852(Blocks.PUDDLES[0])) {
				++wet;
				counted.add(blockPos.method_10062());
			} else if (world.method_8320(blockPos).method_27852(Blocks.PUDDLES[1])) {
				wet += 2;
				counted.add(blockPos.method_10062());
			} else if (world.method_8320(blockPos).method_27852(Blocks.PUDDLES[2])) {
				wet += 3;
				counted.add(blockPos.method_10062());
			} else if (world.method_8320(blockPos).method_27852(Blocks.PUDDLES[3])) {
				wet += 4;
				counted.add(blockPos.method_10062());
			}
			// Checked after each position, so collection stops at the first point where the total
			// reaches 4; depths 3 then 3 give 6 and both are cleared, while puddles not yet
			// reached stay.
			if (wet >= 4) {
				counted.forEach(p -> world.method_8501(p, class_2246.field_10124.method_9564()));
				return true;
			}
		}
		return false;
	}

	/**
	 * Two held items are handled: the first takes one level into waterBottle and the second trades
	 * nearby puddles for waterBucket; anything else falls through to the last return.
	 */
	@Override
	public class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		class_1799 itemStack = player.method_5998(hand);
		if (itemStack.method_7909() == class_1802.field_8469) {
			class_1799 waterBottle = new class_1799(class_1802.field_8574);
			waterBottle.method_57365(class_9323.method_57827()
				.method_57840(class_9334.field_49651, class_1844.field_49274.method_57403(class_1847.field_8991))
				.method_57838());
			itemStack.method_7934(1);
			// Depth 1 has no shallower instance, so it is cleared; otherwise depth 3, for example,
			// becomes PUDDLES[1], which is depth 2.
			if (world.method_8320(pos).method_27852(Blocks.PUDDLES[0])) {
				world.method_8501(pos, class_2246.field_10124.method_9564());
			} else {
				world.method_8501(pos, Blocks.PUDDLES[depth - 2].method_9564());
			}
			// A used-up hand stack is replaced by the new item; otherwise the item goes to the
			// inventory, and it is dropped if that insert returns false.
			if (itemStack.method_7960()) {
				player.method_6122(hand, waterBottle);
			} else if (!player.method_31548().method_7394(waterBottle)) {
				player.method_7328(waterBottle, false);
			}
			return class_1269.field_5812;
		} else if (itemStack.method_7909() == class_1802.field_8550 && collectNearbyPuddles(world, pos)) {
			class_1799 waterBucket = new class_1799(class_1802.field_8705);
			itemStack.method_7934(1);
			if (itemStack.method_7960()) {
				player.method_6122(hand, waterBucket);
			} else if (!player.method_31548().method_7394(waterBucket)) {
				player.method_7328(waterBucket, false);
			}
			return class_1269.field_5812;
		}
		return class_1269.field_5814;
	}

	@Override
	protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		// Branches on a check at the block above: when it passes the puddle may deepen and spread,
		// and when it fails the puddle may lose one level.
		if (world.method_8520(pos.method_10084())) {
			// PUDDLES[depth] is one level deeper because the index is depth - 1; the depth < 4
			// test keeps that index in bounds.
			if (random.method_39332(0, Ecological.PROBABILITY_PUDDLE_NEW_LAYER) == 0 && depth < 4) {
				world.method_8501(pos, Blocks.PUDDLES[depth].method_9564());
			}

			if (random.method_39332(0, Ecological.PROBABILITY_PUDDLE_GROW) == 0) {
				// Tries random x and z offsets at the same height. A depth-1 puddle is placed in
				// the first replaceable spot that holds no puddle and whose block below is not the
				// excluded block. It gives up after 10 failed tries (cycles 0 to 9).
				int x, z, cycles = 0;
				boolean changed = false;
				while (!changed) {
					// With PUDDLE_GROW_RANGE set to 0 the only spot is pos itself, which holds a
					// puddle, so the loop always gives up after its 10 tries.
					x = random.method_39332(-Ecological.PUDDLE_GROW_RANGE, Ecological.PUDDLE_GROW_RANGE);
					z = random.method_39332(-Ecological.PUDDLE_GROW_RANGE, Ecological.PUDDLE_GROW_RANGE);
					if (world.method_8320(pos.method_10069(x, 0, z)).method_45474()
						&& !(world.method_8320(pos.method_10069(x, 0, z)).method_26204() instanceof PuddleBlock)
						&& !world.method_8320(pos.method_10069(x, -1, z)).method_27852(class_2246.field_10382)) {
						world.method_8501(pos.method_10069(x, 0, z), Blocks.PUDDLES[0].method_9564());
						changed = true;
					} else if (cycles > 8) {
						break;
					}
					cycles++;
				}
			}
		} else {
			if (random.method_39332(0, Ecological.PROBABILITY_PUDDLE_EVAPORATE) == 0) {
				// depth - 1 == 0 means depth 1, which has no shallower instance and is cleared;
				// deeper puddles step to PUDDLES[depth - 2].
				if (depth - 1 == 0) {
					world.method_8501(pos, class_2246.field_10124.method_9564());
				} else {
					world.method_8501(pos, Blocks.PUDDLES[depth - 2].method_9564());
				}
			}
		}
	}

	@Override
	protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
		// Any neighbour change schedules an immediate tick, so updatePuddle runs again. The
		// default state is returned.
		tickView.method_64310(pos, this, 0);
		return this.method_9564();
	}

	@Override
	protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		updatePuddle(state, world, pos);
	}

	/**
	 * Excludes the block that updatePuddle converts, so a puddle converts that block rather than
	 * sinking into it.
	 */
	protected boolean canReplace(class_1937 world, class_2338 pos) {
		return world.method_8320(pos).method_45474()
			&& !world.method_8320(pos).method_27852(class_2246.field_10164);
	}

	/**
	 * Calls updatePuddle from this hook as well, so the same reactions can happen without waiting
	 * for a scheduled tick.
	 */
	@Override
	protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
		updatePuddle(state, world, pos);
	}

	/**
	 * The fluid level equals depth, from 1 to 4, so deeper instances report a higher level.
	 */
	@Override
	protected class_3610 method_9545(class_2680 state) {
		return class_3612.field_15910.method_15728(depth, false);
	}

	/**
	 * The last argument grows with depth, from 0.5 at depth 1 to 2.0 at depth 4.
	 */
	@Override
	protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return class_2248.method_66404(16.0D, 0.0D, depth * 0.5F);
	}

	@Override
	public class_265 method_9571(class_2680 state) {
		return class_259.method_1073();
	}

	@Override
	protected boolean method_9526(class_2680 state) {
		return true;
	}

	@Override
	public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return class_259.method_1073();
	}

	@Override
	public boolean method_9516(class_2680 state, class_10 type) {
		return true;
	}
}
