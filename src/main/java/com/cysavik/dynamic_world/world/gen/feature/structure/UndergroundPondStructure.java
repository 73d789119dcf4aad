/*
 * Decides which chunks get an underground pond and builds it there. The start check runs only on
 * the chunk that func_211744_a returns for a grid cell, whose spacing comes from the "distance"
 * and "separation" settings. It accepts that chunk when any biome near its centre allows this
 * structure, and records a random rotation under the chunk's coordinates with accept. Start later
 * reads that rotation back with takeAccepted, so the check must have passed for the same chunk
 * first. Start then adds one pond piece below the ocean-floor height and recomputes the bounds.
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
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeManager;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.structure.MarginedStructureStart;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class UndergroundPondStructure extends ScatteredChanceStructure<NoFeatureConfig> {
    public static final String name = "underground_pond";

    public UndergroundPondStructure(Function<Dynamic<?>, ? extends NoFeatureConfig> configFactoryIn) {
        super(configFactoryIn);
    }

    @Override
    protected int getSeedModifier() {
        return 12648779;
    }

    @Override
    protected int getBiomeFeatureDistance() {
        return StructureGenerationSettings.getInfo(UndergroundPondStructure.name, "distance");
    }

    @Override
    protected int getBiomeFeatureSeparation() {
        return StructureGenerationSettings.getInfo(UndergroundPondStructure.name, "separation");
    }

    public Structure.IStartFactory func_214557_a() {
        return UndergroundPondStructure.Start::new;
    }

    public String func_143025_a() {
        return DynamicWorldFeatures.UNDERGROUND_POND_LOC.toString();
    }

    public int func_202367_b() {
        // Chunk radius for the biome search: 2 * 16 gives 32 blocks around the chunk centre.
        return 2;
    }

    @Override
    public boolean func_225558_a_(BiomeManager biomeManagerIn, ChunkGenerator<?> generatorIn, Random randIn, int chunkX, int chunkZ, Biome biomeIn) {
        ChunkPos chunkpos = this.func_211744_a(generatorIn, randIn, chunkX, chunkZ, 0, 0);
        // Any other chunk in the grid cell is rejected before biomes are looked at.
        if (chunkX == chunkpos.field_77276_a && chunkZ == chunkpos.field_77275_b) {
            // One suitable biome in range is enough
            for(Biome biome : generatorIn.func_202090_b().func_225530_a_(chunkX * 16 + 8, generatorIn.func_222530_f(), chunkZ * 16 + 8, this.func_202367_b() * 16)) {
                if (generatorIn.func_202094_a(biome, this)) {
                    // The rotation is kept for this chunk's start.
                    Rotation[] rot = Rotation.values();
                    accept(chunkX, chunkZ, rot[randIn.nextInt(rot.length)]);

                    return true;
                }
            }

            // No biome in range allows the structure, so nothing is recorded for this chunk.
            return false;
        } else {
            return false;
        }
    }

    public class Start extends MarginedStructureStart {

        public Start(Structure<?> structIn, int chunkX, int chunkZ, MutableBoundingBox boundingBox, int references, long seed) {
            super(structIn, chunkX, chunkZ, boundingBox, references, seed);
        }

        public void func_214625_a(ChunkGenerator<?> generator, TemplateManager templateManagerIn, int chunkX, int chunkZ, Biome biomeIn) {
            int height = generator.func_222531_c(chunkX * 16, chunkZ * 16, Heightmap.Type.OCEAN_FLOOR_WG);
            // Raising low heights keeps height - 20 positive for nextInt; at 27 the draw is 0 to
            // 6, all below the minimum 22, so the clamp returns 22.
            if (height < 25) {
                height = 27;
            }
            // For an ocean-floor height of 60 the draw is 0 to 39, clamped into 22 to 35, so the
            // pond starts at one of those Y levels at the chunk's minimum X and Z corner.
            BlockPos blockpos = new BlockPos(chunkX * 16, MathHelper.func_76125_a(this.field_214631_d.nextInt(height - 20), 22, height - 25), chunkZ * 16);
            // The rotation is the one the start check picked for this chunk; offsetY 0 keeps the
            // computed Y.
            this.field_75075_a.add(new UndergroundPondPiece.Piece(templateManagerIn, DynamicWorldFeatures.UNDERGROUND_POND_LOC, blockpos, takeAccepted(chunkX, chunkZ), 0));
            this.func_202500_a();
        }
    }
}
