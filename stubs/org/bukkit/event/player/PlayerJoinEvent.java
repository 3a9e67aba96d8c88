// Stand-in for the Bukkit server API, which no registry serves here: only what OnJoin calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerJoinEvent extends Event {
	private final Player player;

	public PlayerJoinEvent(Player player) {
		super(Type.PLAYER_JOIN);
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
