// Stand-in for Minecraft's PlayerEntity, written for this repository from how the mod calls it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
	private final class_1661 inventory = new class_1661();
	public final List<class_1799> dropped = new ArrayList<>();

	public class_1661 method_31548() {
		return inventory;
	}

	/**
	 * The stack is only listed in dropped, where the game spawns an item entity.
	 */
	public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
		dropped.add(stack);
		return new class_1542(stack);
	}
}
