// Stand-in for Minecraft's PlayerInventory, written for this repository from how the mod calls it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1661 {
	public final List<class_1799> stacks = new ArrayList<>();

	/** Adds the stack while fewer than 36 slots are taken. */
	public boolean method_7394(class_1799 stack) {
		return stacks.size() < 36 && stacks.add(stack);
	}

	@Override
	public String toString() {
		return stacks.toString();
	}
}
