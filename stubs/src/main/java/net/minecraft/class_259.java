// Stand-in for Minecraft's VoxelShapes, written for this repository from how the mod calls it.
package net.minecraft;

public final class class_259 {
	private static final class_265 EMPTY = new class_265(0, 0, 0, 0, 0, 0);
	private static final class_265 FULL = new class_265(0, 0, 0, 1, 1, 1);

	public static class_265 method_1073() {
		return EMPTY;
	}

	public static class_265 method_1077() {
		return FULL;
	}
}
