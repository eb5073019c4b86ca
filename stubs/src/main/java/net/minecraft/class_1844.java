// Stand-in for Minecraft's PotionContentsComponent, written for this repository from how the mod calls it.
package net.minecraft;

public record class_1844(class_6880<class_1842> potion) {
	public static final class_1844 field_49274 = new class_1844(null);

	public class_1844 method_57403(class_6880<class_1842> potion) {
		return new class_1844(potion);
	}

	@Override public String toString() { return String.valueOf(potion); }
}
