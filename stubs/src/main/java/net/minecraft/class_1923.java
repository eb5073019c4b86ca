// Stand-in for Minecraft's ChunkPos, written for this repository from how the mod calls it.
package net.minecraft;

public class class_1923 {
	public final int x;
	public final int z;

	public class_1923(int x, int z) {
		this.x = x;
		this.z = z;
	}

	public int method_8326() {
		return x << 4;
	}

	public int method_8328() {
		return z << 4;
	}

	@Override public boolean equals(Object o) { return o instanceof class_1923 p && p.x == x && p.z == z; }
	@Override public int hashCode() { return x * 31 + z; }
}
