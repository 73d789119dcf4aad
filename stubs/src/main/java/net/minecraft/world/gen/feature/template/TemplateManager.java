// Stand-in for Minecraft 1.15.2 class net.minecraft.world.gen.feature.template.TemplateManager: loads data/<ns>/structures/<path>.nbt from the classpath, once per id.
package net.minecraft.world.gen.feature.template;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import net.kyori.adventure.nbt.BinaryTagIO;
import net.minecraft.util.ResourceLocation;

public class TemplateManager {
    private final Map<ResourceLocation, Template> templates = new HashMap<>();

    // getTemplateDefaulted: an empty template when the file is missing
    public Template func_200220_a(ResourceLocation id) {
        return templates.computeIfAbsent(id, TemplateManager::load);
    }

    private static Template load(ResourceLocation id) {
        Template template = new Template();
        String path = "data/" + id.func_110624_b() + "/structures/" + id.func_110623_a() + ".nbt";
        try (InputStream in = TemplateManager.class.getClassLoader().getResourceAsStream(path)) {
            if (in != null) {
                template.read(BinaryTagIO.unlimitedReader().read(in, BinaryTagIO.Compression.GZIP));
            }
        } catch (IOException e) {
            // A read error throws here; the real manager logs it and caches an empty template
            // instead.
            throw new IllegalStateException("Cannot read structure " + id, e);
        }
        return template;
    }
}
