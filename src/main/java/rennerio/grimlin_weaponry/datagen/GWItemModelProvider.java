/*
 * Generates item model JSON for the mod's weapons, bows and crafting materials. Most weapons get a
 * model whose parent is a hand-made model under the mod's custom/ folder, with one texture slot
 * filled in. weaponSet repeats that across seven materials. customBow writes a base model plus
 * three pulling-state models linked by overrides, and simpleItem uses the flat item/generated
 * parent. Parent models are resolved through withExistingParent and the existing file helper given
 * to the constructor, so they must already exist.
 */
package rennerio.grimlin_weaponry.datagen;

import rennerio.grimlin_weaponry.registry.core.items.GCItems;

import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class GWItemModelProvider extends ItemModelProvider {

    public GWItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "grimlin_weaponry", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // All weapon parents live under custom/ in this mod's namespace, because every parent
        // below goes through modLoc.
        String parentPath = "custom/";

        // The texture key must match the texture variable used inside the parent model. Most
        // parents use 0, while precursors_sorrow uses 3 and plague_bringer uses 1.
        customWeapon("storm_cutlass",               parentPath + "storm_sword",         "0", "storms_edge");
        customWeapon("tempest_cutlass",             parentPath + "storm_sword",         "0", "storm_bringer");
        customWeapon("umbral_katana",               parentPath + "zarall_katana",       "0", "umbral_katana");
        customWeapon("dawn_claymore",               parentPath + "dawn_breaker",        "0", "dawn_breaker");
        customWeapon("precursors_spear",            parentPath + "precursors_sorrow",   "3", "precursors_sorrow");
        customWeapon("plague_mace",            parentPath + "plague_bringer",           "1", "plague_bringer");
        // Registry name, parent and texture name are independent, so violet_dagger takes its shape
        // from zarall_wakizashi and its texture from violet_reaver.
        customWeapon("violet_dagger", parentPath + "zarall_wakizashi", "0", "violet_reaver");
        customWeapon("umbral_sheath", parentPath + "zarall_sheath", "0", "umbral_sheath");

        customWeapon("handle", parentPath + "handle", "0", "handle");

        // The registry suffix and texture suffix can differ: the sword set builds stone_sword and
        // the other swords on custom/longsword, with textures such as item/stone_longsword.
        weaponSet("claymore", parentPath + "claymore", "0", "claymore");
        weaponSet("scythe", parentPath + "scythe", "0", "scythe");
        weaponSet("spear", parentPath + "spear", "0", "spear");
        weaponSet("halberd", parentPath + "halberd", "0", "halberd");
        weaponSet("sword", parentPath + "longsword", "0", "longsword");
        weaponSet("katana", parentPath + "katana", "0", "katana");
        weaponSet("mace", parentPath + "mace", "2", "mace");
        weaponSet("knife", parentPath + "knife", "0", "knife");
        weaponSet("wakizashi", parentPath + "wakizashi", "0", "wakizashi");

        weaponSet("sheath", parentPath + "sheath", "2", "sheath");

        // Stone is left out here, so only these six materials get bow models.
        String[] bowMaterials = {"iron", "sanguinite", "gold", "diamond", "netherite", "void_acrite"};

        for (String material : bowMaterials) {
            customBow(material);
        }

        simpleItem(GCItems.CRUSHED_NETHERITE_SCRAP);

        simpleItem(GCItems.RAW_VOID_ACRITE);
        simpleItem(GCItems.VOID_ACRITE_INGOT);
        simpleItem(GCItems.VOID_ACRITE_PLATE);
        simpleItem(GCItems.HEATED_VOID_ACRITE_PLATE);
        simpleItem(GCItems.HEATED_VOID_ACRITE_INGOT);

        simpleItem(GCItems.RAW_SANGUINITE);
        simpleItem(GCItems.SANGUINITE_INGOT);

        simpleItem(GCItems.LEATHER_STRIPS);
        simpleItem(GCItems.DIAMOND_NUGGET);

        simpleItem(GCItems.DARK_MATTER);
        simpleItem(GCItems.ABYSS_STAR);

        simpleItem(GCItems.ABYSSAL_ICHOR_BOTTLE);
        simpleItem(GCItems.ABYSSAL_ICHOR_BUCKET);

        simpleItem(GCItems.ABYSSAL_SMITHING_TEMPLATE);
        simpleItem(GCItems.SANGUINITE_SMITHING_TEMPLATE);

    }

    /**
     * Writes four models per material, such as iron_bow plus iron_bow_pulling_0 to _2. Each has
     * its own texture under item/ and its own custom/bow parent.
     */
    private void customBow(String material) {
        String name = material + "_bow";

        withExistingParent(name, modLoc("custom/bow"))
            .texture("0", modLoc("item/" + name))
            .override()
            .predicate(mcLoc("pulling"), 1.0f)
                .model(withExistingParent(name + "_pulling_0", modLoc("custom/bow_pulling_0"))
                    .texture("1", modLoc("item/" + name + "_pulling_0")))
            .end()
            .override()
            .predicate(mcLoc("pulling"), 1.0f)
            .predicate(mcLoc("pull"), 0.65f)
                .model(withExistingParent(name + "_pulling_1", modLoc("custom/bow_pulling_1"))
                    .texture("2", modLoc("item/" + name + "_pulling_1")))
            .end()
            .override()
            .predicate(mcLoc("pulling"), 1.0f)
            .predicate(mcLoc("pull"), 0.9f)
            .model(withExistingParent(name + "_pulling_2", modLoc("custom/bow_pulling_2"))
                    .texture("3", modLoc("item/" + name + "_pulling_2")))
            .end();
    }

    private void weaponSet(String registrySuffix, String parentModel, String textureKey, String textureSuffix) {
        // Each call writes seven models, one per material, so the ten weaponSet calls above
        // produce seventy.
        String[] materials = {"stone", "iron", "gold", "sanguinite", "diamond", "netherite", "void_acrite"};

        for (String material : materials) {
            String registryName = material + "_" + registrySuffix;
            String textureName = material + "_" + textureSuffix;

            withExistingParent(registryName, modLoc(parentModel))
                .texture(textureKey, modLoc("item/" + textureName));
        }
    }

    private void customWeapon(String registryName, String parentModel, String textureKey, String textureName) {
        withExistingParent(registryName, modLoc(parentModel))
            .texture(textureKey, modLoc("item/" + textureName));
    }

    /**
     * The model name and the texture path both come from the same value of the item's registry id,
     * so the texture file under item/ must carry the item's registered name.
     */
    private void simpleItem(RegistryObject<Item> item) {
        withExistingParent(item.getId().m_135815_(), mcLoc("item/generated"))
            .texture("layer0", modLoc("item/" + item.getId().m_135815_()));
    }

}
