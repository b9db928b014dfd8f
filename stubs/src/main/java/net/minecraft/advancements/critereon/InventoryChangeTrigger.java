// Stand-in for Minecraft's InventoryChangeTrigger: the "has items" criterion.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.world.level.ItemLike;

public class InventoryChangeTrigger {
    /**
     * Only writes the criterion's JSON; Minecraft's instance also tests a player's inventory
     * against its predicates when items change.
     */
    public static class TriggerInstance implements CriterionTriggerInstance {
        private final ItemPredicate[] items;

        private TriggerInstance(ItemPredicate[] items) { this.items = items; }

        /** hasItems: every predicate matched by some held stack */
        public static TriggerInstance m_43197_(ItemPredicate... items) { return new TriggerInstance(items); }

        /** hasItems: one predicate per item */
        public static TriggerInstance m_43199_(ItemLike... items) {
            ItemPredicate[] predicates = new ItemPredicate[items.length];
            for (int i = 0; i < items.length; i++) predicates[i] = ItemPredicate.Builder.m_45068_().m_151445_(items[i]).m_45077_();
            return new TriggerInstance(predicates);
        }

        @Override
        public JsonObject m_7683_() {
            JsonArray array = new JsonArray();
            for (ItemPredicate item : items) array.add(item.m_45048_());
            JsonObject conditions = new JsonObject();
            conditions.add("items", array);
            JsonObject json = new JsonObject();
            json.addProperty("trigger", "minecraft:inventory_changed");
            json.add("conditions", conditions);
            return json;
        }
    }
}
