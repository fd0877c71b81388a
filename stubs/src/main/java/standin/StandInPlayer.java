// Stand-in for a Minecraft server's player: a joined client, whose messages are printed as [to <name>] <message>.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class StandInPlayer extends StandInEntity implements Player {
	private final Server server;
	private final String name;
	// Kept on the object that getHandle returns, where a CraftBukkit server keeps the client's locale.
	private final String locale;
	boolean op = false;
	ItemStack itemInHand = new ItemStack("air");

	StandInPlayer(Server server, String name, String locale, World world) {
		// Offline-mode UUID, made from the name
		super(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), world);
		this.server = server;
		this.name = name;
		this.locale = locale;
	}

	public StandInPlayer getHandle() { return this; }

	@Override
	public String getName() { return name; }

	@Override
	public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }

	@Override
	public boolean hasPermission(String permission) { return op; }

	@Override
	public Server getServer() { return server; }

	@Override
	public Player getPlayer() { return this; }

	@Deprecated
	@Override
	public ItemStack getItemInHand() { return itemInHand; }
}
