/*
 * Declares an empty class with no fields or methods.
 */
package com.cysavik.dynamic_world.world.gen.feature;

public class RandomPatchTreeFeature 
{
}
