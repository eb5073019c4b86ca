// Stand-in for Minecraft's Item, written for this repository from how the mod calls it.
package net.minecraft;

public class class_1792 implements class_1935 {
	public class_1792(class_1793 settings) {
	}

	/** The item's own use on a block, after the block's onUseWithItem passed. */
	public class_1269 useOnBlock(class_1937 world, class_1657 player, class_1268 hand, class_2338 pos) {
		return class_1269.PASS;
	}

	@Override
	public class_1792 asItem() {
		return this;
	}

	@Override
	public String toString() {
		return String.valueOf(class_7923.field_41178.getId(this));
	}

	public static class class_1793 {
		public class_1793 method_63686(class_5321<class_1792> registryKey) {
			return this;
		}
	}
}
