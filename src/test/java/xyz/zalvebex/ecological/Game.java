package xyz.zalvebex.ecological;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.minecraft.StandInServer;

/**
 * A console of a new stand-in world for each test, and the game started as the README does, in its own JVM
 * and folder, fed console commands.
 */
abstract class Game {
	/**
	 * Tests replace this field to start from an empty world.
	 */
	StandInServer server = new StandInServer();

	/** Runs the commands and returns what the last one printed. */
	String run(String... commands) {
		// With no commands the result is "".
		String out = "";
		for (String command : commands) out = server.run(command);
		return out;
	}

	/**
	 * Starts a second JVM from the running java.home, with stderr merged into stdout so start
	 * failures appear in the returned text.
	 */
	static String startWith(String classPath, Path dir, String... commands) throws IOException, InterruptedException {
		Process process = new ProcessBuilder(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
			"-cp", classPath, "net.fabricmc.loader.standin.Main")).directory(dir.toFile()).redirectErrorStream(true).start();
		process.getOutputStream().write((String.join("\n", commands) + "\n").getBytes(StandardCharsets.UTF_8));
		// Closing stdin tells the console that the commands are over.
		process.getOutputStream().close();
		String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// readAllBytes has already waited for the process to close its output; this only waits for
		// the exit.
		process.waitFor(60, TimeUnit.SECONDS);
		return out;
	}

	static String start(Path dir, String... commands) throws IOException, InterruptedException {
		return startWith(System.getProperty("java.class.path"), dir, commands);
	}
}
