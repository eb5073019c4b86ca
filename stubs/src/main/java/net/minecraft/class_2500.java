// Stand-in for Minecraft's SpreadableBlock, written for this repository from how the mod calls it.
package net.minecraft;

public class class_2500 extends class_2248 {
	public class_2500(class_4970.class_2251 settings) {
		super(settings);
	}

	/**
	 * Grass never spreads or dies here.
	 */
	@Override
	protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
	}
}
