/*
 * Writes one weapon capability JSON file per weapon into
 * data/grimlin_weaponry/capabilities/weapons during data generation. m_213708_ queues the special
 * weapons one at a time, then expands per-material stat tables through addWeaponSet and a material
 * list through addBowSet. All three paths end in createWeapon, which builds the JSON and starts
 * the write. Every write future goes into one list, and the combined future completes only after
 * all of them do.
 */
package rennerio.grimlin_weaponry.datagen;

import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

import org.jetbrains.annotations.NotNull;

public class GWCapabilityProvider implements DataProvider {

	private final PackOutput output;

	public GWCapabilityProvider(PackOutput output) {
		this.output = output;
	}

	@Override
	public @NotNull CompletableFuture<?> m_213708_(@NotNull CachedOutput cache) {
		// Each createWeapon call adds one future. Eight special weapons, nine seven-material sets
		// (63) and six bows give 77 entries in total.
		List<CompletableFuture<?>> futures = new ArrayList<>();

		// ========================================
		// BOSS/SPECIAL WEAPONS
		// ========================================

		futures.add(createWeapon(cache, "storm_cutlass", "wom:nova", 4.6, 20, 3.0));
		futures.add(createWeapon(cache, "tempest_cutlass", "wom:nova", 4.6, 20, 3.0));
		futures.add(createWeapon(cache, "umbral_katana", "wom:satsujin", 4.6, 20, 3.0));
		futures.add(createWeapon(cache, "umbral_wakizashi", "epicfight:tachi", 3.2, 15, 2.0));
		futures.add(createWeapon(cache, "dawn_claymore", "wom:solar", 4.9, 20, 3.0));
		futures.add(createWeapon(cache, "precursors_spear", "wom:agony", 4.75, 20, 3.0));
		futures.add(createWeapon(cache, "plague_mace", "wom:torment", 1.3, 20, 4.0));
		// Its armor negation of 0 is dropped by createWeapon, so this file gets only impact and
		// max_strikes.
		futures.add(createWeapon(cache, "violet_dagger", "epicfight:dagger", 2.9, 20, 0));

		// ========================================
		// STANDARD MATERIAL WEAPONS
		// Order: stone, iron, sanguinite, gold, diamond, netherite, void_acrite
		// ========================================

		// Scythe, Spear & Halberd
		double[] slashingSpear_impact = {1.9, 2.3, 2.3, 1.5, 2.6, 2.9, 3.4};
		// Index i of each stat array pairs with material i in addWeaponSet's order. Index 3 is
		// gold, for example, so gold scythes get impact 1.5 and no armor_negation key, because 0
		// is skipped.
		double[] slashingSpear_negation   = {0,   0,   5,   0,  12,  22,  27.5};
		// Scythe and halberd share both arrays and the epicfight:spear type. The spear uses the
		// same stats but the epicfight:trident type.
		addWeaponSet(futures, cache, "scythe", "epicfight:spear", slashingSpear_impact, slashingSpear_negation, 3.0);
		addWeaponSet(futures, cache, "spear", "epicfight:trident", slashingSpear_impact, slashingSpear_negation, 3.0);
        addWeaponSet(futures, cache, "halberd", "epicfight:spear", slashingSpear_impact, slashingSpear_negation, 3.0);

		// Claymore
		double[] claymore_impact = {3.2, 3.6, 3.6, 2.8, 4.0, 4.4, 5.4};
		double[] claymore_negation   = {0,   0,   5,   0,  10,  20, 22.5};
		// At index 2 this yields sanguinite_claymore with impact 3.6, armor_negation 5 and
		// max_strikes 4.0.
		addWeaponSet(futures, cache, "claymore", "epicfight:greatsword", claymore_impact, claymore_negation, 4.0);

		// Sword & Katana
		double[] sword_impact = {0.7, 0.9, 0.9, 0.5, 1.1, 2.9, 3.4};
		double[] sword_negation   = {0,   0,   4,   0,  8,  16, 18.5};
		addWeaponSet(futures, cache, "sword", "epicfight:sword", sword_impact, sword_negation, 1.0);
		addWeaponSet(futures, cache, "katana", "epicfight:uchigatana", sword_impact, sword_negation, 1.0);

		// Mace
		double[] mace_impact = {0.7, 0.9, 1.0, 0.5, 1.1, 2.9, 3.4};
		double[] mace_negation   = {10, 10, 15,  10,  14,  28,  32.5};
		addWeaponSet(futures, cache, "mace", "epicfight:axe", mace_impact, mace_negation, 1.0);

		// Knife & Wakizashi
		double[] zero = {0,   0,   0,   0,  0,  0, 0};
		double[] wakizashi_impact = {0.5, 0.7, 0.7, 0.3, 0.9, 1.2, 1.5};
		double[] wakizashi_negation = {0,   0,   3,   0,  5,  10,  12.5};
		// The zero arrays leave every knife file with only type and max_strikes 1.0.
		addWeaponSet(futures, cache, "knife", "epicfight:dagger", zero, zero, 1.0);
		addWeaponSet(futures, cache, "wakizashi", "epicfight:dagger", wakizashi_impact, wakizashi_negation, 1.0);

		// ========================================
		// BOWS (No melee stats, just capability type)
		// ========================================
		addBowSet(futures, cache);

		// allOf completes exceptionally if any single write fails, so one failing file fails the
		// whole provider run.
		return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
	}

	// Helper to add 7-tier weapon sets
	private void addWeaponSet(List<CompletableFuture<?>> futures, CachedOutput cache,
									  String suffix, String type,
									  double[] impact, double[] negation, double strikes) {
		// Each stat array needs at least seven entries, or the loop throws
		// ArrayIndexOutOfBoundsException. Extra entries are ignored. Names are built as
		// material_suffix, such as void_acrite_mace.
		String[] materials = {"stone", "iron", "sanguinite", "gold", "diamond", "netherite", "void_acrite"};

		for (int i = 0; i < materials.length; i++) {
			futures.add(createWeapon(cache, materials[i] + "_" + suffix, type,
					impact[i], negation[i], strikes));
		}
	}

	// Helper to add bow (no melee stats)
	private void addBowSet(List<CompletableFuture<?>> futures, CachedOutput cache) {
		// Stone is missing from this list, so no stone_bow file is written. With impact and
		// negation at 0, each bow file carries only its type and max_strikes 1.0.
		String[] materials = {"iron", "sanguinite", "gold", "diamond", "netherite", "void_acrite"};

		for (String material : materials) {
			futures.add(createWeapon(cache, material + "_bow", "epicfight:bow", 0, 0, 1.0));
		}
	}

	// Writes one weapon capability JSON file
	private CompletableFuture<?> createWeapon(CachedOutput cache, String name, String type, double impact, double armorNegation, double maxStrikes) {
		// The resulting shape is type plus attributes.common, and common holds impact and
		// armor_negation only when they are positive.
		JsonObject json = new JsonObject();
		json.addProperty("type", type);

		JsonObject attributes = new JsonObject();
		JsonObject common = new JsonObject();

		// Only add attributes if they are > 0
		if (impact > 0) common.addProperty("impact", impact);
		if (armorNegation > 0) common.addProperty("armor_negation", armorNegation);
		common.addProperty("max_strikes", maxStrikes); // Always present

		attributes.add("common", common);
		json.add("attributes", attributes);

		// The weapon name becomes the file name, so iron_spear is written to
		// .../capabilities/weapons/iron_spear.json. Two calls with the same name would target the
		// same path.
		Path path = output.m_245114_().resolve("data/grimlin_weaponry/capabilities/weapons/" + name + ".json");
		// The write goes through the cache, and the returned future is what m_213708_ collects
		// into its list.
		return DataProvider.m_253162_(cache, json, path);
	}

	@Override
	public @NotNull String m_6055_() {
		return "Epic Fight Weapon Capabilities";
	}
}
