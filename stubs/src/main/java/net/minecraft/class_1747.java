// Stand-in for Minecraft's BlockItem, written for this repository from how the mod calls it.
package net.minecraft;

public class class_1747 extends class_1792 {
	private final class_2248 block;

	public class_1747(class_2248 block, class_1792.class_1793 settings) {
		super(settings);
		this.block = block;
		class_2248.ITEMS.putIfAbsent(block, this);
	}

	/** Places the block above the one used on, where that spot is replaceable. */
	@Override
	public class_1269 useOnBlock(class_1937 world, class_1657 player, class_1268 hand, class_2338 pos) {
		if (!world.method_8320(pos.method_10084()).method_45474()) return class_1269.field_5814;
		world.method_8501(pos.method_10084(), block.method_9564());
		player.method_5998(hand).method_7934(1);
		return class_1269.field_5812;
	}
}
