// Stand-in for the Bukkit API.
package org.bukkit;

/**
 * Far fewer constants than Bukkit's Material, so valueOf rejects most real names.
 */
public enum Material { AIR, CAVE_AIR, VOID_AIR, CHEST, STONE, DIAMOND, STICK }
