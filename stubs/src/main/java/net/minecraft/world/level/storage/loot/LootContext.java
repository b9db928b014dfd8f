// Stand-in for Minecraft's LootContext: one roll's params, random and table id.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

/**
 * Never seeds its own random, unlike Minecraft's.
 */
public class LootContext {
    private final LootParams params;
    private final ResourceLocation tableId;

    public LootContext(LootParams params, ResourceLocation tableId) {
        this.params = params;
        this.tableId = tableId;
    }

    /** getRandom */
    public RandomSource m_230907_() { return params.m_287159_().f_46441_; }

    /** getLevel */
    public ServerLevel m_78952_() { return params.m_287159_(); }

    /** getParamOrNull */
    public <T> T m_78953_(LootContextParam<T> param) { return params.getParamOrNull(param); }

    /**
     * Gives null when no id was set; Forge gives its unknown-table id instead.
     */
    public ResourceLocation getQueriedLootTableId() { return tableId; }
}
