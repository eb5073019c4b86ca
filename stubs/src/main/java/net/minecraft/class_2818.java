// Stand-in for Minecraft's WorldChunk, written for this repository from how the mod calls it.
package net.minecraft;

public class class_2818 extends class_2791 {
	public class_2818(class_1923 pos) {
		super(pos);
	}
}
