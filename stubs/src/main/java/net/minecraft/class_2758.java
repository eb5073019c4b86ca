// Stand-in for Minecraft's IntProperty, written for this repository from how the mod calls it.
package net.minecraft;

import java.util.stream.IntStream;

public final class class_2758 extends class_2769<Integer> {
	public class_2758(String name, int min, int max) {
		// No range check here, unlike the game's.
		super(name, IntStream.rangeClosed(min, max).boxed().toList());
	}
}
