// Stand-in for Minecraft's Chunk, written for this repository from how the mod calls it.
package net.minecraft;

public abstract class class_2791 {
	private final class_1923 pos;

	protected class_2791(class_1923 pos) {
		this.pos = pos;
	}

	public class_1923 method_12004() {
		return pos;
	}
}
