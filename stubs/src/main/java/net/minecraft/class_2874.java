// Stand-in for Minecraft's DimensionType, written for this repository from how the mod calls it.
package net.minecraft;

public record class_2874(boolean comp_644) {
}
