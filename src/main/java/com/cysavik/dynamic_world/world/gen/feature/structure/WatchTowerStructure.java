/*
 * Decides whether a chunk gets a watch tower and then builds the tower from a single template. The
 * placement check needs three things: the chunk must be its own scattered candidate, and every
 * biome around its middle must allow the structure. It then samples surface height at the four
 * corners and the middle of a footprint sized by the "x" and "z" settings. A flat enough footprint
 * stores the lowest height and a random rotation for that chunk. Start later takes that pair,
 * places the template piece at the chunk corner and shifts it for the rotation.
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

/**
 * Settings are looked up by this name, and the check keeps its results by chunk for that chunk's
 * Start, so the check must run before the start is built.
 */
public class WatchTowerStructure extends ScatteredChanceStructure<NoFeatureConfig>
{
	//scatteredchance structure derives from structure
	public static String name = "watch_tower";
	

	public WatchTowerStructure(Function<Dynamic<?>, ? extends NoFeatureConfig> configFactoryIn) {
		super(configFactoryIn);
	}

	@Override
	protected int getSeedModifier() {
		return 19586243;
	}

	/**
	 * Spacing values come from the shared settings under the "watch_tower" name and are looked up
	 * again on every call.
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
	public Structure.IStartFactory func_214557_a() {
		return Start::new;
	}

	@Override
	public String func_143025_a() {
		return DynamicWorldFeatures.WATCH_TOWER_LOC.toString();
	}

	/**
	 * The placement check reuses this 2 as a chunk count, which gives a biome search range of 2 *
	 * 16 = 32 blocks.
	 */
	@Override
	public int func_202367_b() {
		return 2;
	}
	
@Override
public boolean func_225558_a_(BiomeManager biomeManagerIn, ChunkGenerator<?> generatorIn, Random randIn, int chunkX, int chunkZ, Biome biomeIn)
{
	// Only the chunk returned here for (chunkX, chunkZ) may hold a tower; any other chunk falls
	// through to false at the end.
	ChunkPos chunkpos = this.func_211744_a(generatorIn, randIn, chunkX, chunkZ, 0, 0);
	
	if(chunkX == chunkpos.field_77276_a && chunkZ == chunkpos.field_77275_b)
	{
		// The search is centred on block offset (8, 8) inside the chunk; a single disallowing
		// biome anywhere in the range rejects the chunk.
		for(Biome biome : generatorIn.func_202090_b().func_225530_a_(chunkX*16+8, generatorIn.func_222530_f(), chunkZ*16+8, this.func_202367_b() * 16))
		{
			if(!generatorIn.func_202094_a(biome, this))
			{
				return false;
			}
		}
		
		int worldX = chunkX*16;
		int worldZ = chunkZ*16;
		
		// Five WORLD_SURFACE_WG samples are taken: the block corner, the far X corner, the far Z
		// corner, the diagonal corner and the middle. With x = 9 the middle X offset is 9 / 2 = 4
		// by integer division.
		int cornerHeight1 = generatorIn.func_222531_c(worldX, worldZ, Heightmap.Type.WORLD_SURFACE_WG);
		int cornerHeight2 = generatorIn.func_222531_c(worldX + StructureGenerationSettings.getInfo(name, "x"), worldZ, Heightmap.Type.WORLD_SURFACE_WG);
		int cornerHeight3 = generatorIn.func_222531_c(worldX, worldZ + StructureGenerationSettings.getInfo(name, "z"), Heightmap.Type.WORLD_SURFACE_WG);
		int cornerHeight4 = generatorIn.func_222531_c(worldX + StructureGenerationSettings.getInfo(name, "x"), worldZ + StructureGenerationSettings.getInfo(name, "z"), Heightmap.Type.WORLD_SURFACE_WG);
		int middleHeight = generatorIn.func_222531_c(worldX + StructureGenerationSettings.getInfo(name, "x")/2, worldZ + StructureGenerationSettings.getInfo(name, "z")/2, Heightmap.Type.WORLD_SURFACE_WG);
		
		int heightMin = Math.min(middleHeight, Math.min(Math.min(cornerHeight1, cornerHeight2), Math.min(cornerHeight3, cornerHeight4)));
		int heightMax = Math.max(middleHeight, Math.max(Math.max(cornerHeight1, cornerHeight2), Math.max(cornerHeight3, cornerHeight4)));
		
		
		// The spread between the highest and lowest sample must not exceed the "height" setting.
		// For samples 64, 66, 70, 65 and 68 the spread is 70 - 64 = 6, which passes when the
		// setting is 6 or more.
		if(heightMax - heightMin <= StructureGenerationSettings.getInfo(name, "height"))
		{
			Rotation[] rot = Rotation.values();
			// The lowest sample becomes the base Y, so the tower never starts above any sampled
			// point. The rotation is drawn uniformly from the four Rotation values, and both are
			// stored for this chunk before true is returned.
			accept(chunkX, chunkZ, Pair.of(heightMin, rot[randIn.nextInt(rot.length)]));
			return true;
		}
		return false;
	}
	return false;
}
	public class Start extends MarginedStructureStart
	{
		public Start(Structure<?> structIn, int chunkX, int chunkZ, MutableBoundingBox boundingBox, int references, long seed)
		{
			super(structIn, chunkX, chunkZ, boundingBox, references, seed);
		}

		public void func_214625_a(ChunkGenerator<?> generator, TemplateManager templateManagerIn, int chunkX, int chunkZ, Biome biomeIn)
		{
			
			// Reads the pair that the placement check stored for this same chunk.
			Pair<Integer, Rotation> found = takeAccepted(chunkX, chunkZ);
			// The template origin is the chunk's block corner at the stored base Y, the same spot
			// sampled as cornerHeight1.
			BlockPos blockpos = new BlockPos(chunkX*16, found.getFirst(), chunkZ*16);
			this.field_75075_a.add(new WatchTowerPiece.Piece(templateManagerIn, DynamicWorldFeatures.WATCH_TOWER_LOC, blockpos, found.getSecond(), 0));
			func_202500_a();
			
			// shift the bounding box and pieces so the rotated template stays on the checked area
			for(StructurePiece piece : field_75075_a) {
				// The box is shifted inside the loop once per piece, so with the single piece
				// added above it moves exactly once, in step with that piece; NONE leaves both
				// untouched.
				switch(piece.func_214809_Y_()) {
				case NONE:
					break;
				case CLOCKWISE_90:
					
					
					// With x = 9, a clockwise quarter turn moves both box and piece 9 blocks
					// toward positive X.
					this.field_75074_b.func_78886_a(StructureGenerationSettings.getInfo(name, "x"), 0, 0);
					piece.func_181138_a(StructureGenerationSettings.getInfo(name, "x"), 0, 0);
					break;
				case CLOCKWISE_180:
					
					// A half turn shifts along both axes by the full footprint, for example by (9,
					// 0, 7) when x = 9 and z = 7.
					this.field_75074_b.func_78886_a(StructureGenerationSettings.getInfo(name, "x"), 0, StructureGenerationSettings.getInfo(name, "z"));
					piece.func_181138_a(StructureGenerationSettings.getInfo(name, "x"), 0, StructureGenerationSettings.getInfo(name, "z"));
					break;
				case COUNTERCLOCKWISE_90:
					this.field_75074_b.func_78886_a(0, 0, StructureGenerationSettings.getInfo(name, "z"));	
					piece.func_181138_a(0, 0, StructureGenerationSettings.getInfo(name, "z"));
					break;
			}
		}
	}
}
}
