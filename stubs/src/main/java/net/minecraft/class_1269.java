// Stand-in for Minecraft's ActionResult, written for this repository from how the mod calls it.
package net.minecraft;

public interface class_1269 {
	class_9860 field_5812 = new class_9860();
	class_9857 field_5814 = new class_9857();
	/** The block did nothing, so the item's own use runs. */
	class_1269 PASS = new class_1269() {
		@Override public String toString() { return "PASS"; }
	};

	record class_9860() implements class_1269 {
		@Override public String toString() { return "SUCCESS"; }
	}

	record class_9857() implements class_1269 {
		@Override public String toString() { return "FAIL"; }
	}
}
