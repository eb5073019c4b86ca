package xyz.zalvebex.ecological;

import net.fabricmc.loader.standin.Main;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Boots the stand-in loader once, so that every test class, and all it touches, loads woven.
 */
public class StandInSession implements LauncherSessionListener {
	@Override
	public void launcherSessionOpened(LauncherSession session) {
		try {
			Thread.currentThread().setContextClassLoader(Main.boot());
		} catch (Exception e) {
			// A failed boot stops the whole run instead of letting tests load unprepared classes.
			throw new IllegalStateException(e);
		}
	}
}
