// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Holds fixed values given at construction, whereas Bukkit builds this event from an InventoryView
 * and slot.
 */
public class InventoryClickEvent extends Event {
    private final HumanEntity who;
    private final Inventory inventory;
    private final Inventory clicked;
    private final ItemStack current;

    public InventoryClickEvent(HumanEntity who, Inventory inventory, Inventory clicked, ItemStack current) {
        this.who = who;
        this.inventory = inventory;
        this.clicked = clicked;
        this.current = current;
    }

    public HumanEntity getWhoClicked() { return who; }
    public Inventory getInventory() { return inventory; }
    public Inventory getClickedInventory() { return clicked; }
    public ItemStack getCurrentItem() { return current; }
}
