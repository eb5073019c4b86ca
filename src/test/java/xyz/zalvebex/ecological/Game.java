package xyz.zalvebex.ecological;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the game as the README does, in its own JVM and folder, feeds it console commands and returns
 * what it printed.
 */
final class Game {
	static String runWith(String classPath, Path dir, String... commands) throws IOException, InterruptedException {
		Process process = new ProcessBuilder(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
			"-cp", classPath, "net.fabricmc.loader.standin.Main")).directory(dir.toFile()).redirectErrorStream(true).start();
		process.getOutputStream().write((String.join("\n", commands) + "\n").getBytes(StandardCharsets.UTF_8));
		process.getOutputStream().close();
		String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		process.waitFor(60, TimeUnit.SECONDS);
		return out;
	}

	static String run(Path dir, String... commands) throws IOException, InterruptedException {
		return runWith(System.getProperty("java.class.path"), dir, commands);
	}
}
