/*
 * Generates one advancement for the mod's data pack during data generation. The outer provider
 * hands a single AdvancementGenerator to the Forge base class, which calls generate with a saver.
 * generate builds the advancement and passes it to that saver under the id
 * grimlin_weaponry:main/golden_waste. The advancement shows the gold claymore with the "Why?" text
 * and a TASK frame, and it completes through one criterion that matches any of eight gold weapons.
 */
package rennerio.grimlin_weaponry.datagen;

import rennerio.grimlin_weaponry.registry.items.GWItems;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.FrameType;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.common.data.ForgeAdvancementProvider;

import org.jetbrains.annotations.NotNull;

public class GWAdvancementProvider extends ForgeAdvancementProvider {

	public GWAdvancementProvider(PackOutput output,
										  CompletableFuture<HolderLookup.Provider> registries,
										  ExistingFileHelper existingFileHelper) {
		// The list holds one generator, so any further advancement for this provider must be built
		// in generate or added as another list entry.
		super(output, registries, existingFileHelper, List.of(new AdvancementGenerator()));
	}


	public static class AdvancementGenerator implements ForgeAdvancementProvider.AdvancementGenerator {

		@Override
		public void generate(HolderLookup.@NotNull Provider registries, @NotNull Consumer<Advancement> saver,
									@NotNull ExistingFileHelper existingFileHelper) {

			Advancement.Builder.m_138353_()
					.m_138371_(GWItems.GOLD_CLAYMORE.get(),
							Component.m_237113_("Why?"),
							Component.m_237113_("A weapon that breaks in ten hits? At least the Piglins think it's pretty."),
							null, FrameType.TASK, true, true, true)
					.m_138386_("has_golden_weapon", InventoryChangeTrigger.TriggerInstance.m_43197_(
							ItemPredicate.Builder.m_45068_().m_151445_(new ItemLike[]{GWItems.GOLD_CLAYMORE.get(),
									GWItems.GOLD_SCYTHE.get(),
									GWItems.GOLD_SPEAR.get(),
									GWItems.GOLD_SWORD.get(),
									GWItems.GOLD_MACE.get(),
									GWItems.GOLD_KATANA.get(),
									GWItems.GOLD_WAKIZASHI.get(),
									GWItems.GOLD_BOW.get()
							}).m_45077_())
					)
					.save(saver, new ResourceLocation("grimlin_weaponry", "main/golden_waste"), existingFileHelper);
		}
	}
}
