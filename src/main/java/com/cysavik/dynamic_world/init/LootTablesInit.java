/*
 * Builds the ResourceLocations of this mod's chest loot tables as constants and records each one
 * in a private set, so that defining the same path twice fails while the class is initialized.
 */
package com.cysavik.dynamic_world.init;

import com.google.common.collect.Sets;

import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class LootTablesInit {
	/**
	 * Must be declared before the constants below: static initializers run in text order, and
	 * register would hit a null set otherwise.
	 */
	private static final Set<ResourceLocation> LOOT_TABLES = Sets.newHashSet();
	
	public static final ResourceLocation CHEST_CAMP = register(new ResourceLocation("dynamic_world", "chests/camp"));
	public static final ResourceLocation CHEST_WATCH_TOWER = register(new ResourceLocation("dynamic_world", "chests/watch_tower"));
	public static final ResourceLocation CHEST_UNDERGROUND_BUNKER = register(new ResourceLocation("dynamic_world", "chests/underground_bunker"));
	public static final ResourceLocation CHEST_HUNTER_HOUSE = register(new ResourceLocation("dynamic_world", "chests/hunter_house"));
	public static final ResourceLocation CHEST_TOWER = register(new ResourceLocation("dynamic_world", "chests/tower"));
	public static final ResourceLocation CHEST_WAGON = register(new ResourceLocation("dynamic_world", "chests/wagon"));
	
	/**
	 * Set.add returns false for a path already present, e.g. a second "chests/camp", which throws
	 * here and surfaces as an initialization error on first use of the class.
	 */
	private static ResourceLocation register(ResourceLocation path) {
	      if (LOOT_TABLES.add(path)) {
	         return path;
	      } else {
	         throw new IllegalArgumentException(path + " is already a registered built-in loot table");
	      }
	   }
	
}
