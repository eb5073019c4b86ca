// Stand-in for Minecraft's MobEntity, written for this repository from how the mod calls it.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
	protected void method_5958(class_3218 world) {
	}
}
