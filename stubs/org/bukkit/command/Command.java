// Stand-in for the Bukkit server API, which no registry serves here: a command from plugin.yml, which OnJoin only names.
package org.bukkit.command;

public class Command {
}
