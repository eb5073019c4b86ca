// Stand-in for Minecraft's RegistryEntry, written for this repository from how the mod calls it.
package net.minecraft;

public interface class_6880<T> {
	boolean method_40225(class_5321<T> key);

	T value();

	/** An entry that knows its key. */
	final class class_6883<T> implements class_6880<T> {
		public final class_5321<T> key;
		private final T value;

		public class_6883(class_5321<T> key, T value) {
			this.key = key;
			this.value = value;
		}

		@Override public boolean method_40225(class_5321<T> key) { return this.key.equals(key); }
		@Override public T value() { return value; }
		@Override public String toString() { return key.toString(); }
	}
}
