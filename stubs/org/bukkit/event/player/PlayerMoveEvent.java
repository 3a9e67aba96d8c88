// Stand-in for the Bukkit server API, which no registry serves here: only what OnJoin calls.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerMoveEvent extends Event {
	private final Player player;
	private final Location from;

	public PlayerMoveEvent(Player player, Location from) {
		super(Type.PLAYER_MOVE);
		this.player = player;
		this.from = from;
	}

	public Player getPlayer() {
		return player;
	}

	public Location getFrom() {
		return from;
	}
}
