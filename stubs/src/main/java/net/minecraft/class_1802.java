// Stand-in for Minecraft's Items: the items that the mod names, plus bone meal, written for this repository from how the mod calls it.
package net.minecraft;

public class class_1802 {
	public static final class_1792 field_56448 = add("bush", new class_1747(class_2246.field_56454, new class_1792.class_1793()));
	public static final class_1792 field_8179 = add("carrot", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8186 = add("beetroot", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8469 = add("glass_bottle", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8550 = add("bucket", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8567 = add("potato", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8574 = add("potion", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8705 = add("water_bucket", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8861 = add("wheat", new class_1792(new class_1792.class_1793()));
	/** Grows a Fertilizable block one step; refused (PASS) where the block cannot grow. */
	public static final class_1792 BONE_MEAL = add("bone_meal", new class_1792(new class_1792.class_1793()) {
		@Override
		public class_1269 useOnBlock(class_1937 world, class_1657 player, class_1268 hand, class_2338 pos) {
			class_2680 state = world.method_8320(pos);
			if (!(state.method_26204() instanceof class_2256 fertilizable) || !fertilizable.method_9651(world, pos, state)) return class_1269.PASS;
			if (fertilizable.method_9650(world, world.field_9229, pos, state)) fertilizable.method_9652((class_3218) world, world.field_9229, pos, state);
			player.method_5998(hand).method_7934(1);
			return class_1269.field_5812;
		}
	});

	/**
	 * Each item registers under the minecraft namespace when this class initializes, which is why
	 * StandInServer touches BONE_MEAL in its static block.
	 */
	private static class_1792 add(String path, class_1792 item) {
		return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path), item);
	}
}
