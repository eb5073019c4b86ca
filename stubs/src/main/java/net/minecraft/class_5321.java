// Stand-in for Minecraft's RegistryKey, written for this repository from how the mod calls it.
package net.minecraft;

import java.util.Objects;

public final class class_5321<T> {
	/** The registry this key belongs to; null for the key of a registry itself. */
	public final class_2960 registry;
	public final class_2960 value;

	private class_5321(class_2960 registry, class_2960 value) {
		this.registry = registry;
		this.value = value;
	}

	public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
		return new class_5321<>(registry.value, value);
	}

	public static <T> class_5321<class_2378<T>> ofRegistry(String path) {
		return new class_5321<>(null, class_2960.method_60655("minecraft", path));
	}

	@Override public boolean equals(Object o) { return o instanceof class_5321<?> k && Objects.equals(k.registry, registry) && k.value.equals(value); }
	@Override public int hashCode() { return value.hashCode(); }
	/**
	 * Gives only the id; Minecraft also prints the registry.
	 */
	@Override public String toString() { return value.toString(); }
}
