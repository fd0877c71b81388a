// Stand-in for the Citizens API's NPC: a named NPC and the entity that stands for it.
package net.citizensnpcs.api.npc;

import org.bukkit.entity.Entity;

public class NPC {
	private final String name;
	private final Entity entity;

	public NPC(String name, Entity entity) { this.name = name; this.entity = entity; }

	public String getName() { return name; }

	public Entity getEntity() { return entity; }
}
