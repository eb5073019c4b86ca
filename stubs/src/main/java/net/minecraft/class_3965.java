// Stand-in for Minecraft's BlockHitResult, written for this repository from how the mod calls it.
package net.minecraft;

public class class_3965 {
	public final class_2338 pos;

	public class_3965(class_2338 pos) {
		this.pos = pos;
	}
}
