// Stand-in for Minecraft's Feature: a kind of world feature, by its registry name.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;

public class Feature<FC extends FeatureConfiguration> {
    /** ORE */
    public static final Feature<OreConfiguration> f_65731_ = new Feature<>("minecraft:ore");

    private final String name;

    private Feature(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
