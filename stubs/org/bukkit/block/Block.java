// Stand-in for the Bukkit server API, which no registry serves here: OnJoin only names this type.
package org.bukkit.block;

public interface Block {
}
