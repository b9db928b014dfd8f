// Stand-in for Forge's GlobalLootModifierProvider: each modifier through its codec, plus forge's list of them.
package net.minecraftforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public abstract class GlobalLootModifierProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final Map<String, JsonObject> toSerialize = new LinkedHashMap<>();

    public GlobalLootModifierProvider(PackOutput output, String modid) {
        this.output = output;
        this.modid = modid;
    }

    /** Adds the modifiers through add(). */
    protected abstract void start();

    /** The modifier's JSON: "type" (its codec's registry name), then the codec's fields. */
    @SuppressWarnings("unchecked")
    public <T extends IGlobalLootModifier> void add(String modifier, T instance) {
        Codec<T> codec = (Codec<T>) instance.codec();
        ResourceLocation type = ForgeRegistry.of(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).getKey(codec);
        if (type == null) throw new IllegalStateException("Unregistered loot modifier codec of " + modifier);
        JsonObject json = new JsonObject();
        json.addProperty("type", type.toString());
        // Encodes the modifier here, so an unregistered codec throws from add; Forge keeps the
        // instance and encodes it only when the provider runs.
        for (Map.Entry<String, JsonElement> field : codec.encode(instance).getAsJsonObject().entrySet()) json.add(field.getKey(), field.getValue());
        if (toSerialize.put(modifier, json) != null) throw new IllegalStateException("Duplicate Loot Modifier " + modifier);
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        toSerialize.clear();
        start();
        PackOutput.PathProvider paths = output.m_245269_(PackOutput.Target.DATA_PACK, "loot_modifiers");
        List<CompletableFuture<?>> writes = new ArrayList<>();
        JsonArray entries = new JsonArray();
        toSerialize.forEach((name, json) -> {
            ResourceLocation id = new ResourceLocation(modid, name);
            entries.add(id.toString());
            writes.add(DataProvider.m_253162_(cache, json, paths.m_245731_(id)));
        });
        JsonObject list = new JsonObject();
        // Always false in this stub; Forge writes true once the provider has called replacing().
        list.addProperty("replace", false);
        list.add("entries", entries);
        writes.add(DataProvider.m_253162_(cache, list, paths.m_245731_(new ResourceLocation("forge", "global_loot_modifiers"))));
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override
    public String m_6055_() { return "Global Loot Modifiers : " + modid; }
}
