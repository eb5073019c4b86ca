package xyz.zalvebex.ecological.mixin;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3830;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.zalvebex.ecological.Ecological;
import xyz.zalvebex.ecological.Helper;

/**
 * Placed on the bush class, so every instance gets the forced random ticks and the spread logic.
 */
@Mixin(class_3830.class)
// we inject code into the Sweet Berry Bush so it always ticks randomly and spreads to nearby
// replaceable spots without the player ever needing to touch it
public abstract class SweetBerryBushMixin {
    /**
     * Overrides whatever the original returned, so this runs after it and replaces the result with
     * true.
     */
    @Inject(at = @At("RETURN"), method = "hasRandomTicks", cancellable = true)
    public void hasRandomTicks(class_2680 state, CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(true);
    }

    /**
     * Runs before the original randomTick and does not cancel it, so normal bush behaviour still
     * follows.
     */
    @Inject(at = @At("HEAD"), method = "randomTick")
    public void randomTick(class_2680 state, class_3218 world, class_2338 pos, class_5819 random, CallbackInfo ci) {
        // The chance of trying to spread scales with PROBABILITY_BERRY_BUSH_SPREAD; a larger value
        // means rarer spreading.
        if (random.method_39332(0, Ecological.PROBABILITY_BERRY_BUSH_SPREAD) == 0) {
            // The offset starts at zero so the loop below always runs at least once.
            int x = 0;
            int y = 0;
            int z = 0;
            // Caps the search at 9 tries. If every try fails, the last offset is kept, which may
            // still be the bush itself or a block that isn't replaceable.
            int attempts = 0;
            // pick a random offset that is not the bush itself and is replaceable, giving up after a few tries
            while (((x == 0 && y == 0 && z == 0) || !world.method_8320(pos.method_10069(x, y, z)).method_45474()) && attempts < 9) {
                x = random.method_39332(-Ecological.BERRY_BUSH_SPREAD_DISTANCE, Ecological.BERRY_BUSH_SPREAD_DISTANCE);
                y = random.method_39332(-Ecological.BERRY_BUSH_SPREAD_DISTANCE, Ecological.BERRY_BUSH_SPREAD_DISTANCE);
                z = random.method_39332(-Ecological.BERRY_BUSH_SPREAD_DISTANCE, Ecological.BERRY_BUSH_SPREAD_DISTANCE);
                attempts++;
            }

            // This second check is what protects a failed search. Nothing is placed unless the
            // target passes Helper.replaceableBlock and is not already field_16999.
            if (Helper.replaceableBlock(world.method_8320(pos.method_10069(x, y, z)), world, pos.method_10069(x, y, z)) &&
                !world.method_8320(pos.method_10069(x, y, z)).method_27852(class_2246.field_16999)) {
                world.method_8501(pos.method_10069(x, y, z), class_2246.field_16999.method_9564());
            }
        }
    }
}
