// Stand-in for Minecraft's LootContextParamSets.
package net.minecraft.world.level.storage.loot.parameters;

/**
 * Plain names, not Minecraft's parameter set objects.
 */
public class LootContextParamSets {
    public static final String f_81417_ = "barter";
    public static final String f_81421_ = "block";
}
