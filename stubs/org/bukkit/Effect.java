// Stand-in for the Bukkit server API, which no registry serves here: only what OnJoin calls.
package org.bukkit;

public enum Effect {
	SMOKE, EXTINGUISH, GHAST_SHOOT
}
