// Stand-in for Minecraft's CriterionTriggerInstance: one advancement criterion, as its trigger id and conditions.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

public interface CriterionTriggerInstance {
    /** The criterion's JSON: {"trigger": id, "conditions": {...}}. */
    JsonObject m_7683_();
}
