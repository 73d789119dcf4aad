// Stand-in for Minecraft 1.15.2 class net.minecraft.util.math.shapes.ISelectionContext: who asks for a shape (no members needed).
package net.minecraft.util.math.shapes;

public interface ISelectionContext {
}
