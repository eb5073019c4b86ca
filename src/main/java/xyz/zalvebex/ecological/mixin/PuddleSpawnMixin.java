/*
 * Appends to class_3218's tickChunk so that, while method_8419 reports rain, each ticked chunk has
 * a chance of gaining a Blocks.PUDDLES[0] block. Extending class_1937 lets the code call inherited
 * members such as field_9229, method_8320 and method_8501 directly on this. The chance grows with
 * randomTickSpeed, and the placement is skipped when the block below is already a puddle,
 * field_10382 or passes method_26167.
 */
package xyz.zalvebex.ecological.mixin;

import java.util.UUID;

import net.minecraft.class_10599;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2791;
import net.minecraft.class_2818;
import net.minecraft.class_2874;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_5269;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_6880;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.zalvebex.ecological.Ecological;
import xyz.zalvebex.ecological.block.Blocks;

@Mixin(class_3218.class)
public abstract class PuddleSpawnMixin extends class_1937 {

    protected PuddleSpawnMixin(class_5269 properties, class_5321<class_1937> registryRef, class_5455 registryManager, class_6880<class_2874> dimensionEntry, boolean isClient, boolean debugWorld, long seed, int maxChainedNeighborUpdates) {
        super(properties, registryRef, registryManager, dimensionEntry, isClient, debugWorld, seed, maxChainedNeighborUpdates);
    }

    @Inject(at = @At("TAIL"), method = "tickChunk")
    public void tickChunk(class_2818 chunk, int randomTickSpeed, CallbackInfo ci) {
        boolean raining = this.method_8419();
        if (raining) {
            // The bound is PROBABILITY_PUDDLE_SPAWN / (randomTickSpeed + 1), using integer
            // division. A rate of 3 with a probability of 1000 gives 0 to 250, or 1 in 251. A rate
            // of 0 gives 1 in 1001. Once randomTickSpeed + 1 exceeds the probability the bound is
            // 0, and every rainy tick succeeds.
            if (this.field_9229.method_39332(0, Ecological.PROBABILITY_PUDDLE_SPAWN / (randomTickSpeed + 1)) == 0) {
                // A position from method_8536, seeded with the chunk's method_8326 and method_8328
                // coordinates and mask 15, is passed through method_8598 with field_13203 to get
                // the target.
                class_2338 blockPos = this.method_8598(class_2902.class_2903.field_13203, this.method_8536(chunk.method_12004().method_8326(), 0, chunk.method_12004().method_8328(), 15));
                // The empty branch is the rejection path. A puddle, field_10382 or a method_26167
                // block beneath the target stops any placement.
                if (this.method_8320(blockPos.method_10069(0, -1, 0)).method_27852(Blocks.PUDDLES[0]) ||
                        this.method_8320(blockPos.method_10069(0, -1, 0)).method_27852(Blocks.PUDDLES[1]) ||
                        this.method_8320(blockPos.method_10069(0, -1, 0)).method_27852(Blocks.PUDDLES[2]) ||
                        this.method_8320(blockPos.method_10069(0, -1, 0)).method_27852(Blocks.PUDDLES[3]) ||
                        this.method_8320(blockPos.method_10069(0, -1, 0)).method_27852(class_2246.field_10382) ||
                        this.method_8320(blockPos.method_10069(0, -1, 0)).method_26167()) {

                } else {
                    // The target cell itself must also pass method_45474 before the first puddle
                    // stage is placed.
                    if (this.method_8320(blockPos).method_45474()) {
                        this.method_8501(blockPos, Blocks.PUDDLES[0].method_9564());
                    }
                }
            }
        }
    }

    @Override
    public class_2791 method_8392(int chunkX, int chunkZ) {
        // Chunk lookup is passed straight to the superclass method_8497.
        return super.method_8497(chunkX, chunkZ);
    }

    @Override
    public @Nullable class_10599 method_66348(UUID uuid) {
        // UUID lookup is passed straight to the superclass method_66347.
        return super.method_66347(uuid);
    }
}
