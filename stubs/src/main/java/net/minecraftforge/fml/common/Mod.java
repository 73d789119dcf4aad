// Stand-in for Forge net.minecraftforge.fml.common.Mod: marks a mod's main class and its event subscribers.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraftforge.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    /** The mod id, as in mods.toml. */
    String value();

    /** Static @SubscribeEvent methods of the class go on the given bus, on the given physical sides. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface EventBusSubscriber {
        Dist[] value() default { Dist.CLIENT, Dist.DEDICATED_SERVER };

        String modid() default "";

        Bus bus() default Bus.FORGE;

        enum Bus {
            /** MinecraftForge.EVENT_BUS: game events. */
            FORGE,
            /** The mod's own bus: registry, lifecycle and config events. */
            MOD
        }
    }
}
