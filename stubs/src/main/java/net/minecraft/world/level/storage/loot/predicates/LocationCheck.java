// Stand-in for Minecraft's LocationCheck: tests the roll's origin against a location predicate.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import net.minecraft.advancements.critereon.LocationPredicate;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

/**
 * Has no offset, unlike Minecraft's, so the predicate is always tested at the origin itself.
 */
public record LocationCheck(LocationPredicate predicate) implements LootItemCondition {
    /** checkLocation */
    public static LootItemCondition.Builder m_81725_(LocationPredicate.Builder predicate) {
        return () -> new LocationCheck(predicate.m_52658_());
    }

    @Override
    public boolean test(LootContext context) {
        Vec3 origin = context.m_78953_(LootContextParams.f_81460_);
        return origin != null && predicate.m_52617_(context.m_78952_(), origin.f_82479_, origin.f_82480_, origin.f_82481_);
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("condition", "minecraft:location_check");
        json.add("predicate", predicate.m_52616_());
        return json;
    }

    static LootItemCondition fromJson(JsonObject json) { return new LocationCheck(LocationPredicate.m_52629_(json.getAsJsonObject("predicate"))); }
}
