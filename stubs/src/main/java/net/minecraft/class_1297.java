// Stand-in for Minecraft's Entity, written for this repository from how the mod calls it.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 implements class_10599 {
	private final UUID uuid = UUID.randomUUID();

	@Override
	public UUID method_5667() {
		return uuid;
	}
}
