/*
 * A wild potato plant whose AGE runs 0 to 3. The random-tick handler method_9514 raises the age
 * one step at a time, and once the plant is at 3 it may call spread to plant a new age-0 copy at a
 * random nearby spot on dirt, grass or podzol. The outline shape follows the age. method_9651,
 * method_9650 and method_9652 let outside growth calls raise the age by one, capped at 3.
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

public class WildPotatoBlock extends class_2261 implements class_2256 {
    public static final class_2758 AGE = class_2741.field_12497; // 4 stages: 0-3
    /**
     * Used only at age 0; ages 1 and 2 get LARGE_SHAPE and age 3 gets an empty shape, as chosen in
     * method_9530.
     */
    private static final class_265 SMALL_SHAPE = method_66404(10, 0, 8);
    private static final class_265 LARGE_SHAPE = method_66404(14, 0, 16);

    public WildPotatoBlock(class_4970.class_2251 settings) {
        // The settings receive a registry key with the id wild_potato before the remaining setting
        // calls are chained onto them.
        super(settings.method_63500(class_5321.method_29179(class_7923.field_41175.method_46765(), Helper.id("wild_potato"))).method_9640().method_51371().method_22488().method_9634().method_50012(class_3619.field_15971).method_9618());

        // The default state starts at age 0, so every freshly placed or spread plant is at its
        // youngest stage.
        this.method_9590(this.field_10647.method_11664().method_11657(AGE, 0));
    }

    protected MapCodec<? extends class_2261> method_53969() {
        // The codec rebuilds the block through the settings-only constructor, so that
        // constructor's signature must stay as it is.
        return method_54094(WildPotatoBlock::new);
    }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_265 shape;
        switch (state.method_11654(AGE)) {
            case 0 -> shape = SMALL_SHAPE;
            case 3 -> shape = class_259.method_1077(); // empty shape lol
            default -> shape = LARGE_SHAPE;
        }

        return shape;
    }

    /**
     * The offset starts at (0, 0, 0), so the loop always rolls at least once; each axis is drawn
     * between minus and plus WILD_CROP_SPREAD_DISTANCE, so a distance of 2 gives 125 possible
     * offsets. After 9 failed rolls the last offset is kept, and the checks below reject it.
     */
    protected void spread(class_3218 world, class_2338 pos, class_5819 random, class_2680 state) {
        int x = 0;
        int y = 0;
        int z = 0;

        int attempts = 0;
        while (((x == 0 && y == 0 && z == 0) || !world.method_8320(pos.method_10069(x, y, z)).method_45474()) && attempts < 9) {
            // reroll while the offset is (0, 0, 0) or the target isn't replaceable, up to 9 attempts
            x = random.method_39332(-Ecological.WILD_CROP_SPREAD_DISTANCE, Ecological.WILD_CROP_SPREAD_DISTANCE);
            y = random.method_39332(-Ecological.WILD_CROP_SPREAD_DISTANCE, Ecological.WILD_CROP_SPREAD_DISTANCE);
            z = random.method_39332(-Ecological.WILD_CROP_SPREAD_DISTANCE, Ecological.WILD_CROP_SPREAD_DISTANCE);
            attempts++;
        }
        // If every roll came back (0, 0, 0), the target is this plant itself, so the same-block
        // check blocks placement there; the floor must be solid and one of the three listed
        // blocks.
        if (world.method_8320(pos.method_10069(x, y, z)).method_45474() && // target is replaceable
                !world.method_8320(pos.method_10069(x, y, z)).method_27852(this) && // not the same block
                !world.method_8320(pos.method_10069(x, y - 1, z)).method_45474() && // floor to place on isn't replaceable
                (world.method_8320(pos.method_10069(x, y - 1, z)).method_27852(class_2246.field_10219) ||
                world.method_8320(pos.method_10069(x, y - 1, z)).method_27852(class_2246.field_10566) ||
                world.method_8320(pos.method_10069(x, y - 1, z)).method_27852(class_2246.field_10520))) { // dirt / grass / podzol
            world.method_8501(pos.method_10069(x, y, z), this.method_9564().method_11657(AGE, 0));
        }
    }

    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        int age = state.method_11654(AGE);
        // Growth needs all three: age below 3, a 1 in 5 roll, and a reading of at least 9 from
        // method_22335 at the position above.
        if (age < 3 && random.method_43048(5) == 0 && world.method_22335(pos.method_10084(), 0) >= 9) {
            class_2680 blockState = state.method_11657(AGE, age + 1);
            world.method_8652(pos, blockState, 2);
            // A game event carrying the new state follows each natural growth step.
            world.method_43276(class_5712.field_28733, pos, class_5712.class_7397.method_43287(blockState));
        }

        // This tests the age read before growth, so a plant that reaches 3 on this tick cannot
        // spread until a later tick; the chance is 1 in PROBABILITY_WILD_CROP_SPREAD + 1.
        if (age == 3 && random.method_39332(0, Ecological.PROBABILITY_WILD_CROP_SPREAD) == 0) {
            spread(world, pos, random, state);
        }
    }

    /**
     * AGE has to be registered here for the default state and every method_11657(AGE, ...) call to
     * work.
     */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(AGE);
    }

    /**
     * Returns false at full age, which refuses further growth calls.
     */
    public boolean method_9651(class_4538 world, class_2338 pos, class_2680 state) {
        return state.method_11654(AGE) < 3;
    }

    public boolean method_9650(class_1937 world, class_5819 random, class_2338 pos, class_2680 state) {
        return true;
    }

    public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
        // Math.min keeps the age at 3 even when called on a grown plant; unlike natural growth, no
        // game event is emitted.
        int newAge = Math.min(3, state.method_11654(AGE) + 1);
        world.method_8652(pos, state.method_11657(AGE, newAge), 2);
    }

    protected class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state, boolean includeData) {
        // Returns the same fixed item stack whatever the age.
        return new class_1799(class_1802.field_8567);
    }
}
