// Stand-in for Minecraft 1.15.2 class net.minecraft.world.World: stores blocks per chunk (base terrain made on first touch), tile entities, sounds.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.Heightmap;

public abstract class World implements IWorld {
    public final boolean field_72995_K;
    public final Random field_73012_v;
    public final List<PlayedSound> playedSounds = new ArrayList<>();
    protected final ChunkGenerator<?> generator;
    private final BlockState air = Blocks.field_150350_a.func_176223_P();
    /** Chunk key -> 16 sections of 16x16x16 states (a null section is all air). */
    private final Map<Long, BlockState[][]> chunks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<>();

    /** A world whose chunks start from the generator's base terrain; its random is seeded with the world seed. */
    protected World(ChunkGenerator<?> generator, boolean isRemote) {
        this.generator = generator;
        this.field_72995_K = isRemote;
        // Minecraft's World makes this random without a seed; here it is seeded, so the same world
        // seed gives the same sequence.
        this.field_73012_v = new Random(generator.func_202089_c());
    }

    private BlockState[][] chunk(int chunkX, int chunkZ) {
        long key = (long) chunkX & 0xFFFFFFFFL | (long) chunkZ << 32;
        BlockState[][] sections = this.chunks.get(key);
        if (sections == null) {
            sections = new BlockState[16][];
            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    for (int y = 0; y < 256; y++) {
                        BlockState state = this.generator.baseStateAt(chunkX * 16 + x, y, chunkZ * 16 + z);
                        if (!state.func_196958_f()) put(sections, x, y, z, state);
                    }
                }
            }
            this.chunks.put(key, sections);
        }
        return sections;
    }

    private static void put(BlockState[][] sections, int x, int y, int z, BlockState state) {
        if (sections[y >> 4] == null) sections[y >> 4] = new BlockState[4096];
        sections[y >> 4][(y & 15) << 8 | (z & 15) << 4 | x & 15] = state;
    }

    private BlockState get(BlockState[][] sections, int x, int y, int z) {
        BlockState[] section = sections[y >> 4];
        BlockState state = section == null ? null : section[(y & 15) << 8 | (z & 15) << 4 | x & 15];
        return state == null ? this.air : state;
    }

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        int y = pos.func_177956_o();
        // A y outside 0 to 255 gives plain air here; Minecraft's World gives void air.
        if (y < 0 || y >= 256) return this.air;
        int x = pos.func_177958_n(), z = pos.func_177952_p();
        return get(chunk(x >> 4, z >> 4), x, y, z);
    }

    /** Sets the state (flags ignored); a replaced block loses its tile entity, a new one that has one gets it. */
    @Override
    public boolean func_180501_a(BlockPos pos, BlockState newState, int flags) {
        int y = pos.func_177956_o();
        if (y < 0 || y >= 256) return false;
        int x = pos.func_177958_n(), z = pos.func_177952_p();
        BlockState[][] sections = chunk(x >> 4, z >> 4);
        BlockState old = get(sections, x, y, z);
        if (old == newState) return false;
        put(sections, x & 15, y, z & 15, newState);
        BlockPos key = pos.func_185334_h();
        Block block = newState.func_177230_c();
        if (old.func_177230_c() != block) this.tileEntities.remove(key);
        if (block.hasTileEntity(newState) && !this.tileEntities.containsKey(key)) {
            TileEntity tileEntity = block.createTileEntity(newState, this);
            if (tileEntity != null) {
                this.tileEntities.put(key, tileEntity);
            }
        }
        return true;
    }

    @Override
    @Nullable
    public TileEntity func_175625_s(BlockPos pos) {
        return this.tileEntities.get(pos);
    }

    /** Every tile entity by position, in the order made. */
    public Map<BlockPos, TileEntity> tileEntities() {
        return this.tileEntities;
    }

    @Override
    public boolean func_217375_a(BlockPos pos, Predicate<BlockState> test) {
        return test.test(this.func_180495_p(pos));
    }

    /**
     * The column is scanned on each call, and its chunk is generated if it is new. Minecraft reads
     * a stored heightmap instead.
     */
    @Override
    public int func_201676_a(Heightmap.Type type, int x, int z) {
        BlockState[][] sections = chunk(x >> 4, z >> 4);
        Predicate<BlockState> top = type.func_222684_d();
        for (int y = 255; y >= 0; y--) {
            if (sections[y >> 4] == null) {
                y &= ~15;
            } else if (top.test(get(sections, x, y, z))) {
                return y + 1;
            }
        }
        return 0;
    }

    /** Biome at the noise coords (block >> 2) from the generator's biome provider. */
    @Override
    public Biome func_226691_t_(BlockPos pos) {
        // This is a plain shift by 2. Minecraft's BiomeManager jitters the sample point, so biome
        // edges can fall elsewhere.
        return this.generator.func_202090_b().func_225526_b_(pos.func_177958_n() >> 2, pos.func_177956_o() >> 2, pos.func_177952_p() >> 2);
    }

    /** Sky light only: 15 unless a block with an opaque material, or water, is at or above pos. */
    public int func_201696_r(BlockPos pos) {
        int x = pos.func_177958_n(), z = pos.func_177952_p();
        BlockState[][] sections = chunk(x >> 4, z >> 4);
        for (int y = Math.max(pos.func_177956_o(), 0); y < 256; y++) {
            BlockState state = get(sections, x, y, z);
            if (state.func_185904_a().func_76218_k() || state.func_185904_a().func_76224_d()) return 0;
        }
        return 15;
    }

    @Override
    public boolean func_217354_b(int chunkX, int chunkZ) {
        // True only after some read, write, height or light query has made the chunk. Minecraft
        // asks its chunk provider instead.
        return this.chunks.containsKey((long) chunkX & 0xFFFFFFFFL | (long) chunkZ << 32);
    }

    /** playSound: recorded in playedSounds. */
    public void func_184133_a(@Nullable PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        this.playedSounds.add(new PlayedSound(player, pos, sound, category));
    }

    public static final class PlayedSound {
        @Nullable
        public final PlayerEntity player;
        public final BlockPos pos;
        public final SoundEvent sound;
        public final SoundCategory category;

        PlayedSound(@Nullable PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category) {
            this.player = player;
            this.pos = pos;
            this.sound = sound;
            this.category = category;
        }
    }
}
