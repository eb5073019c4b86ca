// Stand-in for Minecraft's AbstractBlock, written for this repository from how the mod calls it.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.Map;
import java.util.function.Function;

public abstract class class_4970 {
	protected final class_2251 settings;

	protected class_4970(class_2251 settings) {
		this.settings = settings;
	}

	protected abstract MapCodec<? extends class_2248> method_53969();

	protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> blockFromSettings) {
		return new MapCodec<>(blockFromSettings);
	}

	protected boolean method_9542(class_2680 state) {
		return settings.ticksRandomly;
	}

	protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
	}

	protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
	}

	protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
	}

	protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
		return state;
	}

	protected class_3610 method_9545(class_2680 state) {
		return class_3612.EMPTY.defaultState();
	}

	protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return class_259.method_1077();
	}

	protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		// Solid collision is always a full cube here, unlike Minecraft, where a collidable block
		// takes its collision shape from the state's outline shape.
		return settings.noCollision ? class_259.method_1073() : class_259.method_1077();
	}

	protected class_265 method_9571(class_2680 state) {
		return class_259.method_1077();
	}

	protected boolean method_9526(class_2680 state) {
		return false;
	}

	protected boolean method_9516(class_2680 state, class_10 type) {
		return false;
	}

	/** Returns PASS so that the held item's own use runs. */
	protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		// Minecraft returns a result that passes on to the block's own use action rather than
		// PASS.
		return class_1269.PASS;
	}

	protected class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state, boolean includeData) {
		return new class_1799(((class_2248) this).asItem());
	}

	public static class class_2251 {
		boolean ticksRandomly;
		boolean replaceable;
		boolean noCollision;
		boolean opaque = true;
		class_5321<class_2248> registryKey;

		public static class_2251 method_9637() {
			return new class_2251();
		}

		public class_2251 method_63500(class_5321<class_2248> registryKey) {
			this.registryKey = registryKey;
			return this;
		}

		public class_2251 method_9640() {
			ticksRandomly = true;
			return this;
		}

		public class_2251 method_51371() {
			replaceable = true;
			return this;
		}

		public class_2251 method_22488() {
			opaque = false;
			return this;
		}

		public class_2251 method_9634() {
			noCollision = true;
			opaque = false;
			return this;
		}

		public class_2251 method_45477() {
			return this;
		}

		/**
		 * Hardness and resistance are ignored here, unlike Minecraft, which stores them in the
		 * settings.
		 */
		public class_2251 method_9629(float hardness, float resistance) {
			return this;
		}

		/**
		 * The piston behavior is ignored here, unlike Minecraft, which stores it in the settings.
		 */
		public class_2251 method_50012(class_3619 pistonBehavior) {
			return this;
		}

		public class_2251 method_9618() {
			return this;
		}
	}

	public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
		protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
			super(block, values);
		}

		public class_2248 method_26204() {
			return owner;
		}

		public boolean method_27852(class_2248 block) {
			return owner == block;
		}

		public boolean method_45474() {
			return owner.settings.replaceable;
		}

		public class_3610 method_26227() {
			return owner.method_9545((class_2680) this);
		}

		/** Whether skylight passes down through this state. */
		public boolean method_26167() {
			return !owner.settings.opaque && method_26227().isEmpty();
		}

		/** Whether the motion-blocking heightmap stops here: a solid block or a fluid, leaves left out. */
		boolean blocksMotion() {
			return !(owner instanceof class_2397) && (!owner.settings.noCollision || !method_26227().isEmpty());
		}
	}
}
