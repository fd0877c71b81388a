// Stand-in for a Minecraft server: loads the plug-in jars named on its command line as a server does, then runs
// console lines from standard input (../shared/CONSOLE.md) until `stop` or the end of input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.jar.JarFile;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPC;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class StandInServer implements Server {
	private final World world = new World("world");
	private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		@Override
		public String getName() { return "CONSOLE"; }

		@Override
		public void sendMessage(String message) { System.out.println(message); }

		@Override
		public boolean hasPermission(String name) { return true; }

		@Override
		public Server getServer() { return StandInServer.this; }
	};

	public static void main(String[] args) throws IOException, ReflectiveOperationException {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%6$s%n");
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		StandInServer server = new StandInServer();
		Bukkit.setServer(server);
		for (String jar : args) server.enablePlugin(new File(jar));
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = input.readLine()) != null && !line.trim().equals("stop");) {
			try {
				if (!line.isBlank()) server.runConsoleLine(line.trim());
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		// Plug-ins are disabled in load order, while Bukkit disables them in reverse order.
		for (JavaPlugin plugin : server.plugins) plugin.onDisable();
	}

	public StandInServer() {
		// Citizens counts as installed; its NPCs are spawned by the `npc` line.
		pluginManager.addPlugin(() -> "Citizens");
	}

	/**
	 * Loads the jar's main class named in its plugin.yml, gives it plugins/<name> as its data folder and the
	 * commands that it declares, and enables it.
	 */
	public void enablePlugin(File jar) throws IOException, ReflectiveOperationException {
		YamlConfiguration description;
		try (JarFile file = new JarFile(jar); Reader reader = new InputStreamReader(file.getInputStream(file.getEntry("plugin.yml")), StandardCharsets.UTF_8)) {
			description = YamlConfiguration.loadConfiguration(reader);
		}
		ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		JavaPlugin plugin = Class.forName(description.getString("main"), true, loader).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File("plugins", description.getString("name")));
		plugins.add(plugin);
		pluginManager.addPlugin(plugin);
		// Each plug-in is enabled as soon as it loads, while Bukkit loads every jar before
		// enabling any. So a plug-in enabled here sees only the plug-ins named before it on the
		// command line.
		plugin.onEnable();
	}

	/**
	 * Runs a console line: a line that stands for a player's client, else a command sent by the console.
	 */
	public void runConsoleLine(String line) {
		String[] words = line.split(" +");
		switch (words[0]) {
		// No join event is fired, unlike on a Bukkit server, and joining again under the same name
		// replaces the earlier player.
		case "join" -> players.put(words[1], new StandInPlayer(this, words[1], words.length > 2 ? words[2] : "en_US", world));
		case "as" -> dispatchCommand(player(words[1]), line.split(" +", 3)[2]);
		case "click" -> pluginManager.callEvent(new PlayerInteractEvent(player(words[1]), block(words)));
		case "break" -> {
			BlockBreakEvent event = new BlockBreakEvent(block(words), player(words[1]));
			pluginManager.callEvent(event);
			System.out.println(event.isCancelled() ? "cancelled" : "broken");
		}
		case "interact" -> pluginManager.callEvent(new PlayerInteractEntityEvent(player(words[1]), entity(words[2])));
		case "npc" -> CitizensAPI.getNPCRegistry().createNPC(words[1], new StandInEntity(UUID.randomUUID(), world));
		case "tick" -> {
			for (int tick = Integer.parseInt(words[1]); tick > 0; tick--) scheduler.tick();
		}
		default -> dispatchCommand(console, line);
		}
	}

	private StandInPlayer player(String name) {
		StandInPlayer player = players.get(name);
		if (player == null) throw new IllegalArgumentException("No player " + name);
		return player;
	}

	private Block block(String[] words) { return new Block(world, Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4])); }

	private Entity entity(String name) {
		if (players.containsKey(name)) return players.get(name);
		for (NPC npc : CitizensAPI.getNPCRegistry()) if (npc.getName().equals(name)) return npc.getEntity();
		throw new IllegalArgumentException("No player or NPC " + name);
	}

	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command != null) return command.execute(sender, words[0], args);
		}
		switch (words[0]) {
		case "say" -> System.out.println("[" + sender.getName() + "] " + String.join(" ", args));
		// Built-in commands check no permission of the sender, unlike a real server, so any player
		// can op another.
		case "op", "deop" -> player(args[0]).op = words[0].equals("op");
		case "give" -> player(args[0]).itemInHand = new ItemStack(args[1]);
		case "scoreboard" -> {
			if (args.length != 5 || !args[0].equals("players") || !args[1].equals("set")) return unknown(sender, commandLine);
			Scoreboard board = scoreboardManager.getMainScoreboard();
			Objective objective = board.getObjective(args[3]);
			// A missing objective is made on demand, while the vanilla command fails on an
			// objective that does not exist.
			if (objective == null) objective = board.registerNewObjective(args[3], "dummy");
			objective.getScore(args[2]).setScore(Integer.parseInt(args[4]));
		}
		default -> {
			return unknown(sender, commandLine);
		}
		}
		return true;
	}

	private boolean unknown(CommandSender sender, String commandLine) {
		System.out.println("Unknown command (" + sender.getName() + "): " + commandLine);
		return false;
	}

	/**
	 * Only the exact name matches, while Bukkit also matches a case-insensitive prefix of a name.
	 */
	@Override
	public Player getPlayer(String name) { return players.get(name); }

	@Override
	public Player getPlayer(UUID id) {
		for (Player player : players.values()) if (player.getUniqueId().equals(id)) return player;
		return null;
	}

	@Override
	public OfflinePlayer getOfflinePlayer(UUID id) {
		Player player = getPlayer(id);
		return player != null ? player : () -> null;
	}

	/**
	 * Gives only the players who joined in this run, while Bukkit gives every player who has ever
	 * played on the server.
	 */
	@Override
	public OfflinePlayer[] getOfflinePlayers() { return players.values().toArray(new OfflinePlayer[0]); }

	@Override
	public Collection<? extends Player> getOnlinePlayers() { return players.values(); }

	@Override
	public ConsoleCommandSender getConsoleSender() { return console; }

	@Override
	public PluginManager getPluginManager() { return pluginManager; }

	@Override
	public BukkitScheduler getScheduler() { return scheduler; }

	@Override
	public ScoreboardManager getScoreboardManager() { return scoreboardManager; }
}
