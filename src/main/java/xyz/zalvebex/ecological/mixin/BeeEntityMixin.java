/*
 * Adds a chance-based block placement to class_4466's mobTick, run only while the shadowed
 * method_21779 returns true. Each tick draws a random offset within BEE_FERTILISE_DISTANCE of the
 * position from method_21778. It skips the zero offset and gates everything else behind one roll.
 * Helper.replaceableBlock then decides whether the target may be overwritten. The biome test at
 * the target picks one of two block tables. The rand field is the only state, one per instance,
 * and the world's own random is left untouched.
 */
package xyz.zalvebex.ecological.mixin;

import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2320;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_3218;
import net.minecraft.class_4466;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.zalvebex.ecological.Ecological;
import xyz.zalvebex.ecological.Helper;

@Mixin(class_4466.class)
public abstract class BeeEntityMixin {

    /**
     * Built once per instance by class_5819.method_43047, so the draws in beeTick never advance
     * the random source of the world passed in.
     */
    class_5819 rand = class_5819.method_43047();

    @Shadow
    public abstract boolean method_21779();

    @Shadow
    @Nullable
    public abstract class_2338 method_21778();

    /**
     * Injected at HEAD without cancelling, so the original mobTick still runs in full after this
     * code.
     */
    @Inject(at = @At("HEAD"), method = "mobTick")
    void beeTick(class_3218 world, CallbackInfo ci) {
        if (this.method_21779()) {
            // Each axis draws from -BEE_FERTILISE_DISTANCE to +BEE_FERTILISE_DISTANCE. A distance
            // of 2 gives 5 values per axis and 125 offsets in all.
            int x = rand.method_39332(-Ecological.BEE_FERTILISE_DISTANCE, Ecological.BEE_FERTILISE_DISTANCE);
            int y = rand.method_39332(-Ecological.BEE_FERTILISE_DISTANCE, Ecological.BEE_FERTILISE_DISTANCE);
            int z = rand.method_39332(-Ecological.BEE_FERTILISE_DISTANCE, Ecological.BEE_FERTILISE_DISTANCE);
            // Rejects only the all-zero offset, so the block at the method_21778 position itself
            // is never replaced. With distance 2 that leaves 124 of the 125 offsets.
            if (x != 0 || y != 0 || z != 0) {
                // Drawn from 0 to BEE_FERTILISE_CHANCE like the flower draw below, so a chance of
                // 99 gives 1 success in 100 eligible ticks.
                if (rand.method_39332(0, Ecological.BEE_FERTILISE_CHANCE) == 0) {
                    // The lower target is checked here. A two-block flower also needs a
                    // replaceable block at y + 1 for its upper half.
                    boolean replaceable = Helper.replaceableBlock(world.method_8320(this.method_21778().method_10069(x, y, z)), world, this.method_21778().method_10069(x, y, z));
                    if (replaceable) {
                        // The method_23753 holder at the target is tested against field_55052. A
                        // non-match uses the 17-case table, and a match uses the two-case table in
                        // the else branch.
                        if (!world.method_23753(this.method_21778().method_10069(x, y, z)).method_40225(class_1972.field_55052)) {
                            // The draw runs 0 to 16 inclusive, so there are 17 equally likely
                            // cases and each one places something, except a two-block flower
                            // (0 and 14 to 16) with no room for its upper half.
                            int flower = rand.method_39332(0, 16);
                            // Returning here ends the whole injected method, so nothing at all is
                            // placed on this tick when the upper half is blocked.
                            if ((flower == 0 || flower >= 14) && !world.method_8320(this.method_21778().method_10069(x, y + 1, z)).method_45474()) {
                                return;
                            }
                            switch (flower) {
                                case 0 -> {
                                    // The lower half goes in first with field_12607 at y, then the
                                    // upper half with field_12609 at y + 1. Cases 14 to 16 repeat
                                    // this pattern with other blocks.
                                    world.method_8501(this.method_21778().method_10069(x, y, z), class_2246.field_10430.method_9564().method_11657(class_2320.field_10929, class_2756.field_12607));
                                    world.method_8501(this.method_21778().method_10069(x, y + 1, z), class_2246.field_10430.method_9564().method_11657(class_2320.field_10929, class_2756.field_12609));
                                }
                                case 1 -> world.method_8501(this.method_21778().method_10069(x, y, z), class_2246.field_10449.method_9564());
                                case 2 -> world.method_8501(this.method_21778().method_10069(x, y, z), class_2246.field_10226.method_9564());
                                case 3 -> world.method_8501(this.method_21778().method_10069(x, y, z), class_2246.field_10182.method_9564());
                                case 4 -> world.method_8501(this.method_21778().method_10069(x, y, z), class_2246.field_10086.method_9564());
                                case 5 -> world.method_8501(this.method_21778().method_10069(x, y, z), class_2246.field_10573.method_9564());
                                case 6 -> world.method_8501(this.method_21778().method_10069(x, y, z), class_2246.field_10270.method_9564());
                                case 7 -> world.method_8501(this.method_21778().method_10069(x, y, z), class_2246.field_10048.method_9564());
                                case 8 -> world.method_8501(this.method_21778().method_10069(x, y, z), class_2246.field_10156.method_9564());
                                case 9 -> world.method_8501(this.method_21778().method_10069(x, y, z), class_2246.field_10315.method_9564());
                                case 10 -> world.method_8501(this.method_21778().method_10069(x, y, z), class_2246.field_10554.method_9564());
                                case 11 -> world.method_8501(this.method_21778().method_10069(x, y, z), class_2246.field_9995.method_9564());
                                case 12 -> world.method_8501(this.method_21778().method_10069(x, y, z), class_2246.field_10548.method_9564());
                                case 13 -> world.method_8501(this.method_21778().method_10069(x, y, z), class_2246.field_55741.method_9564());
                                case 14 -> {
                                    world.method_8501(this.method_21778().method_10069(x, y, z), class_2246.field_10583.method_9564().method_11657(class_2320.field_10929, class_2756.field_12607));
                                    world.method_8501(this.method_21778().method_10069(x, y + 1, z), class_2246.field_10583.method_9564().method_11657(class_2320.field_10929, class_2756.field_12609));
                                }
                                case 15 -> {
                                    world.method_8501(this.method_21778().method_10069(x, y, z), class_2246.field_10378.method_9564().method_11657(class_2320.field_10929, class_2756.field_12607));
                                    world.method_8501(this.method_21778().method_10069(x, y + 1, z), class_2246.field_10378.method_9564().method_11657(class_2320.field_10929, class_2756.field_12609));
                                }
                                case 16 -> {
                                    world.method_8501(this.method_21778().method_10069(x, y, z), class_2246.field_10003.method_9564().method_11657(class_2320.field_10929, class_2756.field_12607));
                                    world.method_8501(this.method_21778().method_10069(x, y + 1, z), class_2246.field_10003.method_9564().method_11657(class_2320.field_10929, class_2756.field_12609));
                                }
                            }
                        } else {
                            // Same 0 to 16 draw, but only cases 0 and 1 place anything, so 2 of 17
                            // draws succeed and the other 15 leave the target as it is. No y + 1
                            // check is needed because both blocks are single.
                            int flower = rand.method_39332(0, 16);
                            switch (flower) {
                                case 0 -> world.method_8501(this.method_21778().method_10069(x, y, z), class_2246.field_55061.method_9564());
                                case 1 -> world.method_8501(this.method_21778().method_10069(x, y, z), class_2246.field_55060.method_9564());
                            }
                        }
                    }
                }
            }
        }
    }
}
