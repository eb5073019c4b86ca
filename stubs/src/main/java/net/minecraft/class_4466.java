// Stand-in for Minecraft's BeeEntity, written for this repository from how the mod calls it.
package net.minecraft;

public class class_4466 extends class_1308 {
	public final class_2338 pos;
	private final class_2338 flowerPos;

	public class_4466(class_2338 pos, class_2338 flowerPos) {
		this.pos = pos;
		this.flowerPos = flowerPos;
	}

	public class_2338 method_21778() {
		return flowerPos;
	}

	public boolean method_21779() {
		return flowerPos != null;
	}

	@Override
	protected void method_5958(class_3218 world) {
	}
}
