// Stand-in for Forge 1.15.2 (31) interface net.minecraftforge.common.IPlantable: a plant that needs ground to grow on.
package net.minecraftforge.common;

public interface IPlantable {
}
