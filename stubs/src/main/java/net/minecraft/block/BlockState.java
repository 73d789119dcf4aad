// Stand-in for Minecraft 1.15.2 class net.minecraft.block.BlockState: a canonical block state; serialises to {Name, Properties}.
package net.minecraft.block;

import java.util.Map;
import java.util.Optional;

import com.google.common.collect.ImmutableMap;
import com.mojang.datafixers.Dynamic;
import com.mojang.datafixers.types.DynamicOps;

import net.minecraft.block.material.Material;
import net.minecraft.state.IProperty;
import net.minecraft.state.StateHolder;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.extensions.IForgeBlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockState extends StateHolder<Block, BlockState> implements IForgeBlockState {
    public BlockState(Block block, ImmutableMap<IProperty<?>, Comparable<?>> properties) {
        super(block, properties);
    }

    public Block func_177230_c() {
        return this.field_206876_a;
    }

    public Material func_185904_a() {
        return this.field_206876_a.getMaterial();
    }

    public boolean func_196958_f() {
        return this.func_185904_a() == Material.field_151579_a;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> Dynamic<T> func_215689_a(DynamicOps<T> opsIn, BlockState state) {
        ImmutableMap<IProperty<?>, Comparable<?>> values = state.func_206871_b();
        T name = opsIn.createString(String.valueOf(state.func_177230_c().getRegistryName()));
        if (values.isEmpty()) {
            return new Dynamic<>(opsIn, opsIn.createMap(ImmutableMap.of(opsIn.createString("Name"), name)));
        }
        ImmutableMap.Builder<T, T> props = ImmutableMap.builder();
        for (Map.Entry<IProperty<?>, Comparable<?>> e : values.entrySet()) {
            IProperty p = e.getKey();
            props.put(opsIn.createString(p.func_177701_a()), opsIn.createString(p.func_177702_a((Comparable) e.getValue())));
        }
        return new Dynamic<>(opsIn, opsIn.createMap(ImmutableMap.of(opsIn.createString("Name"), name,
            opsIn.createString("Properties"), opsIn.createMap(props.build()))));
    }

    // unknown block -> air; unknown property names or values are ignored
    public static <T> BlockState func_215698_a(Dynamic<T> dynamic) {
        return byName(dynamic.get("Name").asString("minecraft:air"), dynamic.get("Properties").asMap(k -> k.asString(""), v -> v.asString("")));
    }

    // the state of a registry name with these property values: unknown block -> air, unknown property names or values skipped
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static BlockState byName(String name, Map<String, String> properties) {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name));
        BlockState state = (block == null ? Blocks.field_150350_a : block).func_176223_P();
        for (Map.Entry<String, String> e : properties.entrySet()) {
            IProperty p = state.func_177230_c().func_176194_O().func_185920_a(e.getKey());
            if (p != null) {
                // A bad value is skipped silently here. Minecraft's deserialize logs a warning
                // through IStateHolder.withString and then keeps the state.
                Optional<Comparable> value = p.func_185929_b(e.getValue());
                if (value.isPresent()) {
                    state = state.func_206870_a(p, value.get());
                }
            }
        }
        return state;
    }
}
