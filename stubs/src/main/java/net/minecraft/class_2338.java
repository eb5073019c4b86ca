// Stand-in for Minecraft's BlockPos, written for this repository from how the mod calls it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2338 {
	public final int x;
	public final int y;
	public final int z;

	public class_2338(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public class_2338 method_10069(int x, int y, int z) {
		return new class_2338(this.x + x, this.y + y, this.z + z);
	}

	/** A position that stays as it is; positions here never change, so the position itself. */
	public class_2338 method_10062() {
		return this;
	}

	public class_2338 method_10084() {
		return method_10069(0, 1, 0);
	}

	public class_2338 offset(class_2350 direction) {
		return method_10069(direction.x, direction.y, direction.z);
	}

	/** Every position of the box between the two corners, each a position of its own. */
	public static Iterable<class_2338> method_10097(class_2338 start, class_2338 end) {
		// The game's version hands out one reused mutable position instead.
		List<class_2338> all = new ArrayList<>();
		for (int x = Math.min(start.x, end.x); x <= Math.max(start.x, end.x); x++)
			for (int y = Math.min(start.y, end.y); y <= Math.max(start.y, end.y); y++)
				for (int z = Math.min(start.z, end.z); z <= Math.max(start.z, end.z); z++)
					all.add(new class_2338(x, y, z));
		return all;
	}

	@Override public boolean equals(Object o) { return o instanceof class_2338 p && p.x == x && p.y == y && p.z == z; }
	@Override public int hashCode() { return (x * 31 + y) * 31 + z; }
	@Override public String toString() { return x + " " + y + " " + z; }
}
