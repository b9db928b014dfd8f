/*
 * Generates item tags for the mod's weapons and ingots. The tag method adds the two forge ingot
 * tags directly. It then uses bulkAdd and registerTieredGroup to put each material variant of a
 * weapon type into vanilla and forge tool tags, finding items by field name in GWItems and
 * GCItems. Finally it adds the gold weapons to one more vanilla tag by direct reference. A
 * material and type pair with no matching field is skipped instead of failing.
 */
package rennerio.grimlin_weaponry.datagen;

import rennerio.grimlin_weaponry.registry.core.api.ForgeTags;
import rennerio.grimlin_weaponry.registry.core.items.GCItems;
import rennerio.grimlin_weaponry.registry.items.GWItems;

import java.lang.reflect.Field;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GWItemTagGenerator extends ItemTagsProvider {

    public GWItemTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, blockTags, "grimlin_weaponry", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.@NotNull Provider provider) {

        // These tag ids are built straight in the forge namespace, e.g. forge:ingots/sanguinite.
        this.m_206424_(ItemTags.create(ResourceLocation.fromNamespaceAndPath("forge", "ingots/sanguinite"))).m_255245_(GCItems.SANGUINITE_INGOT.get());
        this.m_206424_(ItemTags.create(ResourceLocation.fromNamespaceAndPath("forge", "ingots/void_acrite"))).m_255245_(GCItems.VOID_ACRITE_INGOT.get());

        bulkAdd(ForgeTags.TOOLS_KNIVES, "KNIFE");

        // Six sword-like types share the given vanilla tag and forge:tools/swords. SWORD passes
        // null, so it gets no sub-tag of its own.
        registerTieredGroup(ItemTags.f_271388_, "swords", "katanas", "KATANA");
        registerTieredGroup(ItemTags.f_271388_, "swords", "wakizashis", "WAKIZASHI");
        registerTieredGroup(ItemTags.f_271388_, "swords", "scythes", "SCYTHE");
        registerTieredGroup(ItemTags.f_271388_, "swords", "spears", "SPEAR");
        registerTieredGroup(ItemTags.f_271388_, "swords", "claymores", "CLAYMORE");
        registerTieredGroup(ItemTags.f_271388_, "swords", null, "SWORD");

        // Halberds and maces go into the axe groups instead.
        registerTieredGroup(ItemTags.f_271207_, "axes", "halberds", "HALBERD");
        registerTieredGroup(ItemTags.f_271207_, "axes", "maces", "MACE");

        // These are listed by direct field access, so every GOLD item named here must exist. The
        // gold knife is not included.
        this.m_206424_(ItemTags.f_13151_).m_255179_(
            GWItems.GOLD_CLAYMORE.get(),
            GWItems.GOLD_SCYTHE.get(),
            GWItems.GOLD_SPEAR.get(),
            GWItems.GOLD_HALBERD.get(),
            GWItems.GOLD_MACE.get(),
            GWItems.GOLD_SWORD.get(),
            GWItems.GOLD_KATANA.get(),
            GWItems.GOLD_WAKIZASHI.get(),
            GWItems.GOLD_BOW.get()
        );
    }

    /**
     * For each of seven materials, the item found is added to the vanilla tag, to
     * forge:tools/<forgeCategory>, and to forge:tools/<subTag> when one is given. For example,
     * IRON_HALBERD goes into the vanilla tag, forge:tools/axes, forge:tools/halberds and, through
     * the check below, forge:tools/polearms.
     */
    private void registerTieredGroup(TagKey<Item> vanilla, String forgeCategory, @Nullable String subTag, String suffix) {
        TagKey<Item> forgeMain = ItemTags.create(ResourceLocation.fromNamespaceAndPath("forge", "tools/" + forgeCategory));

        TagKey<Item> forgeSub = subTag != null ? ItemTags.create(ResourceLocation.fromNamespaceAndPath("forge", "tools/" + subTag)) : null;

        String[] materials = {"STONE", "IRON", "SANGUINITE", "GOLD", "DIAMOND", "NETHERITE", "VOID_ACRITE"};

        for (String mat : materials) {
            Item item = getItemByReflection(mat + "_" + suffix);
            if (item != Items.f_41852_) {
                this.m_206424_(vanilla).m_255245_(item);

                this.m_206424_(forgeMain).m_255245_(item);

                if (forgeSub != null) {
                    this.m_206424_(forgeSub).m_255245_(item);
                }

                if (suffix.equals("HALBERD")) {
                    this.m_206424_(ItemTags.create(ResourceLocation.fromNamespaceAndPath("forge", "tools/polearms"))).m_255245_(item);
                }
            }
        }
    }

    /**
     * Runs the same material loop as registerTieredGroup but fills a single tag; here it is used
     * for knives.
     */
    private void bulkAdd(TagKey<Item> tag, String suffix) {
        String[] materials = {"STONE", "IRON", "SANGUINITE", "GOLD", "DIAMOND", "NETHERITE", "VOID_ACRITE"};
        for (String mat : materials) {
            Item item = getItemByReflection(mat + "_" + suffix);
            if (item != Items.f_41852_) {
                this.m_206424_(tag).m_255245_(item);
            }
        }
    }

    /**
     * Unlike the loot provider's lookup, getField sees only public fields. A NoSuchFieldException
     * moves on to GCItems. Any other exception, such as a value that is not an Item, is caught by
     * the outer try and ends the search at once with the sentinel.
     */
    private Item getItemByReflection(String name) {
        try {
            for (Class<?> clazz : new Class<?>[]{GWItems.class, GCItems.class}) {
                try {
                    Field field = clazz.getField(name);
                    Object obj = field.get(null);
                    if (obj instanceof RegistryObject<?> ro) {
                        return (Item) ro.get();
                    }
                } catch (NoSuchFieldException ignored) {}
            }
        } catch (Exception ignored) {}
        return Items.f_41852_;
    }
}
