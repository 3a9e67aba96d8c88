// Stand-in for the Bukkit server API, which no registry serves here: a player that prints what is done to it.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public class Player implements CommandSender {
	private static final double EYE_HEIGHT = 1.62;

	private final String name;
	private final PrintStream out;
	private Location location;

	public Player(String name, Location location, PrintStream out) {
		this.name = name;
		this.location = location;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		out.println("to " + name + ": " + message);
	}

	public Location getLocation() {
		return location;
	}

	public Location getEyeLocation() {
		Vector at = location.toVector();
		return new Location(getWorld(), at.getX(), at.getY() + EYE_HEIGHT, at.getZ());
	}

	public World getWorld() {
		return location.getWorld();
	}

	/** Where the host moves the player: nothing is printed. */
	public void setLocation(Location location) {
		this.location = location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		out.println(name + " teleported to " + location);
		return true;
	}
}
