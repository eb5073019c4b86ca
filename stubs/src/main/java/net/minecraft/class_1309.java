// Stand-in for Minecraft's LivingEntity, written for this repository from how the mod calls it.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
	private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);

	public class_1799 method_5998(class_1268 hand) {
		return hands.getOrDefault(hand, new class_1799(null));
	}

	public void method_6122(class_1268 hand, class_1799 stack) {
		hands.put(hand, stack);
	}
}
