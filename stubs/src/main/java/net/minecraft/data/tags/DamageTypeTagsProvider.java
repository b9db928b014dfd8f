// Stand-in for Minecraft's DamageTypeTagsProvider: damage type tags (data/NS/tags/damage_type).
package net.minecraft.data.tags;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.world.damagesource.DamageType;
import net.minecraftforge.common.data.ExistingFileHelper;

import java.util.concurrent.CompletableFuture;

public abstract class DamageTypeTagsProvider extends TagsProvider<DamageType> {
    public DamageTypeTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId,
                                  ExistingFileHelper fileHelper) {
        // Drops fileHelper, which Forge's provider passes on to its parent.
        super(output, "damage_type", lookupProvider, modId);
    }
}
