// Stand-in for Minecraft 1.15.2 class net.minecraft.client.main.Main: boots the mods (client side), generates a square of chunks, prints a report.
package net.minecraft.client.main;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;

import net.minecraft.block.Block;
import net.minecraft.tileentity.LockableLootTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.provider.SingleBiomeProvider;
import net.minecraft.world.gen.OverworldChunkGenerator;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.structure.StructureStart;
import net.minecraft.world.gen.placement.Placement;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Main {
    private static final String MOD_ID = "dynamic_world";

    /** Arguments: --biome NAME (default plains), --seed N (default 0), --radius CHUNKS (default 4), --gameDir DIR (default run). */
    public static void main(String[] args) {
        Configurator.setRootLevel(Level.INFO);
        String biomeName = "plains";
        long seed = 0;
        int radius = 4;
        Path gameDir = Paths.get("run");
        // Reads options as flag and value pairs: a trailing flag with no value is dropped, and any
        // unknown flag throws, whereas vanilla's option parser lets unrecognised options through;
        // vanilla's --gameDir also defaults to the current directory, not run.
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--biome": biomeName = args[i + 1]; break;
                case "--seed": seed = Long.parseLong(args[i + 1]); break;
                case "--radius": radius = Integer.parseInt(args[i + 1]); break;
                case "--gameDir": gameDir = Paths.get(args[i + 1]); break;
                default: throw new IllegalArgumentException("Unknown argument " + args[i]);
            }
        }
        // Vanilla's client Main would build and run the game client from here; this stub starts no
        // window or client at all.
        FMLLoader.boot(Dist.CLIENT, gameDir);

        List<Block> blocks = ours(ForgeRegistries.BLOCKS);
        List<Feature<?>> all = ours(ForgeRegistries.FEATURES);
        List<Feature<?>> features = all.stream().filter(f -> !(f instanceof Structure)).collect(Collectors.toList());
        List<Feature<?>> structures = all.stream().filter(f -> f instanceof Structure).collect(Collectors.toList());
        List<Placement<?>> placements = ours(ForgeRegistries.DECORATORS);
        print("Blocks", blocks);
        print("Features", features);
        print("Structures", structures);
        print("Placements", placements);
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            System.out.println("Config file: " + config.getFullPath().toAbsolutePath());
        }

        Biome biome = ForgeRegistries.BIOMES.getValue(new ResourceLocation(biomeName));
        if (biome == null) {
            throw new IllegalArgumentException("Unknown biome " + biomeName + "; known: " + ForgeRegistries.BIOMES.getKeys());
        }
        ServerWorld world = new ServerWorld(new OverworldChunkGenerator(new SingleBiomeProvider(biome), seed));
        world.generate(-radius, -radius, radius, radius);
        int side = 2 * radius + 1;
        System.out.println("Generated " + side * side + " chunks (" + -radius + ".." + radius + ") of " + biome.getRegistryName() + ", seed " + seed);

        System.out.println("Structure starts: " + world.structureStarts.size());
        for (StructureStart start : world.structureStarts) {
            List<StructurePiece> pieces = start.func_186161_c();
            MutableBoundingBox box = pieces.get(0).func_74874_b();
            System.out.println("  " + start.func_214627_k().func_143025_a() + " at " + box.field_78897_a + " " + box.field_78895_b + " " + box.field_78896_c
                    + ", rotation " + pieces.get(0).func_214809_Y_() + ", " + pieces.size() + " piece(s) of type "
                    + pieces.stream().map(p -> String.valueOf(Registry.field_218362_C.func_177774_c(p.func_214807_k()))).distinct().collect(Collectors.joining(", ")));
            for (Map.Entry<BlockPos, TileEntity> e : world.tileEntities().entrySet()) {
                if (pieces.stream().anyMatch(p -> p.func_74874_b().func_175898_b(e.getKey())) && e.getValue() instanceof LockableLootTileEntity) {
                    BlockPos p = e.getKey();
                    System.out.println("    chest at " + p.func_177958_n() + " " + p.func_177956_o() + " " + p.func_177952_p()
                            + ", loot table " + ((LockableLootTileEntity) e.getValue()).getLootTable());
                }
            }
        }
        System.out.println("Features placed (structures not counted):");
        for (Map.Entry<ResourceLocation, Integer> e : new TreeMap<>(world.placedFeatures).entrySet()) {
            if (!(ForgeRegistries.FEATURES.getValue(e.getKey()) instanceof Structure)) {
                System.out.println("  " + e.getKey() + ": " + e.getValue());
            }
        }
    }

    private static <V extends IForgeRegistryEntry<V>> List<V> ours(Iterable<V> registry) {
        return StreamSupport.stream(registry.spliterator(), false)
                .filter(v -> MOD_ID.equals(v.getRegistryName().func_110624_b())).collect(Collectors.toList());
    }

    private static void print(String what, List<? extends IForgeRegistryEntry<?>> entries) {
        System.out.println(what + " under " + MOD_ID + ": " + entries.size());
        System.out.println("  " + entries.stream().map(e -> e.getRegistryName().func_110623_a()).collect(Collectors.joining(", ")));
    }
}
