// Stand-in for Minecraft's Property, written for this repository from how the mod calls it.
package net.minecraft;

import java.util.List;

public class class_2769<T extends Comparable<T>> {
	public final String name;
	public final List<T> values;

	public class_2769(String name, List<T> values) {
		this.name = name;
		this.values = values;
	}

	/** The value written as text, or null where there is none. */
	public T parse(String text) {
		for (T value : values) {
			if (value.toString().equals(text)) return value;
		}
		// Null here where the game gives an empty Optional.
		return null;
	}
}
