// Stand-in for DataFixerUpper's MapCodec, written for this repository: it only keeps how to make the value.
package com.mojang.serialization;

import java.util.function.Function;

public class MapCodec<A> {
	public final Function<?, A> factory;

	public MapCodec(Function<?, A> factory) {
		this.factory = factory;
	}
}
