/*
 * Takes over random ticking for class_2397. hasRandomTicks is forced to true, and randomTick
 * always cancels, so the original tick body never runs. When the shadowed method_42311 accepts the
 * state, the block either moves down into a free cell below or may become field_55742 in place.
 * Two further independent rolls follow for every state. One spreads leaf litter through
 * placeLeafLitter, and the other places Blocks.TREE_SEED near pos. Both use the original pos even
 * if the block has just moved down.
 */
package xyz.zalvebex.ecological.mixin;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2397;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.zalvebex.ecological.Ecological;
import xyz.zalvebex.ecological.Helper;
import xyz.zalvebex.ecological.block.Blocks;

@Mixin(class_2397.class)
public abstract class LeavesRandomTickMixin {

    @Shadow
    protected abstract boolean method_42311(class_2680 state);

    /**
     * Injected at RETURN, so it replaces whatever the original method computed, and every state
     * reports random ticks.
     */
    @Inject(at = @At("RETURN"), method = "hasRandomTicks", cancellable = true)
    public void hasRandomTicks(class_2680 state, CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(true);
    }

    @Inject(at = @At("HEAD"), method = "randomTick", cancellable = true)
    public void randomTick(class_2680 state, class_3218 world, class_2338 pos, class_5819 random, CallbackInfo ci) {
        if (this.method_42311(state)) {
            // Decaying leaves fall down when the block below is free, otherwise they may turn into leaf litter
            if (world.method_8320(pos.method_10069(0, -1, 0)).method_45474()) {
                // Removes the block at pos with method_8650, then writes the same state,
                // properties included, one block lower.
                world.method_8650(pos, false);
                world.method_8501(pos.method_10069(0, -1, 0), state);
            } else if (world.method_8320(pos.method_10069(0, -1, 0)).method_27852(class_2246.field_10219) && !world.method_8320(pos.method_10069(0, -1, 0)).method_27852(class_2246.field_10520) && !world.method_8320(pos.method_10069(0, -1, 0)).method_27852(class_2246.field_10566)) {

            } else {
                // Reached only when the cell below is neither free nor field_10219. Over
                // field_10219 the earlier empty branch leaves the block untouched. The roll is 1
                // in PROBABILITY_LEAVES_DECAY + 1.
                if (random.method_39332(0, Ecological.PROBABILITY_LEAVES_DECAY) == 0) {
                    // Reads the block at pos itself and skips the swap when it is field_10382 or
                    // field_10164.
                    if (!world.method_8320(pos).method_27852(class_2246.field_10382) && !world.method_8320(pos).method_27852(class_2246.field_10164)) {
                        // field_55829 is set to 4, the same cap that placeLeafLitter enforces.
                        world.method_8501(pos, class_2246.field_55742.method_9564().method_11657(class_2741.field_55829, 4));
                    }
                }
            }
        }

        // Independent of the method_42311 branch, so every ticked class_2397 state can spread
        // litter.
        if (random.method_39332(0, Ecological.PROBABILITY_TREE_PLACE_LEAF_LITTER) == 0) {
            placeLeafLitter(world, pos, random);
        }

        if (random.method_39332(0, Ecological.PROBABILITY_TREE_PLACE_SEED) == 0) {
            int x = random.method_39332(-Ecological.TREE_SEED_PLACE_DISTANCE, Ecological.TREE_SEED_PLACE_DISTANCE);
            int y = random.method_39332(-Ecological.TREE_SEED_PLACE_DISTANCE, Ecological.TREE_SEED_PLACE_DISTANCE);
            int z = random.method_39332(-Ecological.TREE_SEED_PLACE_DISTANCE, Ecological.TREE_SEED_PLACE_DISTANCE);
            int loops = 0;
            // Look for a free spot above podzol, dirt or grass, giving up after 15 tries
            while (true) {
                // The cell below the candidate must be field_10520, field_10566 or field_10219,
                // and the candidate itself must pass method_45474.
                if (world.method_8320(pos.method_10069(x, y - 1, z)).method_27852(class_2246.field_10520) || world.method_8320(pos.method_10069(x, y - 1, z)).method_27852(class_2246.field_10566) || world.method_8320(pos.method_10069(x, y - 1, z)).method_27852(class_2246.field_10219)) {
                    if (world.method_8320(pos.method_10069(x, y, z)).method_45474()) {
                        if (x <= 3 || x >= -3 || y <= 3 || y >= -3 || z <= 3 || z >= -3) {
                            break;
                        }
                    }
                }
                x = random.method_39332(-Ecological.TREE_SEED_PLACE_DISTANCE, Ecological.TREE_SEED_PLACE_DISTANCE);
                y = random.method_39332(-Ecological.TREE_SEED_PLACE_DISTANCE, Ecological.TREE_SEED_PLACE_DISTANCE);
                z = random.method_39332(-Ecological.TREE_SEED_PLACE_DISTANCE, Ecological.TREE_SEED_PLACE_DISTANCE);
                loops++;
                // Counted as in the grass mixin: the first draw plus up to 14 redraws are tested,
                // and the 15th redraw is abandoned untested.
                if (loops == 15) {
                    break;
                }
            }
            if (loops != 15) {
                world.method_8501(pos.method_10069(x, y, z), Blocks.TREE_SEED.method_9564());
            }
        }
        // Cancelling at the end means the original randomTick never runs for any class_2397 state,
        // whatever the branches above did.
        ci.cancel();
    }

    @Unique
    void placeLeafLitter(class_3218 world, class_2338 pos, class_5819 random) {
        boolean changed = false;
        for (int placementAttempts = 0; placementAttempts < 32; placementAttempts++) {
            if (changed) {
                break;
            }

            int x = random.method_39332(-Ecological.TREE_DROP_LEAVES_DISTANCE, Ecological.TREE_DROP_LEAVES_DISTANCE);
            // Vertical spread uses integer division by 4. TREE_DROP_LEAVES_DISTANCE 8 gives y in
            // -2 to 2, and any distance below 4 gives y = 0 only.
            int y = random.method_39332(-(Ecological.TREE_DROP_LEAVES_DISTANCE / 4), Ecological.TREE_DROP_LEAVES_DISTANCE / 4);
            int z = random.method_39332(-Ecological.TREE_DROP_LEAVES_DISTANCE, Ecological.TREE_DROP_LEAVES_DISTANCE);

            class_2338 blockPos = pos.method_10069(x, y, z);
            boolean replaceable = Helper.replaceableBlock(world.method_8320(blockPos), world, blockPos);
            if (replaceable) {
                if (world.method_8320(blockPos).method_27852(class_2246.field_55742)) {
                    // Existing litter gains one level. A pile at 4 would reach 5, so it is held at
                    // 4, and the block below it becomes field_10520.
                    int leaves = world.method_8320(blockPos).method_11654(class_2741.field_55829) + 1;
                    // A full pile of leaf litter turns the ground below into podzol
                    if (leaves > 4) {
                        leaves = 4;
                        world.method_8501(blockPos.method_10069(0, -1, 0), class_2246.field_10520.method_9564());
                    }
                    class_2680 state = world.method_8320(blockPos).method_11657(class_2741.field_55829, leaves);
                    world.method_8501(blockPos, state);
                    changed = true;
                } else {
                    // When the target is field_10382 or field_10164 nothing is placed. changed is
                    // still set, so that attempt ends the loop all the same.
                    if (!world.method_8320(blockPos).method_27852(class_2246.field_10382) && !world.method_8320(blockPos).method_27852(class_2246.field_10164)) {
                        world.method_8501(blockPos, class_2246.field_55742.method_9564());
                    }
                    changed = true;
                }
            }
        }
    }
}
