/*
 * Registers the mod's world-generation features with Forge's feature registry while this class is
 * initialised. It also holds the tree configuration, placement and structure handles that other
 * generation code reads. Each feature field is built and passed through register in declaration
 * order, so the first access to any static member of this class performs every registration.
 * Structures are not created here. Each one has a ResourceLocation constant and a piece type that
 * starts as null, and Forge fills in the structure itself through its ObjectHolder name.
 */
package com.cysavik.dynamic_world.world.gen.feature;

import com.cysavik.dynamic_world.world.gen.feature.placement.ChanceCountConfig;

import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.gen.blockstateprovider.SimpleBlockStateProvider;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.TreeFeatureConfig;
import net.minecraft.world.gen.feature.structure.IStructurePieceType;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.foliageplacer.AcaciaFoliagePlacer;
import net.minecraft.world.gen.placement.Placement;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

public class DynamicWorldFeatures {
	
	//Register
	public static final Feature<TreeFeatureConfig> PALM_TREE = DynamicWorldFeatures.register("palm_tree", new PalmTreeFeature(TreeFeatureConfig::func_227338_a_));
	/**
	 * The factory given to each feature constructor is how that feature reads its config from
	 * serialized data. For FALLEN_TREE it is MultiBlockStateFeatureConfig.deserialize, so any
	 * state key that is absent falls back to the default state of Blocks.field_150350_a.
	 */
	public static final Feature<MultiBlockStateFeatureConfig> FALLEN_TREE = DynamicWorldFeatures.register("fallen_tree", new FallenTreeFeature(MultiBlockStateFeatureConfig::deserialize));
	public static final Feature<NoFeatureConfig> BOBBY = DynamicWorldFeatures.register("bobby", new BobbyFeature(NoFeatureConfig::func_214639_a));
	public static final Feature<TreeFeatureConfig> DEAD_TREE = DynamicWorldFeatures.register("dead_tree", new DeadTreeFeature(TreeFeatureConfig::func_227338_a_));
	
	/**
	 * A tree configuration built once and shared, not a registered feature: register is never
	 * called on it, so code that wants these settings must pass this object itself. The IPlantable
	 * cast runs during class initialisation. If Blocks.field_196679_x were not an IPlantable, the
	 * class would fail to load with a ClassCastException, and every feature declared after this
	 * line would go unregistered.
	 */
	public static final TreeFeatureConfig DEAD_TREE_CONFIG = (new TreeFeatureConfig.Builder(
    		  new SimpleBlockStateProvider(Blocks.field_196637_U.func_176223_P()),
    		  new SimpleBlockStateProvider(Blocks.field_196572_aa.func_176223_P()), new AcaciaFoliagePlacer(2, 0))).
    		  func_225569_d_(5).
    		  func_227354_b_(2).
    		  func_227355_c_(2).
    		  func_227356_e_(0).
    		  func_227352_a_().setSapling((IPlantable) Blocks.field_196679_x).func_225568_b_();
	
	public static final Feature<NoFeatureConfig> SNOWMAN = DynamicWorldFeatures.register("snowman", new SnowmanFeature(NoFeatureConfig::func_214639_a));
	
	public static final Feature<MultiBlockStateFeatureConfig> CUT_TREE = DynamicWorldFeatures.register("cut_tree", new CutTreeFeature(MultiBlockStateFeatureConfig::deserialize));
	public static final Feature<NoFeatureConfig> DESERT_ISLAND = DynamicWorldFeatures.register("desert_island", new DesertIslandFeature(NoFeatureConfig::func_214639_a));
	public static final Feature<MultiBlockStateFeatureConfig> SHRUB = DynamicWorldFeatures.register("shrub", new ShrubFeature(MultiBlockStateFeatureConfig::deserialize));
	public static final Feature<NoFeatureConfig> ROCK = DynamicWorldFeatures.register("rock", new RockFeature(NoFeatureConfig::func_214639_a));
	public static final Feature<NoFeatureConfig> METEOR = DynamicWorldFeatures.register("meteor", new MeteorFeature(NoFeatureConfig::func_214639_a));
  
	//Placements
	public static Placement<ChanceCountConfig> CHANCE_COUNT = null;
	
	//Structures
	public static final ResourceLocation CAMP_LOC = new ResourceLocation("dynamic_world", "camp");
	/**
	 * Every structure below follows the same three-member pattern: a _LOC constant, a piece type
	 * and an ObjectHolder field. The piece type starts as null and nothing in this class assigns
	 * it, so it must be set before any code builds or reads pieces of that structure.
	 */
	public static IStructurePieceType CAMP_PIECE = null;
	/**
	 * Forge injects the registered structure with this name into the non-final field after
	 * registration, so the field reads null before then. The string must stay equal to the
	 * matching _LOC constant, or the two will refer to different registry entries.
	 */
	@ObjectHolder("dynamic_world:camp")
	public static Structure<NoFeatureConfig> CAMP;
	
	public static final ResourceLocation WATCH_TOWER_LOC = new ResourceLocation("dynamic_world", "watch_tower");
	public static IStructurePieceType WATCH_TOWER_PIECE = null;
	@ObjectHolder("dynamic_world:watch_tower")
	public static Structure<NoFeatureConfig> WATCH_TOWER;
	
	public static final ResourceLocation UNDERGROUND_BUNKER_LOC = new ResourceLocation("dynamic_world", "underground_bunker");
	public static IStructurePieceType UNDERGROUND_BUNKER_PIECE = null;
	@ObjectHolder("dynamic_world:underground_bunker")
	public static Structure<NoFeatureConfig> UNDERGROUND_BUNKER;
	
	public static final ResourceLocation HUNTER_HOUSE_LOC = new ResourceLocation("dynamic_world", "hunter_house");
	public static IStructurePieceType HUNTER_HOUSE_PIECE = null;
	@ObjectHolder("dynamic_world:hunter_house")
	public static Structure<NoFeatureConfig> HUNTER_HOUSE;
	
	public static final ResourceLocation TOWER_LOC = new ResourceLocation("dynamic_world", "tower");
	public static IStructurePieceType TOWER_PIECE = null;
	@ObjectHolder("dynamic_world:tower")
	public static Structure<NoFeatureConfig> TOWER;
	
	public static final ResourceLocation UNDERGROUND_POND_LOC = new ResourceLocation("dynamic_world", "underground_pond");
	public static IStructurePieceType UNDERGROUND_POND_PIECE = null;
	@ObjectHolder("dynamic_world:underground_pond")
	public static Structure<NoFeatureConfig> UNDERGROUND_POND;
	
	public static final ResourceLocation POND_LOC = new ResourceLocation("dynamic_world", "pond");
	/**
	 * Unlike every other _LOC constant here, this one has no ObjectHolder field or piece type of
	 * its own.
	 */
	public static final ResourceLocation POND1_LOC = new ResourceLocation("dynamic_world", "pond1");
	public static IStructurePieceType POND_PIECE = null;
	@ObjectHolder("dynamic_world:pond")
	public static Structure<NoFeatureConfig> POND;
	
	public static final ResourceLocation SNAKE_LOC = new ResourceLocation("dynamic_world", "snake");
	public static IStructurePieceType SNAKE_PIECE = null;
	@ObjectHolder("dynamic_world:snake")
	public static Structure<NoFeatureConfig> SNAKE;
	
	public static final ResourceLocation FOSSIL_LOC = new ResourceLocation("dynamic_world", "fossil");
	public static IStructurePieceType FOSSIL_PIECE = null;
	@ObjectHolder("dynamic_world:fossil")
	public static Structure<NoFeatureConfig> FOSSIL;
	
	public static final ResourceLocation TOTEM_LOC = new ResourceLocation("dynamic_world", "totem");
	public static IStructurePieceType TOTEM_PIECE = null;
	@ObjectHolder("dynamic_world:totem")
	public static Structure<NoFeatureConfig> TOTEM;
	
	public static final ResourceLocation RUIN_LOC = new ResourceLocation("dynamic_world", "ruin");
	public static IStructurePieceType RUIN_PIECE = null;
	@ObjectHolder("dynamic_world:ruin")
	public static Structure<NoFeatureConfig> RUIN;
	
	public static final ResourceLocation BREWING_ALTAR_LOC = new ResourceLocation("dynamic_world", "brewing_altar");
	public static IStructurePieceType BREWING_ALTAR_PIECE = null;
	@ObjectHolder("dynamic_world:brewing_altar")
	public static Structure<NoFeatureConfig> BREWING_ALTAR;
	
	public static final ResourceLocation PORTAL_ALTAR_LOC = new ResourceLocation("dynamic_world", "portal_altar");
	public static IStructurePieceType PORTAL_ALTAR_PIECE = null;
	@ObjectHolder("dynamic_world:portal_altar")
	public static Structure<NoFeatureConfig> PORTAL_ALTAR;
	
	public static final ResourceLocation SMALL_ALTAR_LOC = new ResourceLocation("dynamic_world", "small_altar");
	public static IStructurePieceType SMALL_ALTAR_PIECE = null;
	@ObjectHolder("dynamic_world:small_altar")
	public static Structure<NoFeatureConfig> SMALL_ALTAR;
	
	public static final ResourceLocation WAGON_LOC = new ResourceLocation("dynamic_world", "wagon");
	public static IStructurePieceType WAGON_PIECE = null;
	@ObjectHolder("dynamic_world:wagon")
	public static Structure<NoFeatureConfig> WAGON;
	
	public static final ResourceLocation TEST_LOC = new ResourceLocation("dynamic_world", "test");
	public static IStructurePieceType TEST_PIECE = null;
	@ObjectHolder("dynamic_world:test")
	public static Structure<NoFeatureConfig> TEST;
	
	/**
	 * Generic in F so the caller gets back the concrete feature type, letting fields such as
	 * Feature<TreeFeatureConfig> keep their type without a cast.
	 */
	private static <C extends IFeatureConfig, F extends Feature<C>> F register(String key, F value) {
	   // The registry name has to be set before register, because Forge registries reject entries
	   // that have no name. The key passed here carries no namespace.
	   value.setRegistryName(key);
	   ForgeRegistries.FEATURES.register(value);
	   // Returns the same instance that was registered, so the static field and the registry hold
	   // one object.
	   return value;
	}

}
