/*
 * Chooses which chunks get a camp and builds it there, in the same steps as the brewing altar.
 * func_225558_a_ keeps only the grid-picked chunk, rejects it if any nearby biome forbids the
 * structure, and requires five surface samples to lie within the "height" setting. It then stores
 * the lowest height and a random rotation through accept. Start reads that pair back with
 * takeAccepted, places one CampPiece at that height, shifts piece and box by rotation, and finally
 * lowers them.
 */
package com.cysavik.dynamic_world.world.gen.feature.structure;

import com.mojang.datafixers.Dynamic;
import com.mojang.datafixers.util.Pair;
import com.cysavik.dynamic_world.world.StructureGenerationSettings;
import com.cysavik.dynamic_world.world.gen.feature.DynamicWorldFeatures;

import java.util.Random;
import java.util.function.Function;

import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeManager;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.structure.MarginedStructureStart;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class CampStructure extends ScatteredChanceStructure<NoFeatureConfig> {

	public static String name = CampPiece.name;


	public CampStructure(Function<Dynamic<?>, ? extends NoFeatureConfig> configFactoryIn) {
		super(configFactoryIn);
	}

	@Override
	protected int getSeedModifier() {
		// This fixed value is handed to the base class, and it differs from
		// BrewingAltarStructure's modifier.
		return 14857600;
	}

	@Override
	protected int getBiomeFeatureDistance() {
		return StructureGenerationSettings.getInfo(name, "distance");
	}

	@Override
	protected int getBiomeFeatureSeparation() {
		return StructureGenerationSettings.getInfo(name, "separation");
	}

	public IStartFactory func_214557_a() {
		return (structure, chunkX, chunkZ, bounds, references, seed) -> {
			return new Start(structure, chunkX, chunkZ, bounds, references, seed);
		};
	}

	public String func_143025_a() {
		return DynamicWorldFeatures.CAMP_LOC.toString();
	}

	/**
	 * Also scales the biome check radius below: 2 * 16 gives 32 blocks around the chunk centre.
	 */
	public int func_202367_b() {
		return 2;
	}

	@Override
	public boolean func_225558_a_(BiomeManager biomeManagerIn, ChunkGenerator<?> generatorIn, Random randIn,
			int chunkX, int chunkZ, Biome biomeIn) {

		// Only the candidate chunk that the base class picks for this grid cell, with zero extra
		// offsets, continues; every other chunk is rejected at the end.
		final ChunkPos chunkPos = func_211744_a(generatorIn, randIn, chunkX, chunkZ, 0, 0);

		if (chunkX == chunkPos.field_77276_a && chunkZ == chunkPos.field_77275_b) {
			// Samples biomes within 32 blocks of chunkX * 16 + 8, chunkZ * 16 + 8; a single biome
			// that does not permit this structure rejects the chunk.
			for (Biome biome : generatorIn.func_202090_b().func_225530_a_(chunkX * 16 + 8,
					generatorIn.func_222530_f(), chunkZ * 16 + 8, this.func_202367_b() * 16)) {
				if (!generatorIn.func_202094_a(biome, this)) {
					return false;
				}
			}

			int worldX = chunkX * 16;
			int worldZ = chunkZ * 16;

			// The samples are the chunk corner, the corners offset by the "x" and "z" footprint
			// settings, and the footprint's middle; e.g. x 12 and z 9 put the middle at worldX +
			// 6, worldZ + 4 after integer division.
			int cornerHeight1 = generatorIn.func_222531_c(worldX, worldZ, Heightmap.Type.WORLD_SURFACE_WG);

			int cornerHeight2 = generatorIn.func_222531_c(worldX + StructureGenerationSettings.getInfo(name, "x"), worldZ,
					Heightmap.Type.WORLD_SURFACE_WG);

			int cornerHeight3 = generatorIn.func_222531_c(worldX, worldZ + StructureGenerationSettings.getInfo(name, "z"),
					Heightmap.Type.WORLD_SURFACE_WG);

			int cornerHeight4 = generatorIn.func_222531_c(
					worldX + StructureGenerationSettings.getInfo(name, "x"),
					worldZ + StructureGenerationSettings.getInfo(name, "z"),
					Heightmap.Type.WORLD_SURFACE_WG);

			int middle = generatorIn.func_222531_c(
					worldX + StructureGenerationSettings.getInfo(name, "x") / 2,
					worldZ + StructureGenerationSettings.getInfo(name, "z") / 2,
					Heightmap.Type.WORLD_SURFACE_WG);

			int heightMin = Math.min(middle, Math.min(Math.min(cornerHeight1, cornerHeight2), Math.min(cornerHeight3, cornerHeight4)));

			final int heightMax = Math.max(middle, Math.max(Math.max(cornerHeight1, cornerHeight2), Math.max(cornerHeight3, cornerHeight4)));

			// Accepts only when the highest minus the lowest of the five samples is at most the
			// "height" setting; e.g. 70, 71, 72, 70 and 73 give 3, which passes with a setting of
			// 3 or more.
			if (heightMax - heightMin <= StructureGenerationSettings.getInfo(name, "height")) {
				Rotation[] rot = Rotation.values();
				// The rotation is picked only for accepted chunks, and kept for this chunk's Start.
				accept(chunkX, chunkZ, Pair.of(heightMin, rot[randIn.nextInt(rot.length)]));
				return true;
			} else {
				return false;
			}

		}

		return false;
	}

	public class Start extends MarginedStructureStart {
		public Start(Structure<?> structIn, int chunkX, int chunkZ, MutableBoundingBox boundingBox, int references,
				long seed) {
			super(structIn, chunkX, chunkZ, boundingBox, references, seed);
		}

		@Override
		public void func_214625_a(ChunkGenerator<?> generator, TemplateManager templateManagerIn, int chunkX, int chunkZ,
				Biome biomeIn) {
			
			final Pair<Integer, Rotation> found = takeAccepted(chunkX, chunkZ);
			// Unlike the brewing altar, the camp starts at the lowest sampled height itself,
			// before the one-block drop in the loop below; a stored 70 ends up at 69.
			final BlockPos blockPos = new BlockPos(chunkX * 16,
					found.getFirst(), chunkZ * 16);

			/* ----------- ADD EACH PIECE ---------- */
			this.field_75075_a.add(new CampPiece.Piece(templateManagerIn, DynamicWorldFeatures.CAMP_LOC,
					blockPos, found.getSecond(), 0));

			/* ------------- RECALCULATIONS ------------- */
			this.func_202500_a();

			/* ---------- REPOSITION EACH PIECE AFTER ROTATION ----------- */

			for (StructurePiece piece : this.field_75075_a) {
				// The box and the piece move by the same amounts from the "x" and "z" settings,
				// chosen by rotation: X for clockwise 90, both for 180, Z for counterclockwise 90,
				// none when unrotated. This keeps the two aligned after the recalculation above.
				switch (piece.func_214809_Y_()) {
				case CLOCKWISE_90:
					field_75074_b.func_78886_a(StructureGenerationSettings.getInfo(name, "x"), 0, 0);
					piece.func_181138_a(StructureGenerationSettings.getInfo(name, "x"), 0, 0);

					break;
				case CLOCKWISE_180:
					field_75074_b.func_78886_a(StructureGenerationSettings.getInfo(name, "x"), 0, StructureGenerationSettings.getInfo(name, "z"));
					piece.func_181138_a(StructureGenerationSettings.getInfo(name, "x"), 0, StructureGenerationSettings.getInfo(name, "z"));

					break;
				case COUNTERCLOCKWISE_90:
					field_75074_b.func_78886_a(0, 0, StructureGenerationSettings.getInfo(name, "z"));
					piece.func_181138_a(0, 0, StructureGenerationSettings.getInfo(name, "z"));
					break;

				default:
					break;
				}

				// Runs for every piece whatever its rotation: the box's field_78895_b drops by 2
				// while the piece moves down by 1.
				field_75074_b.field_78895_b -= 2;
				piece.func_181138_a(0,-1,0);
			}
		}

	}

}
