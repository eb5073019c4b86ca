// Stand-in for Minecraft's Random, written for this repository from how the mod calls it.
package net.minecraft;

public interface class_5819 {
	static class_5819 method_43047() {
		return seeded(new java.util.Random().nextLong());
	}

	static class_5819 seeded(long seed) {
		java.util.Random random = new java.util.Random(seed);
		return random::nextInt;
	}

	int method_43048(int bound);

	default int method_39332(int min, int max) {
		return min + method_43048(max - min + 1);
	}

	default int method_43051(int min, int max) {
		return min + method_43048(max - min);
	}
}
