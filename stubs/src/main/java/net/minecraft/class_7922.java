// Stand-in for Minecraft's DefaultedRegistry, written for this repository from how the mod calls it.
package net.minecraft;

public interface class_7922<T> extends class_2378<T> {
}
