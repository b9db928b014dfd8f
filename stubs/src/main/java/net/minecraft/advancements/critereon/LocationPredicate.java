// Stand-in for Minecraft's LocationPredicate: a place test, here by dimension.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public record LocationPredicate(@Nullable ResourceKey<Level> dimension) {
    /** matches: in the dimension when one is set */
    public boolean m_52617_(ServerLevel level, double x, double y, double z) {
        // Only the dimension is tested and x, y, z are ignored, unlike Minecraft's
        // LocationPredicate, which also tests position ranges, biome, structure, light, block and
        // fluid.
        return dimension == null || dimension == level.m_46472_();
    }

    /** serializeToJson */
    public JsonObject m_52616_() {
        JsonObject json = new JsonObject();
        if (dimension != null) json.addProperty("dimension", dimension.m_135782_().toString());
        return json;
    }

    /** fromJson */
    public static LocationPredicate m_52629_(JsonObject json) {
        return new LocationPredicate(json.has("dimension") ? ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(json.get("dimension").getAsString())) : null);
    }

    public static class Builder {
        private ResourceKey<Level> dimension;

        /** location */
        public static Builder m_52651_() { return new Builder(); }

        /** setDimension */
        public Builder m_153976_(ResourceKey<Level> dimension) {
            this.dimension = dimension;
            return this;
        }

        /** build */
        public LocationPredicate m_52658_() { return new LocationPredicate(dimension); }
    }
}
