/*
 * Places the underground bunker as a single template piece at a random depth. func_225558_a_ works
 * on the chunk func_211744_a picks for its position and accepts it as soon as any biome within 32
 * blocks of its centre allows the structure. It then draws a random rotation and stores it with
 * accept. Start reads the rotation back with takeAccepted and picks a y below the OCEAN_FLOOR_WG
 * height at the chunk corner. It then adds one UndergroundBunkerPiece.Piece and recomputes the
 * bounds. No height spread is checked here.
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
import net.minecraft.world.gen.feature.template.TemplateManager;

public class UndergroundBunkerStructure extends ScatteredChanceStructure<NoFeatureConfig> {
	
	public static final String name = "underground_bunker";
	
    public UndergroundBunkerStructure(Function<Dynamic<?>, ? extends NoFeatureConfig> configFactoryIn) {
        super(configFactoryIn);
    }
	@Override
    protected int getSeedModifier() {
        // Differs from the values in TotemStructure and TowerStructure.
        return 15589597;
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
    public IStartFactory func_214557_a() {
        // Inner-class constructor reference, so each Start can reach this structure's
        // takeAccepted.
        return UndergroundBunkerStructure.Start::new;
    }

    @Override
    public String func_143025_a() {
        return DynamicWorldFeatures.UNDERGROUND_BUNKER_LOC.toString();
    }

    @Override
    public int func_202367_b() {
        // Two chunks, so the biome search reaches 32 blocks from the chunk centre.
        return 2;
    }

    @Override
    //Este metodo se usa para definir en que biomas se puede spawnear la estructura
    public boolean func_225558_a_(BiomeManager biomeManagerIn, ChunkGenerator<?> generatorIn, Random rand, int cX, int cZ, Biome biome) {
    	ChunkPos chunkpos = this.func_211744_a(generatorIn, rand, cX, cZ, 0, 0);
    	
        if (cX == chunkpos.field_77276_a && cZ == chunkpos.field_77275_b) {
        	
        	// One allowed biome is enough here: the loop returns on the first biome func_202094_a
        	// accepts. It falls through to false only when none does, including when no biomes are
        	// returned.
        	for(Biome b : generatorIn.func_202090_b().func_225530_a_(cX * 16 + 8, generatorIn.func_222530_f(), cZ * 16 + 8, this.func_202367_b() * 16)) {
        		if(generatorIn.func_202094_a(b, this)) {
                	Rotation[] rot = Rotation.values();
                	// For this structure accept stores a rotation rather than a height, and Start
                	// passes takeAccepted straight to the piece as its Rotation.
                	accept(cX, cZ, rot[rand.nextInt(rot.length)]);
                    return true;
        		}
        	}
        }
        return false;
    }

    
    public class Start extends MarginedStructureStart {
        public Start(Structure<?> structure, int cX, int cZ, MutableBoundingBox worldBB, int referenceIn, long seed) {
            super(structure, cX, cZ, worldBB, referenceIn, seed);
        }

        @Override
        public void func_214625_a(ChunkGenerator<?> generator, TemplateManager templateManagerIn, int cX, int cZ, Biome biome) {
        	// Depth is measured from the OCEAN_FLOOR_WG height at the chunk's minimum x and z
        	// corner.
        	int y = generator.func_222531_c(cX * 16, cZ * 16, Heightmap.Type.OCEAN_FLOOR_WG);
    		
            // Keeps the bound y-15 passed to nextInt positive: heights of 20 or below become 22,
            // giving 7, and 21 is kept, giving 6. The bunker's y then falls between 10 and y-6.
            // For example, a floor at 64 gives nextInt(49)+10, which is 10 through 58.
            if(y < 21) {
            	y = 22;
            }
            //Agregamos la estructura a la lista de partes del sitio en donde se genera
            BlockPos blockpos = new BlockPos(cX * 16, this.field_214631_d.nextInt(y-15)+10, cZ * 16);
            // The rotation is the one the placement check drew for this chunk.
            this.field_75075_a.add(new UndergroundBunkerPiece.Piece(templateManagerIn, DynamicWorldFeatures.UNDERGROUND_BUNKER_LOC, blockpos, takeAccepted(cX, cZ), 0));
            
            // Rebuilds the start's bounds from the single piece just added.
            this.func_202500_a();
        }
    }
}
