/*
 * Stand-in for Fabric Loader's class loader: child-first for the game, the mod and the tests, and every
 * class it defines passes through Mixin's transformer.
 */
package net.fabricmc.loader.standin;

import java.io.IOException;
import java.io.InputStream;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

final class GameClassLoader extends ClassLoader {
	private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
		"org.objectweb.asm.", "com.google.", "kotlin.", "org.slf4j.", "org.junit.", "org.opentest4j.", "org.apiguardian.",
		"org.apache.maven.", "net.fabricmc.loader.standin."};

	static {
		registerAsParallelCapable();
	}

	IMixinTransformer transformer;

	GameClassLoader(ClassLoader parent) {
		super("game", parent);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		for (String prefix : PARENT_FIRST) {
			if (name.startsWith(prefix)) return super.loadClass(name, resolve);
		}
		synchronized (getClassLoadingLock(name)) {
			Class<?> type = findLoadedClass(name);
			if (type == null) {
				byte[] bytes = bytes(name);
				if (transformer != null) bytes = transformer.transformClassBytes(name, name, bytes);
				if (bytes == null) return super.loadClass(name, resolve);
				type = defineClass(name, bytes, 0, bytes.length);
			}
			if (resolve) resolveClass(type);
			return type;
		}
	}

	/** The raw bytes of a class as the parent holds them, or null where it holds none. */
	byte[] bytes(String name) {
		try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
			return in == null ? null : in.readAllBytes();
		} catch (IOException e) {
			return null;
		}
	}
}
