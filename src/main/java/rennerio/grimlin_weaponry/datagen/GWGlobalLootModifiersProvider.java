/*
 * Registers global loot modifiers that add the mod's smithing templates and tiered weapons to
 * chest loot. start() adds three template modifiers directly, then calls addWeaponSetLoot once per
 * material tier. That method finds each weapon of the tier by looking up a field by name in
 * GWItems and GCItems, and passes each one it finds to addTieredLoot. addTieredLoot expands short
 * table names into loot-table id conditions across several namespaces. Every modifier pairs a
 * table match with a random-chance roll, and a weapon whose field is missing is skipped without
 * error.
 */
package rennerio.grimlin_weaponry.datagen;

import rennerio.grimlin_weaponry.loot.AddDamagedWeaponModifier;
import rennerio.grimlin_weaponry.loot.AddItemModifier;
import rennerio.grimlin_weaponry.registry.core.items.GCItems;
import rennerio.grimlin_weaponry.registry.items.GWItems;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.advancements.critereon.LocationPredicate;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.predicates.AnyOfCondition;
import net.minecraft.world.level.storage.loot.predicates.InvertedLootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LocationCheck;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraftforge.common.data.GlobalLootModifierProvider;
import net.minecraftforge.common.loot.LootTableIdCondition;
import net.minecraftforge.registries.RegistryObject;

public class GWGlobalLootModifiersProvider extends GlobalLootModifierProvider {

    /**
     * The string passed to super is the mod id under which every modifier name added below is
     * registered.
     */
    public GWGlobalLootModifiersProvider(PackOutput output) {
        super(output, "grimlin_weaponry");
    }

    @Override
    protected void start() {

        // Both conditions in the array must pass, so end city treasure chests get the abyssal
        // template on a 0.25 roll.
        add("abyssal_template_end_city_loot", new AddItemModifier(new LootItemCondition[]{
            LootTableIdCondition.builder(new ResourceLocation("minecraft:chests/end_city_treasure")).m_6409_(),
            LootItemRandomChanceCondition.m_81927_(0.25F).m_6409_()
        }, GCItems.ABYSSAL_SMITHING_TEMPLATE.get(), 1));

        // Covers other loot generated at a location matching the Level constant given to the
        // predicate. The inverted table condition keeps end city treasure out, so those chests are
        // not rolled here at 0.10 on top of their 0.25 roll above.
        add("abyssal_template_general_end_loot", new AddItemModifier(new LootItemCondition[]{
            LocationCheck.m_81725_(LocationPredicate.Builder.m_52651_()
                                                            .m_153976_(Level.f_46430_))
                         .m_6409_(),
            InvertedLootItemCondition.m_81694_(LootTableIdCondition.builder(new ResourceLocation("minecraft:chests/end_city_treasure"))).m_6409_(),
            LootItemRandomChanceCondition.m_81927_(0.10F).m_6409_()
        }, GCItems.ABYSSAL_SMITHING_TEMPLATE.get(), 1));

        // AnyOf lets either simple dungeon or mineshaft chests qualify before the 0.15 roll.
        add("sanguinite_template_dungeon_loot", new AddItemModifier(new LootItemCondition[]{
            AnyOfCondition.m_285758_(
                              LootTableIdCondition.builder(new ResourceLocation("minecraft:chests/simple_dungeon")),
                              LootTableIdCondition.builder(new ResourceLocation("minecraft:chests/abandoned_mineshaft")))
                          .m_6409_(),
            LootItemRandomChanceCondition.m_81927_(0.15F).m_6409_()
        }, GCItems.SANGUINITE_SMITHING_TEMPLATE.get(), 1));

        // addTieredLoot expands plain names into four namespaces. Entries that contain a colon,
        // like the last two in highTierDungeons, are taken as full table ids.
        String[] earlyDungeons = {"simple_dungeon", "abandoned_mineshaft"};
        String[] midDungeons = {"simple_dungeon", "abandoned_mineshaft", "stronghold_corridor"};
        String[] netherDungeons = {"bastion_treasure", "bastion_other", "ruined_portal", "nether_bridge"};
        String[] highTierDungeons = {"ancient_city", "stronghold_crossing", "desert_pyramid", "jungle_temple", "betterdungeons:chests/catacombs", "betterstrongholds:chests/treasure"};

        // The chance given is shared across the whole set, not per weapon: STONE's 0.15 becomes
        // 0.15 / 8 = 0.01875 for each of the eight weapon types.
        addWeaponSetLoot("STONE",     0.15f, earlyDungeons);
        addWeaponSetLoot("IRON",      0.08f, midDungeons);
        addWeaponSetLoot("SANGUINITE",0.05f, midDungeons);
        addWeaponSetLoot("GOLD",      0.12f, netherDungeons);
        addWeaponSetLoot("DIAMOND",   0.03f, highTierDungeons);
    }

    /**
     * Builds field names such as IRON_SPEAR from the material and each type in weaponTypes, and
     * adds one modifier per weapon that resolves. The modifier id is the lowercased field name
     * plus _loot, e.g. iron_spear_loot. Each weapon rolls on its own, so one chest can receive
     * several weapons of a set, and only the eight types listed are considered.
     */
    private void addWeaponSetLoot(String material, float totalChance, String... tables) {
        String[] weaponTypes = {"KATANA", "CLAYMORE", "SCYTHE", "SPEAR", "SWORD", "MACE", "WAKIZASHI", "KNIFE"};

        float splitChance = totalChance / weaponTypes.length;

        for (String type : weaponTypes) {
            String fieldName = material + "_" + type;
            Item weapon = getItemByReflection(fieldName);

            // getItemByReflection returns this sentinel when no matching field exists, so an
            // unknown material and type combination adds no modifier.
            if (weapon != Items.f_41852_) {
                String modifierId = material.toLowerCase() + "_" + type.toLowerCase() + "_loot";

                addTieredLoot(modifierId, weapon, splitChance, tables);
            }
        }
    }

    /**
     * Collects one table-id condition per candidate table and wraps them all in a single AnyOf, so
     * a chest qualifies if its table matches any one of them. The chance roll is then applied
     * once.
     */
    private void addTieredLoot(String name, Item item, float chance, String... tables) {
        List<LootItemCondition.Builder> builders = new ArrayList<>();

        // Entries with a namespace are used as-is; plain names are matched in vanilla and the "better" structure mods
        for (String table : tables) {
            if (table.contains(":")) {
                builders.add(LootTableIdCondition.builder(new ResourceLocation(table)));
            } else {
                // Each plain name yields four ids: midDungeons' three names give twelve
                // conditions, and highTierDungeons gives 4 × 4 + 2 = 18.
                builders.add(LootTableIdCondition.builder(new ResourceLocation("minecraft", "chests/" + table)));
                builders.add(LootTableIdCondition.builder(new ResourceLocation("betterdungeons", "chests/" + table)));
                builders.add(LootTableIdCondition.builder(new ResourceLocation("bettermineshafts", "chests/" + table)));
                builders.add(LootTableIdCondition.builder(new ResourceLocation("betterstrongholds", "chests/" + table)));
            }
        }

        this.add(name, new AddDamagedWeaponModifier(new LootItemCondition[]{
            AnyOfCondition.m_285758_(builders.toArray(new LootItemCondition.Builder[0])).m_6409_(),
            LootItemRandomChanceCondition.m_81927_(chance).m_6409_()
        }, item));
    }

    /**
     * Searches GWItems first, then GCItems, and returns the value of the first static
     * RegistryObject field with exactly this name.
     */
    private Item getItemByReflection(String name) {
        Class<?>[] classes = { GWItems.class, GCItems.class };

        for (Class<?> clazz : classes) {
            try {
                // getDeclaredField together with setAccessible also reaches private fields, and
                // field.get(null) works only for static fields.
                Field field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                Object obj = field.get(null);

                // A field that exists but is not a RegistryObject is passed over. Any exception,
                // including a failed cast of the value to Item, is swallowed, and the search goes
                // on with the next class.
                if (obj instanceof RegistryObject<?> ro) {
                    return (Item) ro.get();
                }
            } catch (Exception ignored) {}
        }

        return Items.f_41852_;
    }
}
