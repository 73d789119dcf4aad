/*
 * Holds generation numbers for each structure, most of them built from config values, and looks
 * them up by structure name and field name. getInfo turns the field name into a position in the
 * five-element arrays. It then returns that slot from the matching array, or from defaultNums when
 * no name matches. The chosen position lives in a static field shared by all callers.
 */
package com.cysavik.dynamic_world.world;

import com.cysavik.dynamic_world.config.Config;

public class StructureGenerationSettings {
	
	public static int id;
	public static int index;
	
	/**
	 * Each array holds distance, separation, x, z and height, in the order getInfo maps them.
	 */
	public static final int[] defaultNums = { 32, 8, 10, 10, 2 };
	
	/**
	 * Config values are read once at class initialization; separation is a quarter of distance
	 * with integer division, so a configured 30 gives 7.
	 */
	public static final int[] camp = { Config.COMMON.camp.get(), Config.COMMON.camp.get()/4, 16, 16, 2 };
	public static final int[] watch_tower = { Config.COMMON.watchTower.get(), Config.COMMON.watchTower.get()/4, 7, 7, 2 };
	public static final int[] underground_bunker = { Config.COMMON.undergroundBunker.get(), Config.COMMON.undergroundBunker.get()/4, 9, 7, 2 };
	public static final int[] hunter_house = { Config.COMMON.hunterHouse.get(), Config.COMMON.hunterHouse.get()/4, 17, 17, 2 };
	public static final int[] tower = { Config.COMMON.tower.get(), Config.COMMON.tower.get()/4, 16, 16, 2 };
	public static final int[] underground_pond = { Config.COMMON.undergroundPond.get(), Config.COMMON.undergroundPond.get()/4, 15, 15, 2 };
	public static final int[] pond = { Config.COMMON.pond.get(), Config.COMMON.pond.get()/4, 15, 15, 2 };
	public static final int[] snake = { Config.COMMON.snakeFossil.get(), Config.COMMON.snakeFossil.get()/4, 10, 10, 2 };
	public static final int[] fossil = { Config.COMMON.fossil.get(), Config.COMMON.fossil.get()/4, 10, 10, 2 };
	public static final int[] totem = { Config.COMMON.totem.get(), Config.COMMON.totem.get()/4, 7, 7, 1 };
	public static final int[] ruin = { Config.COMMON.ruin.get(), Config.COMMON.ruin.get()/4, 10, 10, 2 };
	public static final int[] brewing_altar = { Config.COMMON.brewingAltar.get(), Config.COMMON.brewingAltar.get()/4, 15, 15, 1 };
	public static final int[] portal_altar = { Config.COMMON.portalAltar.get(), Config.COMMON.portalAltar.get()/4, 17, 17, 2 };
	public static final int[] small_altar = { Config.COMMON.smallAltar.get(), Config.COMMON.smallAltar.get()/4, 8, 8, 1 };
	public static final int[] wagon = { Config.COMMON.wagon.get(), Config.COMMON.wagon.get()/4, 16, 16, 2 };
	
	
	/**
	 * Fixed numbers, independent of config.
	 */
	public static final int[] test = { 300, 200, 3, 3, 20 };
	
	public static int getInfo(String name, String value) {
		// A value matching none of the five names keeps the index from the previous call, 0 before
		// the first.
		if (value == "distance") index = 0;
		if (value == "separation") index = 1;
		if (value == "x") index = 2;
		if (value == "z") index = 3;
		if (value == "height") index = 4;
		
		// Example: name "camp" with value "separation" sets index 1 and returns camp[1].
		if (name == "camp") return camp[index];
		if (name == "watch_tower") return watch_tower[index];
		if (name == "underground_bunker") return underground_bunker[index];
		if (name == "hunter_house") return hunter_house[index];
		if (name == "tower") return tower[index];
		if (name == "underground_pond") return underground_pond[index];
		if (name == "pond") return pond[index];
		if (name == "snake") return snake[index];
		if (name == "fossil") return fossil[index];
		if (name == "totem") return totem[index];
		if (name == "ruin") return ruin[index];
		if (name == "brewing_altar") return brewing_altar[index];
		if (name == "portal_altar") return portal_altar[index];
		if (name == "small_altar") return small_altar[index];
		if (name == "wagon") return wagon[index];
		if (name == "test") return test[index];
		
		// For example, an unlisted name with value "height" returns 2.
		return defaultNums[index];
	}
	
}
