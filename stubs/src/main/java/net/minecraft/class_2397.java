// Stand-in for Minecraft's LeavesBlock, written for this repository from how the mod calls it.
package net.minecraft;

public class class_2397 extends class_2248 {
	public class_2397(class_4970.class_2251 settings) {
		super(settings);
		method_9590(method_9564().method_11657(class_2741.DISTANCE, 7));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(class_2741.DISTANCE, class_2741.PERSISTENT);
	}

	protected boolean method_42311(class_2680 state) {
		return !state.method_11654(class_2741.PERSISTENT) && state.method_11654(class_2741.DISTANCE) == 7;
	}

	@Override
	protected boolean method_9542(class_2680 state) {
		return method_42311(state);
	}

	/** Decaying leaves are gone. */
	@Override
	protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		// No drops here, unlike the game's decay.
		if (method_42311(state)) world.method_8650(pos, false);
	}
}
