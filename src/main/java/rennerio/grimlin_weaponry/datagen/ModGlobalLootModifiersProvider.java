/*
 * Emits one global loot modifier, "smithing_template_from_end_city", an AddItemModifier built from
 * two loot conditions and the ABYSSAL_SMITHING_TEMPLATE item.
 */
package rennerio.grimlin_weaponry.datagen;

import rennerio.grimlin_weaponry.loot.AddItemModifier;
import rennerio.grimlin_weaponry.registry.core.items.GCItems;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraftforge.common.data.GlobalLootModifierProvider;
import net.minecraftforge.common.loot.LootTableIdCondition;

public class ModGlobalLootModifiersProvider extends GlobalLootModifierProvider {

	public ModGlobalLootModifiersProvider(PackOutput output) {
		super(output, "grimlin_weaponry");
	}

	@Override
	protected void start() {
		// The table id has no namespace, so it resolves to minecraft's chests/end_city_treasure;
		// the chance condition gets 0.1f, a 10% chance each time it is tested, and get() here
		// needs the template item registered before start() runs.
		this.add("smithing_template_from_end_city", new AddItemModifier(new LootItemCondition[] {
				new LootTableIdCondition.Builder(new ResourceLocation("chests/end_city_treasure")).m_6409_(),
				LootItemRandomChanceCondition.m_81927_(0.1f).m_6409_() }, GCItems.ABYSSAL_SMITHING_TEMPLATE.get()));
	}
}
