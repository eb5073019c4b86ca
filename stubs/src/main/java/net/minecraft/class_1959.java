// Stand-in for Minecraft's Biome, written for this repository from how the mod calls it.
package net.minecraft;

public final class class_1959 {
}
