// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public class PlayerInventory extends Inventory {
    private int held;

    public PlayerInventory() { super(InventoryType.PLAYER, 36, "Inventory"); }
    public void setHeldItemSlot(int slot) { held = slot; }

    public ItemStack getItemInHand() {
        ItemStack item = getItem(held);
        return item == null ? new ItemStack(Material.AIR) : item;
    }
}
