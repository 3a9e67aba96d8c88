// Stand-in for the Bukkit server API, which no registry serves here: only what OnJoin calls.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
