// Stand-in for Minecraft's ItemStack, written for this repository from how the mod calls it.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
	private final class_1792 item;
	private int count;
	private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

	public class_1799(class_1935 item) {
		this(item, 1);
	}

	public class_1799(class_1935 item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public class_1792 method_7909() {
		return item;
	}

	public void method_7934(int amount) {
		count -= amount;
	}

	public boolean method_7960() {
		return item == null || count <= 0;
	}

	public void method_57365(class_9323 components) {
		this.components.putAll(components.values);
	}

	@Override
	public String toString() {
		// A null item or a count at or below zero prints as empty, whatever the components hold.
		return method_7960() ? "empty" : count + " " + item + (components.isEmpty() ? "" : components.toString());
	}
}
