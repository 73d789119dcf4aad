/*
 * Registers each of the mod's structures together with its structure piece type when the Feature
 * registry event fires on the mod bus. For every structure, the piece type goes into a vanilla
 * Registry and is stored in a static field of DynamicWorldFeatures, then the structure itself is
 * named and added through the event's Forge registry. Both halves take their ids from the *_LOC
 * constants of DynamicWorldFeatures, so those constants must exist before this handler runs.
 */
package com.cysavik.dynamic_world.init;

import com.cysavik.dynamic_world.world.gen.feature.DynamicWorldFeatures;
import com.cysavik.dynamic_world.world.gen.feature.structure.BrewingAltarPiece;
import com.cysavik.dynamic_world.world.gen.feature.structure.BrewingAltarStructure;
import com.cysavik.dynamic_world.world.gen.feature.structure.CampPiece;
import com.cysavik.dynamic_world.world.gen.feature.structure.CampStructure;
import com.cysavik.dynamic_world.world.gen.feature.structure.FossilPiece;
import com.cysavik.dynamic_world.world.gen.feature.structure.FossilStructure;
import com.cysavik.dynamic_world.world.gen.feature.structure.HunterHousePiece;
import com.cysavik.dynamic_world.world.gen.feature.structure.HunterHouseStructure;
import com.cysavik.dynamic_world.world.gen.feature.structure.PondPiece;
import com.cysavik.dynamic_world.world.gen.feature.structure.PondStructure;
import com.cysavik.dynamic_world.world.gen.feature.structure.PortalAltarPiece;
import com.cysavik.dynamic_world.world.gen.feature.structure.PortalAltarStructure;
import com.cysavik.dynamic_world.world.gen.feature.structure.RuinPiece;
import com.cysavik.dynamic_world.world.gen.feature.structure.RuinStructure;
import com.cysavik.dynamic_world.world.gen.feature.structure.SmallAltarPiece;
import com.cysavik.dynamic_world.world.gen.feature.structure.SmallAltarStructure;
import com.cysavik.dynamic_world.world.gen.feature.structure.SnakePiece;
import com.cysavik.dynamic_world.world.gen.feature.structure.SnakeStructure;
import com.cysavik.dynamic_world.world.gen.feature.structure.TestPiece;
import com.cysavik.dynamic_world.world.gen.feature.structure.TestStructure;
import com.cysavik.dynamic_world.world.gen.feature.structure.TotemPiece;
import com.cysavik.dynamic_world.world.gen.feature.structure.TotemStructure;
import com.cysavik.dynamic_world.world.gen.feature.structure.TowerPiece;
import com.cysavik.dynamic_world.world.gen.feature.structure.TowerStructure;
import com.cysavik.dynamic_world.world.gen.feature.structure.UndergroundBunkerPiece;
import com.cysavik.dynamic_world.world.gen.feature.structure.UndergroundBunkerStructure;
import com.cysavik.dynamic_world.world.gen.feature.structure.UndergroundPondPiece;
import com.cysavik.dynamic_world.world.gen.feature.structure.UndergroundPondStructure;
import com.cysavik.dynamic_world.world.gen.feature.structure.WagonPiece;
import com.cysavik.dynamic_world.world.gen.feature.structure.WagonStructure;
import com.cysavik.dynamic_world.world.gen.feature.structure.WatchTowerPiece;
import com.cysavik.dynamic_world.world.gen.feature.structure.WatchTowerStructure;

import net.minecraft.util.registry.Registry;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ObjectHolder;

@ObjectHolder("dynamic_world")
@Mod.EventBusSubscriber(modid = "dynamic_world", bus = Mod.EventBusSubscriber.Bus.MOD)
public class StructureInit {

	/**
	 * Called once per Feature registry event. Any code that reads the DynamicWorldFeatures piece
	 * fields before this runs sees whatever those fields held initially.
	 */
	@SubscribeEvent
	public static void registerFeatures(final RegistryEvent.Register<Feature<?>> event) {
		
		
		// Each piece type reuses the structure's id, so the two entries stay paired by one
		// ResourceLocation.
		DynamicWorldFeatures.CAMP_PIECE = Registry.func_218322_a(Registry.field_218362_C, DynamicWorldFeatures.CAMP_LOC, CampPiece.Piece::new);
		// The registry name is set before register because a Forge registry needs a name on each
		// entry. NoFeatureConfig::func_214639_a is passed as the config factory, so the structure
		// carries no settings of its own.
		event.getRegistry().register(new CampStructure(NoFeatureConfig::func_214639_a).setRegistryName(DynamicWorldFeatures.CAMP_LOC));
		
		// Every pair follows one pattern: register the piece type, store it, then register the
		// structure. Adding a structure needs both lines plus a *_LOC constant and a piece field
		// in DynamicWorldFeatures.
		DynamicWorldFeatures.WATCH_TOWER_PIECE = Registry.func_218322_a(Registry.field_218362_C, DynamicWorldFeatures.WATCH_TOWER_LOC, WatchTowerPiece.Piece::new);
		event.getRegistry().register(new WatchTowerStructure(NoFeatureConfig::func_214639_a).setRegistryName(DynamicWorldFeatures.WATCH_TOWER_LOC));
		
		DynamicWorldFeatures.UNDERGROUND_BUNKER_PIECE = Registry.func_218322_a(Registry.field_218362_C, DynamicWorldFeatures.UNDERGROUND_BUNKER_LOC, UndergroundBunkerPiece.Piece::new);
		// Each call fetches the registry from the event again; the same registry is returned each
		// time within this handler.
		event.getRegistry().register(new UndergroundBunkerStructure(NoFeatureConfig::func_214639_a).setRegistryName(DynamicWorldFeatures.UNDERGROUND_BUNKER_LOC));
		
		DynamicWorldFeatures.HUNTER_HOUSE_PIECE = Registry.func_218322_a(Registry.field_218362_C, DynamicWorldFeatures.HUNTER_HOUSE_LOC, HunterHousePiece.Piece::new);
		// The Piece::new constructor reference is kept as the piece type; it rebuilds a piece when
		// saved structure data is loaded, so its id must stay stable once worlds exist.
		event.getRegistry().register(new HunterHouseStructure(NoFeatureConfig::func_214639_a).setRegistryName(DynamicWorldFeatures.HUNTER_HOUSE_LOC));
		
		DynamicWorldFeatures.TOWER_PIECE = Registry.func_218322_a(Registry.field_218362_C, DynamicWorldFeatures.TOWER_LOC, TowerPiece.Piece::new);
		event.getRegistry().register(new TowerStructure(NoFeatureConfig::func_214639_a).setRegistryName(DynamicWorldFeatures.TOWER_LOC));
		
		// Underground pond and pond are separate pairs with their own ids and piece types, even
		// though their names are alike.
		DynamicWorldFeatures.UNDERGROUND_POND_PIECE = Registry.func_218322_a(Registry.field_218362_C, DynamicWorldFeatures.UNDERGROUND_POND_LOC, UndergroundPondPiece.Piece::new);
		event.getRegistry().register(new UndergroundPondStructure(NoFeatureConfig::func_214639_a).setRegistryName(DynamicWorldFeatures.UNDERGROUND_POND_LOC));
		
		DynamicWorldFeatures.POND_PIECE = Registry.func_218322_a(Registry.field_218362_C, DynamicWorldFeatures.POND_LOC, PondPiece.Piece::new);
		event.getRegistry().register(new PondStructure(NoFeatureConfig::func_214639_a).setRegistryName(DynamicWorldFeatures.POND_LOC));
		
		DynamicWorldFeatures.SNAKE_PIECE = Registry.func_218322_a(Registry.field_218362_C, DynamicWorldFeatures.SNAKE_LOC, SnakePiece.Piece::new);
		// Same pattern for the snake structure: the piece type is registered first, and then the
		// structure is registered under the same id.
		event.getRegistry().register(new SnakeStructure(NoFeatureConfig::func_214639_a).setRegistryName(DynamicWorldFeatures.SNAKE_LOC));
		
		DynamicWorldFeatures.FOSSIL_PIECE = Registry.func_218322_a(Registry.field_218362_C, DynamicWorldFeatures.FOSSIL_LOC, FossilPiece.Piece::new);
		event.getRegistry().register(new FossilStructure(NoFeatureConfig::func_214639_a).setRegistryName(DynamicWorldFeatures.FOSSIL_LOC));
		
		DynamicWorldFeatures.TOTEM_PIECE = Registry.func_218322_a(Registry.field_218362_C, DynamicWorldFeatures.TOTEM_LOC, TotemPiece.Piece::new);
		event.getRegistry().register(new TotemStructure(NoFeatureConfig::func_214639_a).setRegistryName(DynamicWorldFeatures.TOTEM_LOC));
		
		DynamicWorldFeatures.RUIN_PIECE = Registry.func_218322_a(Registry.field_218362_C, DynamicWorldFeatures.RUIN_LOC, RuinPiece.Piece::new);
		// As in every pair, the structure is constructed only inside this handler, so the feature
		// registry is its only holder until code elsewhere looks it up by RUIN_LOC.
		event.getRegistry().register(new RuinStructure(NoFeatureConfig::func_214639_a).setRegistryName(DynamicWorldFeatures.RUIN_LOC));
		
		DynamicWorldFeatures.BREWING_ALTAR_PIECE = Registry.func_218322_a(Registry.field_218362_C, DynamicWorldFeatures.BREWING_ALTAR_LOC, BrewingAltarPiece.Piece::new);
		event.getRegistry().register(new BrewingAltarStructure(NoFeatureConfig::func_214639_a).setRegistryName(DynamicWorldFeatures.BREWING_ALTAR_LOC));
		
		DynamicWorldFeatures.PORTAL_ALTAR_PIECE = Registry.func_218322_a(Registry.field_218362_C, DynamicWorldFeatures.PORTAL_ALTAR_LOC, PortalAltarPiece.Piece::new);
		// Portal, brewing and small altars each get their own id and piece class; none shares a
		// piece type with another.
		event.getRegistry().register(new PortalAltarStructure(NoFeatureConfig::func_214639_a).setRegistryName(DynamicWorldFeatures.PORTAL_ALTAR_LOC));
		
		DynamicWorldFeatures.SMALL_ALTAR_PIECE = Registry.func_218322_a(Registry.field_218362_C, DynamicWorldFeatures.SMALL_ALTAR_LOC, SmallAltarPiece.Piece::new);
		event.getRegistry().register(new SmallAltarStructure(NoFeatureConfig::func_214639_a).setRegistryName(DynamicWorldFeatures.SMALL_ALTAR_LOC));
		
		DynamicWorldFeatures.WAGON_PIECE = Registry.func_218322_a(Registry.field_218362_C, DynamicWorldFeatures.WAGON_LOC, WagonPiece.Piece::new);
		// Removing only one half of a pair would leave a structure without a registered piece
		// type, or a piece type without a structure.
		event.getRegistry().register(new WagonStructure(NoFeatureConfig::func_214639_a).setRegistryName(DynamicWorldFeatures.WAGON_LOC));
		
		DynamicWorldFeatures.TEST_PIECE = Registry.func_218322_a(Registry.field_218362_C, DynamicWorldFeatures.TEST_LOC, TestPiece.Piece::new);
		// The test structure is registered exactly like the others; nothing in this handler marks
		// it apart or leaves it out.
		event.getRegistry().register(new TestStructure(NoFeatureConfig::func_214639_a).setRegistryName(DynamicWorldFeatures.TEST_LOC));
	}
	
}
