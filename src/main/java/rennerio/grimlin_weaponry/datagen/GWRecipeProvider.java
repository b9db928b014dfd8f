/*
 * Generates all of the mod's recipes in one pass: smelting and blasting for ores, shaped weapon
 * recipes per tier from a material and a nugget, smithing upgrades from one tier to the next,
 * template copies, knives, and shapeless utility recipes. When Create is loaded it also writes
 * Create compat recipes. Weapon items are found by building a field name such as IRON_SWORD and
 * reading it by reflection from GWItems, then from GCItems. A name that resolves to nothing yields
 * AIR, and every weapon and smithing builder skips AIR, so missing tier and type pairs are simply
 * not generated.
 */
package rennerio.grimlin_weaponry.datagen;

import rennerio.grimlin_weaponry.compat.create.CreateCompatRecipes;
import rennerio.grimlin_weaponry.registry.core.api.ForgeTags;
import rennerio.grimlin_weaponry.registry.core.blocks.GCBlocks;
import rennerio.grimlin_weaponry.registry.core.items.GCItems;
import rennerio.grimlin_weaponry.registry.items.GWItems;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.data.recipes.SmithingTransformRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

public class GWRecipeProvider extends RecipeProvider implements IConditionBuilder {

    public GWRecipeProvider(PackOutput pOutput) { super(pOutput); }

    @Override
    protected void m_245200_(@NotNull Consumer<FinishedRecipe> pWriter) {
        // 1. SMELTING / BLASTING
        List<ItemLike> sanguiniteSmeltables = List.of(
                GCItems.RAW_SANGUINITE.get(),
                GCBlocks.SANGUINITE_ORE.get(),
                GCBlocks.DEEPSLATE_SANGUINITE_ORE.get(),
                GCBlocks.ANDESITE_SANGUINITE_ORE.get(),
                GCBlocks.DIORITE_SANGUINITE_ORE.get(),
                GCBlocks.GRANITE_SANGUINITE_ORE.get(),
                GCBlocks.BLACKSTONE_SANGUINITE_ORE.get(),
                GCBlocks.TUFF_SANGUINITE_ORE.get()
        );

        // A single input gives one smelting recipe and one blasting recipe.
        List<ItemLike> voidSmeltables = List.of(
                GCBlocks.DARK_MATTER_ORE.get()
        );

        // Eight inputs give sixteen recipes here, a smelting and a blasting recipe for each input,
        // all sharing the sanguinite_ingot group.
        generateCooking(pWriter, sanguiniteSmeltables, GCItems.SANGUINITE_INGOT.get(), "sanguinite_ingot");
        generateCooking(pWriter, voidSmeltables, GCItems.DARK_MATTER.get(), "dark_matter");

        // 2. CRAFTING (WEAPONS)
        Map<String, List<ItemLike>> tierMaterials = Map.of(
                "STONE", List.of(Items.f_42594_, Items.f_42749_),
                "IRON", List.of(Items.f_42416_, Items.f_42749_),
                "GOLD", List.of(Items.f_42417_, Items.f_42587_),
                "DIAMOND", List.of(Items.f_42415_, GCItems.DIAMOND_NUGGET.get())
        );

        // Each list must hold the tier material first and its nugget second, because the lambda
        // reads them by index. Map.of gives no fixed iteration order, but each tier's recipes
        // stand alone.
        tierMaterials.forEach((tier, mats) -> registerTierRecipes(pWriter, tier, mats.get(0), mats.get(1)));

        // 3. SMITHING RECIPES
        bulkSmithing(pWriter, Items.f_265918_, "DIAMOND", Items.f_42418_, "NETHERITE");
        // With the calls above and below, weapons move from DIAMOND to NETHERITE, from IRON to
        // SANGUINITE and from NETHERITE to VOID_ACRITE. The last step yields recipes only for
        // types whose NETHERITE item resolves.
        bulkSmithing(pWriter, GCItems.SANGUINITE_SMITHING_TEMPLATE.get(), "IRON", GCItems.SANGUINITE_INGOT.get(), "SANGUINITE");
        bulkSmithing(pWriter, GCItems.ABYSSAL_SMITHING_TEMPLATE.get(), "NETHERITE", GCItems.VOID_ACRITE_INGOT.get(), "VOID_ACRITE");

        // 4. TEMPLATE COPIES
        copyTemplate(pWriter, GCItems.SANGUINITE_SMITHING_TEMPLATE.get(), Items.f_41905_);
        // Each copy consumes the template itself, so only a player who already holds a template
        // can duplicate it.
        copyTemplate(pWriter, GCItems.ABYSSAL_SMITHING_TEMPLATE.get(), Items.f_42102_);

        // 5. KNIFE RECIPES
        knife(pWriter, GCItems.STONE_KNIFE.get(), Items.f_42594_);
        // Knives are built here rather than in registerTierRecipes, which leaves KNIFE out; each
        // uses the same material item as that tier's weapons.
        knife(pWriter, GCItems.IRON_KNIFE.get(), Items.f_42416_);
        knife(pWriter, GCItems.GOLD_KNIFE.get(), Items.f_42417_);
        knife(pWriter, GCItems.DIAMOND_KNIFE.get(), Items.f_42415_);

        // 6. UTILITY RECIPES
        knifeRecipe(pWriter, GCItems.LEATHER_STRIPS.get(), 4, ForgeTags.LEATHER, ForgeTags.LEATHER);
        // Two leather-tag items plus any item tagged as a knife give four strips. One strip and
        // one rod-tag item then give a handle, the H in the weapon patterns.
        assemble(pWriter, GWItems.HANDLE.get(), 1, GCItems.LEATHER_STRIPS.get(), ForgeTags.RODS);
        // One DIAMOND tier material item splits into nine DIAMOND tier nuggets.
        decompress(pWriter, GCItems.DIAMOND_NUGGET.get(), 9, Items.f_42415_);

        // 7. CREATE COMPAT
        if (ModList.get().isLoaded("create")) {
            // The check runs at generation time, so Create recipes are written only when Create is
            // present in the datagen run.
            CreateCompatRecipes.register(pWriter);
        }
    }

    /**
     * Writes one smithing transform for each weapon type whose base and result items both resolve.
     * Example: template SANGUINITE_SMITHING_TEMPLATE with baseTier IRON and type SWORD turns
     * IRON_SWORD plus the ingredient into SANGUINITE_SWORD. It gets the id
     * grimlin_weaponry:<result item>_smithing and an unlock criterion named
     * has_template_sanguinite.
     */
    private void bulkSmithing(Consumer<FinishedRecipe> writer, Item template, String baseTier, Item ingredient, String resultTier) {
        // KNIFE, BOW, KATANA and WAKIZASHI are included, so those types are upgraded too wherever
        // matching item fields exist.
        String[] types = {"SWORD", "CLAYMORE", "SCYTHE", "SPEAR", "HALBERD", "MACE", "KNIFE", "BOW", "KATANA", "WAKIZASHI"};

        for (String type : types) {
            Item base = getItemByReflection(baseTier + "_" + type);
            Item result = getItemByReflection(resultTier + "_" + type);

            // If either item is AIR the type is skipped, rather than writing a recipe with an
            // empty slot.
            if (base != Items.f_41852_ && result != Items.f_41852_) { // f_41852_ is AIR
                SmithingTransformRecipeBuilder.m_266555_(
                                Ingredient.m_43929_(template),
                                Ingredient.m_43929_(base),
                                Ingredient.m_43929_(ingredient),
                                RecipeCategory.COMBAT,
                                result
                        ).m_266439_("has_template_" + resultTier.toLowerCase(), m_125977_(template))
                        .m_266260_(writer, "grimlin_weaponry:" + m_176632_(result) + "_smithing");
            }
        }
    }

    /**
     * Each call resolves its item by name and passes three pattern rows that use M, N and H keys;
     * the scythe and halberd take two handles each.
     */
    private void registerTierRecipes(Consumer<FinishedRecipe> pWriter, String tier, ItemLike material, ItemLike nugget) {
        // M = Material, N = Nugget, H = Handle
        buildWeapon(pWriter, getItemByReflection(tier + "_CLAYMORE"), material, nugget, " NM", "NMN", "HN ");
        buildWeapon(pWriter, getItemByReflection(tier + "_SPEAR"), material, nugget, " NM", " MN", "H  ");
        buildWeapon(pWriter, getItemByReflection(tier + "_SCYTHE"), material, nugget, "MMN", " HM", "H  ");
        buildWeapon(pWriter, getItemByReflection(tier + "_SWORD"), material, nugget, "  M", "NM ", "HN ");
        buildWeapon(pWriter, getItemByReflection(tier + "_MACE"), material, nugget, " N ", "NMN", "HN ");
        buildWeapon(pWriter, getItemByReflection(tier + "_HALBERD"), material, nugget, " NM", " MH", "  H");
        // The katana needs no nugget, the wakizashi takes a nugget at the tip, and the bow maps
        // its N key to the tier material.
        katana(pWriter, getItemByReflection(tier + "_KATANA"), material);
        wakizashi(pWriter, getItemByReflection(tier + "_WAKIZASHI"), material, nugget);
        bow(pWriter, getItemByReflection(tier + "_BOW"), material);
    }

    /**
     * Shared by the six shaped weapons that use M, N and H keys; each recipe unlocks once the
     * player holds a handle, and an unresolved name makes the call do nothing.
     */
    private void buildWeapon(Consumer<FinishedRecipe> pWriter, ItemLike result, ItemLike material, ItemLike nugget, String row1, String row2, String row3) {
        if (result == Items.f_41852_) return;
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, result)
                .m_126130_(row1).m_126130_(row2).m_126130_(row3)
                .m_126127_('H', GWItems.HANDLE.get()).m_126127_('N', nugget).m_126127_('M', material)
                .m_126132_(m_176602_(GWItems.HANDLE.get()), m_125977_(GWItems.HANDLE.get()))
                .m_176498_(pWriter);
    }

    private void katana(Consumer<FinishedRecipe> pWriter, ItemLike result, ItemLike material) {
        if (result == Items.f_41852_) return;
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, result)
                .m_126130_("  M").m_126130_(" M ").m_126130_("H  ")
                .m_126127_('H', GWItems.HANDLE.get()).m_126127_('M', material)
                .m_126132_(m_176602_(GWItems.HANDLE.get()), m_125977_(GWItems.HANDLE.get()))
                .m_176498_(pWriter);
    }

    private void wakizashi(Consumer<FinishedRecipe> pWriter, ItemLike result, ItemLike material, ItemLike nugget) {
        if (result == Items.f_41852_) return;
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, result)
                .m_126130_("  N").m_126130_(" M ").m_126130_("H  ")
                .m_126127_('H', GWItems.HANDLE.get()).m_126127_('M', material).m_126127_('N', nugget)
                .m_126132_(m_176602_(GWItems.HANDLE.get()), m_125977_(GWItems.HANDLE.get()))
                .m_176498_(pWriter);
    }

    private void bow(Consumer<FinishedRecipe> pWriter, ItemLike result, ItemLike material) {
        if (result == Items.f_41852_) return;
        // Because N maps to the material, a bow takes two tier material items, three of the item
        // under S and one handle.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, result)
                .m_126130_(" NS").m_126130_("H S").m_126130_(" NS")
                .m_126127_('H', GWItems.HANDLE.get()).m_126127_('N', material).m_126127_('S', Items.f_42401_)
                .m_126132_(m_176602_(GWItems.HANDLE.get()), m_125977_(GWItems.HANDLE.get()))
                .m_176498_(pWriter);
    }

    private void knife(Consumer<FinishedRecipe> pWriter, ItemLike result, ItemLike material) {
        if (result == Items.f_41852_) return;
        // With the top row blank, the material sits diagonally above-right of the H piece, which
        // is an item from Items rather than the crafted handle and also drives the unlock.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, result)
                .m_126130_("   ").m_126130_(" M ").m_126130_("H  ")
                .m_126127_('H', Items.f_42398_).m_126127_('M', material)
                .m_126132_(m_176602_(Items.f_42398_), m_125977_(Items.f_42398_))
                .m_176498_(pWriter);
    }

    /**
     * Seven DIAMOND tier material items, one template and one baseBlock give two templates, so
     * each craft nets one extra; the explicit id ends in _copy.
     */
    private void copyTemplate(Consumer<FinishedRecipe> pWriter, Item template, ItemLike baseBlock) {
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, template, 2)
                .m_126130_("DTD").m_126130_("DBD").m_126130_("DDD")
                .m_126127_('T', template).m_126127_('D', Items.f_42415_).m_126127_('B', baseBlock)
                .m_126132_(m_176602_(template), m_125977_(template))
                .m_176500_(pWriter, "grimlin_weaponry:" + m_176632_(template) + "_copy");
    }

    /**
     * Shapeless recipe made of both tag ingredients, any extra items and one item from the knives
     * tag, which also drives the has_knife criterion. For leather strips that is two leather and a
     * knife, giving four strips.
     */
    private void knifeRecipe(Consumer<FinishedRecipe> pWriter, ItemLike pResult, int pResultCount, TagKey<Item> firstTag, TagKey<Item> secondTag, ItemLike... additional) {
        ShapelessRecipeBuilder builder = ShapelessRecipeBuilder.m_246517_(RecipeCategory.MISC, pResult, pResultCount);
        builder.m_206419_(firstTag).m_206419_(secondTag);
        for (ItemLike item : additional) builder.m_126209_(item);
        builder.m_206419_(ForgeTags.TOOLS_KNIVES).m_126132_("has_knife", m_206406_(ForgeTags.TOOLS_KNIVES)).m_176498_(pWriter);
    }

    /**
     * Accepts a mix of TagKeys and ItemLikes, and any other object is skipped when ingredients are
     * added. At least one argument is required, and the first must be a TagKey or an ItemLike,
     * because it alone picks the unlock criterion: an item check for an ItemLike, a tag check for
     * a TagKey.
     */
    private void assemble(Consumer<FinishedRecipe> pWriter, ItemLike pResult, int count, Object... ingredients) {
        ShapelessRecipeBuilder builder = ShapelessRecipeBuilder.m_246517_(RecipeCategory.MISC, pResult, count);
        for (Object ing : ingredients) {
            if (ing instanceof TagKey<?> tag) builder.m_206419_((TagKey<Item>) tag);
            else if (ing instanceof ItemLike item) builder.m_126209_(item);
        }
        ItemLike firstIng = ingredients[0] instanceof TagKey ? null : (ItemLike) ingredients[0];
        builder.m_126132_("has_ingredients", firstIng != null ? m_125977_(firstIng) : m_206406_((TagKey<Item>) ingredients[0])).m_176498_(pWriter);
    }

    private void decompress(Consumer<FinishedRecipe> pWriter, ItemLike result, int count, ItemLike compressed) {
        // One compressed item gives count results, for example one DIAMOND tier material into nine
        // nuggets; the recipe unlocks on holding the compressed item.
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.MISC, result, count).m_126209_(compressed)
                .m_126132_(m_176602_(compressed), m_125977_(compressed)).m_176498_(pWriter);
    }

    /**
     * Blasting takes half the smelting time, 100 against 200 ticks, for the same 0.7 experience,
     * and both kinds share the group name.
     */
    private void generateCooking(Consumer<FinishedRecipe> pWriter, List<ItemLike> ingredients, Item result, String group) {
        m_246272_(pWriter, ingredients, RecipeCategory.MISC, result, 0.7f, 200, group);
        m_245412_(pWriter, ingredients, RecipeCategory.MISC, result, 0.7f, 100, group);
    }

    /**
     * Because these helpers are static and declared here, the unqualified calls in generateCooking
     * bind to them, and they route through the local m_245809_ below.
     */
    protected static void m_246272_(@NotNull Consumer<FinishedRecipe> pWriter, List<ItemLike> pIngredients, @NotNull RecipeCategory pCategory, @NotNull ItemLike pResult, float pExperience, int pCookingTime, @NotNull String pGroup) {
        m_245809_(pWriter, RecipeSerializer.f_44091_, pIngredients, pCategory, pResult, pExperience, pCookingTime, pGroup, "_from_smelting");
    }

    protected static void m_245412_(@NotNull Consumer<FinishedRecipe> pWriter, List<ItemLike> pIngredients, @NotNull RecipeCategory pCategory, @NotNull ItemLike pResult, float pExperience, int pCookingTime, @NotNull String pGroup) {
        m_245809_(pWriter, RecipeSerializer.f_44092_, pIngredients, pCategory, pResult, pExperience, pCookingTime, pGroup, "_from_blasting");
    }

    /**
     * Writes one cooking recipe per ingredient with the id
     * grimlin_weaponry:<result>_from_smelting_<input> or
     * grimlin_weaponry:<result>_from_blasting_<input>. Including the input keeps ids distinct when
     * several ores give the same result.
     */
    protected static void m_245809_(@NotNull Consumer<FinishedRecipe> pWriter, @NotNull RecipeSerializer<? extends AbstractCookingRecipe> pCookingSerializer, List<ItemLike> pIngredients, @NotNull RecipeCategory pCategory, @NotNull ItemLike pResult, float pExperience, int pCookingTime, @NotNull String pGroup, String pSuffix) {
        for (ItemLike item : pIngredients) {
            SimpleCookingRecipeBuilder.m_247607_(Ingredient.m_43929_(item), pCategory, pResult, pExperience, pCookingTime, pCookingSerializer)
                    .m_126145_(pGroup).m_126132_(m_176602_(item), m_125977_(item))
                    .m_176500_(pWriter, "grimlin_weaponry:" + m_176632_(pResult) + pSuffix + "_" + m_176632_(item));
        }
    }

    /**
     * Reads a public static field of exactly that name, from GWItems first; only a missing field
     * falls through to GCItems. A GWItems field that is not a RegistryObject returns AIR without
     * checking GCItems. Any other failure, including a name found in neither class or a value that
     * is not an Item, is swallowed and yields AIR.
     */
    private Item getItemByReflection(String name) {
        try {
            try {
                Object obj = GWItems.class.getField(name).get(null);
                if (obj instanceof RegistryObject<?> ro) return (Item) ro.get();
            } catch (NoSuchFieldException e) {
                Object obj = GCItems.class.getField(name).get(null);
                if (obj instanceof RegistryObject<?> ro) return (Item) ro.get();
            }
        } catch (Exception ignored) {}
        return Items.f_41852_; // Returns AIR if not found
    }

    /**
     * Reduces the ResourceLocation reached from the item to the string used as the item part of
     * explicit recipe ids; callers add the grimlin_weaponry: prefix themselves.
     */
    @NotNull
    protected static String m_176632_(ItemLike item) {
        ResourceLocation key = item.m_5456_().m_204114_().m_205785_().m_135782_();
        return key.m_135815_();
    }
}
