/*
 * Extends class_2500's randomTick with three independent rolls, run in a fixed order before the
 * original body. First it may place field_10479 on a free block above field_10219. Next it may
 * turn a field_10479 with field_10124 above it into a two-part field_10214. Last it may convert
 * one field_10520 nearby into field_10219. The order matters, because field_10479 placed by the
 * first step is read by the second step in the same call.
 */
package xyz.zalvebex.ecological.mixin;

import net.minecraft.class_2246;
import net.minecraft.class_2320;
import net.minecraft.class_2338;
import net.minecraft.class_2500;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.zalvebex.ecological.Ecological;
import xyz.zalvebex.ecological.block.Blocks;

@Mixin(class_2500.class)
public abstract class GrassGrowMixin {

    @Inject(at = @At("HEAD"), method = "randomTick")
    public void randomTick(class_2680 state, class_3218 world, class_2338 pos, class_5819 random, CallbackInfo ci) {
        // Only field_10219 grows anything above itself. Other class_2500 states skip this step.
        if (state.method_27852(class_2246.field_10219)) {
            if (random.method_39332(0, Ecological.PROBABILITY_GRASS_GROW_SHORT_GRASS) == 0) {
                // Besides needing method_45474, the block above must not already be field_10479 or
                // field_10214, or any of the four Blocks.PUDDLES. This keeps existing grass and
                // puddles in place.
                if (world.method_8320(pos.method_10069(0, 1, 0)).method_45474() &&
                        !world.method_8320(pos.method_10069(0, 1, 0)).method_27852(class_2246.field_10479) &&
                        !world.method_8320(pos.method_10069(0, 1, 0)).method_27852(class_2246.field_10214) &&
                        !world.method_8320(pos.method_10069(0, 1, 0)).method_27852(Blocks.PUDDLES[0]) &&
                        !world.method_8320(pos.method_10069(0, 1, 0)).method_27852(Blocks.PUDDLES[1]) &&
                        !world.method_8320(pos.method_10069(0, 1, 0)).method_27852(Blocks.PUDDLES[2]) &&
                        !world.method_8320(pos.method_10069(0, 1, 0)).method_27852(Blocks.PUDDLES[3])) {
                    world.method_8501(pos.method_10069(0, 1, 0), class_2246.field_10479.method_9564());
                }
            }
        }
        // This step has no state test, so it runs for every class_2500 target. It needs
        // field_10479 directly above and field_10124 two above.
        if (world.method_8320(pos.method_10069(0, 1, 0)).method_27852(class_2246.field_10479) &&
                world.method_8320(pos.method_10069(0, 2, 0)).method_27852(class_2246.field_10124)) {
            if (random.method_39332(0, Ecological.PROBABILITY_GRASS_GROW_TALL_GRASS) == 0) {
                // Lower half at y + 1, then upper half with field_12609 at y + 2, the cell the
                // field_10124 test checked.
                world.method_8501(pos.method_10069(0, 1, 0), class_2246.field_10214.method_9564().method_11657(class_2320.field_10929, class_2756.field_12607));
                world.method_8501(pos.method_10069(0, 2, 0), class_2246.field_10214.method_9564().method_11657(class_2320.field_10929, class_2756.field_12609));
            }
        }
        if (state.method_27852(class_2246.field_10219)) {
            if (random.method_39332(0, Ecological.PROBABILITY_GRASS_GROW_PODZOL) == 0) {
                // The first candidate is drawn before the loop and tested first. If it already
                // fits, loops stays 0.
                int x = random.method_39332(-Ecological.GRASS_GROW_PODZOL_DISTANCE, Ecological.GRASS_GROW_PODZOL_DISTANCE);
                int y = random.method_39332(-Ecological.GRASS_GROW_PODZOL_DISTANCE, Ecological.GRASS_GROW_PODZOL_DISTANCE);
                int z = random.method_39332(-Ecological.GRASS_GROW_PODZOL_DISTANCE, Ecological.GRASS_GROW_PODZOL_DISTANCE);
                // Each failed test redraws and counts. When the count reaches 15 the loop breaks
                // before testing that last draw, so at most 15 candidates are tested: the first
                // plus 14 redraws.
                int loops = 0;
                // Look for nearby podzol with free space above, giving up after 15 tries
                while (!world.method_8320(pos.method_10069(x, y, z)).method_27852(class_2246.field_10520) || !world.method_8320(pos.method_10069(x, y + 1, z)).method_45474()) {
                    x = random.method_39332(-Ecological.GRASS_GROW_PODZOL_DISTANCE, Ecological.GRASS_GROW_PODZOL_DISTANCE);
                    y = random.method_39332(-Ecological.GRASS_GROW_PODZOL_DISTANCE, Ecological.GRASS_GROW_PODZOL_DISTANCE);
                    z = random.method_39332(-Ecological.GRASS_GROW_PODZOL_DISTANCE, Ecological.GRASS_GROW_PODZOL_DISTANCE);
                    loops++;
                    if (loops == 15) {
                        break;
                    }
                }
                // A loops value below 15 means the loop ended because the current x, y, z passed
                // both tests.
                if (loops != 15) {
                    world.method_8501(pos.method_10069(x, y, z), class_2246.field_10219.method_9564());
                    // After the field_10520 becomes field_10219, a field_55742 resting on it is
                    // cleared to field_10124.
                    if (world.method_8320(pos.method_10069(x, y + 1, z)).method_27852(class_2246.field_55742)) {
                        world.method_8501(pos.method_10069(x, y + 1, z), class_2246.field_10124.method_9564());
                    }
                }
            }
        }
    }
}
