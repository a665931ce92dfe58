// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.enchantments;

public enum Enchantment { PROTECTION_ENVIRONMENTAL }
