// Stand-in for Minecraft's DynamicRegistryManager, written for this repository from how the mod calls it.
package net.minecraft;

public interface class_5455 {
}
