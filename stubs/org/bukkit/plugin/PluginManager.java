// Stand-in for the Bukkit server API, which no registry serves here: hands events to the listeners registered for them.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<Event.Type, List<PlayerListener>> listeners = new EnumMap<Event.Type, List<PlayerListener>>(Event.Type.class);

	/**
	 * Priority and plugin are ignored, so listeners run in the order they were registered, unlike
	 * Bukkit, which orders them by priority.
	 */
	public void registerEvent(Event.Type type, PlayerListener listener, Event.Priority priority, JavaPlugin plugin) {
		listeners.computeIfAbsent(type, t -> new ArrayList<PlayerListener>()).add(listener);
	}

	public void callEvent(Event event) {
		for (PlayerListener listener : listeners.getOrDefault(event.getType(), List.of())) {
			if (event instanceof PlayerJoinEvent) {
				listener.onPlayerJoin((PlayerJoinEvent) event);
			} else {
				listener.onPlayerMove((PlayerMoveEvent) event);
			}
		}
	}
}
