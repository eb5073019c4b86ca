// Stand-in for Minecraft's State, written for this repository from how the mod calls it.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public abstract class class_2688<O, S> {
	public final O owner;
	final Map<class_2769<?>, Comparable<?>> values;
	Map<Map<class_2769<?>, Comparable<?>>, S> table;

	protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> values) {
		this.owner = owner;
		this.values = values;
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
		Comparable<?> value = values.get(property);
		if (value == null) throw new IllegalArgumentException("Cannot get property " + property.name + " as it does not exist in " + owner);
		return (T) value;
	}

	public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
		if (!values.containsKey(property) || !property.values.contains(value))
			throw new IllegalArgumentException("Cannot set property " + property.name + " to " + value + " on " + owner);
		Map<class_2769<?>, Comparable<?>> wanted = new HashMap<>(values);
		wanted.put(property, value);
		return table.get(wanted);
	}

	public Map<class_2769<?>, Comparable<?>> values() {
		return values;
	}

	/** The properties written as "[name=value,...]" in name order, or "" where there are none. */
	protected String properties() {
		if (values.isEmpty()) return "";
		Map<String, Object> sorted = new TreeMap<>();
		values.forEach((property, value) -> sorted.put(property.name, value));
		return sorted.toString().replace("{", "[").replace("}", "]").replace(", ", ",");
	}
}
