/*
 * Bootstraps the mod: the constructor binds config, deferred registers, loot modifiers and two
 * listeners to the mod event bus, registers packets, and registers the instance on the Forge bus.
 * During common setup it adds cauldron interactions for the ichor bucket inside enqueueWork. When
 * creative tabs are built it places items by tab key, either by direct reference or by looking up
 * public fields of GWItems and GCItems by name through reflection, so entries with no matching
 * field are skipped. getItemSafe signals a missing item with Items.f_41852_, which every insert
 * helper checks before adding anything.
 */
package rennerio.grimlin_weaponry;

import rennerio.grimlin_weaponry.compat.epicfight.EpicFightCompat;
import rennerio.grimlin_weaponry.config.GWConfig;
import rennerio.grimlin_weaponry.loot.ModLootModifiers;
import rennerio.grimlin_weaponry.network.GWPacketHandler;
import rennerio.grimlin_weaponry.registry.core.api.GWTabs;
import rennerio.grimlin_weaponry.registry.core.blocks.GCBlocks;
import rennerio.grimlin_weaponry.registry.core.fluids.GCFluids;
import rennerio.grimlin_weaponry.registry.core.fluids.types.GCFluidTypes;
import rennerio.grimlin_weaponry.registry.core.items.GCItems;
import rennerio.grimlin_weaponry.registry.core.particles.GCParticles;
import rennerio.grimlin_weaponry.registry.effects.GWEffects;
import rennerio.grimlin_weaponry.registry.items.GWItems;

import java.lang.reflect.Field;

import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegistryObject;

@Mod(GW.MOD_ID)
public class GW {

    public static final String MOD_ID = "grimlin_weaponry";

    public GW(FMLJavaModLoadingContext context) {

        // The deferred registers below have to be attached to this bus while the constructor runs
        // so their entries are created when the bus fires registry events.
        IEventBus modBus = context.getModEventBus();

        // --- EpicFight compat
        EpicFightCompat.init(modBus);

        // --- Config
        context.registerConfig(
                ModConfig.Type.COMMON,
                GWConfig.SPEC,
                "grimlin_weaponry-common.toml"
        );

        // --- Registries
        GCFluidTypes.FLUID_TYPES.register(modBus);
        GCFluids.FLUIDS.register(modBus);

        GCBlocks.BLOCKS.register(modBus);
        GCParticles.PARTICLES.register(modBus);

        GWEffects.EFFECTS.register(modBus);

        GWItems.ITEMS.register(modBus);
        GCItems.ITEMS.register(modBus);

        GWTabs.CREATIVE_MODE_TABS.register(modBus);

        ModLootModifiers.register(modBus);

        // --- Event listeners
        modBus.addListener(this::addCreative);
        // Both are mod-bus events: addCreative runs once for each tab being built, commonSetup
        // once during loading.
        modBus.addListener(this::commonSetup);

        // --- Packets
        GWPacketHandler.register();

        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // The cauldron maps are plain maps that parallel setup must not mutate, so the put calls
        // run in enqueueWork. The bucket RegistryObject is resolved here because registries are
        // filled by this stage. Filling with the ichor bucket swaps the cauldron to the ichor
        // cauldron's default state. Emptying into GCBlocks.ABYSSAL_CAULDRON_INTERACTIONS accepts
        // any state (cauldronState -> true) and hands back a fresh ichor bucket.
        event.enqueueWork(() -> {
            // This is a map keyed by the bucket item, so a later put for the same item would
            // replace this interaction.
            CauldronInteraction.f_175606_.put(
                    GCItems.ABYSSAL_ICHOR_BUCKET.get(),
                    (state, level, pos, player, hand, stack) ->
                            CauldronInteraction.m_175618_(
                                    level,
                                    pos,
                                    player,
                                    hand,
                                    stack,
                                    GCBlocks.ABYSSAL_ICHOR_CAULDRON.get().m_49966_(),
                                    SoundEvents.f_11780_
                            )
            );

            // emptying
            GCBlocks.ABYSSAL_CAULDRON_INTERACTIONS.put(
                    Items.f_42446_,
                    (state, level, pos, player, hand, stack) ->
                            CauldronInteraction.m_175635_(
                                    state,
                                    level,
                                    pos,
                                    player,
                                    hand,
                                    stack,
                                    new ItemStack(GCItems.ABYSSAL_ICHOR_BUCKET.get()),
                                    cauldronState -> true,
                                    SoundEvents.f_11783_
                            )
            );
        });
    }

    /**
     * Each branch compares the tab key with one tab, so a tab only receives its own branch's
     * items, in call order. In the weaponry tab each addWeaponSet call yields up to seven items,
     * so the nine calls list up to 63 items, grouped by weapon type and then by material.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == GWTabs.UNIQUE.getKey()) {
            event.accept(GWItems.DAWN_CLAYMORE);
            event.accept(GWItems.PRECURSORS_SPEAR);
            event.accept(GWItems.PLAGUE_MACE);
            event.accept(GWItems.TEMPEST_CUTLASS);
            event.accept(GWItems.STORM_CUTLASS);
            event.accept(GWItems.UMBRAL_KATANA);
            event.accept(GWItems.VIOLET_DAGGER);
        }

        if (event.getTabKey() == GWTabs.WEAPONRY.getKey()) {
            addWeaponSet(event, "CLAYMORE");
            addWeaponSet(event, "HALBERD");
            addWeaponSet(event, "SCYTHE");
            addWeaponSet(event, "SPEAR");
            addWeaponSet(event, "SWORD");

            addWeaponSet(event, "KATANA");
            addWeaponSet(event, "WAKIZASHI");

            addWeaponSet(event, "MACE");
            addWeaponSet(event, "BOW");
        }

        if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            insertAfter(event, Items.f_151050_, GCItems.RAW_SANGUINITE.get());
            insertAfter(event, Items.f_151053_, GCItems.RAW_VOID_ACRITE.get());
            insertAfter(event, Items.f_42416_, GCItems.SANGUINITE_INGOT.get());
            insertAfter(event, Items.f_42749_, GCItems.DIAMOND_NUGGET.get());
            insertAfter(event, Items.f_42418_, GCItems.CRUSHED_NETHERITE_SCRAP.get());
            // Order matters here: this call and the next are anchored on items inserted by the
            // call just before, so moving them earlier would lose their anchor.
            insertAfter(event, GCItems.CRUSHED_NETHERITE_SCRAP.get(), GCItems.VOID_ACRITE_INGOT.get());
            insertAfter(event, GCItems.VOID_ACRITE_INGOT.get(), GCItems.VOID_ACRITE_PLATE.get());

            insertAfter(event, Items.f_265918_, GCItems.SANGUINITE_SMITHING_TEMPLATE.get());
            insertAfter(event, GCItems.SANGUINITE_SMITHING_TEMPLATE.get(), GCItems.ABYSSAL_SMITHING_TEMPLATE.get());

            insertAfter(event, Items.f_42398_, GWItems.HANDLE.get());
            insertAfter(event, Items.f_42454_, GCItems.LEATHER_STRIPS.get());
            insertAfter(event, Items.f_42686_, GCItems.ABYSS_STAR.get());
            insertAfter(event, GCItems.ABYSS_STAR.get(), GCItems.DARK_MATTER.get());
        }

        if (event.getTabKey() == CreativeModeTabs.f_256839_) {
            insertAfter(event, Items.f_42787_, GCItems.ABYSSAL_ICHOR_BOTTLE.get());
        }

        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            insertAfter(event, Items.f_42455_, GCItems.ABYSSAL_ICHOR_BUCKET.get());
            // Knives are found by field name, so a knife with no matching field is skipped instead
            // of failing; SANGUINITE_KNIFE and VOID_ACRITE_KNIFE anchor on the knife added one
            // call earlier.
            insertSafeAfter(event, Items.f_42429_, "STONE_KNIFE");
            insertSafeAfter(event, Items.f_42387_, "IRON_KNIFE");
            insertSafeAfter(event, "IRON_KNIFE", "SANGUINITE_KNIFE");
            insertSafeAfter(event, Items.f_42434_, "GOLD_KNIFE");
            insertSafeAfter(event, Items.f_42392_, "DIAMOND_KNIFE");
            insertSafeAfter(event, Items.f_42397_, "NETHERITE_KNIFE");
            insertSafeAfter(event, "NETHERITE_KNIFE", "VOID_ACRITE_KNIFE");
        }

        if (event.getTabKey() == CreativeModeTabs.f_256776_) {
            insertAfter(event, Items.f_150964_, GCItems.SANGUINITE_ORE.get());
            insertAfter(event, GCItems.SANGUINITE_ORE.get(), GCItems.DEEPSLATE_SANGUINITE_ORE.get());
            insertAfter(event, Items.f_42755_, GCItems.BLACKSTONE_SANGUINITE_ORE.get());
            insertAfter(event, Items.f_42792_, GCItems.DARK_MATTER_ORE.get());
            insertAfter(event, Items.f_42170_, GCItems.ANDESITE_SANGUINITE_ORE.get());
            insertAfter(event, Items.f_42064_, GCItems.DIORITE_SANGUINITE_ORE.get());
            insertAfter(event, Items.f_41958_, GCItems.GRANITE_SANGUINITE_ORE.get());
            insertAfter(event, Items.f_151048_, GCItems.TUFF_SANGUINITE_ORE.get());
        }
    }

    /**
     * Places newItem right after anchorItem with PARENT_AND_SEARCH_TABS visibility when the tab
     * already holds the anchor; otherwise it hands newItem to m_246326_ so it still shows up in
     * the tab.
     */
    private void insertAfter(
            BuildCreativeModeTabContentsEvent event,
            Item anchorItem,
            Item newItem
    ) {
        // Items.f_41852_ is the "not found" value from getItemSafe; adding it would put a useless
        // entry in the tab.
        if (newItem == Items.f_41852_)
            return;

        ItemStack anchor = new ItemStack(anchorItem);
        ItemStack toInsert = new ItemStack(newItem);

        if (event.getEntries().contains(anchor)) {
            event.getEntries().putAfter(
                    anchor,
                    toInsert,
                    CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS
            );
        } else {
            event.m_246326_(newItem);
        }
    }

    /**
     * Both names go through getItemSafe, and the method stops if either is missing, so a missing
     * anchor never reaches insertAfter's fallback.
     */
    private void insertSafeAfter(
            BuildCreativeModeTabContentsEvent event,
            String anchorName,
            String insertName
    ) {
        Item anchor = getItemSafe(anchorName);
        Item toInsert = getItemSafe(insertName);

        if (anchor == Items.f_41852_ || toInsert == Items.f_41852_)
            return;

        insertAfter(event, anchor, toInsert);
    }

    /**
     * Same as the two-name form, but the anchor is referenced directly, so only the inserted item
     * can be missing.
     */
    private void insertSafeAfter(
            BuildCreativeModeTabContentsEvent event,
            Item anchor,
            String insertName
    ) {
        Item toInsert = getItemSafe(insertName);

        if (toInsert == Items.f_41852_)
            return;

        insertAfter(event, anchor, toInsert);
    }


    /**
     * Builds names as material + "_" + weaponType; for example "IRON" and "CLAYMORE" give
     * "IRON_CLAYMORE". Each name that resolves is added in the array's order, and missing
     * combinations are skipped silently.
     */
    private void addWeaponSet(BuildCreativeModeTabContentsEvent event, String weaponType) {
        String[] materials = {
                "STONE", "IRON", "SANGUINITE", "GOLD", "DIAMOND", "NETHERITE", "VOID_ACRITE"
        };

        for (String material : materials) {
            Item item = getItemSafe(material + "_" + weaponType);
            if (item != Items.f_41852_) {
                event.m_246326_(item);
            }
        }
    }


    // Looks up a registered item by its field name in the item registry classes; air if none
    private Item getItemSafe(String name) {
        // GWItems is searched first, so if both classes declare a field with the same name, the
        // GWItems one wins.
        Class<?>[] sources = new Class<?>[]{GWItems.class, GCItems.class};

        for (Class<?> clazz : sources) {
            try {
                // getField only sees public fields. A missing field, a non-static field read with
                // a null target, or a throwing RegistryObject.get() all land in the empty catch,
                // and the search moves on to the next class.
                Field field = clazz.getField(name);
                Object object = field.get(null);

                // A field that is not a RegistryObject, or whose value is not an Item, also falls
                // through to the next class instead of returning.
                if (object instanceof RegistryObject<?>) {
                    Object value = ((RegistryObject<?>) object).get();

                    if (value instanceof Item)
                        return (Item) value;
                }
            } catch (Exception ignored) {}
        }

        return Items.f_41852_;
    }
}
