// Stand-in for Minecraft 1.15.2 class net.minecraft.util.ResourceLocation: a "namespace:path" id.
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation> {
    protected final String field_110626_a;
    protected final String field_110625_b;

    public ResourceLocation(String namespaceIn, String pathIn) {
        this.field_110626_a = namespaceIn == null || namespaceIn.isEmpty() ? "minecraft" : namespaceIn;
        this.field_110625_b = pathIn;
        // Minecraft throws ResourceLocationException, with a separate message for a bad namespace;
        // this stub throws IllegalArgumentException for either.
        if (!this.field_110626_a.matches("[a-z0-9_.-]+") || !pathIn.matches("[a-z0-9/._-]*")) {
            throw new IllegalArgumentException("Non [a-z0-9/._-] character in path of location: " + this.field_110626_a + ':' + pathIn);
        }
    }

    public ResourceLocation(String resourceName) {
        this(resourceName.indexOf(':') >= 0 ? resourceName.substring(0, resourceName.indexOf(':')) : "minecraft",
             resourceName.substring(resourceName.indexOf(':') + 1));
    }

    public String func_110624_b() {
        return this.field_110626_a;
    }

    public String func_110623_a() {
        return this.field_110625_b;
    }

    @Override
    public String toString() {
        return this.field_110626_a + ':' + this.field_110625_b;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && ((ResourceLocation) o).field_110626_a.equals(this.field_110626_a)
            && ((ResourceLocation) o).field_110625_b.equals(this.field_110625_b);
    }

    @Override
    public int hashCode() {
        return 31 * this.field_110626_a.hashCode() + this.field_110625_b.hashCode();
    }

    @Override
    public int compareTo(ResourceLocation o) {
        int i = this.field_110625_b.compareTo(o.field_110625_b);
        return i != 0 ? i : this.field_110626_a.compareTo(o.field_110626_a);
    }
}
