/*
 * Places a single hunter house on a scattered grid wherever the ground is flat enough.
 * func_225558_a_ accepts the grid chunk only if every biome within func_202367_b() * 16 blocks of
 * its centre allows the structure, and five surface heights across the configured footprint differ
 * by no more than the "height" setting. It then hands accept the lowest of those heights paired
 * with a random rotation. Start.func_214625_a reads that pair back with takeAccepted, places one
 * HunterHousePiece at that height, and shifts the piece and the box according to the rotation.
 * Spacing and footprint sizes come from StructureGenerationSettings under "hunter_house".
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

public class HunterHouseStructure extends ScatteredChanceStructure<NoFeatureConfig> {

	public static final String name = "hunter_house";

	public HunterHouseStructure(Function<Dynamic<?>, ? extends NoFeatureConfig> configFactoryIn) {
		super(configFactoryIn);
	}

	@Override
	protected int getSeedModifier() {
		return 13248243;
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
		return HunterHouseStructure.Start::new;
	}

	@Override
	public String func_143025_a() {
		return DynamicWorldFeatures.HUNTER_HOUSE_LOC.toString();
	}

	@Override
	public int func_202367_b() {
		return 2;
	}

	@Override
	public boolean func_225558_a_(BiomeManager biomeManagerIn, ChunkGenerator<?> generatorIn, Random randIn, int chunkX, int chunkZ, Biome biomeIn) {

		ChunkPos chunkpos = this.func_211744_a(generatorIn, randIn, chunkX, chunkZ, 0, 0);
		// Only a chunk equal to the ChunkPos returned by func_211744_a goes any further.
		if (chunkX == chunkpos.field_77276_a && chunkZ == chunkpos.field_77275_b) {
			
			for (Biome biome : generatorIn.func_202090_b().func_225530_a_(chunkX * 16 + 8, generatorIn.func_222530_f(), chunkZ * 16 + 8, this.func_202367_b() * 16)) {
				// Unlike FossilStructure, a single disallowed biome within range rejects the
				// chunk.
				if (!generatorIn.func_202094_a(biome, this)) {
					return false;
				}
			}

			int height1;
			int height2;
			int height3;
			int height4;
			int height5;
			
			int worldX = chunkX * 16;
			int worldZ = chunkZ * 16;

			// Sample the four corners and the middle to check the ground is flat enough
			height1 = generatorIn.func_222531_c(worldX, worldZ, Heightmap.Type.WORLD_SURFACE_WG);
			height2 = generatorIn.func_222531_c(worldX + StructureGenerationSettings.getInfo(name, "x"), worldZ, Heightmap.Type.WORLD_SURFACE_WG);
			height3 = generatorIn.func_222531_c(worldX, worldZ + StructureGenerationSettings.getInfo(name, "z"), Heightmap.Type.WORLD_SURFACE_WG);
			height4 = generatorIn.func_222531_c(worldX + StructureGenerationSettings.getInfo(name, "x"), worldZ + StructureGenerationSettings.getInfo(name, "z"), Heightmap.Type.WORLD_SURFACE_WG);
			// The fifth sample sits at half the configured x and z, using integer division; for
			// example, x 11 and z 9 give offsets of 5 and 4.
			height5 = generatorIn.func_222531_c(worldX + StructureGenerationSettings.getInfo(name, "x") / 2, worldZ + StructureGenerationSettings.getInfo(name, "z") / 2, Heightmap.Type.WORLD_SURFACE_WG);
			
			int heightMin = Math.min(height5, Math.min(Math.min(height1, height2), Math.min(height3, height4)));
			int heightMax = Math.max(height5, Math.max(Math.max(height1, height2), Math.max(height3, height4)));
			
			// Example: heights 64, 66, 65, 63 and 64 give a spread of 3, which passes when the
			// height setting is 3 or more, and 63 then becomes the floor level that Start uses.
			if (heightMax - heightMin <= StructureGenerationSettings.getInfo(name, "height")) {
				
				Rotation[] rot = Rotation.values();
				// The rotation is drawn here and stored with the height, so Start uses the
				// rotation chosen during this check instead of drawing a new one.
				accept(chunkX, chunkZ, Pair.of(heightMin, rot[randIn.nextInt(rot.length)]));
				return true;
			}
		}
		return false;
	}

	public class Start extends MarginedStructureStart {

		public Start(Structure<?> structIn, int chunkX, int chunkZ, MutableBoundingBox boundingBox, int refCount, long seed) {
			super(structIn, chunkX, chunkZ, boundingBox, refCount, seed);
		}

		@Override
		public void func_214625_a(ChunkGenerator<?> generator, TemplateManager templateManagerIn, int chunkX, int chunkZ, Biome biomeIn) {

			Pair<Integer, Rotation> found = takeAccepted(chunkX, chunkZ);
			BlockPos blockpos = new BlockPos(chunkX * 16, found.getFirst(), chunkZ * 16);
			// offsetY is 0, so the piece starts at exactly the stored heightMin.
			this.field_75075_a.add(new HunterHousePiece.Piece(templateManagerIn, DynamicWorldFeatures.HUNTER_HOUSE_LOC, blockpos, found.getSecond(), 0));
			this.func_202500_a();
			for (StructurePiece piece : this.field_75075_a) {
				// The rotation is read from each piece, and each rotation other than NONE shifts
				// both the piece and the box by the same footprint settings used for height
				// sampling: CLOCKWISE_90 by x, CLOCKWISE_180 by x and z, and COUNTERCLOCKWISE_90
				// by z.
				switch (piece.func_214809_Y_()) {
					case CLOCKWISE_90:
						this.field_75074_b.func_78886_a(StructureGenerationSettings.getInfo(name, "x"), 0, 0);
						piece.func_181138_a(StructureGenerationSettings.getInfo(name, "x"), 0, 0);
						break;
					case CLOCKWISE_180:
						this.field_75074_b.func_78886_a(StructureGenerationSettings.getInfo(name, "x"), 0, StructureGenerationSettings.getInfo(name, "z"));
						piece.func_181138_a(StructureGenerationSettings.getInfo(name, "x"), 0, StructureGenerationSettings.getInfo(name, "z"));
						break;
					case COUNTERCLOCKWISE_90:
						this.field_75074_b.func_78886_a(0, 0, StructureGenerationSettings.getInfo(name, "z"));
						piece.func_181138_a(0, 0, StructureGenerationSettings.getInfo(name, "z"));
						break;
					default:
						break;
				}

				// This lowers the box's field_78895_b by 2 and the piece by 1, so a house at
				// heightMin 63 ends at 62. With the single piece added above this runs once, but
				// each extra piece would lower the box again.
				this.field_75074_b.field_78895_b -= 2;
				piece.func_181138_a(0, -1, 0);

			}
		}
	}
}
