// Stand-in for Fabric API's ItemGroupEvents, written for this repository: one modify-entries event per tab.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1761;
import net.minecraft.class_1935;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
	private static final Map<class_5321<class_1761>, Event<ModifyEntries>> EVENTS = new HashMap<>();

	public static Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> tab) {
		return EVENTS.computeIfAbsent(tab, key -> new Event<>());
	}

	/** The tab's entries as its listeners build them. */
	public static List<class_1935> entries(class_5321<class_1761> tab) {
		List<class_1935> entries = new ArrayList<>();
		for (ModifyEntries listener : modifyEntriesEvent(tab).listeners) listener.modifyEntries(entries::add);
		return entries;
	}

	@FunctionalInterface
	public interface ModifyEntries {
		void modifyEntries(class_1761.class_7704 entries);
	}
}
