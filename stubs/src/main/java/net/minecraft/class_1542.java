// Stand-in for Minecraft's ItemEntity, written for this repository from how the mod calls it.
package net.minecraft;

public class class_1542 extends class_1297 {
	public final class_1799 stack;

	public class_1542(class_1799 stack) {
		this.stack = stack;
	}
}
