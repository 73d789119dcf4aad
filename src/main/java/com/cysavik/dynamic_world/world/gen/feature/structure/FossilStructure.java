/*
 * Places buried fossils on a scattered grid. func_225558_a_ accepts a chunk when it is the grid
 * position that func_211744_a yields and at least one biome within func_202367_b() * 16 blocks of
 * its centre allows the structure; it then records the ocean-floor height at the chunk corner
 * through accept. Start.func_214625_a reads that height back with takeAccepted, builds the fossil
 * via FossilPiece.initStructure, and lowers the whole structure by a random depth derived from the
 * height. Grid spacing comes from StructureGenerationSettings under the key "fossil".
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
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeManager;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.structure.MarginedStructureStart;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class FossilStructure extends ScatteredChanceStructure<NoFeatureConfig> {

	/**
	 * Key used to look up this structure's distance and separation in StructureGenerationSettings.
	 */
	public static String name = "fossil";

	public static Rotation rotation = Rotation.NONE;

	public FossilStructure(Function<Dynamic<?>, ? extends NoFeatureConfig> configFactoryIn) {
		super(configFactoryIn);
	}

	@Override
	protected int getSeedModifier() {
		return 13225789;
	}

	@Override
	protected int getBiomeFeatureDistance() {
		return StructureGenerationSettings.getInfo(name, "distance");
	}

	@Override
	protected int getBiomeFeatureSeparation() {
		return StructureGenerationSettings.getInfo(name, "separation");
	}

	@Override
	public Structure.IStartFactory func_214557_a() {
		return FossilStructure.Start::new;
	}

	@Override
	public String func_143025_a() {
		return DynamicWorldFeatures.FOSSIL_LOC.toString();
	}

	@Override
	public int func_202367_b() {
		// Multiplied by 16 in the biome check, so the value 2 gives a 32-block radius around the
		// chunk centre.
		return 2;
	}

	@Override
	public boolean func_225558_a_(BiomeManager biomeManagerIn, ChunkGenerator<?> generatorIn, Random randIn, int chunkX,
			int chunkZ, Biome biomeIn) {
		ChunkPos chunkpos = this.func_211744_a(generatorIn, randIn, chunkX, chunkZ, 0, 0);
		// Only a chunk equal to the ChunkPos returned by func_211744_a can pass; every other chunk
		// returns false.
		if (chunkX == chunkpos.field_77276_a && chunkZ == chunkpos.field_77275_b) {
			// Any biome in range that allows this structure is enough
			for (Biome biome : generatorIn.func_202090_b().func_225530_a_(chunkX * 16 + 8,
					generatorIn.func_222530_f(), chunkZ * 16 + 8, this.func_202367_b() * 16)) {
				if (generatorIn.func_202094_a(biome, this)) {
					int worldX = chunkX * 16;
					int worldZ = chunkZ * 16;

					// The height is sampled at the chunk's corner block, not its centre, and Start
					// uses it as the bound for the random burial depth.
					int heightMin = generatorIn.func_222531_c(worldX, worldZ, Heightmap.Type.OCEAN_FLOOR_WG);

					Rotation[] rot = Rotation.values();
					rotation = rot[randIn.nextInt(rot.length)];
					accept(chunkX, chunkZ, heightMin);

					return true;
				}
			}
		}
		return false;
	}

	public class Start extends MarginedStructureStart {

		public Start(Structure<?> structIn, int chunkX, int chunkZ, MutableBoundingBox boundingBox, int refCount,
				long seed) {
			super(structIn, chunkX, chunkZ, boundingBox, refCount, seed);
		}

		@Override
		public void func_214625_a(ChunkGenerator<?> generator, TemplateManager templateManagerIn, int chunkX, int chunkZ,
				Biome biomeIn) {
			BlockPos blockpos = new BlockPos(chunkX * 16, 0, chunkZ * 16);
			int heightMin = takeAccepted(chunkX, chunkZ);
			FossilPiece.initStructure(generator, templateManagerIn, blockpos, this.field_75075_a, this.field_214631_d);

			this.func_202500_a();
			
			// nextInt needs a positive bound. Clamping any heightMin below 20 up to 23 keeps
			// heightMin - 15 at least 5, so a low or negative floor height still yields a depth
			// between 20 and 27.
			if (heightMin < 20) {
				heightMin = 23;
			}
			
			// The depth ranges from 20 to heightMin + 4. For heightMin 64, nextInt(49) gives 0 to
			// 48, so offsetY lies between 20 and 68.
			int offsetY = this.field_214631_d.nextInt(heightMin - 15) + 20;
			
			// The bounding box and every piece move by the same amount, so they stay aligned after
			// func_202500_a has run.
			this.field_75074_b.func_78886_a(0, -offsetY, 0);
			for (StructurePiece piece : this.field_75075_a) {
				piece.func_181138_a(0, -offsetY, 0);
			}
		}
	}
}
