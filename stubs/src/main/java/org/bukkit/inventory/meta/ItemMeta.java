// Stand-in for the Bukkit API's ItemMeta: an item's lore.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain class here; Bukkit's ItemMeta is an interface.
 */
public class ItemMeta implements Cloneable {
	private List<String> lore;

	public boolean hasLore() { return lore != null && !lore.isEmpty(); }

	public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }

	public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<>(lore); }

	@Override
	public ItemMeta clone() { ItemMeta meta = new ItemMeta(); meta.setLore(lore); return meta; }
}
