// Stand-in for Minecraft 1.15.2 class net.minecraft.util.SoundEvent: a named sound.
package net.minecraft.util;

public class SoundEvent {
    private final ResourceLocation field_187506_b;

    public SoundEvent(ResourceLocation name) {
        this.field_187506_b = name;
    }

    @Override
    public String toString() {
        return this.field_187506_b.toString();
    }
}
