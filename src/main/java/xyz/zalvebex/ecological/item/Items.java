/*
 * Registers two block items in the item registry, each built with a registry key whose id matches
 * the id it is registered under. Both fields stay null until registerItems runs, and it must run
 * after Blocks.MIXED_CROP holds its block, because MIXED_SEEDS reads that field when it is built.
 */
package xyz.zalvebex.ecological.item;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

import xyz.zalvebex.ecological.Helper;
import xyz.zalvebex.ecological.block.Blocks;

public class Items {
    // Items
    public static class_1792 CARROT_SEEDS;
    public static class_1792 MIXED_SEEDS;

    public static void registerItems() {
        // CARROT_SEEDS places a block from class_2246 rather than one from Blocks.
        CARROT_SEEDS = class_2378.method_10230(class_7923.field_41178, Helper.id("carrot_seeds"),
                new class_1747(class_2246.field_10609, (new class_1792.class_1793())
                        .method_63686(class_5321.method_29179(class_7923.field_41178.method_46765(),
                                Helper.id("carrot_seeds")))));
        // The id is written twice, once for the registry entry and once for the item's key, so
        // both must change together.
        MIXED_SEEDS = class_2378.method_10230(class_7923.field_41178, Helper.id("mixed_seeds"),
                new class_1747(Blocks.MIXED_CROP, (new class_1792.class_1793())
                        .method_63686(class_5321.method_29179(class_7923.field_41178.method_46765(),
                                Helper.id("mixed_seeds")))));
    }
}
