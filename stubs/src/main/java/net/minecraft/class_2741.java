// Stand-in for Minecraft's Properties, written for this repository from how the mod calls it.
package net.minecraft;

import java.util.List;

public class class_2741 {
	public static final class_2758 field_12497 = new class_2758("age", 0, 3);
	public static final class_2758 field_12550 = new class_2758("age", 0, 7);
	public static final class_2758 field_55829 = new class_2758("segment_amount", 1, 4);
	public static final class_2754<class_2756> HALF = new class_2754<>("half", class_2756.class);
	public static final class_2758 DISTANCE = new class_2758("distance", 1, 7);
	public static final class_2769<Boolean> PERSISTENT = new class_2769<>("persistent", List.of(false, true));
	public static final class_2758 LEVEL = new class_2758("level", 1, 8);
	public static final class_2769<Boolean> FALLING = new class_2769<>("falling", List.of(false, true));
}
