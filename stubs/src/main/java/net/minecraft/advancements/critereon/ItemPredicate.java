// Stand-in for Minecraft's ItemPredicate: items or an item tag a criterion looks for.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.data.DataProvider;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/**
 * Only carries its JSON; Minecraft's ItemPredicate also tests stacks for count, durability,
 * enchantments and NBT.
 */
public class ItemPredicate {
    private final JsonObject json;

    private ItemPredicate(JsonObject json) { this.json = json; }

    /** serializeToJson */
    public JsonObject m_45048_() { return json; }

    public static class Builder {
        private final JsonObject json = new JsonObject();

        /** item */
        public static Builder m_45068_() { return new Builder(); }

        /** of items */
        public Builder m_151445_(ItemLike... items) {
            JsonArray array = new JsonArray();
            for (ItemLike item : items) array.add(DataProvider.nameOf(item.m_5456_()));
            json.add("items", array);
            return this;
        }

        /** of tag */
        public Builder m_204145_(TagKey<Item> tag) {
            json.addProperty("tag", tag.f_203868_().toString());
            return this;
        }

        /** build */
        public ItemPredicate m_45077_() { return new ItemPredicate(json); }
    }
}
