// Stand-in for Minecraft's StateManager, written for this repository from how the mod calls it.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class class_2689<O, S extends class_2688<O, S>> {
	private final List<S> states;

	private class_2689(List<S> states) {
		this.states = states;
	}

	public S method_11664() {
		return states.get(0);
	}

	public static class class_2690<O, S extends class_2688<O, S>> {
		private final O owner;
		private final List<class_2769<?>> properties = new ArrayList<>();

		public class_2690(O owner) {
			this.owner = owner;
		}

		/**
		 * Unlike the game's builder, which rejects a property added twice or with a bad name,
		 * properties are taken as given.
		 */
		public class_2690<O, S> method_11667(class_2769<?>... properties) {
			this.properties.addAll(List.of(properties));
			return this;
		}

		/** Makes one state for every combination of values; the first values make the default state. */
		public class_2689<O, S> build(BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
			List<Map<class_2769<?>, Comparable<?>>> combinations = new ArrayList<>();
			combinations.add(new LinkedHashMap<>());
			for (class_2769<?> property : properties) {
				List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
				for (Map<class_2769<?>, Comparable<?>> combination : combinations) {
					for (Comparable<?> value : property.values) {
						Map<class_2769<?>, Comparable<?>> more = new LinkedHashMap<>(combination);
						more.put(property, value);
						next.add(more);
					}
				}
				combinations = next;
			}
			Map<Map<class_2769<?>, Comparable<?>>, S> table = new HashMap<>();
			List<S> states = new ArrayList<>();
			for (Map<class_2769<?>, Comparable<?>> combination : combinations) {
				S state = factory.apply(owner, combination);
				state.table = table;
				table.put(combination, state);
				states.add(state);
			}
			return new class_2689<>(states);
		}
	}
}
