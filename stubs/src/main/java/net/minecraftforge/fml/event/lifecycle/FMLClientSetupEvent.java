// Stand-in for Forge net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent: client setup, on the MOD bus after common setup.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
}
