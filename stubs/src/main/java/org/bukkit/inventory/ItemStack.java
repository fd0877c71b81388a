// Stand-in for the Bukkit API's ItemStack: an item whose meta is handed out as a copy.
package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private ItemMeta meta;

	/**
	 * @param type Item name; air is the empty hand, which has no meta
	 */
	public ItemStack(String type) { if (!type.equalsIgnoreCase("air")) meta = new ItemMeta(); }

	public ItemMeta getItemMeta() { return meta == null ? null : meta.clone(); }

	public boolean setItemMeta(ItemMeta meta) { this.meta = meta.clone(); return true; }
}
