// Stand-in for Minecraft's Potion, written for this repository from how the mod calls it.
package net.minecraft;

public final class class_1842 {
}
