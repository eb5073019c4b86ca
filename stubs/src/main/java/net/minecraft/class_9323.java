// Stand-in for Minecraft's ComponentMap, written for this repository from how the mod calls it.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_9323 {
	final Map<class_9331<?>, Object> values;

	private class_9323(Map<class_9331<?>, Object> values) {
		this.values = values;
	}

	public static class_9324 method_57827() {
		return new class_9324();
	}

	public static class class_9324 {
		private final Map<class_9331<?>, Object> values = new LinkedHashMap<>();

		public <T> class_9324 method_57840(class_9331<T> type, T value) {
			values.put(type, value);
			return this;
		}

		public class_9323 method_57838() {
			// Shares the builder's map; Minecraft copies it.
			return new class_9323(values);
		}
	}
}
