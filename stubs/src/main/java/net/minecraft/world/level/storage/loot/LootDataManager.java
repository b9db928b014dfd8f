// Stand-in for Minecraft's LootDataManager: the server's loot tables by id, and Forge's loaded global loot modifiers.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.loot.IGlobalLootModifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LootDataManager {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();
    private final List<IGlobalLootModifier> modifiers = new ArrayList<>();

    /** getLootTable: an unknown id is the empty table */
    public LootTable m_278676_(ResourceLocation id) { return tables.getOrDefault(id, new LootTable(id, 0, List.of())); }

    public void putTable(LootTable table, ResourceLocation id) { tables.put(id, table); }

    public List<IGlobalLootModifier> getModifiers() { return modifiers; }
}
