/*
 * Greets each joining player with a configurable message and, depending on config.yml switches,
 * teleports them to a stored point and plays lightning or smoke effects around them. The join
 * listener rereads every setting on each join, so changes made with the /onjoin or /oj commands
 * apply to the next join without a reload. onCommand parses the arguments and sends each one to a
 * handler that changes one or two keys in the in-memory config and writes the file. setupConfig
 * must run first, in onEnable, so the file and its default keys exist; most handlers do nothing
 * when the file is absent. A second listener plays an effect at the player's previous spot on each
 * move event.
 */
package me.fenrivio.onjoin;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

/**
 * The plugin class holds the startup and shutdown hooks, both event listeners, command parsing and
 * every config change. The literal config key strings are the shared contract between setupConfig,
 * the join listener and the toggle methods, so renaming a key means changing it in every place.
 */
public class OnJoin extends JavaPlugin {
	/**
	 * Static handle to the running instance, assigned at the start of onEnable; it stays null
	 * until the plugin is enabled.
	 */
	public static OnJoin plugin;

	/**
	 * Writes to the server's shared "Minecraft" logger, so enable and disable lines appear in the
	 * main server log.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
	/**
	 * Keyed by Player objects; enabled() reports only whether a key is present, and the block
	 * lists stored as values are not read in this class.
	 */
	public final HashMap<Player, ArrayList<Block>> basicUsers = new HashMap<Player, ArrayList<Block>>();
	/**
	 * Per-player debug flags written by setDebugging and read by isDebugging.
	 */
	private final HashMap<Player, Boolean> debugees = new HashMap<Player, Boolean>();



	/**
	 * Startup order matters here: setupConfig writes defaults before any listener can read config
	 * keys, and both listeners are registered with this plugin as their owner at Normal priority.
	 */
	public void onEnable() {
		plugin = this;

		// This must run before the listeners exist, because the join handler expects config.yml to
		// be present and filled on first start.
		setupConfig();

		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " enabled!");
		
		
		

		// Anonymous listener for the older Event.Type registration style; the whole welcome
		// sequence runs inside the join callback.
		getServer().getPluginManager().registerEvent(Event.Type.PLAYER_JOIN, new PlayerListener() { 
			public void onPlayerJoin(PlayerJoinEvent event) {
				// The second argument of each getter is the fallback used when a key is missing,
				// and it matches the default written by setupConfig.
				final String MessageText = getConfig().getString("Message", ", Welcome to the server."); 
				final Boolean UsePlayerName = getConfig().getBoolean("Put Message2 + PlayerName before welcome message", true);
				final String Message2Text = getConfig().getString("Message2", "Hello");
				final Boolean Lightning = getConfig().getBoolean("Lightning", false);
				final Boolean SuperLightning = getConfig().getBoolean("Super lightning", false);
				final Boolean Smoke = getConfig().getBoolean("Smoke", false);
				final Boolean SuperSmoke = getConfig().getBoolean("Super smoke", false);
				final Boolean TeleportToMarker = getConfig().getBoolean("Spawn at set point", false);
				// This is null when the stored value cannot be read as a vector. That happens with
				// the numeric placeholder setupConfig writes until /oj set spawn stores a real
				// position.
				final Vector TeleportMarker = getConfig().getVector("Spawnpoint");
				Player player = event.getPlayer();
				// The eye location is read once, before any teleport below. If teleporting and
				// super smoke are both on, the head puffs appear at the join position, while the
				// foot puffs use the location read after the teleport.
				Location Head = player.getEyeLocation();
					// With the defaults and the name option on, a player named Steve sees "Hello
					// Steve , Welcome to the server."; with the option off, only ", Welcome to the
					// server." is sent.
					if (!UsePlayerName){
						event.getPlayer().sendMessage(ChatColor.GREEN + MessageText);
					}
					else{
						event.getPlayer().sendMessage(ChatColor.GREEN + Message2Text + " " + player.getName()+ " " + MessageText);
					}
					
					// Both the switch and a readable vector are required. The vector holds only
					// coordinates, so the stored point is placed in whatever world the player is
					// currently in, and the facing of whoever set the point is not kept.
					if(TeleportToMarker && TeleportMarker != null){
						player.teleport(TeleportMarker.toLocation(player.getWorld()));
						player.sendMessage("Teleporting to spawn.");
					}
					
					// Plain lightning is suppressed when super lightning is also on, so at most
					// one of these two branches runs on a join.
					if(Lightning && !SuperLightning){
						player.getWorld().strikeLightningEffect(player.getLocation());
						
					}
					// Super lightning fires four visual-only strikes at the player's feet, then
					// six SMOKE effects with data value 4.
					if(SuperLightning){
						player.getWorld().strikeLightningEffect(player.getLocation());
						player.getWorld().strikeLightningEffect(player.getLocation());
						player.getWorld().strikeLightningEffect(player.getLocation());
						player.getWorld().strikeLightningEffect(player.getLocation());
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 4);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 4);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 4);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 4);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 4);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 4);
					}
					
					// The smoke switch plays sixteen SMOKE effects, cycling data values 0 through
					// 7 twice, and then one EXTINGUISH effect, all at the player's feet. It is
					// independent of super smoke, so both blocks run if both keys are true in the
					// file.
					if(Smoke){
					player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 0);
					player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 1);
					player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 2);
					player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 3);
					player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 4);
					player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 5);
					player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 6);
					player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 7);
					player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 0);
					player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 1);
					player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 2);
					player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 3);
					player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 4);
					player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 5);
					player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 6);
					player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 7);
					player.getWorld().playEffect(player.getLocation(), Effect.EXTINGUISH, 4);
					}if(SuperSmoke){
						// Super smoke plays three runs of nine SMOKE effects (data 1, 2, 3, 4, 4,
						// 5, 6, 7, 8) at the eye location captured earlier.
						player.getWorld().playEffect(Head, Effect.SMOKE, 1);
						player.getWorld().playEffect(Head, Effect.SMOKE, 2);
						player.getWorld().playEffect(Head, Effect.SMOKE, 3);
						player.getWorld().playEffect(Head, Effect.SMOKE, 4);
						player.getWorld().playEffect(Head, Effect.SMOKE, 4);
						player.getWorld().playEffect(Head, Effect.SMOKE, 5);
						player.getWorld().playEffect(Head, Effect.SMOKE, 6);
						player.getWorld().playEffect(Head, Effect.SMOKE, 7);
						player.getWorld().playEffect(Head, Effect.SMOKE, 8);
						player.getWorld().playEffect(Head, Effect.SMOKE, 1);
						player.getWorld().playEffect(Head, Effect.SMOKE, 2);
						player.getWorld().playEffect(Head, Effect.SMOKE, 3);
						player.getWorld().playEffect(Head, Effect.SMOKE, 4);
						player.getWorld().playEffect(Head, Effect.SMOKE, 4);
						player.getWorld().playEffect(Head, Effect.SMOKE, 5);
						player.getWorld().playEffect(Head ,Effect.SMOKE, 6);
						player.getWorld().playEffect(Head, Effect.SMOKE, 7);
						player.getWorld().playEffect(Head, Effect.SMOKE, 8);
						player.getWorld().playEffect(Head, Effect.SMOKE, 1);
						player.getWorld().playEffect(Head, Effect.SMOKE, 2);
						player.getWorld().playEffect(Head, Effect.SMOKE, 3);
						player.getWorld().playEffect(Head, Effect.SMOKE, 4);
						player.getWorld().playEffect(Head, Effect.SMOKE, 4);
						player.getWorld().playEffect(Head, Effect.SMOKE, 5);
						player.getWorld().playEffect(Head, Effect.SMOKE, 6);
						player.getWorld().playEffect(Head, Effect.SMOKE, 7);
						player.getWorld().playEffect(Head, Effect.SMOKE, 8);
						// The same run of nine is then repeated three more times at the player's
						// feet, read fresh on each call, for 54 smoke effects in total.
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 1);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 2);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 3);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 4);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 4);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 5);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 6);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 7);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 8);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 1);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 2);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 3);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 4);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 4);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 5);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 6);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 7);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 8);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 1);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 2);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 3);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 4);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 4);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 5);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 6);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 7);
						player.getWorld().playEffect(player.getLocation(), Effect.SMOKE, 8);
					}
				}
		}, Event.Priority.Normal, this);
		// The move listener only forwards the event to the public onPlayerMove method below, so
		// that method is the place to change movement behaviour.
		getServer().getPluginManager().registerEvent(Event.Type.PLAYER_MOVE, new PlayerListener() {
			public void onPlayerMove(PlayerMoveEvent event) {
				OnJoin.this.onPlayerMove(event);
			}
		}, Event.Priority.Normal, this);
	}

	/**
	 * Runs for every move event of every player and plays GHAST_SHOOT with data value 1. Because
	 * it uses the event's from location, the effect appears at the spot the player just left.
	 */
	public void onPlayerMove(PlayerMoveEvent event) {
		
		
		Player player = event.getPlayer();
		Location loc = event.getFrom();
		World world = player.getWorld();
		world.playEffect(loc, Effect.GHAST_SHOOT, 1);
		
	}

	/**
	 * Players never passed to setDebugging report false instead of causing a null unboxing.
	 */
	public boolean isDebugging(final Player player) {
		if (debugees.containsKey(player)) {
			return debugees.get(player);
		} else {
			return false;
		}
	}

	/**
	 * Overwrites any earlier flag, so a player holds exactly one entry at a time.
	 */
	public void setDebugging(final Player player, final boolean value) {
		debugees.put(player, value);
	}

	/**
	 * True only for players with a key in basicUsers, even if the block list stored for them is
	 * empty.
	 */
	public boolean enabled(final Player player) {
		return basicUsers.containsKey(player);
	}

	/**
	 * Each branch accepts either label, onjoin or oj, through an (onjoin && ...) || (oj && ...)
	 * pattern, since && binds tighter than ||. Branches are tested top to bottom, matching is
	 * case-insensitive, and only the first match runs. Arguments past the ones a branch checks are
	 * ignored, so "/oj lightning true extra" still enables lightning.
	 */
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {

		// pad missing arguments so short commands fall through to "Invalid command"
		if (args.length < 3) {
			// Empty strings match no keyword, so args[1] and args[2] can be read safely. For
			// example, "/oj smoke" becomes {"smoke", "", ""} and reaches the invalid-command
			// message instead of throwing an index exception.
			String[] padded = {"", "", ""};
			System.arraycopy(args, 0, padded, 0, args.length);
			args = padded;
		}

		// Console and other non-player senders are turned away here, because every handler below
		// casts the sender to Player.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.GREEN + "Only players can use /" + commandLabel + ".");
			return true;
		}

		// Matches "set spawn"; stores the sender's current position as the join teleport target.
		if (commandLabel.equalsIgnoreCase("onjoin") && args[0].equalsIgnoreCase("set") && args[1].equalsIgnoreCase("spawn") || (commandLabel.equalsIgnoreCase("oj") && args[0].equalsIgnoreCase("set") && args[1].equalsIgnoreCase("spawn"))) {
			setTeleportMarker(((Player) sender));

		} else if (commandLabel.equalsIgnoreCase("onjoin") && args[0].equalsIgnoreCase("spawn") && args[1].equalsIgnoreCase("false") || (commandLabel.equalsIgnoreCase("oj") && args[0].equalsIgnoreCase("spawn") && args[1].equalsIgnoreCase("false"))) {
			this.Spawnfalse(((Player) sender));

		} else if (commandLabel.equalsIgnoreCase("onjoin") && args[0].equalsIgnoreCase("spawn") && args[1].equalsIgnoreCase("true") || (commandLabel.equalsIgnoreCase("oj") && args[0].equalsIgnoreCase("spawn") && args[1].equalsIgnoreCase("true"))) {
			this.Spawntrue(((Player) sender));

		} else if (commandLabel.equalsIgnoreCase("onjoin") && args[0].equalsIgnoreCase("lightning") && args[1].equalsIgnoreCase("true") || (commandLabel.equalsIgnoreCase("oj") && args[0].equalsIgnoreCase("lightning") && args[1].equalsIgnoreCase("true"))) {
			this.Lightningtrue(((Player) sender));

		} else if (commandLabel.equalsIgnoreCase("onjoin") && args[0].equalsIgnoreCase("lightning") && args[1].equalsIgnoreCase("false") || (commandLabel.equalsIgnoreCase("oj") && args[0].equalsIgnoreCase("lightning") && args[1].equalsIgnoreCase("false"))) {
			this.Lightningfalse(((Player) sender));

		} else if (commandLabel.equalsIgnoreCase("onjoin") && args[0].equalsIgnoreCase("super") && args[1].equalsIgnoreCase("lightning") && args[2].equalsIgnoreCase("true") || (commandLabel.equalsIgnoreCase("oj") && args[0].equalsIgnoreCase("super") && args[1].equalsIgnoreCase("lightning") && args[2].equalsIgnoreCase("true"))) {
			this.SuperLightningtrue(((Player) sender));

		} else if (commandLabel.equalsIgnoreCase("onjoin") && args[0].equalsIgnoreCase("smoke") && args[1].equalsIgnoreCase("true") || (commandLabel.equalsIgnoreCase("oj") && args[0].equalsIgnoreCase("smoke") && args[1].equalsIgnoreCase("true"))) {
			this.Smoketrue(((Player) sender));

		}else if (commandLabel.equalsIgnoreCase("onjoin") && args[0].equalsIgnoreCase("super") && args[1].equalsIgnoreCase("smoke") && args[2].equalsIgnoreCase("true") || (commandLabel.equalsIgnoreCase("oj") && args[0].equalsIgnoreCase("super") && args[1].equalsIgnoreCase("smoke") && args[2].equalsIgnoreCase("true"))) {
			this.SuperSmoketrue(((Player) sender));

		} else if (commandLabel.equalsIgnoreCase("onjoin") && args[0].equalsIgnoreCase("smoke") && args[1].equalsIgnoreCase("false") || (commandLabel.equalsIgnoreCase("oj") && args[0].equalsIgnoreCase("smoke") && args[1].equalsIgnoreCase("false"))) {
			this.Smokefalse(((Player) sender));

		} else if (commandLabel.equalsIgnoreCase("onjoin") && args[0].equalsIgnoreCase("help") || (commandLabel.equalsIgnoreCase("oj") && args[0].equalsIgnoreCase("help"))) {
			this.Help(((Player) sender));

		} else if (commandLabel.equalsIgnoreCase("onjoin") && args[0].equalsIgnoreCase("spawn") && args[1].equalsIgnoreCase("help") || (commandLabel.equalsIgnoreCase("oj") && args[0].equalsIgnoreCase("spawn") && args[1].equalsIgnoreCase("help"))) {
			this.HelpSpawn(((Player) sender));

		} else if (commandLabel.equalsIgnoreCase("onjoin") && args[0].equalsIgnoreCase("lightning") && args[1].equalsIgnoreCase("help") || (commandLabel.equalsIgnoreCase("oj") && args[0].equalsIgnoreCase("lightning") && args[1].equalsIgnoreCase("help"))) {
			this.HelpLightning(((Player) sender));

		} else if (commandLabel.equalsIgnoreCase("onjoin") && args[0].equalsIgnoreCase("smoke") && args[1].equalsIgnoreCase("help") || (commandLabel.equalsIgnoreCase("oj") && args[0].equalsIgnoreCase("smoke") && args[1].equalsIgnoreCase("help"))) {
			this.HelpSmoke(((Player) sender));

		}else if (commandLabel.equalsIgnoreCase("onjoin") || commandLabel.equalsIgnoreCase("oj")) {
			sender.sendMessage(ChatColor.GREEN + "Invalid command");
		}
			
		// Returning true in every case stops Bukkit from printing the command's usage text,
		// including after the invalid-command message.
		return true;
	}


	/**
	 * Sends a fixed block of green chat lines that points to the three topic help commands.
	 */
	public void Help(Player player){

		player.sendMessage(ChatColor.GREEN + "...............................................................");
		player.sendMessage(ChatColor.GREEN + "................OnJoin Help..................");
		player.sendMessage(ChatColor.GREEN + "...............................................................");
		player.sendMessage(ChatColor.GREEN + "/oj Spawn Help.");
		player.sendMessage(ChatColor.GREEN + "/oj lightning Help.");
		player.sendMessage(ChatColor.GREEN + "/oj Smoke Help");
		player.sendMessage(ChatColor.GREEN + "...............................................................");
		player.sendMessage(ChatColor.GREEN + "...............................................................");


	}
	/**
	 * Lists the lightning commands that onCommand accepts.
	 */
	public void HelpLightning(Player player){

		player.sendMessage(ChatColor.GREEN + "...............................................................");
		player.sendMessage(ChatColor.GREEN + "................OnJoin Help..................");
		player.sendMessage(ChatColor.GREEN + "...............................................................");
		player.sendMessage(ChatColor.GREEN + "/oj lightning true -- enable lightning.");
		player.sendMessage(ChatColor.GREEN + "/oj super lightning true -- enable super lightning.");
		player.sendMessage(ChatColor.GREEN + "/oj lightning false -- disable all lightning");
		player.sendMessage(ChatColor.GREEN + "...............................................................");
		player.sendMessage(ChatColor.GREEN + "...............................................................");


	}
	/**
	 * Lists the spawn commands; "/oj spawn true/false" stands for two separate branches in
	 * onCommand.
	 */
	public void HelpSpawn(Player player){

		player.sendMessage(ChatColor.GREEN + "...............................................................");
		player.sendMessage(ChatColor.GREEN + "................OnJoin Help..................");
		player.sendMessage(ChatColor.GREEN + "...............................................................");
		player.sendMessage(ChatColor.GREEN + "/oj set spawn -- set on join spawn to you position.");
		player.sendMessage(ChatColor.GREEN + "/oj spawn true/false -- endable/disable spawn on join.");
		player.sendMessage(ChatColor.GREEN + "...............................................................");
		player.sendMessage(ChatColor.GREEN + "...............................................................");


	}
	/**
	 * Lists the smoke commands for the sender.
	 */
	public void HelpSmoke(Player player){

		player.sendMessage(ChatColor.GREEN + "................................................................");
		player.sendMessage(ChatColor.GREEN + "................OnJoin Help..................");
		player.sendMessage(ChatColor.GREEN + "................................................................");
		player.sendMessage(ChatColor.GREEN + "/oj somke true -- enable smoke.");
		player.sendMessage(ChatColor.GREEN + "/oj super somke true -- enable super smoke.");
		player.sendMessage(ChatColor.GREEN + "/oj somke false -- disable all smoke.");
		player.sendMessage(ChatColor.GREEN + "................................................................");
		player.sendMessage(ChatColor.GREEN + "................................................................");


	}

	/**
	 * Like the other toggles, this checks that config.yml exists on disk but reads and writes the
	 * in-memory config. It saves only when the value actually changes.
	 */
	public void Spawntrue(Player player){

		File configFile = new File(getDataFolder(), "config.yml"); 
		// If the file is missing, the command does nothing and sends no reply.
		if (configFile.exists()) {
			final Boolean TeleportToMarker = getConfig().getBoolean("Spawn at set point", false);
			if(!TeleportToMarker){
				getConfig().set("Spawn at set point", true);
				player.sendMessage(ChatColor.GREEN + "Spawn on join enabled.");
				saveConfig();
			}else{
				player.sendMessage(ChatColor.GREEN +"Spawn is already enabled.");
			}
		}



	}
	/**
	 * Mirror of Spawntrue. It turns the teleport off without clearing the stored point, so
	 * enabling it again reuses the same position.
	 */
	public void Spawnfalse(Player player){

		File configFile = new File(getDataFolder(), "config.yml"); 
		if (configFile.exists()) {
			final Boolean TeleportToMarker = getConfig().getBoolean("Spawn at set point", false);
			if(TeleportToMarker){
				getConfig().set("Spawn at set point", false);
				player.sendMessage(ChatColor.GREEN + "Spawn on join disabled.");
				saveConfig();
			}else{
				player.sendMessage(ChatColor.GREEN +"Spawn is already disabled.");
			}
		}



	}

	/**
	 * Keeps plain and super lightning mutually exclusive: enabling plain lightning also clears
	 * super lightning. The save always runs while the file exists, even when nothing changed.
	 */
	public void Lightningtrue(Player player){
		
		File configFile = new File(getDataFolder(), "config.yml"); 
		if (configFile.exists()) {
			Boolean Lightning = getConfig().getBoolean("Lightning", false);
			Boolean SuperLightning = getConfig().getBoolean("Super lightning", false);
			if(!Lightning){
				player.sendMessage(ChatColor.GREEN + "Lightning enabled.");
				getConfig().set("Lightning", true);
			} else{
				player.sendMessage(ChatColor.GREEN + "Lightning is already enabled");
			}
			
			// This check runs even when plain lightning was already on, so "/oj lightning true"
			// also switches a player from super lightning back to plain lightning.
			if(SuperLightning){
				player.sendMessage(ChatColor.GREEN + "Super lightning disabled.");
				getConfig().set("Super lightning", false);
			}
			saveConfig();
		}


	}
	/**
	 * Enabling super lightning clears plain lightning. If super is already on, nothing is written
	 * and no save happens.
	 */
	public void SuperLightningtrue(Player player){
		
		File configFile = new File(getDataFolder(), "config.yml"); 
		if (configFile.exists()) {
			Boolean Lightning = getConfig().getBoolean("Lightning", false);
			Boolean SuperLightning = getConfig().getBoolean("Super lightning", false);
			if(!SuperLightning){
				player.sendMessage(ChatColor.GREEN + "Super lightning enabled.");
				getConfig().set("Super lightning", true);
				if(Lightning){
					getConfig().set("Lightning", false);
					player.sendMessage(ChatColor.GREEN + "Lightning disabled.");
				}
				getConfig().set("Super lightning", true);
				saveConfig();
			} else{
				player.sendMessage(ChatColor.GREEN + "Super lightning is already enabled.");
			}
		}


	}
	/**
	 * Enabling smoke clears super smoke so that only one smoke mode stays on. This happens only
	 * when smoke was off; with smoke already on, nothing changes.
	 */
	public void Smoketrue(Player player){

		File configFile = new File(getDataFolder(), "config.yml"); 
		if (configFile.exists()) {
			Boolean Smoke = getConfig().getBoolean("Smoke", false);
			Boolean Supersmoke = getConfig().getBoolean("Super smoke", false);
			if(!Smoke){
				getConfig().set("Smoke", true);
				player.sendMessage(ChatColor.GREEN + "Smoke enabled.");
				// Because this check sits inside the !Smoke branch, a file with both keys true
				// keeps super smoke after this command, and the join handler then plays both smoke
				// blocks.
				if(Supersmoke){
					player.sendMessage(ChatColor.GREEN + "Super smoke disabled.");
					getConfig().set("Super smoke", false);
				}
				saveConfig();
			} else{
				player.sendMessage(ChatColor.GREEN + "Smoke is already enabled.");
			}

		}
	}
	/**
	 * One command turns off both smoke modes. A message is sent for each key that was actually
	 * true.
	 */
	public void Smokefalse(Player player){

		File configFile = new File(getDataFolder(), "config.yml"); 
		if (configFile.exists()) {
			Boolean Smoke = getConfig().getBoolean("Smoke", false);
			Boolean Supersmoke = getConfig().getBoolean("Super smoke", false);
			// Saves only when at least one of the two keys was true; otherwise it just reports
			// that smoke is already off.
			if(Supersmoke || Smoke){
				if(Supersmoke){
					player.sendMessage(ChatColor.GREEN + "Super smoke disabled.");
					getConfig().set("Super smoke", false);
				}
				if(Smoke){
					player.sendMessage(ChatColor.GREEN + "Smoke disabled.");
					getConfig().set("Smoke", false);
				}
				saveConfig();
			} else{
				player.sendMessage(ChatColor.GREEN + "Smoke is already disabled.");
			}

		}
	}
	/**
	 * Enabling super smoke clears plain smoke first, so the join handler then runs only the super
	 * smoke block.
	 */
	public void SuperSmoketrue(Player player){

		File configFile = new File(getDataFolder(), "config.yml"); 
		if (configFile.exists()) {
			Boolean Smoke = getConfig().getBoolean("Smoke", false);
			Boolean Supersmoke = getConfig().getBoolean("Super smoke", false);
			if(!Supersmoke){
				if(Smoke){
					getConfig().set("Smoke", false);
					player.sendMessage(ChatColor.GREEN + "Smoke disabled.");
				}
				getConfig().set("Super smoke", true);
				player.sendMessage(ChatColor.GREEN + "Super smoke enabled.");
				saveConfig();
			} else{
				player.sendMessage(ChatColor.GREEN + "Super smoke is already enabled.");
			}

		}
	}

	/**
	 * Same pattern as Smokefalse: one command clears both lightning keys and saves only if either
	 * was set.
	 */
	public void Lightningfalse(Player player){
		
		File configFile = new File(getDataFolder(), "config.yml"); 
		if (configFile.exists()) {
			Boolean Lightning = getConfig().getBoolean("Lightning", false);
			Boolean SuperLightning = getConfig().getBoolean("Super lightning", false);
			if(SuperLightning || Lightning){
				if(SuperLightning){
					player.sendMessage(ChatColor.GREEN + "Super lightning disabled.");
					getConfig().set("Super lightning", false);
				}
				if(Lightning){
					player.sendMessage(ChatColor.GREEN + "Lightning disabled.");
					getConfig().set("Lightning", false);
				}
				saveConfig();
			} else{
				player.sendMessage(ChatColor.GREEN + "Lightning is already disabled.");
			}
		}


	}

	/**
	 * Stores only the x, y and z of the player's current location; the world is chosen again on
	 * each join from the joining player.
	 */
	public void setTeleportMarker(final Player player) {
		File configFile = new File(getDataFolder(), "config.yml"); 
		// Written to the in-memory config first, so the join handler uses it right away even if it
		// is not saved.
		getConfig().set("Spawnpoint", player.getLocation().toVector());
		player.sendMessage(ChatColor.GREEN + "Spawnpoint set.");


		// Without config.yml on disk, the point stays in memory only and is lost when the plugin
		// reloads.
		if (configFile.exists()) {
			saveConfig();
		}

	}

	/**
	 * Only logs; no config is saved here, so in-memory changes that were never saved are dropped.
	 */
	public void onDisable() {
		logger.info("OnJoin disabled."); 
	}
	/**
	 * Runs once per enable. An existing file is left untouched, so settings the user edited
	 * survive restarts and new keys are not added to older files.
	 */
	public void setupConfig() {
		File configFile = new File(getDataFolder(), "config.yml");
		if (!configFile.exists()) {                                   // write defaults only when no config file exists yet
			getConfig().options().header("OnJoin Settings");
			getConfig().set("Message", ", Welcome to the server."); 
			getConfig().set("Put Message2 + PlayerName before welcome message", true);
			getConfig().set("Message2", "Hello");
			getConfig().set("Lightning", false);
			getConfig().set("Super lightning", false);
			getConfig().set("Smoke", false);
			getConfig().set("Super smoke", false);
			getConfig().set("Spawn at set point", false);
			// A numeric placeholder rather than a vector, so getVector returns nothing usable and
			// the join teleport is skipped until a spawn point is set.
			getConfig().set("Spawnpoint", 0);
			// Marks the values set above as defaults to be copied into the saved file, which is
			// written once just below.
			getConfig().options().copyDefaults(true);

			saveConfig();
		}
	}
	


}
