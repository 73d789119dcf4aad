/*
 * Decides which chunks get a small altar and builds it there. func_225558_a_ accepts a cell's
 * candidate chunk when all biomes near its center allow the altar and five surface samples across
 * the configured footprint differ by no more than the height setting. Start then builds the pieces
 * with SmallAltarPiece at the stored height, shifts each piece by its rotation and one block down,
 * and recomputes its bounding box.
 */
package com.cysavik.dynamic_world.world.gen.feature.structure;

import com.mojang.datafixers.Dynamic;
import com.cysavik.dynamic_world.world.StructureGenerationSettings;
import com.cysavik.dynamic_world.world.gen.feature.DynamicWorldFeatures;

import java.util.Random;
import java.util.function.Function;

import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IWorld;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeManager;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.structure.MarginedStructureStart;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.template.TemplateManager;

/**
 * Scattered altar that is placed only on flat enough ground. The placement check keeps the lowest
 * height it found by chunk, and that chunk's Start takes it, so the check must have run for the
 * chunk being built.
 */
public class SmallAltarStructure extends ScatteredChanceStructure<NoFeatureConfig> {
	public static String name = "small_altar";
	/**
	 * Static, so all instances share it. func_225558_a_ overwrites it with a random rotation each
	 * time a chunk is accepted, which also advances randIn.
	 */
	public static Rotation rotation = Rotation.NONE;
	/**
	 * Hides the static world inherited from ScatteredChanceStructure. Java fields are hidden, not
	 * overridden, so code in that class still sees its own field.
	 */
	public static IWorld world = null;

	public SmallAltarStructure(Function<Dynamic<?>, ? extends NoFeatureConfig> configFactoryIn) {
		super(configFactoryIn);
	}
	
	@Override
	protected int getSeedModifier() {
		return 19446150;
	}
	
	@Override
	protected int getBiomeFeatureDistance() {
		return StructureGenerationSettings.getInfo(name, "distance");
	}
	
	@Override
	protected int getBiomeFeatureSeparation() {
		return StructureGenerationSettings.getInfo(name, "separation");
	}

	/**
	 * Created inside an instance method, so each Start is bound to this SmallAltarStructure and
	 * reads the same accepted map that func_225558_a_ writes.
	 */
	@Override 
	public IStartFactory func_214557_a() {
		return (structure, chunkX, chunkZ, boundingBox, references, seed) -> {
			return new SmallAltarStructure.Start(structure, chunkX, chunkZ, boundingBox, references, seed);
		};
	}

	@Override 
	public String func_143025_a() {
		return DynamicWorldFeatures.SMALL_ALTAR_LOC.toString();
	}
	
	/**
	 * func_225558_a_ multiplies this by 16, giving a 16-block radius for the biome scan.
	 */
	@Override 
	public int func_202367_b() {
		return 1;
	}

	@Override
	public boolean func_225558_a_(BiomeManager biomeManagerIn, ChunkGenerator<?> generatorIn, Random randIn, int chunkX, int chunkZ, Biome biomeIn) {
		ChunkPos chunkpos = this.func_211744_a(generatorIn, randIn, chunkX, chunkZ, 0, 0);
		if (chunkX == chunkpos.field_77276_a && chunkZ == chunkpos.field_77275_b) {
			// A single biome in range that does not allow this structure rejects the chunk.
			for (Biome biome : generatorIn.func_202090_b().func_225530_a_((chunkX * 16) + 8, generatorIn.func_222530_f(), (chunkZ * 16) + 8, this.func_202367_b() * 16)) {
				if (!generatorIn.func_202094_a(biome, this)) {
					return false;
				}
			}

			int worldX = chunkX * 16;
			int worldZ = chunkZ * 16;
			
			// Samples the world-gen surface at the four corners of an x by z area that starts at
			// the chunk's corner block, and at its middle. With x = 8 and z = 10, for example, the
			// middle sample is at worldX + 4, worldZ + 5.
			int cornerHeight1 = generatorIn.func_222531_c(worldX, worldZ, Heightmap.Type.WORLD_SURFACE_WG);
			int cornerHeight2 = generatorIn.func_222531_c(worldX + StructureGenerationSettings.getInfo(name, "x"), worldZ, Heightmap.Type.WORLD_SURFACE_WG);
			int cornerHeight3 = generatorIn.func_222531_c(worldX, worldZ + StructureGenerationSettings.getInfo(name, "z"), Heightmap.Type.WORLD_SURFACE_WG);
			int cornerHeight4 = generatorIn.func_222531_c(worldX + StructureGenerationSettings.getInfo(name, "x"),
					worldZ + StructureGenerationSettings.getInfo(name, "z"), Heightmap.Type.WORLD_SURFACE_WG);
			int middleHeight = generatorIn.func_222531_c(worldX + StructureGenerationSettings.getInfo(name, "x") / 2,
					worldZ + StructureGenerationSettings.getInfo(name, "z") / 2, Heightmap.Type.WORLD_SURFACE_WG);

			int heightMin = Math.min(middleHeight,
					Math.min(Math.min(cornerHeight1, cornerHeight2), Math.min(cornerHeight3, cornerHeight4)));

			int heightMax = Math.max(middleHeight,
					Math.max(Math.max(cornerHeight1, cornerHeight2), Math.max(cornerHeight3, cornerHeight4)));

			if ((heightMax - heightMin) <= StructureGenerationSettings.getInfo(name, "height")) {
				Rotation[] rot = Rotation.values();
				rotation = rot[randIn.nextInt(rot.length)];
				// Stores the lowest sample, boxed as an Integer. Accepting the same chunk again
				// before its Start runs replaces the value.
				accept(chunkX, chunkZ, heightMin);
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	
	public class Start extends MarginedStructureStart {
		public Start(Structure<?> structIn, int chunkX, int chunkZ, MutableBoundingBox boundingBox,
				int references, long seed) {
			super(structIn, chunkX, chunkZ, boundingBox, references, seed);
		}

		/**
		 * If func_225558_a_ did not accept this chunk, takeAccepted returns null, and unboxing
		 * that null for the y coordinate throws a NullPointerException.
		 */
		public void func_214625_a(ChunkGenerator<?> generator, TemplateManager templateManagerIn, int chunkX, int chunkZ, Biome biomeIn) {

			// takeAccepted removes the stored height, so each acceptance serves one Start.
			BlockPos blockpos = new BlockPos(chunkX * 16, takeAccepted(chunkX, chunkZ), chunkZ * 16);
			// Fills this Start's piece list, using the Start's own random.
			SmallAltarPiece.initStructure(generator, templateManagerIn, blockpos, this.field_75075_a, this.field_214631_d);


			for (StructurePiece piece : this.field_75075_a) {

				switch (piece.func_214809_Y_()) {
				case CLOCKWISE_90:
					piece.func_181138_a(StructureGenerationSettings.getInfo(name, "x"), 0, 0);
					break;
				case CLOCKWISE_180:
					piece.func_181138_a(StructureGenerationSettings.getInfo(name, "x"), 0,
							StructureGenerationSettings.getInfo(name, "z"));
					break;
				case COUNTERCLOCKWISE_90:
					piece.func_181138_a(0, 0, StructureGenerationSettings.getInfo(name, "z"));
					break;
				default:
					break;
				}
				// Lowers the piece by one block.
				piece.func_181138_a(0, -1, 0);
			}
			// Computes the bounding box from the pieces the loop above moved.
			this.func_202500_a();
		}
	}
}
