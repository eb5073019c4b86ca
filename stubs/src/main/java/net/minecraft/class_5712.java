// Stand-in for Minecraft's GameEvent, written for this repository from how the mod calls it.
package net.minecraft;

/**
 * No notification radius, unlike Minecraft.
 */
public record class_5712() {
	public static final class_6880.class_6883<class_5712> field_28733 = new class_6880.class_6883<>(
		class_5321.method_29179(class_5321.ofRegistry("game_event"), class_2960.method_60655("minecraft", "block_change")), new class_5712());

	public record class_7397(class_2680 affectedState) {
		public static class_7397 method_43287(class_2680 affectedState) {
			return new class_7397(affectedState);
		}
	}
}
