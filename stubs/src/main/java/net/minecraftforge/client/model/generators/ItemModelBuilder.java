// Stand-in for Forge's ItemModelBuilder: an item model with its predicate overrides.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

public class ItemModelBuilder extends ModelBuilder<ItemModelBuilder> {
    private final JsonArray overrides = new JsonArray();

    public ItemModelBuilder(ResourceLocation location) { super(location); }

    /** A new override, in the order the game checks them. */
    public OverrideBuilder override() { return new OverrideBuilder(); }

    @Override
    public JsonObject toJson() {
        JsonObject json = super.toJson();
        if (!overrides.isEmpty()) json.add("overrides", overrides);
        return json;
    }

    public class OverrideBuilder {
        private final JsonObject predicate = new JsonObject();
        private ModelFile model;

        public OverrideBuilder predicate(ResourceLocation key, float value) {
            predicate.addProperty(key.toString(), value);
            return this;
        }

        public OverrideBuilder model(ModelFile model) {
            this.model = model;
            return this;
        }

        /**
         * Only this call adds the override, so one never ended is dropped here; Forge adds it to
         * the list as soon as override() is called.
         */
        public ItemModelBuilder end() {
            JsonObject json = new JsonObject();
            json.add("predicate", predicate);
            json.addProperty("model", model.getLocation().toString());
            overrides.add(json);
            return ItemModelBuilder.this;
        }
    }
}
