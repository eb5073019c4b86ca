/*
 * Stand-in for Fabric Loader, written for this repository: reads fabric.mod.json, boots Mixin with the
 * mod's mixin configs, loads the game and the mod through a transforming class loader, calls the main
 * then the client entrypoints, then starts the stand-in server console.
 */
package net.fabricmc.loader.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

public final class Main {
	private static GameClassLoader loader;

	public static void main(String[] args) throws Exception {
		ClassLoader game = boot();
		game.loadClass("net.minecraft.StandInServer").getMethod("main", String[].class).invoke(null, (Object) args);
	}

	/** Boots Mixin and the mod once per JVM and returns the class loader that the game runs in. */
	public static synchronized ClassLoader boot() throws Exception {
		if (loader != null) return loader;
		JsonObject mod;
		try (InputStreamReader in = new InputStreamReader(Main.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
			mod = JsonParser.parseReader(in).getAsJsonObject();
		}
		loader = new GameClassLoader(Main.class.getClassLoader());
		StandInService.loader = loader;
		MixinBootstrap.init();
		for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
		StandInService.phase.accept(MixinEnvironment.Phase.DEFAULT);
		loader.transformer = ((StandInService) MixinService.getService()).createTransformer();
		Thread.currentThread().setContextClassLoader(loader);
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		call(entrypoints, "main", "onInitialize");
		call(entrypoints, "client", "onInitializeClient");
		return loader;
	}

	private static void call(JsonObject entrypoints, String kind, String method) throws Exception {
		if (!entrypoints.has(kind)) return;
		for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
			Class<?> type = loader.loadClass(name.getAsString());
			type.getMethod(method).invoke(type.getConstructor().newInstance());
		}
	}
}
