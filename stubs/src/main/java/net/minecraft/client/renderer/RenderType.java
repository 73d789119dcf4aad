// Stand-in for Minecraft 1.15.2 class net.minecraft.client.renderer.RenderType: the chunk render layers (no rendering).
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType SOLID = new RenderType();
    private static final RenderType CUTOUT_MIPPED = new RenderType();
    private static final RenderType CUTOUT = new RenderType();

    private RenderType() {
    }

    /** getSolid */
    public static RenderType func_228639_c_() {
        return SOLID;
    }

    /** getCutoutMipped: leaves */
    public static RenderType func_228641_d_() {
        return CUTOUT_MIPPED;
    }

    /** getCutout: saplings, doors, trapdoors */
    public static RenderType func_228643_e_() {
        return CUTOUT;
    }
}
