// Stand-in for Minecraft's EnumProperty, written for this repository from how the mod calls it.
package net.minecraft;

import java.util.List;

public final class class_2754<E extends Enum<E>> extends class_2769<E> {
	public class_2754(String name, Class<E> type) {
		super(name, List.of(type.getEnumConstants()));
	}
}
