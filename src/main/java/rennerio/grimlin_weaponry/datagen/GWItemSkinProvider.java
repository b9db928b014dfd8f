/*
 * Writes one JSON item-skin file per weapon under assets/grimlin_weaponry/item_skins/, describing
 * its swing trail with Epic Fight particle settings. The entry method queues six individually
 * tuned skins. It then crosses every weapon profile with every tier color to produce the standard
 * sets. createSkin turns each set of values into a JSON object and starts its write. The returned
 * future completes only once all queued writes have finished.
 */
package rennerio.grimlin_weaponry.datagen;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

import org.jetbrains.annotations.NotNull;

public class GWItemSkinProvider implements DataProvider {

    /**
     * Supplies the root folder that each skin path is resolved against.
     */
    private final PackOutput output;

    public GWItemSkinProvider(PackOutput output) {
        this.output = output;
    }

    @NotNull
    @Override
    public CompletableFuture<?> m_213708_(@NotNull CachedOutput cache) {

        List<CompletableFuture<?>> futures = new ArrayList<>();
        // Only the generated tier skins use this trail texture; the six hand-tuned skins name
        // their own.
        String defaultTrail = "epicfight:textures/particle/swing_trail.png";

        // The argument order is name, renderer, sheath, r, g, b, lifetime, interpolations, begin
        // position, end position, texture. storm_cutlass gets color (0, 6, 172), lifetime 6 and 16
        // interpolations.
        futures.add(createSkin(cache, "storm_cutlass", null, null, 0, 6, 172, 8, 16, new double[]{0.0, 0.0, -0.15}, new double[]{0.0, 0.2, -1.6},
                               "wom:textures/particle/moonless/weapon_trail/basic.png"));

        futures.add(createSkin(cache, "tempest_cutlass", null, null, 0, 156, 225, 8, 16, new double[]{0.0, 0.0, -0.15}, new double[]{0.0, 0.2, -1.6},
                               "wom:textures/particle/moonless/weapon_trail/basic.png"));

        // umbral_katana is the only hand-tuned skin that names a renderer.
        futures.add(createSkin(cache, "umbral_katana", "grimlin_weaponry:umbral_katana", null, 146, 13, 13, 6, 24, new double[]{0.0, 0.0, -0.15}, new double[]{0.0, 0.2, -1.6},
                               "wom:textures/particle/satsujin/weapon_trail/basic.png"));

        futures.add(createSkin(cache, "dawn_claymore", null, null, 119, 9, 9, 6, 12, new double[]{0.0, 0.0, -0.4}, new double[]{0.0, 0.0, -2.6},
                               "wom:textures/particle/solar/weapon_trail/basic.png"));

        futures.add(createSkin(cache, "precursors_spear", null, null, 25, 25, 225, 4, 36, new double[]{0.0, -0.1, -1.2}, new double[]{0.0, -0.1, -2.2},
                               "wom:textures/particle/agony/weapon_trail/basic.png"));

        futures.add(createSkin(cache, "plague_mace", null, null, 0, 50, 13, 6, 24, new double[]{0.0, 0.0, -0.4}, new double[]{0.0, 0.0, -2.6},
                               "wom:textures/particle/torment/weapon_trail/basic.png"));

        record TierColor(int r, int g, int b) {}
        // Map.of throws on a duplicate key and has no fixed iteration order. The order does not
        // matter here, because each entry writes its own file.
        Map<String, TierColor> tiers = Map.of(
            "stone", new TierColor(99, 97, 95),
            "iron", new TierColor(216, 216, 216),
            "sanguinite", new TierColor(200, 87, 93),
            "gold", new TierColor(253, 255, 118),
            "diamond", new TierColor(51, 235, 203),
            "netherite", new TierColor(73, 41, 64),
            "void_acrite", new TierColor(15, 15, 15)
        );

        // Begin and end positions are x, y, z offsets, and createSkin reads only indices 0 to 2,
        // so each array needs at least three elements.
        record WeaponProfile(int lifetime, int interpolations, double[] beginPos, double[] endPos) {}
        Map<String, WeaponProfile> weaponTypes = Map.of(
            "claymore", new WeaponProfile(6, 4, new double[]{0, 0, -0.2}, new double[]{0, -0.24, -2.1}),
            "spear", new WeaponProfile(6, 4, new double[]{0, 0, -0.8}, new double[]{0, -0.05, -2.2}),
            "halberd", new WeaponProfile(6, 4, new double[]{0, 0, -0.5}, new double[]{0, -0.05, -2.3}),
            "sword", new WeaponProfile(4, 4, new double[]{0, 0, -0.2}, new double[]{0, 0.2, -1.5}),
            "katana", new WeaponProfile(4, 4, new double[]{0, 0, -0.15}, new double[]{0, 0.2, -1.6}),
            "mace", new WeaponProfile(4, 5, new double[]{0, -0.15, -0.35}, new double[]{0, -0.15, -0.7}),
            "knife", new WeaponProfile(3, 3, new double[]{0, 0, -0.20}, new double[]{0, 0.10, -0.70}),
            "wakizashi", new WeaponProfile(4, 4, new double[]{0, 0, -0.2}, new double[]{0, 0.2, -1.5})
        );

        // Eight profiles times seven tiers give 56 files named tier_type, e.g. diamond_mace.
        // Together with the six above, that makes 62 skins.
        for (var weapon : weaponTypes.entrySet()) {
            for (var tier : tiers.entrySet()) {
                String type = weapon.getKey();
                String weaponName = tier.getKey() + "_" + type;
                WeaponProfile profile = weapon.getValue();
                TierColor color = tier.getValue();

                String rendererName = null;

                // Only katanas get a renderer entry, named after the weapon itself, e.g.
                // grimlin_weaponry:iron_katana.
                if (type.equals("katana")) {
                    rendererName = "grimlin_weaponry:" + weaponName;
                }

                futures.add(createSkin(cache, weaponName, rendererName, null, color.r(), color.g(), color.b(),
                                       profile.lifetime(), profile.interpolations(), profile.beginPos(), profile.endPos(), defaultTrail));
            }
        }

        return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
    }

    /**
     * Builds an object with optional renderer and lefthand_model keys and a trail object holding
     * color, begin_pos, end_pos, lifetime, interpolations, texture_path and particle_type. A null
     * renderer or sheath leaves that key out, and every call in this file passes null for sheath.
     */
    private CompletableFuture<?> createSkin(CachedOutput cache, String name, String renderer, String sheath,
                                            int r, int g, int b, int lifetime, int interpolations,
                                            double[] beginPos, double[] endPos, String texture) {
        JsonObject json = new JsonObject();
        if (renderer != null) json.addProperty("renderer", renderer);
        if (sheath != null) json.addProperty("lefthand_model", sheath);

        JsonObject trail = new JsonObject();
        // The ints are written as given, so colors stay in 0 to 255 form.
        trail.add("color", createJsonArray(r, g, b));

        trail.add("begin_pos", createJsonArray(beginPos[0], beginPos[1], beginPos[2]));
        trail.add("end_pos", createJsonArray(endPos[0], endPos[1], endPos[2]));

        trail.addProperty("lifetime", lifetime);
        trail.addProperty("interpolations", interpolations);
        trail.addProperty("texture_path", texture);
        trail.addProperty("particle_type", "epicfight:swing_trail");

        json.add("trail", trail);

        // The static DataProvider helper returns a future for this single write, which the caller
        // collects.
        Path path = output.m_245114_().resolve("assets/grimlin_weaponry/item_skins/" + name + ".json");
        return DataProvider.m_253162_(cache, json, path);
    }

    /**
     * Taking Number varargs lets one helper accept both the int colors and the double positions,
     * adding each value in order.
     */
    private JsonArray createJsonArray(Number... values) {
        JsonArray array = new JsonArray();
        for (Number value : values) array.add(value);
        return array;
    }

    @NotNull
    @Override
    public String m_6055_() {
        return "Epic Fight Item Skins";
    }
}
