// Stand-in for Minecraft's Registries, written for this repository from how the mod calls it.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_7923 {
	public static final class_7922<class_2248> field_41175 = new Simple<>(class_5321.ofRegistry("block"));
	public static final class_7922<class_1792> field_41178 = new Simple<>(class_5321.ofRegistry("item"));

	/** A registry that refuses a second entry under one id. */
	static final class Simple<T> implements class_7922<T> {
		private final class_5321<class_2378<T>> key;
		private final Map<class_2960, T> entries = new LinkedHashMap<>();
		private final Map<T, class_2960> ids = new HashMap<>();

		Simple(class_5321<class_2378<T>> key) {
			this.key = key;
		}

		@Override public class_5321<class_2378<T>> method_46765() { return key; }
		@Override public T get(class_2960 id) { return entries.get(id); }
		@Override public class_2960 getId(T entry) { return ids.get(entry); }
		@Override public Set<class_2960> ids() { return entries.keySet(); }

		/**
		 * Entries can be added at any time here, unlike Minecraft, whose registries are frozen
		 * after startup and then reject additions.
		 */
		@Override
		public void add(class_2960 id, T entry) {
			if (entries.containsKey(id) || ids.containsKey(entry)) throw new IllegalStateException("Already registered: " + key + " " + id);
			entries.put(id, entry);
			ids.put(entry, id);
		}
	}
}
