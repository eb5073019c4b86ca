// Stand-in for Minecraft's UniquelyIdentifiable, written for this repository from how the mod calls it.
package net.minecraft;

import java.util.UUID;

public interface class_10599 {
	UUID method_5667();
}
