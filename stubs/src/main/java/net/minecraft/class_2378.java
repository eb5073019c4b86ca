// Stand-in for Minecraft's Registry, written for this repository from how the mod calls it.
package net.minecraft;

import java.util.Set;

public interface class_2378<T> {
	static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
		registry.add(id, entry);
		return entry;
	}

	class_5321<? extends class_2378<T>> method_46765();

	void add(class_2960 id, T entry);

	T get(class_2960 id);

	class_2960 getId(T entry);

	Set<class_2960> ids();
}
