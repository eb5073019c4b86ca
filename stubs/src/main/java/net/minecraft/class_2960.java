// Stand-in for Minecraft's Identifier, written for this repository from how the mod calls it.
package net.minecraft;

public final class class_2960 {
	public final String namespace;
	public final String path;

	private class_2960(String namespace, String path) {
		this.namespace = namespace;
		this.path = path;
	}

	public static class_2960 method_60655(String namespace, String path) {
		return new class_2960(namespace, path);
	}

	/** Reads "namespace:path"; a bare path is in the minecraft namespace. */
	public static class_2960 parse(String id) {
		// Accepts any characters, unlike the game, which throws.
		int colon = id.indexOf(':');
		return colon < 0 ? new class_2960("minecraft", id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
	}

	@Override public boolean equals(Object o) { return o instanceof class_2960 i && i.namespace.equals(namespace) && i.path.equals(path); }
	@Override public int hashCode() { return namespace.hashCode() * 31 + path.hashCode(); }
	@Override public String toString() { return namespace + ":" + path; }
}
