// Stand-in for Minecraft's FlowableFluid, written for this repository from how the mod calls it.
package net.minecraft;

public class class_3609 extends class_3611 {
	/** The flowing form of a still fluid; null for a flowing fluid itself. */
	private final class_3609 flowing;

	public class_3609(class_3609 flowing) {
		super(flowing == null ? new class_2769<?>[]{class_2741.LEVEL, class_2741.FALLING} : new class_2769<?>[0]);
		this.flowing = flowing;
	}

	public class_3610 method_15728(int level, boolean falling) {
		return flowing.defaultState().method_11657(class_2741.LEVEL, level).method_11657(class_2741.FALLING, falling);
	}
}
