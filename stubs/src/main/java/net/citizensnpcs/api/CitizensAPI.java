// Stand-in for the Citizens API's CitizensAPI: access to the NPCs.
package net.citizensnpcs.api;

import net.citizensnpcs.api.npc.NPCRegistry;

public final class CitizensAPI {
	private static final NPCRegistry registry = new NPCRegistry();

	private CitizensAPI() {}

	public static NPCRegistry getNPCRegistry() { return registry; }
}
