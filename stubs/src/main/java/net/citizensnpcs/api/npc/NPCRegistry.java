// Stand-in for the Citizens API's NPCRegistry: the NPCs that the stand-in server spawned.
package net.citizensnpcs.api.npc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.entity.Entity;

public class NPCRegistry implements Iterable<NPC> {
	private final List<NPC> npcs = new ArrayList<>();

	public NPC createNPC(String name, Entity entity) { NPC npc = new NPC(name, entity); npcs.add(npc); return npc; }

	public boolean isNPC(Entity entity) { return getNPC(entity) != null; }

	/**
	 * @return The NPC of the entity, or null
	 */
	public NPC getNPC(Entity entity) {
		for (NPC npc : npcs) if (npc.getEntity() == entity) return npc;
		return null;
	}

	@Override
	public Iterator<NPC> iterator() { return npcs.iterator(); }
}
