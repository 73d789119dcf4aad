// Stand-in for Forge net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent: common setup, on the MOD bus after registries and configs.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
