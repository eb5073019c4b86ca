/*
 * On the client only, puts the four wild crops, the mixed crop and the tree seed into one render
 * layer through Fabric's BlockRenderLayerMap; the puddle blocks are not listed.
 */
package xyz.zalvebex.ecological;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.minecraft.class_11515;

import xyz.zalvebex.ecological.block.Blocks;

@Environment(EnvType.CLIENT)
public class EcologicalClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		BlockRenderLayerMap.putBlocks(
			class_11515.field_60925,
			Blocks.MIXED_CROP,
			Blocks.WILD_POTATO,
			Blocks.WILD_BEETROOT,
			Blocks.WILD_CARROT,
			Blocks.WILD_WHEAT,
			Blocks.TREE_SEED
			);
	}
}
