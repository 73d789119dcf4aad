// Stand-in for Minecraft 1.15.2 class net.minecraft.entity.Entity: position, rotation and eye height of an entity in a world.
package net.minecraft.entity;

import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public float field_70177_z;
    public float field_70125_A;
    private double posX;
    private double posY;
    private double posZ;

    public Entity(World worldIn) {
        this.field_70170_p = worldIn;
    }

    public void func_70107_b(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    public abstract float func_70047_e();

    public Vec3d func_174824_e(float partialTicks) {
        return new Vec3d(this.posX, this.posY + (double) this.func_70047_e(), this.posZ);
    }

    // getLook: unit vector from pitch and yaw (degrees); yaw 0 looks to +z, pitch 90 straight down
    public Vec3d func_70676_i(float partialTicks) {
        double pitch = Math.toRadians(this.field_70125_A);
        double yaw = Math.toRadians(this.field_70177_z);
        return new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
}
