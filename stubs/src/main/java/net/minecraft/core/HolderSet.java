// Stand-in for Minecraft's HolderSet: listed entries, or a tag's entries.
package net.minecraft.core;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import net.minecraft.tags.TagKey;

import java.util.List;

public interface HolderSet<T> {
    /** As data writes it: "#tag", one id, or a list of ids. */
    JsonElement toJson();

    /** direct */
    @SafeVarargs
    static <T> Direct<T> m_205809_(Holder<T>... holders) { return new Direct<>(List.of(holders)); }

    record Direct<T>(List<Holder<T>> holders) implements HolderSet<T> {
        @Override
        public JsonElement toJson() {
            JsonArray ids = new JsonArray();
            holders.forEach(h -> ids.add(h.m_203543_().orElseThrow().m_135782_().toString()));
            return ids.size() == 1 ? ids.get(0) : ids;
        }
    }

    record Named<T>(TagKey<T> tag) implements HolderSet<T> {
        @Override
        public JsonElement toJson() { return new JsonPrimitive("#" + tag.f_203868_()); }
    }
}
