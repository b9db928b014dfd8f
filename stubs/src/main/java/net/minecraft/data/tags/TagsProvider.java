// Stand-in for Minecraft's TagsProvider: the tags added in addTags, written to data/NS/tags/DIR.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public abstract class TagsProvider<T> implements DataProvider {
    private final PackOutput.PathProvider paths;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final String modId;
    private final Map<ResourceLocation, JsonArray> builders = new LinkedHashMap<>();
    private final CompletableFuture<TagLookup<T>> contents = new CompletableFuture<>();

    /** dir is the tags folder of the registry, e.g. "blocks" or "damage_type". */
    protected TagsProvider(PackOutput output, String dir, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId) {
        this.paths = output.m_245269_(PackOutput.Target.DATA_PACK, "tags/" + dir);
        this.lookupProvider = lookupProvider;
        this.modId = modId;
    }

    /** addTags */
    protected abstract void m_6577_(HolderLookup.Provider provider);

    /** tag: the tag's builder, made on first use */
    protected TagAppender<T> m_206424_(TagKey<T> tag) {
        return new TagAppender<>(builders.computeIfAbsent(tag.f_203868_(), k -> new JsonArray()));
    }

    /** contentsGetter: which tags this provider made, once it has run */
    public CompletableFuture<TagLookup<T>> m_274426_() { return contents; }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        // Blocks on the lookup with join and runs addTags straight away, where the game's provider
        // chains this onto the lookup future.
        m_6577_(lookupProvider.join());
        List<CompletableFuture<?>> writes = new ArrayList<>();
        builders.forEach((id, values) -> {
            JsonObject json = new JsonObject();
            json.add("values", values);
            // Writes each tag without checking its entries, where the game's provider throws when
            // a required element or tag reference does not resolve.
            writes.add(DataProvider.m_253162_(output, json, paths.m_245731_(id)));
        });
        contents.complete(tag -> builders.containsKey(tag.f_203868_()));
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override
    public String m_6055_() { return "Tags for " + modId; }

    public interface TagLookup<T> {
        boolean contains(TagKey<T> tag);
    }

    public static class TagAppender<T> {
        private final JsonArray values;

        TagAppender(JsonArray values) { this.values = values; }

        /** add: an element by its registry name */
        public TagAppender<T> m_255245_(T value) {
            values.add(DataProvider.nameOf(value));
            return this;
        }

        /** add all */
        @SafeVarargs
        public final TagAppender<T> m_255179_(T... values) {
            for (T value : values) m_255245_(value);
            return this;
        }

        /** addOptional: kept out, without error, where the element is absent */
        public TagAppender<T> m_176839_(ResourceLocation id) {
            JsonObject json = new JsonObject();
            json.addProperty("id", id.toString());
            json.addProperty("required", false);
            values.add(json);
            return this;
        }
    }
}
