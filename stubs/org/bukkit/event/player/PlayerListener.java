// Stand-in for the Bukkit server API, which no registry serves here: a plug-in overrides the events it wants.
package org.bukkit.event.player;

public class PlayerListener {
	public void onPlayerJoin(PlayerJoinEvent event) {
	}

	public void onPlayerMove(PlayerMoveEvent event) {
	}
}
