/*
 * Makes every fluid take random ticks and lets water, on a rare random draw, rewrite one block at
 * a random offset from it. The tick hook runs after the game's own fluid random tick, draws a gate
 * value, skips fluids other than water, then picks an offset whose three axes each lie within plus
 * or minus Ecological.WATER_ERODE_DISTANCE. The target then goes through two stages in a fixed
 * order: a nested chain that swaps its block for another, then a second check on the result that
 * may swap it again using one extra random draw. The second hook forces the random-tick query to
 * return true so that the first hook is reached at all.
 */
package xyz.zalvebex.ecological.mixin;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.zalvebex.ecological.Ecological;

@Mixin(class_3611.class)
// we inject code into fluids so water alters random blocks around it
// fluids also get hasRandomTicks forced on so they always tick
public class WaterFluidMixin {
    /**
     * Injected at TAIL, so it runs after the fluid's normal random-tick work in the same call.
     */
    @Inject(at = @At("TAIL"), method = "onRandomTick")
    public void randomTick(class_3218 world, class_2338 pos, class_3610 state, class_5819 random, CallbackInfo ci) {
        // The rest runs only when the draw from 0 to PROBABILITY_WATER_ERODE is 0, so a larger
        // constant makes erosion rarer.
        if (random.method_39332(0, Ecological.PROBABILITY_WATER_ERODE) == 0) {
            // only water erodes blocks
            if (!state.method_39360(class_3612.field_15910)) return;

            // Each axis is drawn on its own, so the target lies in a cube around pos; all three
            // can be zero, and then the fluid's own position is the target.
            int x = random.method_39332(-Ecological.WATER_ERODE_DISTANCE, Ecological.WATER_ERODE_DISTANCE);
            int y = random.method_39332(-Ecological.WATER_ERODE_DISTANCE, Ecological.WATER_ERODE_DISTANCE);
            int z = random.method_39332(-Ecological.WATER_ERODE_DISTANCE, Ecological.WATER_ERODE_DISTANCE);
            // field_10340 or field_23869 at the target falls to the outermost else and becomes
            // field_10255; any other block goes on to the inner checks.
            if (!world.method_8320(pos.method_10069(x, y, z)).method_27852(class_2246.field_10340) &&
                !world.method_8320(pos.method_10069(x, y, z)).method_27852(class_2246.field_23869)) {
                // field_10255 or field_9979 becomes field_10102; any other block goes on to the
                // checks below.
                if (!world.method_8320(pos.method_10069(x, y, z)).method_27852(class_2246.field_10255) &&
                    !world.method_8320(pos.method_10069(x, y, z)).method_27852(class_2246.field_9979)) {
                    // Checked in order: field_28888 becomes field_23869, field_10566 becomes
                    // field_37556, and only blocks outside the four listed next reach the last
                    // pair of cases.
                    if (world.method_8320(pos.method_10069(x, y, z)).method_27852(class_2246.field_28888)) {
                        world.method_8501(pos.method_10069(x, y, z), class_2246.field_23869.method_9564());
                    } else if (world.method_8320(pos.method_10069(x, y, z)).method_27852(class_2246.field_10566)) {
                        world.method_8501(pos.method_10069(x, y, z), class_2246.field_37556.method_9564());
                    } else if (!world.method_8320(pos.method_10069(x, y, z)).method_27852(class_2246.field_10219) &&
                            !world.method_8320(pos.method_10069(x, y, z)).method_27852(class_2246.field_10520) &&
                            !world.method_8320(pos.method_10069(x, y, z)).method_27852(class_2246.field_10194) &&
                            !world.method_8320(pos.method_10069(x, y, z)).method_27852(class_2246.field_10362)) {
                        // Any block that matches neither case here is left as it is by this stage.
                        if (world.method_8320(pos.method_10069(x, y, z)).method_27852(class_2246.field_37556)) {
                            world.method_8501(pos.method_10069(x, y, z), class_2246.field_37576.method_9564());
                        } else if (world.method_8320(pos.method_10069(x, y, z)).method_27852(class_2246.field_10415)) {
                            world.method_8501(pos.method_10069(x, y, z), class_2246.field_10534.method_9564());
                        }
                    } else {
                        // Reached only for field_10219, field_10520, field_10194 or field_10362,
                        // each of which turns into field_10566.
                        world.method_8501(pos.method_10069(x, y, z), class_2246.field_10566.method_9564());
                    }
                } else {
                    world.method_8501(pos.method_10069(x, y, z), class_2246.field_10102.method_9564());
                }
            } else {
                world.method_8501(pos.method_10069(x, y, z), class_2246.field_10255.method_9564());
            }

            // Drawn once and shared by the three cases below, which read the world again and so
            // see whatever the first stage just placed.
            boolean blockDrop = random.method_39332(0,1) == 0;
            // Example: a field_10566 target became field_37556 above, so the third case below
            // turns it into field_37576 in the same tick, while a field_10255 placed earlier
            // matches nothing here and stays.
            if (world.method_8320(pos.method_10069(x, y, z)).method_27852(class_2246.field_10253)) {
                if (blockDrop) {
                    world.method_8501(pos.method_10069(x, y, z), class_2246.field_10566.method_9564());
                } else {
                    world.method_8501(pos.method_10069(x, y, z), class_2246.field_10255.method_9564());
                }
            } else if (world.method_8320(pos.method_10069(x, y, z)).method_27852(class_2246.field_28685)) {
                if (blockDrop) {
                    world.method_8501(pos.method_10069(x, y, z), class_2246.field_10566.method_9564());
                } else {
                    world.method_8501(pos.method_10069(x, y, z), class_2246.field_28681.method_9564());
                }
            } else if (world.method_8320(pos.method_10069(x, y, z)).method_27852(class_2246.field_37556)) {
                // Both outcomes of the draw place field_37576.
                if (blockDrop) {
                    world.method_8501(pos.method_10069(x, y, z), class_2246.field_37576.method_9564());
                } else {
                    world.method_8501(pos.method_10069(x, y, z), class_2246.field_37576.method_9564());
                }
            }
        }
    }

    /**
     * cancellable = true is what lets setReturnValue replace the result once the original method
     * has finished, so every call reports true.
     */
    @Inject(at = @At("TAIL"), method = "hasRandomTicks", cancellable = true)
    public void hasRandomTicks(CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(true);
    }
}
