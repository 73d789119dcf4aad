/*
 * On a right-click on a block while the main-hand item has the axe tool type, traces a ray from
 * the player's view. If the ray hits a palm log or palm wood, it plays a sound and, outside the
 * field_72995_K side, replaces that block with its stripped form. The replacement keeps one pillar
 * property, and func_222118_a is called on the stack from func_184614_ca with an amount of 1 and a
 * callback.
 */
package com.cysavik.dynamic_world.events;

import com.cysavik.dynamic_world.init.BlockInitNew;

import net.minecraft.block.BlockState;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The handler is subscribed on both sides. Block changes happen only where the field_72995_K check
 * below allows them, on the server.
 */
@Mod.EventBusSubscriber(modid = "dynamic_world", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class StripWood {

    @SubscribeEvent
    public static void stripWood(PlayerInteractEvent.RightClickBlock event) {
        PlayerEntity player = event.getPlayer();
        World world = event.getWorld();
        // Only items whose tool types include AXE go on; any other held item leaves the event
        // untouched.
        if (player.func_184586_b(Hand.MAIN_HAND).getToolTypes().contains(ToolType.AXE)) {

            // Ray trace up to 20 blocks from the player's eyes along the look direction
            Vec3d vecStart = player.func_174824_e(0.0F);
            Vec3d vecLook = player.func_70676_i(0.0F);
            Vec3d vecEnd = vecStart.func_72441_c(vecLook.field_72450_a * 20, vecLook.field_72448_b * 20, vecLook.field_72449_c * 20);

            // FluidMode.NONE lets the trace pass through water in front of the log. The target
            // block comes from this trace, not from the position carried by the event.
            RayTraceResult rayTraceResult = world.func_217299_a(new RayTraceContext(vecStart, vecEnd, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, player));

            // A miss gives a type other than BLOCK, and the cast on the next line is only valid
            // for BLOCK results, so this check must come first.
            if (rayTraceResult.func_216346_c() == RayTraceResult.Type.BLOCK) {
                BlockPos lookBlockPos = ((BlockRayTraceResult) rayTraceResult).func_216350_a();
                BlockState lookState = world.func_180495_p(lookBlockPos);

                // 1 = palm log, 2 = palm wood
                int flag = 0;

                if (lookState.func_177230_c() == BlockInitNew.PALM_LOG.get()) flag = 1;

                // The two checks compare against different blocks, so at most one of them sets
                // flag; any other block leaves it at 0, and none of the steps below run.
                if (lookState.func_177230_c() == BlockInitNew.PALM_WOOD.get()) flag = 2;


                if (flag != 0) {
                    // This sound call sits outside the side check, so it runs on each side where
                    // the handler runs.
                    world.func_184133_a(player, lookBlockPos, SoundEvents.field_203255_y, SoundCategory.BLOCKS, 1.0F, 1.0F);
                }

                if (!world.field_72995_K) {
                    if (flag == 1) {
                        // The stripped block's default state gets the
                        // RotatedPillarBlock.field_176298_M value copied from the old state, so
                        // that property survives the swap.
                        world.func_180501_a(lookBlockPos, BlockInitNew.STRIPPED_PALM_LOG.get().func_176223_P().func_206870_a(RotatedPillarBlock.field_176298_M, lookState.func_177229_b(RotatedPillarBlock.field_176298_M)), 11);
                    }

                    if (flag == 2) {
                        world.func_180501_a(lookBlockPos, BlockInitNew.STRIPPED_PALM_WOOD.get().func_176223_P().func_206870_a(RotatedPillarBlock.field_176298_M, lookState.func_177229_b(RotatedPillarBlock.field_176298_M)), 11);
                    }

                    if (flag != 0) {
                        // Runs only when a block was replaced, so right-clicking any other block
                        // with an axe costs the stack nothing; the callback passes
                        // func_184600_cs() to func_213334_d when it fires.
                        player.func_184614_ca().func_222118_a(1, player, onBroken ->
                                onBroken.func_213334_d(player.func_184600_cs()));
                    }
                }

            }
        }

    }
}
