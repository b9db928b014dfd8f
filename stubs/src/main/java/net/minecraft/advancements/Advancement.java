// Stand-in for Minecraft's Advancement and its Builder: display, criteria, requirements and rewards as JSON.
package net.minecraft.advancements;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.data.DataProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.data.ExistingFileHelper;
import org.jetbrains.annotations.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Only an id and its JSON here; Minecraft's Advancement is a class holding display, rewards,
 * criteria and its parent.
 */
public record Advancement(ResourceLocation id, JsonObject json) {
    /** getId */
    public ResourceLocation m_138327_() { return id; }

    public static class Builder {
        private final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();
        private ResourceLocation parent;
        private JsonObject display;
        private ResourceLocation rewardRecipe;

        /** advancement */
        public static Builder m_138353_() { return new Builder(); }

        /** parent */
        public Builder m_138396_(ResourceLocation parent) {
            this.parent = parent;
            return this;
        }

        /** display */
        public Builder m_138371_(ItemLike icon, Component title, Component description, @Nullable ResourceLocation background,
                                 FrameType frame, boolean showToast, boolean announceChat, boolean hidden) {
            display = new JsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("item", DataProvider.nameOf(icon.m_5456_()));
            display.add("icon", item);
            display.add("title", title.toJson());
            display.add("description", description.toJson());
            if (background != null) display.addProperty("background", background.toString());
            display.addProperty("frame", frame.name().toLowerCase());
            display.addProperty("show_toast", showToast);
            display.addProperty("announce_to_chat", announceChat);
            display.addProperty("hidden", hidden);
            return this;
        }

        /** addCriterion */
        public Builder m_138386_(String name, CriterionTriggerInstance trigger) {
            if (criteria.put(name, trigger) != null) throw new IllegalArgumentException("Duplicate criterion " + name);
            return this;
        }

        public Map<String, CriterionTriggerInstance> criteria() { return criteria; }

        /** A recipe advancement: it rewards the recipe and any one criterion is enough. */
        public Builder rewardRecipe(ResourceLocation recipe) {
            // Not in Minecraft's Builder, where rewards and an OR requirements strategy are set by
            // separate calls; here naming one recipe does both.
            this.rewardRecipe = recipe;
            return this;
        }

        /** serializeToJson: every criterion required, or any one for a recipe advancement */
        public JsonObject m_138400_() {
            JsonObject json = new JsonObject();
            if (parent != null) json.addProperty("parent", parent.toString());
            if (display != null) json.add("display", display);
            JsonObject criteriaJson = new JsonObject();
            criteria.forEach((name, trigger) -> criteriaJson.add(name, trigger.m_7683_()));
            json.add("criteria", criteriaJson);
            JsonArray requirements = new JsonArray();
            JsonArray any = new JsonArray();
            for (String name : criteria.keySet()) {
                if (rewardRecipe != null) any.add(name);
                else {
                    JsonArray one = new JsonArray();
                    one.add(name);
                    requirements.add(one);
                }
            }
            if (rewardRecipe != null) {
                requirements.add(any);
                JsonObject rewards = new JsonObject();
                JsonArray recipes = new JsonArray();
                recipes.add(rewardRecipe.toString());
                rewards.add("recipes", recipes);
                json.add("rewards", rewards);
            }
            json.add("requirements", requirements);
            json.addProperty("sends_telemetry_event", false);
            return json;
        }

        /** Forge's save: builds the advancement under the id and hands it on */
        public Advancement save(Consumer<Advancement> saver, ResourceLocation id, ExistingFileHelper fileHelper) {
            // The file helper is ignored here, so a missing parent goes unnoticed; Forge's save
            // checks the parent through it and throws.
            Advancement advancement = new Advancement(id, m_138400_());
            saver.accept(advancement);
            return advancement;
        }
    }
}
