/*
 * Generates the mod's cooking and shaped crafting recipes, all sent to the one writer that
 * m_245200_ receives. The cooking recipes go through m_245412_, which passes a serializer and an
 * id suffix to m_245809_; that method loops over the ingredient list and writes one recipe per
 * item under an explicit "grimlin_weaponry" id. The rest of m_245200_ builds 24 shaped recipes:
 * claymores, spears, scythes, swords, maces and knives, each in stone, iron, gold and diamond. In
 * every shaped recipe a letter in the three strings is paired with an item by the calls that
 * follow it, and letters only mean something inside their own recipe.
 */
package rennerio.grimlin_weaponry.datagen;

import rennerio.grimlin_weaponry.registry.core.blocks.GCBlocks;
import rennerio.grimlin_weaponry.registry.core.items.GCItems;
import rennerio.grimlin_weaponry.registry.items.GWItems;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;

public class ModRecipeProvider extends RecipeProvider implements IConditionBuilder {
	/**
	 * Built when the class loads, and get() is called on both registry objects here, so the class
	 * must not be loaded before that item and block are registered; the list is immutable.
	 */
	private static final List<ItemLike> VOID_SMELTABLES = List.of(GCItems.RAW_VOID_ACRITE.get(),
			GCBlocks.DARK_MATTER_ORE.get());

	public ModRecipeProvider(PackOutput pOutput) {
		super(pOutput);
	}

	@Override
	protected void m_245200_(Consumer<FinishedRecipe> pWriter) {

		// One recipe for each entry in VOID_SMELTABLES (two here). Each gives VOID_ACRITE_INGOT
		// with 0.25f experience and a cooking time of 500, grouped as "void_metal_ingot", and gets
		// an id ending "_from_blasting_" plus the ingredient part.
		m_245412_(pWriter, VOID_SMELTABLES, RecipeCategory.MISC, GCItems.VOID_ACRITE_INGOT.get(), 0.25f, 500,
				"void_metal_ingot");

		/*
		 * Claymores
		 */

		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, GWItems.STONE_CLAYMORE.get())
				.m_126130_(" NS")
				.m_126130_("NSN")
				.m_126130_("HN ")
				.m_126127_('H', GWItems.HANDLE.get())
				.m_126127_('N', Items.f_42749_)
				.m_126127_('S', Items.f_42594_)
				.m_126132_(m_176602_(GWItems.HANDLE.get()), m_125977_(GWItems.HANDLE.get()))
				.m_176498_(pWriter);

		// Same layout as the stone claymore, with H in the lower-left corner and the blade letter
		// at top right and center: one handle, two blade pieces and three N per craft.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, GWItems.IRON_CLAYMORE.get())
				.m_126130_(" NI")
				.m_126130_("NIN")
				.m_126130_("HN ")
				.m_126127_('H', GWItems.HANDLE.get())
				.m_126127_('N', Items.f_42749_)
				.m_126127_('I', Items.f_42416_)
				.m_126132_(m_176602_(GWItems.HANDLE.get()), m_125977_(GWItems.HANDLE.get()))
				.m_176498_(pWriter);

		// Gold recipes pair N with Items.f_42587_ instead of the Items.f_42749_ used by stone and
		// iron, so gold weapons take a different filler.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, GWItems.GOLD_CLAYMORE.get())
				.m_126130_(" NG")
				.m_126130_("NGN")
				.m_126130_("HN ")
				.m_126127_('H', GWItems.HANDLE.get())
				.m_126127_('N', Items.f_42587_)
				.m_126127_('G', Items.f_42417_)
				.m_126132_(m_176602_(GWItems.HANDLE.get()), m_125977_(GWItems.HANDLE.get()))
				.m_176498_(pWriter);

		// For diamond, N is the mod's own DIAMOND_NUGGET rather than an Items field, so every
		// diamond weapon depends on that item being registered.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, GWItems.DIAMOND_CLAYMORE.get())
				.m_126130_(" ND")
				.m_126130_("NDN")
				.m_126130_("HN ")
				.m_126127_('H', GWItems.HANDLE.get())
				.m_126127_('N', GCItems.DIAMOND_NUGGET.get())
				.m_126127_('D', Items.f_42415_)
				.m_126132_(m_176602_(GWItems.HANDLE.get()), m_125977_(GWItems.HANDLE.get()))
				.m_176498_(pWriter);

		/*
		 * Spears
		 */

		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, GWItems.STONE_SPEAR.get())
				.m_126130_(" NS")
				.m_126130_(" HN")
				.m_126130_("H  ")
				.m_126127_('H', GWItems.HANDLE.get())
				.m_126127_('N', Items.f_42749_)
				.m_126127_('S', Items.f_42594_)
				.m_126132_(m_176602_(GWItems.HANDLE.get()), m_125977_(GWItems.HANDLE.get()))
				.m_176498_(pWriter);

		// Spears use H twice, at the center and the lower left, so each spear costs two handles,
		// one blade piece and two N, against one handle for a claymore.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, GWItems.IRON_SPEAR.get())
				.m_126130_(" NI")
				.m_126130_(" HN")
				.m_126130_("H  ")
				.m_126127_('H', GWItems.HANDLE.get())
				.m_126127_('N', Items.f_42749_)
				.m_126127_('I', Items.f_42416_)
				.m_126132_(m_176602_(GWItems.HANDLE.get()), m_125977_(GWItems.HANDLE.get()))
				.m_176498_(pWriter);

		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, GWItems.GOLD_SPEAR.get())
				.m_126130_(" NI")
				.m_126130_(" HN")
				.m_126130_("H  ")
				.m_126127_('H', GWItems.HANDLE.get())
				.m_126127_('N', Items.f_42587_)
				.m_126127_('I', Items.f_42417_)
				.m_126132_(m_176602_(GWItems.HANDLE.get()), m_125977_(GWItems.HANDLE.get()))
				.m_176498_(pWriter);

		// Per craft: one diamond item, two diamond nuggets and two handles.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, GWItems.DIAMOND_SPEAR.get())
				.m_126130_(" ND")
				.m_126130_(" HN")
				.m_126130_("H  ")
				.m_126127_('H', GWItems.HANDLE.get())
				.m_126127_('N', GCItems.DIAMOND_NUGGET.get())
				.m_126127_('D', Items.f_42415_)
				.m_126132_(m_176602_(GWItems.HANDLE.get()), m_125977_(GWItems.HANDLE.get()))
				.m_176498_(pWriter);

		// Scythes

		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, GWItems.STONE_SCYTHE.get())
				.m_126130_("SSN")
				.m_126130_(" HS")
				.m_126130_("H  ")
				.m_126127_('H', GWItems.HANDLE.get())
				.m_126127_('N', Items.f_42749_)
				.m_126127_('S', Items.f_42594_)
				.m_126132_(m_176602_(GWItems.HANDLE.get()), m_125977_(GWItems.HANDLE.get()))
				.m_176498_(pWriter);

		// The scythe uses three material pieces, so it costs more than the spear of the same tier.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, GWItems.IRON_SCYTHE.get())
				.m_126130_("IIN")
				.m_126130_(" HI")
				.m_126130_("H  ")
				.m_126127_('H', GWItems.HANDLE.get())
				.m_126127_('N', Items.f_42749_)
				.m_126127_('I', Items.f_42416_)
				.m_126132_(m_176602_(GWItems.HANDLE.get()), m_125977_(GWItems.HANDLE.get()))
				.m_176498_(pWriter);

		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, GWItems.GOLD_SCYTHE.get())
				.m_126130_("IIN")
				.m_126130_(" HI")
				.m_126130_("H  ")
				.m_126127_('H', GWItems.HANDLE.get())
				.m_126127_('N', Items.f_42587_)
				.m_126127_('I', Items.f_42417_)
				.m_126132_(m_176602_(GWItems.HANDLE.get()), m_125977_(GWItems.HANDLE.get()))
				.m_176498_(pWriter);

		// Three D per craft, the most of any diamond recipe here; the claymore and sword use two,
		// and the spear, mace and knife use one.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, GWItems.DIAMOND_SCYTHE.get())
				.m_126130_("DDN")
				.m_126130_(" HD")
				.m_126130_("H  ")
				.m_126127_('H', GWItems.HANDLE.get())
				.m_126127_('N', GCItems.DIAMOND_NUGGET.get())
				.m_126127_('D', Items.f_42415_)
				.m_126132_(m_176602_(GWItems.HANDLE.get()), m_125977_(GWItems.HANDLE.get()))
				.m_176498_(pWriter);

		// Swords

		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, GWItems.STONE_SWORD.get())
				.m_126130_("  S")
				.m_126130_("NS ")
				.m_126130_("HN ")
				.m_126127_('H', GWItems.HANDLE.get())
				.m_126127_('N', Items.f_42749_)
				.m_126127_('S', Items.f_42594_)
				.m_126132_(m_176602_(GWItems.HANDLE.get()), m_125977_(GWItems.HANDLE.get()))
				.m_176498_(pWriter);

		// Swords run the blade letter diagonally from the top right to the center: two blade
		// pieces, two N and one handle.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, GWItems.IRON_SWORD.get())
				.m_126130_("  I")
				.m_126130_("NI ")
				.m_126130_("HN ")
				.m_126127_('H', GWItems.HANDLE.get())
				.m_126127_('N', Items.f_42749_)
				.m_126127_('I', Items.f_42416_)
				.m_126132_(m_176602_(GWItems.HANDLE.get()), m_125977_(GWItems.HANDLE.get()))
				.m_176498_(pWriter);

		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, GWItems.GOLD_SWORD.get())
				.m_126130_("  I")
				.m_126130_("NI ")
				.m_126130_("HN ")
				.m_126127_('H', GWItems.HANDLE.get())
				.m_126127_('N', Items.f_42587_)
				.m_126127_('I', Items.f_42417_)
				.m_126132_(m_176602_(GWItems.HANDLE.get()), m_125977_(GWItems.HANDLE.get()))
				.m_176498_(pWriter);

		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, GWItems.DIAMOND_SWORD.get())
				.m_126130_("  D")
				.m_126130_("ND ")
				.m_126130_("HN ")
				.m_126127_('H', GWItems.HANDLE.get())
				.m_126127_('N', GCItems.DIAMOND_NUGGET.get())
				.m_126127_('D', Items.f_42415_)
				.m_126132_(m_176602_(GWItems.HANDLE.get()), m_125977_(GWItems.HANDLE.get()))
				.m_176498_(pWriter);

		// Maces

		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, GWItems.STONE_MACE.get())
				.m_126130_("  N")
				.m_126130_("NSN")
				.m_126130_("H  ")
				.m_126127_('H', GWItems.HANDLE.get())
				.m_126127_('N', Items.f_42749_)
				.m_126127_('S', Items.f_42594_)
				.m_126132_(m_176602_(GWItems.HANDLE.get()), m_125977_(GWItems.HANDLE.get()))
				.m_176498_(pWriter);

		// Maces put one head piece in the center with N on both sides and one more N at top right:
		// three N, one head piece and one handle.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, GWItems.IRON_MACE.get())
				.m_126130_("  N")
				.m_126130_("NIN")
				.m_126130_("H  ")
				.m_126127_('H', GWItems.HANDLE.get())
				.m_126127_('N', Items.f_42749_)
				.m_126127_('I', Items.f_42416_)
				.m_126132_(m_176602_(GWItems.HANDLE.get()), m_125977_(GWItems.HANDLE.get()))
				.m_176498_(pWriter);

		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, GWItems.GOLD_MACE.get())
				.m_126130_("  N")
				.m_126130_("NIN")
				.m_126130_("H  ")
				.m_126127_('H', GWItems.HANDLE.get())
				.m_126127_('N', Items.f_42587_)
				.m_126127_('I', Items.f_42417_)
				.m_126132_(m_176602_(GWItems.HANDLE.get()), m_125977_(GWItems.HANDLE.get()))
				.m_176498_(pWriter);

		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, GWItems.DIAMOND_MACE.get())
				.m_126130_("  N")
				.m_126130_("NDN")
				.m_126130_("H  ")
				.m_126127_('H', GWItems.HANDLE.get())
				.m_126127_('N', GCItems.DIAMOND_NUGGET.get())
				.m_126127_('D', Items.f_42415_)
				.m_126132_(m_176602_(GWItems.HANDLE.get()), m_125977_(GWItems.HANDLE.get()))
				.m_176498_(pWriter);

		// Knives

		ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, GCItems.STONE_KNIFE.get())
				.m_126130_("   ")
				.m_126130_(" S ")
				.m_126130_("H  ")
				.m_126127_('H', Items.f_42398_)
				.m_126127_('S', Items.f_42594_)
				.m_126132_(m_176602_(Items.f_42594_), m_125977_(Items.f_42594_))
				.m_176498_(pWriter);

		// The stone knife above pairs H with Items.f_42398_ and passes Items.f_42594_ to its
		// m_126132_ call, while this and the gold and diamond knives use the mod handle for both,
		// as the weapons do; knives are filed under TOOLS and come from GCItems.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, GCItems.IRON_KNIFE.get())
				.m_126130_("   ")
				.m_126130_(" I ")
				.m_126130_("H  ")
				.m_126127_('H', GWItems.HANDLE.get())
				.m_126127_('I', Items.f_42416_)
				.m_126132_(m_176602_(GWItems.HANDLE.get()), m_125977_(GWItems.HANDLE.get()))
				.m_176498_(pWriter);

		ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, GCItems.GOLD_KNIFE.get())
				.m_126130_("   ")
				.m_126130_(" I ")
				.m_126130_("H  ")
				.m_126127_('H', GWItems.HANDLE.get())
				.m_126127_('I', Items.f_42417_)
				.m_126132_(m_176602_(GWItems.HANDLE.get()), m_125977_(GWItems.HANDLE.get()))
				.m_176498_(pWriter);

		// One diamond and one handle, the cheapest diamond recipe in this method.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, GCItems.DIAMOND_KNIFE.get())
				.m_126130_("   ")
				.m_126130_(" D ")
				.m_126130_("H  ")
				.m_126127_('H', GWItems.HANDLE.get())
				.m_126127_('D', Items.f_42415_)
				.m_126132_(m_176602_(GWItems.HANDLE.get()), m_125977_(GWItems.HANDLE.get()))
				.m_176498_(pWriter);
	}

	// Smelting and blasting helpers that register recipes under this mod's namespace
	protected static void m_246272_(Consumer<FinishedRecipe> pFinishedRecipeConsumer, List<ItemLike> pIngredients,
			RecipeCategory pCategory, ItemLike pResult, float pExperience,
			int pCookingTime, String pGroup) {
		// The "_from_smelting" suffix keeps these ids apart from the ones m_245412_ builds, so one
		// list can go through both helpers without two recipes sharing an id.
		m_245809_(pFinishedRecipeConsumer, RecipeSerializer.f_44091_, pIngredients, pCategory, pResult, pExperience,
				pCookingTime, pGroup, "_from_smelting");
	}

	/**
	 * Differs from m_246272_ only in the serializer field and the id suffix it passes on to
	 * m_245809_.
	 */
	protected static void m_245412_(Consumer<FinishedRecipe> pFinishedRecipeConsumer, List<ItemLike> pIngredients,
			RecipeCategory pCategory, ItemLike pResult, float pExperience,
			int pCookingTime, String pGroup) {
		m_245809_(pFinishedRecipeConsumer, RecipeSerializer.f_44092_, pIngredients, pCategory, pResult, pExperience,
				pCookingTime, pGroup, "_from_blasting");
	}

	/**
	 * Writes one cooking recipe per list entry, each with that single item as its whole ingredient
	 * and sharing pResult, pExperience, pCookingTime and pGroup; an empty list writes nothing.
	 */
	protected static void m_245809_(Consumer<FinishedRecipe> pFinishedRecipeConsumer,
			RecipeSerializer<? extends AbstractCookingRecipe> pCookingSerializer,
			List<ItemLike> pIngredients, RecipeCategory pCategory, ItemLike pResult, float pExperience, int pCookingTime,
			String pGroup, String pRecipeName) {
		for (ItemLike ingredient : pIngredients) {
			// The id is "grimlin_weaponry:" + m_176632_(pResult) + pRecipeName + "_" +
			// m_176632_(ingredient), so the two VOID_SMELTABLES recipes differ only in the last
			// part; a list holding the same item twice would give two recipes one id. The
			// m_126132_ call is keyed on the ingredient, not the result.
			SimpleCookingRecipeBuilder
					.m_247607_(Ingredient.m_43929_(ingredient), pCategory, pResult, pExperience,
							pCookingTime, pCookingSerializer)
					.m_126145_(pGroup).m_126132_(m_176602_(ingredient), m_125977_(ingredient))
					.m_176500_(pFinishedRecipeConsumer,
							"grimlin_weaponry" + ":" + m_176632_(pResult) + pRecipeName
									+ "_" + m_176632_(ingredient));
		}

	}
}
