// Stand-in for Minecraft's LootItemCondition: a test on a loot roll, written to and read from JSON by its type.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.loot.LootTableIdCondition;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

public interface LootItemCondition extends Predicate<LootContext> {
    /** Readers of each condition type, by the type id written in its "condition" field. */
    Map<String, Function<JsonObject, LootItemCondition>> TYPES = new HashMap<>(Map.of(
            "minecraft:random_chance", LootItemRandomChanceCondition::fromJson,
            "minecraft:any_of", AnyOfCondition::fromJson,
            "minecraft:inverted", InvertedLootItemCondition::fromJson,
            "minecraft:location_check", LocationCheck::fromJson,
            "forge:loot_table_id", LootTableIdCondition::fromJson));

    Codec<LootItemCondition> CODEC = Codec.of(LootItemCondition::toJson,
            json -> TYPES.get(json.getAsJsonObject().get("condition").getAsString()).apply(json.getAsJsonObject()));

    JsonObject toJson();

    interface Builder {
        /** build */
        LootItemCondition m_6409_();
    }
}
