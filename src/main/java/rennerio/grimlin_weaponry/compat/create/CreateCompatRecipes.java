/*
 * Emits Create processing recipes for the mod's materials into the given recipe writer. register
 * calls helpers that all funnel into processing or sequencedAssembly. Those fix each id in the
 * grimlin_weaponry namespace and then pass the build through conditionally, so every recipe is
 * written inside a ConditionalRecipe that requires the create mod. Fluid amounts are in
 * millibuckets: one ichor mixing batch yields 1000, which covers four 250 bottle fills or two 500
 * raw void acrite mixes.
 */
package rennerio.grimlin_weaponry.compat.create;

import com.simibubi.create.content.fluids.transfer.FillingRecipe;
import com.simibubi.create.content.kinetics.crusher.CrushingRecipe;
import com.simibubi.create.content.kinetics.mixer.MixingRecipe;
import com.simibubi.create.content.kinetics.press.PressingRecipe;
import com.simibubi.create.content.processing.recipe.HeatCondition;
import com.simibubi.create.content.processing.recipe.ProcessingRecipe;
import com.simibubi.create.content.processing.recipe.ProcessingRecipeBuilder;
import com.simibubi.create.content.processing.sequenced.SequencedAssemblyRecipeBuilder;
import com.simibubi.create.foundation.fluid.FluidIngredient;

import rennerio.grimlin_weaponry.registry.core.blocks.GCBlocks;
import rennerio.grimlin_weaponry.registry.core.fluids.GCFluids;
import rennerio.grimlin_weaponry.registry.core.items.GCItems;

import java.util.function.Consumer;
import java.util.function.UnaryOperator;

import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.crafting.ConditionalRecipe;
import net.minecraftforge.common.crafting.conditions.ModLoadedCondition;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

public class CreateCompatRecipes {

    /**
     * Every name becomes a recipe id, so names must not repeat. In the plate assembly, a single
     * loop of one fill and two presses ends in a plate with weight 0.842 or the ingot back with
     * 0.158, which sum to 1.0. Netherite crushing has two separate scrap outputs at 0.6 and 0.1,
     * which average 0.7 scrap per ingot because each chance output rolls on its own.
     */
    public static void register(Consumer<FinishedRecipe> pWriter) {
        // ──── MIXING / FILLING ────

        // Abyss star
        mixing(pWriter, "abyss_star_mixing", HeatCondition.SUPERHEATED, GCItems.ABYSS_STAR.get(),
                Ingredient.m_43929_(Items.f_42686_),
                Ingredient.m_43929_(GCItems.DARK_MATTER.get()));

        // Abyssal ichor
        processing(pWriter, "abyssal_ichor_mixing", MixingRecipe::new,
                b -> b.withItemIngredients(
                                Ingredient.m_43929_(GCItems.ABYSS_STAR.get()),
                                Ingredient.m_43929_(Items.f_42729_),
                                Ingredient.m_43929_(GCItems.DARK_MATTER.get()),
                                Ingredient.m_43929_(Items.f_42735_),
                                Ingredient.m_43929_(Items.f_220224_))
                        .withFluidIngredients(FluidIngredient.fromFluid(Fluids.f_76195_, 1000))
                        .requiresHeat(HeatCondition.SUPERHEATED)
                        .output(new FluidStack(GCFluids.SOURCE_ABYSSAL_ICHOR.get(), 1000))
                        .output(Items.f_42590_)
        );

        // Abyssal ichor bottle
        processing(pWriter, "fill_abyssal_ichor", FillingRecipe::new, b -> b
                .withItemIngredients(Ingredient.m_43929_(Items.f_42590_))
                .withFluidIngredients(FluidIngredient.fromFluid(GCFluids.SOURCE_ABYSSAL_ICHOR.get(), 250))
                .output(GCItems.ABYSSAL_ICHOR_BOTTLE.get())
        );

        // Raw Void Acrite
        processing(pWriter, "raw_void_metal_mixing", MixingRecipe::new, b -> b
                .withItemIngredients(Ingredient.m_43929_(GCItems.CRUSHED_NETHERITE_SCRAP.get()))
                .withFluidIngredients(FluidIngredient.fromFluid(GCFluids.SOURCE_ABYSSAL_ICHOR.get(), 500))
                .requiresHeat(HeatCondition.SUPERHEATED)
                .output(GCItems.RAW_VOID_ACRITE.get())
        );

        // ──── COOLING ────

        // Ingot
        waterCooling(pWriter, "cool_void_ingot", GCItems.HEATED_VOID_ACRITE_INGOT.get(), GCItems.VOID_ACRITE_INGOT.get());

        // Plate
        waterCooling(pWriter, "cool_void_plate", GCItems.HEATED_VOID_ACRITE_PLATE.get(), GCItems.VOID_ACRITE_PLATE.get());

        // ───── SEQUENCED ASSEMBLY ────

        // Heated Void Acrite plate
        sequencedAssembly(pWriter, "heated_void_plate_assembly", recipe -> recipe
                .require(GCItems.VOID_ACRITE_INGOT.get())
                .transitionTo(GCItems.HEATED_VOID_ACRITE_INGOT.get())
                .addStep(FillingRecipe::new, r -> r.withFluidIngredients(FluidIngredient.fromFluid(GCFluids.SOURCE_ABYSSAL_ICHOR.get(), 250)))
                .addStep(PressingRecipe::new, r -> r)
                .addStep(PressingRecipe::new, r -> r)
                .loops(1)
                .addOutput(GCItems.HEATED_VOID_ACRITE_PLATE.get(), 0.842f)
                .addOutput(GCItems.VOID_ACRITE_INGOT.get(), 0.158f)
        );

        // ──── CRUSHING ────

        // Netherite ingot -> crushed netherite scrap
        processing(pWriter, "crushing_netherite_ingot", CrushingRecipe::new, b -> b
                .withItemIngredients(Ingredient.m_43929_(Items.f_42418_))
                .duration(400)
                .output(0.6f, new ItemStack(GCItems.CRUSHED_NETHERITE_SCRAP.get()))
                .output(0.15f, new ItemStack(Items.f_42419_))
                .output(0.1f, new ItemStack(GCItems.CRUSHED_NETHERITE_SCRAP.get()))
        );

        // Sanguinite Ore Crushing
        sanguiniteCrushing(pWriter, GCBlocks.SANGUINITE_ORE.get(), Items.f_42594_);
        // Each ore variant gets its own recipe named after its block, and the stone item passed in
        // becomes that variant's low-chance byproduct; call order has no effect.
        sanguiniteCrushing(pWriter, GCBlocks.DEEPSLATE_SANGUINITE_ORE.get(), Items.f_151035_);
        sanguiniteCrushing(pWriter, GCBlocks.ANDESITE_SANGUINITE_ORE.get(), Items.f_42170_);
        sanguiniteCrushing(pWriter, GCBlocks.DIORITE_SANGUINITE_ORE.get(), Items.f_42064_);
        sanguiniteCrushing(pWriter, GCBlocks.GRANITE_SANGUINITE_ORE.get(), Items.f_41958_);
        sanguiniteCrushing(pWriter, GCBlocks.TUFF_SANGUINITE_ORE.get(), Items.f_151048_);
        sanguiniteCrushing(pWriter, GCBlocks.BLACKSTONE_SANGUINITE_ORE.get(), Items.f_42755_);
    }

    /**
     * One crushed ore block gives one guaranteed raw sanguinite plus a second at 0.75 chance (1.75
     * on average), an experience nugget at 0.75 and stoneType at 0.12, over 250 ticks.
     */
    private static void sanguiniteCrushing(Consumer<FinishedRecipe> writer, Block ore, Item stoneType) {
        // The recipe name comes from the block's registry path; a block with path sanguinite_ore
        // would yield sanguinite_ore_crushing. The block must already be registered for getKey to
        // find it.
        String oreName = ForgeRegistries.BLOCKS.getKey(ore).m_135815_();
        String recipeName = oreName + "_crushing";
        // The nugget is looked up by id in the create namespace rather than referenced directly;
        // if the lookup yields null, the output falls back to Items.f_41852_.
        Item expNugget = ForgeRegistries.ITEMS.getValue(new ResourceLocation("create", "experience_nugget"));

        processing(writer, recipeName, CrushingRecipe::new, b -> b
                .withItemIngredients(Ingredient.m_43929_(ore))
                .duration(250)
                .output(new ItemStack(GCItems.RAW_SANGUINITE.get()))
                .output(0.75f, new ItemStack(GCItems.RAW_SANGUINITE.get()))
                .output(0.75f, new ItemStack(expNugget != null ? expNugget : Items.f_41852_))
                .output(0.12f, new ItemStack(stoneType))
        );
    }

    // ---------------------------------------------------------------------
    // ───────────────────────── helpers ────────────────────────────────────
    // ---------------------------------------------------------------------

    private static void waterCooling(Consumer<FinishedRecipe> writer, String path, Item input, Item result) {
        // Fills the input item with 1000 of Fluids.f_76193_ to produce the result; register uses
        // it to turn the heated ingot and heated plate into their plain forms.
        processing(writer, path, FillingRecipe::new,
                b -> b.withItemIngredients(Ingredient.m_43929_(input))
                        .withFluidIngredients(FluidIngredient.fromFluid(Fluids.f_76193_, 1000))
                        .output(result)
        );
    }

    /**
     * Item-output shorthand for a mixing recipe; the heat condition applies to the whole recipe.
     */
    private static void mixing(Consumer<FinishedRecipe> writer, String name, HeatCondition heat, Item out, Ingredient... ins) {
        processing(writer, name, MixingRecipe::new, b -> {
            b.withItemIngredients(ins);
            b.requiresHeat(heat).output(out);
        });
    }

    /**
     * Same shape as the item overload, but the result is a FluidStack.
     */
    private static void mixing(Consumer<FinishedRecipe> writer, String name, HeatCondition heat, FluidStack out, Ingredient... ins) {
        processing(writer, name, MixingRecipe::new, b -> {
            b.withItemIngredients(ins);
            b.requiresHeat(heat).output(out);
        });
    }

    /**
     * The factory picks the Create recipe type, and builderFunc fills in ingredients, outputs,
     * heat and duration on a builder that already carries the id. build writes to the writer
     * supplied by conditionally, not to the outer writer.
     */
    private static <T extends ProcessingRecipe<?>> void processing(
            Consumer<FinishedRecipe> writer, String name,
            ProcessingRecipeBuilder.ProcessingRecipeFactory<T> factory,
            Consumer<ProcessingRecipeBuilder<T>> builderFunc) {

        // The namespace literal matches GW.MOD_ID.
        ResourceLocation id = new ResourceLocation("grimlin_weaponry", name);
        conditionally(writer, id, recipeWriter -> {
            ProcessingRecipeBuilder<T> builder = new ProcessingRecipeBuilder<>(factory, id);
            builderFunc.accept(builder);
            builder.build(recipeWriter);
        });
    }

    private static void sequencedAssembly(Consumer<FinishedRecipe> writer, String name,
                                          UnaryOperator<SequencedAssemblyRecipeBuilder> func) {
        ResourceLocation id = new ResourceLocation("grimlin_weaponry", name);
        // func must return the builder it was given, or one with the same id, because build is
        // called on whatever it returns.
        conditionally(writer, id, recipeWriter -> func.apply(new SequencedAssemblyRecipeBuilder(id)).build(recipeWriter));
    }

    // loads recipes only when Create is present
    private static void conditionally(Consumer<FinishedRecipe> writer, ResourceLocation id,
                                      Consumer<Consumer<FinishedRecipe>> wrapped) {
        // The wrapped consumer receives the inner writer; the resulting condition-guarded recipe
        // is then written to the outer writer under the same id.
        ConditionalRecipe.builder()
                .addCondition(new ModLoadedCondition("create"))
                .addRecipe(wrapped)
                .build(writer, id);
    }
}
