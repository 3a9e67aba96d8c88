// Stand-in for the Bukkit server API, which no registry serves here: a world that prints what is done in it.
package org.bukkit;

import java.io.PrintStream;

public class World {
	private final PrintStream out;

	public World(PrintStream out) {
		this.out = out;
	}

	public void strikeLightningEffect(Location loc) {
		out.println("lightning at " + loc);
	}

	public void playEffect(Location loc, Effect effect, int data) {
		out.println("effect " + effect + " " + data + " at " + loc);
	}
}
