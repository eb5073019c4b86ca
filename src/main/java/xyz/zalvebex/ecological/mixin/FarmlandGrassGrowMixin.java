/*
 * Runs at the head of class_2344's randomTick and may place field_10479 on the block above when
 * isNearGrass finds field_10219, field_10479 or field_10214 within FARMLAND_GRASS_GROW_RANGE on
 * every axis. The original randomTick still runs afterwards.
 */
package xyz.zalvebex.ecological.mixin;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.zalvebex.ecological.Ecological;

@Mixin(class_2344.class)
public abstract class FarmlandGrassGrowMixin {

    @Inject(at = @At("HEAD"), method = "randomTick")
    public void randomTick(class_2680 state, class_3218 world, class_2338 pos, class_5819 random, CallbackInfo ci) {
        // The full neighbourhood scan runs before the method_26167 test and the probability roll,
        // so it is paid on every random tick.
        boolean nearGrass = isNearGrass(world, pos);
        if (nearGrass && world.method_8320(pos.method_10069(0, 1, 0)).method_26167()) {
            // Succeeds only on a draw of 0 out of 0 to PROBABILITY_FARMLAND_GROWS_GRASS.
            if (random.method_39332(0, Ecological.PROBABILITY_FARMLAND_GROWS_GRASS) == 0) {
                world.method_8501(pos.method_10069(0, 1, 0), class_2246.field_10479.method_9564());
            }
        }
    }

    @Unique
    boolean isNearGrass(class_3218 world, class_2338 pos) {
        // Walks the box from -range to +range around pos on each axis and returns true at the
        // first of the three blocks found. Only after checking every position does it return
        // false. A range of 2 means up to 125 state reads.
        for (class_2338 blockPos : class_2338.method_10097(pos.method_10069(-Ecological.FARMLAND_GRASS_GROW_RANGE, -Ecological.FARMLAND_GRASS_GROW_RANGE, -Ecological.FARMLAND_GRASS_GROW_RANGE), pos.method_10069(Ecological.FARMLAND_GRASS_GROW_RANGE, Ecological.FARMLAND_GRASS_GROW_RANGE, Ecological.FARMLAND_GRASS_GROW_RANGE))) {
            if (world.method_8320(blockPos).method_27852(class_2246.field_10219) || world.method_8320(blockPos).method_27852(class_2246.field_10479) || world.method_8320(blockPos).method_27852(class_2246.field_10214)) {
                return true;
            }
        }
        return false;
    }
}
