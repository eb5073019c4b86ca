// Stand-in for Minecraft's BlockState, written for this repository from how the mod calls it.
package net.minecraft;

import java.util.Map;

public class class_2680 extends class_4970.class_4971 {
	public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
		super(block, values);
	}

	@Override
	public String toString() {
		return owner + properties();
	}
}
