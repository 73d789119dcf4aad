/*
 * Drives each of the mod's structures through the steps the world generator uses: the grid check
 * on a chunk, building a StructureStart for an accepted chunk, and placing it chunk by chunk. Each
 * Case pairs a structure with a biome that carries it, the piece type its start produces, the
 * rotation shift, the floor height range, whether the check rejects uneven ground, and the chest
 * loot table. gridChunk finds the first accepted chunk, start builds the start there, and the
 * tests then read the single piece's rotation, bounds and placed blocks. Further tests cover the
 * independence of starts, reloading template pieces, grid spacing, biome-dependent jigsaw
 * templates and one full plains generation.
 */
package com.cysavik.dynamic_world.world.gen.feature.structure;

import static org.junit.jupiter.api.Assertions.*;

import com.cysavik.dynamic_world.TestBoot;
import com.cysavik.dynamic_world.init.LootTablesInit;
import com.cysavik.dynamic_world.world.gen.feature.DynamicWorldFeatures;
import com.google.common.collect.ImmutableSet;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.SharedSeedRandom;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biomes;
import net.minecraft.world.biome.provider.SingleBiomeProvider;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.OverworldChunkGenerator;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.structure.AbstractVillagePiece;
import net.minecraft.world.gen.feature.structure.IStructurePieceType;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.structure.StructureStart;
import net.minecraft.world.gen.feature.structure.TemplateStructurePiece;
import net.minecraft.world.server.ServerWorld;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Each structure through its check, its start and its placement. The templates are
 * a 3x1x3 floor of oak planks; some add a chest with a "cofre" marker above it at (1, 1, 1) (camp:
 * "cofre" at (0, 1, 0) and "cofre1" at (2, 1, 2)) and one red stained glass block.
 */
class StructuresTest {
	/**
	 * One seed for every world and generator, so the pillar generator in the first test sees the
	 * same grid as the world it is compared with.
	 */
	private static final long SEED = 7L;

	@BeforeAll
	static void boot() {
		// Runs once for the class, before any Case list, world or start is built.
		TestBoot.boot();
	}

	/** One structure, a biome that has it, and what its Start does with the piece. */
	private static final class Case {
		final Structure<NoFeatureConfig> structure;
		final Biome biome;
		/**
		 * The type the single piece of the start must report through func_214807_k.
		 */
		final IStructurePieceType type;
		/** x and z shift of a rotated piece (0: the Start has none). */
		final int shift;
		/** Floor height range the Start gives on flat ground with surface 64. */
		final int minY, maxY;
		/**
		 * When true, the check must refuse the grid chunk once a dirt pillar stands on its corner;
		 * when false, it must still accept it.
		 */
		final boolean flatCheck;
		/**
		 * The table expected on every chest inside the piece's box; null means the box holds no
		 * chest.
		 */
		final ResourceLocation loot;

		Case(Structure<NoFeatureConfig> structure, Biome biome, IStructurePieceType type, int shift, int minY, int maxY,
				boolean flatCheck, ResourceLocation loot) {
			this.structure = structure;
			this.biome = biome;
			this.type = type;
			this.shift = shift;
			this.minY = minY;
			this.maxY = maxY;
			this.flatCheck = flatCheck;
			this.loot = loot;
		}
	}

	/**
	 * New Biome instances are made on each call, each given one structure through func_226711_a_.
	 * Depth ranges are written as 62 minus a depth, so SNAKE's floor may lie from 62 - 63 = -1 up
	 * to 62 - 20 = 42.
	 */
	private static List<Case> cases() {
		// brewingAltar is 3 in the test config and WorldGeneration adds test nowhere: own biomes.
		Biome swamp = new Biome(Biome.Category.SWAMP, Biome.RainType.RAIN);
		swamp.func_226711_a_(DynamicWorldFeatures.BREWING_ALTAR.func_225566_b_(IFeatureConfig.field_202429_e));
		Biome plains = new Biome(Biome.Category.PLAINS, Biome.RainType.RAIN);
		plains.func_226711_a_(DynamicWorldFeatures.TEST.func_225566_b_(IFeatureConfig.field_202429_e));
		// Template pieces stand on the lowest sample (64); jigsaw pieces are first lifted to 62.
		return Arrays.asList(
				new Case(DynamicWorldFeatures.CAMP, Biomes.PLAINS, DynamicWorldFeatures.CAMP_PIECE, 16, 63, 63, true, LootTablesInit.CHEST_CAMP),
				new Case(DynamicWorldFeatures.WATCH_TOWER, Biomes.TAIGA, DynamicWorldFeatures.WATCH_TOWER_PIECE, 7, 64, 64, true, LootTablesInit.CHEST_WATCH_TOWER),
				new Case(DynamicWorldFeatures.UNDERGROUND_BUNKER, Biomes.PLAINS, DynamicWorldFeatures.UNDERGROUND_BUNKER_PIECE, 0, 10, 58, false, LootTablesInit.CHEST_UNDERGROUND_BUNKER),
				new Case(DynamicWorldFeatures.HUNTER_HOUSE, Biomes.PLAINS, DynamicWorldFeatures.HUNTER_HOUSE_PIECE, 17, 63, 63, true, LootTablesInit.CHEST_HUNTER_HOUSE),
				new Case(DynamicWorldFeatures.TOWER, Biomes.PLAINS, DynamicWorldFeatures.TOWER_PIECE, 16, 58, 58, true, LootTablesInit.CHEST_TOWER),
				new Case(DynamicWorldFeatures.UNDERGROUND_POND, Biomes.PLAINS, DynamicWorldFeatures.UNDERGROUND_POND_PIECE, 0, 22, 39, false, null),
				new Case(DynamicWorldFeatures.POND, Biomes.PLAINS, DynamicWorldFeatures.POND_PIECE, 15, 62, 62, true, null),
				new Case(DynamicWorldFeatures.SNAKE, Biomes.PLAINS, DynamicWorldFeatures.SNAKE_PIECE, 0, 62 - 63, 62 - 20, false, null),
				new Case(DynamicWorldFeatures.FOSSIL, Biomes.PLAINS, DynamicWorldFeatures.FOSSIL_PIECE, 0, 62 - 68, 62 - 20, false, null),
				new Case(DynamicWorldFeatures.TOTEM, Biomes.PLAINS, DynamicWorldFeatures.TOTEM_PIECE, 7, 60, 60, true, null),
				new Case(DynamicWorldFeatures.RUIN, Biomes.PLAINS, DynamicWorldFeatures.RUIN_PIECE, 10, 61, 61, true, null),
				new Case(DynamicWorldFeatures.BREWING_ALTAR, swamp, DynamicWorldFeatures.BREWING_ALTAR_PIECE, 15, 61, 61, true, null),
				new Case(DynamicWorldFeatures.PORTAL_ALTAR, Biomes.PLAINS, DynamicWorldFeatures.PORTAL_ALTAR_PIECE, 17, 61, 61, true, null),
				new Case(DynamicWorldFeatures.SMALL_ALTAR, Biomes.PLAINS, DynamicWorldFeatures.SMALL_ALTAR_PIECE, 8, 61, 61, true, null),
				new Case(DynamicWorldFeatures.WAGON, Biomes.SAVANNA, DynamicWorldFeatures.WAGON_PIECE, 16, 61, 61, true, LootTablesInit.CHEST_WAGON),
				new Case(DynamicWorldFeatures.TEST, plains, DynamicWorldFeatures.TEST_PIECE, 3, 82, 82, false, null));
	}

	private static ServerWorld world(Biome biome, long seed) {
		// Each call builds a new world, so structure starts and tile entities from one case do not
		// carry into the next.
		return new ServerWorld(new OverworldChunkGenerator(new SingleBiomeProvider(biome), seed));
	}

	private static boolean check(Structure<?> structure, ChunkGenerator<?> generator, Biome biome, int chunkX, int chunkZ) {
		// Passes null as the first argument and a new SharedSeedRandom on every call, so repeated
		// checks of one chunk start from the same fresh object.
		return structure.func_225558_a_(null, generator, new SharedSeedRandom(), chunkX, chunkZ, biome);
	}

	/** The chunk of grid cell (0, 0) that the check accepts (test's cell is 300 chunks wide). */
	private static ChunkPos gridChunk(Structure<?> structure, ChunkGenerator<?> generator, Biome biome) {
		return gridChunk(structure, generator, biome, 0);
	}

	/** The first chunk the check accepts with x from fromX on. */
	private static ChunkPos gridChunk(Structure<?> structure, ChunkGenerator<?> generator, Biome biome, int fromX) {
		// x is the outer loop, so the result has the lowest accepted x and, for that x, the lowest
		// z. With fromX 300, the scan covers x 300 to 599.
		for (int x = fromX; x < fromX + 300; x++) {
			for (int z = 0; z < 300; z++) {
				if (check(structure, generator, biome, x, z)) {
					return new ChunkPos(x, z);
				}
			}
		}
		// Failing when nothing in the window is accepted stops a test from running on without a
		// start.
		throw new AssertionError("no start for " + structure.getRegistryName());
	}

	/** The start the host builds right after the check accepted the chunk. */
	private static StructureStart start(ServerWorld world, Structure<?> structure, Biome biome, ChunkPos chunk) {
		ChunkGenerator<?> generator = world.func_72863_F().func_201711_g();
		// The start is created with an empty MutableBoundingBox and a count of 0; it only gains
		// pieces when func_214625_a runs next, so callers always receive a built start.
		StructureStart start = structure.func_214557_a().create(structure, chunk.field_77276_a, chunk.field_77275_b,
				new MutableBoundingBox(), 0, generator.func_202089_c());
		start.func_214625_a(generator, world.func_184163_y(), chunk.field_77276_a, chunk.field_77275_b, biome);
		return start;
	}

	/** Template (x, z) turned about the piece origin as the rotation turns it. */
	private static BlockPos turned(Rotation rotation, int x, int y, int z) {
		// For example, template offset (2, 0, 1) becomes (-1, 0, 2) for CLOCKWISE_90, (-2, 0, -1)
		// for CLOCKWISE_180 and (1, 0, -2) for COUNTERCLOCKWISE_90. Any other rotation keeps it
		// unchanged.
		switch (rotation) {
		case CLOCKWISE_90:
			return new BlockPos(-z, y, x);
		case CLOCKWISE_180:
			return new BlockPos(-x, y, -z);
		case COUNTERCLOCKWISE_90:
			return new BlockPos(z, y, -x);
		default:
			return new BlockPos(x, y, z);
		}
	}

	@Test
	void eachStructureChecksStartsAndPlacesItsTemplate() {
		for (Case c : cases()) {
			String name = String.valueOf(c.structure.getRegistryName());
			ServerWorld world = world(c.biome, SEED);
			ChunkGenerator<?> generator = world.func_72863_F().func_201711_g();
			ChunkPos grid = gridChunk(c.structure, generator, c.biome);
			StructureStart start = start(world, c.structure, c.biome, grid);
			// The start is added to the world's structureStarts before the placement loop below
			// runs.
			world.structureStarts.add(start);

			// Refusals: a chunk off the grid, and the grid chunk with a pillar on its corner.
			assertFalse(check(c.structure, generator, c.biome, grid.field_77276_a + 1, grid.field_77275_b), name);
			BlockPos corner = new BlockPos(grid.field_77276_a * 16, 0, grid.field_77275_b * 16);
			ChunkGenerator<?> pillar = new OverworldChunkGenerator(new SingleBiomeProvider(c.biome), SEED) {
				@Override
				protected BlockState baseState(int x, int y, int z) {
					// Makes a dirt column up to y 73 on the grid chunk's corner block only, so the
					// ground there is no longer flat.
					boolean column = x == corner.func_177958_n() && z == corner.func_177952_p() && y < 74;
					return column ? Blocks.field_150346_d.func_176223_P() : super.baseState(x, y, z);
				}
			};
			// The result must equal !flatCheck: structures with the flat check refuse, and the
			// others still accept.
			assertEquals(!c.flatCheck, check(c.structure, pillar, c.biome, grid.field_77276_a, grid.field_77275_b), name);

			// Placement of every chunk the template may reach, as decoration does it.
			for (int x = grid.field_77276_a - 1; x <= grid.field_77276_a + 1; x++) {
				for (int z = grid.field_77275_b - 1; z <= grid.field_77275_b + 1; z++) {
					c.structure.func_212245_a(world, generator, new Random(SEED), new BlockPos(x * 16, 0, z * 16),
							IFeatureConfig.field_202429_e);
				}
			}

			assertEquals(1, start.func_186161_c().size(), name);
			StructurePiece piece = start.func_186161_c().get(0);
			assertSame(c.type, piece.func_214807_k(), name);
			Rotation rotation = piece.func_214809_Y_();
			// The floor height is the lowest y of the piece's bounding box.
			int y = piece.func_74874_b().field_78895_b;
			assertTrue(y >= c.minY && y <= c.maxY, name + " floor at " + y);
			// A rotated template reaches into -x/-z of its origin; the Start shifts it back by the footprint size.
			BlockPos origin = corner.func_177982_a(rotation == Rotation.CLOCKWISE_90 || rotation == Rotation.CLOCKWISE_180 ? c.shift : 0, y,
					rotation == Rotation.CLOCKWISE_180 || rotation == Rotation.COUNTERCLOCKWISE_90 ? c.shift : 0);
			// All nine floor cells of the 3 x 3 template, turned with the piece's rotation, must
			// be Blocks.field_196662_n.
			for (int x = 0; x < 3; x++) {
				for (int z = 0; z < 3; z++) {
					assertSame(Blocks.field_196662_n, world.func_180495_p(origin.func_177971_a(turned(rotation, x, 0, z))).func_177230_c(),
							name + " " + rotation);
				}
			}

			// Markers and red glass are not placed; chests below "cofre" markers get the structure's table.
			MutableBoundingBox box = piece.func_74874_b();
			Set<Block> placed = new HashSet<>();
			// Gathers every block kind within the piece's inclusive bounds on all three axes.
			for (int x = box.field_78897_a; x <= box.field_78893_d; x++) {
				for (int z = box.field_78896_c; z <= box.field_78892_f; z++) {
					for (int h = box.field_78895_b; h <= box.field_78894_e; h++) {
						placed.add(world.func_180495_p(new BlockPos(x, h, z)).func_177230_c());
					}
				}
			}
			// Neither field_196823_gx nor field_185779_df may appear inside the box.
			assertFalse(placed.contains(Blocks.field_196823_gx) || placed.contains(Blocks.field_185779_df), name);
			Set<ResourceLocation> tables = new HashSet<>();
			for (Map.Entry<BlockPos, TileEntity> e : world.tileEntities().entrySet()) {
				// Only chests inside this piece's box count. Tables are kept as a set, so several
				// chests sharing one table still give a single entry.
				if (e.getValue() instanceof ChestTileEntity && box.func_175898_b(e.getKey())) {
					tables.add(((ChestTileEntity) e.getValue()).getLootTable());
				}
			}
			assertEquals(c.loot == null ? ImmutableSet.of() : ImmutableSet.of(c.loot), tables, name);
		}
	}

	/**
	 * The low and high corners, in that order, so comparing two lists compares both corners.
	 */
	private static List<BlockPos> corners(MutableBoundingBox box) {
		return Arrays.asList(new BlockPos(box.field_78897_a, box.field_78895_b, box.field_78896_c),
				new BlockPos(box.field_78893_d, box.field_78894_e, box.field_78892_f));
	}

	@Test
	void eachStartKeepsItsOwnChunkAndEachPieceLoadsAsSaved() {
		for (Case c : cases()) {
			String name = String.valueOf(c.structure.getRegistryName());
			ServerWorld world = world(c.biome, SEED);
			ChunkGenerator<?> generator = world.func_72863_F().func_201711_g();
			ChunkPos a = gridChunk(c.structure, generator, c.biome);
			// alone is built before any other chunk is checked, as the reference for the start
			// built below.
			StructurePiece alone = start(world, c.structure, c.biome, a).func_186161_c().get(0);

			// Another chunk, 300 chunks on, is accepted before the start of the first is built.
			assertTrue(check(c.structure, generator, c.biome, a.field_77276_a, a.field_77275_b), name);
			// The returned chunk is ignored; only checking another cell before the second build
			// matters.
			gridChunk(c.structure, generator, c.biome, a.field_77276_a + 300);
			StructureStart start = start(world, c.structure, c.biome, a);
			StructurePiece piece = start.func_186161_c().get(0);
			assertEquals(alone.func_214809_Y_(), piece.func_214809_Y_(), name);
			// The same rotation and corners show that the start does not depend on which chunks
			// were checked in between.
			assertEquals(corners(alone.func_74874_b()), corners(piece.func_74874_b()), name);
			MutableBoundingBox box = start.func_75071_a(), pieceBox = piece.func_74874_b();
			// The start's overall box must contain both corners of its piece.
			assertTrue(box.func_175898_b(corners(pieceBox).get(0)) && box.func_175898_b(corners(pieceBox).get(1)), name + " bounds");

			// A template piece read back from its save tag has the rotation and bounds it was built with.
			if (piece instanceof TemplateStructurePiece) {
				// The piece's save tag from func_143010_b is fed back through its type's load,
				// together with the world's func_184163_y().
				StructurePiece loaded = c.type.load(world.func_184163_y(), piece.func_143010_b());
				assertEquals(piece.func_214809_Y_(), loaded.func_214809_Y_(), name);
				assertEquals(corners(pieceBox), corners(loaded.func_74874_b()), name);
			}
		}
	}

	@Test
	void undergroundPondsFollowTheirOwnGridDistance() {
		// undergroundPond is 5 in the test config (undergroundBunker 4): one start per 5x5-chunk cell,
		// negative chunks included (cell -1 is chunks -5 to -1).
		ChunkGenerator<?> generator = world(Biomes.PLAINS, SEED).func_72863_F().func_201711_g();
		// Two 20 x 20 windows: chunks 0 to 19, and -20 to -1.
		for (int from : new int[] { 0, -20 }) {
			int starts = 0;
			for (int x = from; x < from + 20; x++) {
				for (int z = from; z < from + 20; z++) {
					starts += check(DynamicWorldFeatures.UNDERGROUND_POND, generator, Biomes.PLAINS, x, z) ? 1 : 0;
				}
			}
			// 20 chunks split into 5-chunk cells gives 4 cells per axis, so 16 cells and one start
			// in each.
			assertEquals(16, starts, "from " + from);
		}
	}

	/** The template the jigsaw start element of this structure places in a world of that biome. */
	private static String template(Structure<?> structure, Biome biome) {
		ServerWorld world = world(biome, SEED);
		ChunkPos chunk = gridChunk(structure, world.func_72863_F().func_201711_g(), biome);
		// Reads the first piece of the start at the grid chunk and returns the text form of its
		// jigsaw element.
		StructurePiece piece = start(world, structure, biome, chunk).func_186161_c().get(0);
		return ((AbstractVillagePiece) piece).func_214826_b().toString();
	}

	@Test
	void totemAndAltarTemplatesFollowTheBiome() {
		Object[][] totems = { { Biomes.PLAINS, "stonebrick" }, { Biomes.SAVANNA, "acacia" }, { Biomes.SNOWY_TUNDRA, "ice" },
				{ Biomes.DESERT, "sand" }, { Biomes.BADLANDS, "redsand" }, { Biomes.FOREST, "oak" },
				{ Biomes.field_150583_P, "birch" }, { Biomes.field_185430_ab, "darkoak" }, { Biomes.JUNGLE, "jungle" },
				{ Biomes.TAIGA, "spruce" } };
		for (Object[] t : totems) {
			// Each of the ten biomes must pick the totem template whose suffix is paired with it
			// in the table.
			assertEquals("Single[dynamic_world:totems/totem_statue_" + t[1] + "]", template(DynamicWorldFeatures.TOTEM, (Biome) t[0]));
		}
		assertEquals("Single[dynamic_world:altars/portal_altar_sand]", template(DynamicWorldFeatures.PORTAL_ALTAR, Biomes.DESERT));
		assertEquals("Single[dynamic_world:altars/portal_altar]", template(DynamicWorldFeatures.PORTAL_ALTAR, Biomes.PLAINS));
		// Either of two templates may be drawn, so the text is matched against a pattern with both
		// names.
		assertTrue(template(DynamicWorldFeatures.SMALL_ALTAR, Biomes.DESERT).matches("Single\\[dynamic_world:altars/(obsidian|trident)_altar_sand]"));
		assertTrue(template(DynamicWorldFeatures.SMALL_ALTAR, Biomes.PLAINS).matches("Single\\[dynamic_world:altars/(obsidian|trident)_altar]"));
	}

	@Test
	void plainsGenerationStartsItsStructuresAndFillsTheirChests() {
		ServerWorld world = world(Biomes.PLAINS, SEED);
		// Runs full generation over the area given by (0, 0, 7, 7), filling structureStarts and
		// tile entities.
		world.generate(0, 0, 7, 7);
		Set<Structure<?>> started = new HashSet<>();
		for (StructureStart start : world.structureStarts) {
			started.add(start.func_214627_k());
		}
		// The set must equal these thirteen exactly, so WATCH_TOWER, BREWING_ALTAR and TEST must
		// not start in plains.
		assertEquals(ImmutableSet.of(DynamicWorldFeatures.CAMP, DynamicWorldFeatures.HUNTER_HOUSE, DynamicWorldFeatures.TOWER,
				DynamicWorldFeatures.POND, DynamicWorldFeatures.RUIN, DynamicWorldFeatures.WAGON, DynamicWorldFeatures.UNDERGROUND_BUNKER,
				DynamicWorldFeatures.UNDERGROUND_POND, DynamicWorldFeatures.SNAKE, DynamicWorldFeatures.FOSSIL, DynamicWorldFeatures.TOTEM,
				DynamicWorldFeatures.PORTAL_ALTAR, DynamicWorldFeatures.SMALL_ALTAR), started);
		Set<ResourceLocation> tables = new HashSet<>();
		for (TileEntity tileEntity : world.tileEntities().values()) {
			if (tileEntity instanceof ChestTileEntity) {
				tables.add(((ChestTileEntity) tileEntity).getLootTable());
			}
		}
		// These five tables only: chests from the other structures' templates never carry another
		// table.
		assertEquals(ImmutableSet.of(LootTablesInit.CHEST_CAMP, LootTablesInit.CHEST_HUNTER_HOUSE, LootTablesInit.CHEST_TOWER,
				LootTablesInit.CHEST_WAGON, LootTablesInit.CHEST_UNDERGROUND_BUNKER), tables);
		// Both camp markers share one draw, so exactly one of the two chests of each camp stays.
		for (StructureStart start : world.structureStarts) {
			if (start.func_214627_k() == DynamicWorldFeatures.CAMP) {
				MutableBoundingBox box = start.func_186161_c().get(0).func_74874_b();
				// Counts entries inside each camp's box that carry the camp table, and this must
				// come to one per camp.
				assertEquals(1, world.tileEntities().entrySet().stream().filter(e -> box.func_175898_b(e.getKey())
						&& ((ChestTileEntity) e.getValue()).getLootTable() == LootTablesInit.CHEST_CAMP).count());
			}
		}
	}
}
