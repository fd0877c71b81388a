// Stand-in for a Minecraft server's entity, such as the one that stands for an NPC.
package standin;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;

public class StandInEntity implements Entity {
	private final UUID id;
	private final Location location;

	StandInEntity(UUID id, World world) { this.id = id; this.location = new Location(world, 0, 0, 0); }

	@Override
	public UUID getUniqueId() { return id; }

	@Override
	public Location getLocation() { return location; }
}
