/*
 * Decides which chunks get a ruin and then builds it there. Each grid cell yields one candidate
 * chunk from func_211744_a, and func_225558_a_ accepts it only if every biome near the chunk's
 * center allows this structure and five surface heights across the configured footprint differ by
 * no more than the configured tolerance. On acceptance the lowest of those heights is stored
 * through accept. Start reads it back with takeAccepted, builds the pieces with RuinPiece at that
 * height, shifts each piece by its rotation and one block down, and then recomputes its bounding
 * box. All tuning values come from StructureGenerationSettings under name.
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
 * Scattered structure that is placed only where the ground under its footprint is flat enough. The
 * placement check keeps the height it found by chunk, and that chunk's Start takes it.
 */
public class RuinStructure extends ScatteredChanceStructure<NoFeatureConfig> {
	/**
	 * Key for every StructureGenerationSettings lookup in this class: distance, separation,
	 * footprint x and z, and height tolerance.
	 */
	public static String name = "ruin";
	public static Rotation rotation = Rotation.NONE;
	public static IWorld world = null;
	
	public RuinStructure(Function<Dynamic<?>, ? extends NoFeatureConfig> configFactoryIn) {
		super(configFactoryIn);
	}
	
	/**
	 * Salt that func_211744_a mixes into each cell's seed, so the ruin's candidate chunks differ
	 * from those of a structure with another salt.
	 */
	@Override
	protected int getSeedModifier() {
		return 15549267;
	}
	
	/**
	 * Cell size in chunks. It must be larger than separation, because func_211744_a calls
	 * nextInt(distance - separation), which throws for a bound of zero or less.
	 */
	@Override
	protected int getBiomeFeatureDistance() {
		return StructureGenerationSettings.getInfo(name, "distance");
	}
	
	@Override
	protected int getBiomeFeatureSeparation() {
		return StructureGenerationSettings.getInfo(name, "separation");
	}

	@Override
	public IStartFactory func_214557_a() {
		return (structure, chunkX, chunkZ, boundingBox, references, seed) -> {
			return new RuinStructure.Start(structure, chunkX, chunkZ, boundingBox, references, seed);
		};
	}

	@Override
	public String func_143025_a() {
		return DynamicWorldFeatures.RUIN_LOC.toString();
	}
	
	@Override
	public int func_202367_b() {
		return 1;
	}
	
	/**
	 * Accepts a chunk only if it is its cell's candidate, every biome within 16 blocks of its
	 * center allows this structure, and the ground is flat enough. For example, corner heights 64,
	 * 66, 65 and 63 with a middle height of 65 give a spread of 66 - 63 = 3. With a height setting
	 * of 3 the chunk is accepted and 63 is stored for it.
	 */
	public boolean func_225558_a_(BiomeManager biomeManagerIn, ChunkGenerator<?> generatorIn, Random randIn, int chunkX, int chunkZ, Biome biomeIn) {
		ChunkPos chunkpos = this.func_211744_a(generatorIn, randIn, chunkX, chunkZ, 0, 0);
		if (chunkX == chunkpos.field_77276_a && chunkZ == chunkpos.field_77275_b) {
			for(Biome biome : generatorIn.func_202090_b().func_225530_a_((chunkX * 16) + 8, generatorIn.func_222530_f(), (chunkZ * 16) + 8, this.func_202367_b() * 16)) {
				if (!generatorIn.func_202094_a(biome, this)) {
					return false;
				}
			}

			int worldX = chunkX * 16;
			int worldZ = chunkZ * 16;

			int cornerHeight1 = generatorIn.func_222531_c(worldX, worldZ, Heightmap.Type.WORLD_SURFACE_WG);
			int cornerHeight2 = generatorIn.func_222531_c(worldX+StructureGenerationSettings.getInfo(name, "x"), worldZ, Heightmap.Type.WORLD_SURFACE_WG);
			int cornerHeight3 = generatorIn.func_222531_c(worldX, worldZ+StructureGenerationSettings.getInfo(name, "z"), Heightmap.Type.WORLD_SURFACE_WG);
			int cornerHeight4 = generatorIn.func_222531_c(worldX+StructureGenerationSettings.getInfo(name, "x"), worldZ+StructureGenerationSettings.getInfo(name, "z"), Heightmap.Type.WORLD_SURFACE_WG);
			int middleHeight  = generatorIn.func_222531_c(worldX+StructureGenerationSettings.getInfo(name, "x")/2, worldZ+StructureGenerationSettings.getInfo(name, "z")/2, Heightmap.Type.WORLD_SURFACE_WG);

			
			int heightMin = Math.min(middleHeight, Math.min(Math.min(cornerHeight1, cornerHeight2), Math.min(cornerHeight3, cornerHeight4)));
			
			int heightMax = Math.max(middleHeight, Math.max(Math.max(cornerHeight1, cornerHeight2), Math.max(cornerHeight3, cornerHeight4)));
			

			if ((heightMax - heightMin) <= StructureGenerationSettings.getInfo(name, "height")) {
				Rotation[] rot = Rotation.values();
				rotation = rot[randIn.nextInt(rot.length)];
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

		public void func_214625_a(ChunkGenerator<?> generator, TemplateManager templateManagerIn, int chunkX, int chunkZ, Biome biomeIn) {

			BlockPos blockpos = new BlockPos(chunkX * 16, takeAccepted(chunkX, chunkZ), chunkZ * 16);
			RuinPiece.initStructure(generator, templateManagerIn, blockpos, this.field_75075_a, this.field_214631_d);

			
			for (StructurePiece piece : this.field_75075_a) {

				// Each rotated case is moved by the configured x and/or z sizes so the piece lands
				// back over the area whose heights were sampled. Clockwise 90 turns a piece toward
				// negative x, 180 toward negative x and z, and counterclockwise 90 toward negative
				// z. With x = 12, for example, a clockwise-90 piece moves 12 blocks toward
				// positive x.
				switch (piece.func_214809_Y_()) {
				case CLOCKWISE_90:
					piece.func_181138_a(StructureGenerationSettings.getInfo(name, "x"), 0, 0);
					break;
				case CLOCKWISE_180:
					piece.func_181138_a(StructureGenerationSettings.getInfo(name, "x"), 0, StructureGenerationSettings.getInfo(name, "z"));
					break;
				case COUNTERCLOCKWISE_90:
					piece.func_181138_a(0, 0, StructureGenerationSettings.getInfo(name, "z"));
					break;
				default:
					break;
				}
				// Sinks the piece one block.
				piece.func_181138_a(0, -1, 0);
			}
			// The bounding box is computed from the pieces after the loop above moved them.
			this.func_202500_a();
		}
	}	
}
