// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private int amount;
    private final short data;
    private ItemMeta meta = new ItemMeta();
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Material type) { this(type, 1, (short) 0); }

    public ItemStack(Material type, int amount, short data) {
        this.type = type;
        this.amount = amount;
        this.data = data;
    }

    public Material getType() { return type; }
    public void setAmount(int amount) { this.amount = amount; }
    /**
     * Bukkit returns a copy, applied only via setItemMeta; this stub returns the live meta, so
     * edits apply at once.
     */
    public ItemMeta getItemMeta() { return meta; }
    public void setItemMeta(ItemMeta meta) { this.meta = meta; }
    public void addUnsafeEnchantment(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }

    @Override
    public String toString() { return type + " data=" + data + " x" + amount + " " + meta + " enchantments=" + enchantments; }
}
