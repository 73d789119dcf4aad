// Stand-in for Forge net.minecraftforge.fml.loading.FMLLoader: boots the mods found on the classpath, in FML's loading order.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;
import net.minecraftforge.registries.ObjectHolder;

public class FMLLoader {
    private static final Logger LOGGER = LogManager.getLogger();
    /** Vanilla classes whose initialisers register vanilla content, run before any mod loads. */
    private static final String[] BOOTSTRAP = { "net.minecraft.block.Blocks", "net.minecraft.world.biome.Biomes",
            "net.minecraft.world.gen.feature.Feature", "net.minecraft.world.gen.placement.Placement" };
    private static final String[] HOST_PACKAGES = { "net/minecraft/", "net/minecraftforge/", "com/mojang/" };

    private static Dist dist;
    private static RuntimeException failure;
    private static final Map<String, Object> MODS = new LinkedHashMap<>();

    /** Loads every mod once per JVM: construction, registry events, object holders, configs, common and client setup. */
    public static synchronized void boot(Dist side, Path dir) {
        if (dist != null) {
            if (failure != null) {
                throw failure;
            }
            return;
        }
        dist = side;
        try {
            load(side, dir);
        } catch (RuntimeException | Error e) {
            failure = new IllegalStateException("Mod loading failed", e);
            throw e;
        }
    }

    private static void load(Dist side, Path dir) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try {
            for (String name : BOOTSTRAP) {
                Class.forName(name, true, loader);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Map<String, List<Class<?>>> mods = scan(loader);
        ModLoadingContext context = ModLoadingContext.get();
        for (Map.Entry<String, List<Class<?>>> mod : mods.entrySet()) {
            context.setActiveNamespace(mod.getKey());
            construct(mod.getKey(), mod.getValue(), side);
        }
        List<ForgeRegistry<?>> registries = new ArrayList<>(ForgeRegistries.all());
        registries.sort(Comparator.comparing((ForgeRegistry<?> r) -> r != ForgeRegistries.BLOCKS)
                .thenComparing(r -> r.getRegistryName().toString()));
        for (ForgeRegistry<?> registry : registries) {
            postEach(mods.keySet(), () -> registerEvent(registry));
        }
        // Object holders are filled once, after every registry event has fired. Forge instead
        // fills each registry's holders right after that registry's own event. So here a handler
        // for a later registry, such as biomes, still sees the block holders as unset.
        for (List<Class<?>> classes : mods.values()) {
            classes.forEach(FMLLoader::injectObjectHolders);
        }
        registries.forEach(ForgeRegistry::freeze);
        for (ModConfig config : context.getConfigs()) {
            // SERVER configs are never loaded by this stub, while Forge loads them when a server
            // starts.
            if (config.getType() == ModConfig.Type.COMMON || config.getType() == ModConfig.Type.CLIENT && side == Dist.CLIENT) {
                context.setActiveNamespace(config.getModId());
                config.load(dir.resolve("config").resolve(config.getFileName()));
            }
        }
        // Mods get the setup events one after another on the calling thread, while Forge
        // dispatches FMLCommonSetupEvent and FMLClientSetupEvent to mods in parallel on worker
        // threads.
        postEach(mods.keySet(), FMLCommonSetupEvent::new);
        if (side == Dist.CLIENT) {
            postEach(mods.keySet(), FMLClientSetupEvent::new);
        }
        context.setActiveNamespace(null);
    }

    /** The constructed @Mod object of a mod, or null. */
    public static Object getModObject(String modId) {
        return MODS.get(modId);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Event registerEvent(ForgeRegistry<?> registry) {
        return new RegistryEvent.Register(registry);
    }

    private static void postEach(Iterable<String> modIds, java.util.function.Supplier<Event> event) {
        for (String modId : modIds) {
            ModLoadingContext.get().setActiveNamespace(modId);
            FMLJavaModLoadingContext.busFor(modId).post(event.get());
        }
    }

    private static void construct(String modId, List<Class<?>> classes, Dist side) {
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                try {
                    MODS.put(modId, c.getConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Failed to construct mod " + modId, e);
                }
            }
        }
        if (!MODS.containsKey(modId)) {
            throw new IllegalStateException("No @Mod class for mod " + modId);
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && Arrays.asList(sub.value()).contains(side)) {
                String owner = sub.modid().isEmpty() ? modId : sub.modid();
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? FMLJavaModLoadingContext.busFor(owner) : MinecraftForge.EVENT_BUS).register(c);
            }
        }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static void injectObjectHolders(Class<?> c) {
        for (Field f : c.getDeclaredFields()) {
            ObjectHolder holder = f.getAnnotation(ObjectHolder.class);
            int mods = f.getModifiers();
            if (holder == null || !Modifier.isStatic(mods) || Modifier.isFinal(mods)) {
                continue;
            }
            ResourceLocation name = new ResourceLocation(holder.value());
            ForgeRegistry registry = ForgeRegistries.all().stream()
                    .filter(r -> r.getRegistrySuperType().isAssignableFrom(f.getType())).findFirst()
                    .orElseThrow(() -> new IllegalStateException("No registry for @ObjectHolder field " + f));
            IForgeRegistryEntry<?> entry = registry.getValue(name);
            if (entry == null) {
                LOGGER.warn("Unable to lookup {} for {}. Is there something wrong with the registry?", name, f);
                continue;
            }
            try {
                f.setAccessible(true);
                f.set(null, entry);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Mods are found by their META-INF/mods.toml; each mod file's classes are loaded without initialising them. */
    private static Map<String, List<Class<?>>> scan(ClassLoader loader) {
        Map<String, List<Class<?>>> mods = new LinkedHashMap<>();
        try {
            Enumeration<URL> tomls = loader.getResources("META-INF/mods.toml");
            while (tomls.hasMoreElements()) {
                URI uri = tomls.nextElement().toURI();
                if ("jar".equals(uri.getScheme())) {
                    try {
                        FileSystems.newFileSystem(uri, Collections.<String, Object>emptyMap());
                    } catch (FileSystemAlreadyExistsException ignored) {
                        // opened by an earlier look-up
                    }
                }
                Path toml = Paths.get(uri);
                List<Class<?>> classes = classes(toml.getParent().getParent(), loader);
                try (Reader reader = Files.newBufferedReader(toml)) {
                    List<Config> entries = new TomlParser().parse(reader).get("mods");
                    for (Config entry : entries) {
                        mods.put(entry.get("modId"), classes);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return mods;
    }

    private static List<Class<?>> classes(Path root, ClassLoader loader) throws IOException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList())) {
                String name = root.relativize(file).toString().replace('\\', '/');
                if (name.equals("module-info.class") || Stream.of(HOST_PACKAGES).anyMatch(name::startsWith)) {
                    continue;
                }
                try {
                    classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
                } catch (ClassNotFoundException | LinkageError e) {
                    LOGGER.warn("Skipping class {}: {}", name, e.toString());
                }
            }
        }
        return classes;
    }
}
