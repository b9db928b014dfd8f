// Stand-in for Forge's LootTableIdCondition: passes when the roll's table has the given id.
package net.minecraftforge.common.loot;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public record LootTableIdCondition(ResourceLocation id) implements LootItemCondition {
    public static Builder builder(ResourceLocation id) { return new Builder(id); }

    @Override
    public boolean test(LootContext context) { return id.equals(context.getQueriedLootTableId()); }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("condition", "forge:loot_table_id");
        json.addProperty("loot_table_id", id.toString());
        return json;
    }

    public static LootItemCondition fromJson(JsonObject json) { return new LootTableIdCondition(new ResourceLocation(json.get("loot_table_id").getAsString())); }

    public static class Builder implements LootItemCondition.Builder {
        private final ResourceLocation id;

        public Builder(ResourceLocation id) { this.id = id; }

        @Override
        public LootItemCondition m_6409_() { return new LootTableIdCondition(id); }
    }
}
