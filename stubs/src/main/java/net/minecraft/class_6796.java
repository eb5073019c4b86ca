// Stand-in for Minecraft's PlacedFeature, written for this repository from how the mod calls it.
package net.minecraft;

public final class class_6796 {
}
