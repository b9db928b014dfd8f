// Stand-in for Minecraft's AnyOfCondition: passes when one of its terms passes.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.LootContext;

import java.util.ArrayList;
import java.util.List;

public record AnyOfCondition(List<LootItemCondition> terms) implements LootItemCondition {
    /** anyOf */
    public static LootItemCondition.Builder m_285758_(LootItemCondition.Builder... terms) {
        return () -> {
            List<LootItemCondition> built = new ArrayList<>();
            for (LootItemCondition.Builder term : terms) built.add(term.m_6409_());
            return new AnyOfCondition(built);
        };
    }

    @Override
    public boolean test(LootContext context) { return terms.stream().anyMatch(term -> term.test(context)); }

    @Override
    public JsonObject toJson() {
        JsonArray array = new JsonArray();
        terms.forEach(term -> array.add(term.toJson()));
        JsonObject json = new JsonObject();
        json.addProperty("condition", "minecraft:any_of");
        json.add("terms", array);
        return json;
    }

    static LootItemCondition fromJson(JsonObject json) {
        List<LootItemCondition> terms = new ArrayList<>();
        // Only types listed in LootItemCondition.TYPES decode, and an unlisted one throws a
        // NullPointerException, where Minecraft's reads any registered condition type.
        json.getAsJsonArray("terms").forEach(term -> terms.add(LootItemCondition.CODEC.decode(term)));
        return new AnyOfCondition(terms);
    }
}
