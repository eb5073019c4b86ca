// Stand-in for Minecraft's Fluid, written for this repository from how the mod calls it.
package net.minecraft;

public class class_3611 {
	protected final class_2689<class_3611, class_3610> stateManager;

	public class_3611(class_2769<?>... properties) {
		stateManager = new class_2689.class_2690<class_3611, class_3610>(this).method_11667(properties).build(class_3610::new);
	}

	public class_3610 defaultState() {
		return stateManager.method_11664();
	}

	protected boolean method_15795() {
		return false;
	}

	protected void method_15792(class_3218 world, class_2338 pos, class_3610 state, class_5819 random) {
	}
}
