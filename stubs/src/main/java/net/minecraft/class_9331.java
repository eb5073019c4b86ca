// Stand-in for Minecraft's ComponentType, written for this repository from how the mod calls it.
package net.minecraft;

public record class_9331<T>(String id) {
	@Override public String toString() { return id; }
}
