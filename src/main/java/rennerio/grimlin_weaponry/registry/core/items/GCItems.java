/*
 * Holds one deferred register of every item in the grimlin_weaponry namespace. The items are block
 * items for GCBlocks ores, plain and EPIC material items, the custom classes of this package, a
 * bucket for the abyssal ichor fluid, and seven knives. Each public field is a RegistryObject
 * whose supplier runs only once the register is attached to an event bus and Forge fires the item
 * registry event, so calling get() on a field before then fails. Three private helpers build
 * properties, and registerBlockItem takes its id from the block. The empty init only forces this
 * class to load, so every static field queues its supplier before registration.
 */
package rennerio.grimlin_weaponry.registry.core.items;

import rennerio.grimlin_weaponry.registry.core.blocks.GCBlocks;
import rennerio.grimlin_weaponry.registry.core.fluids.GCFluids;
import rennerio.grimlin_weaponry.registry.items.tools.DiamondKnife;
import rennerio.grimlin_weaponry.registry.items.tools.GoldKnife;
import rennerio.grimlin_weaponry.registry.items.tools.IronKnife;
import rennerio.grimlin_weaponry.registry.items.tools.NetheriteKnife;
import rennerio.grimlin_weaponry.registry.items.tools.SanguiniteKnife;
import rennerio.grimlin_weaponry.registry.items.tools.StoneKnife;
import rennerio.grimlin_weaponry.registry.items.tools.VoidMetalKnife;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class GCItems {
    /**
     * Uses the same namespace string as the fluid-type register, so ids from both share one mod
     * namespace.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "grimlin_weaponry");

    /* ---------------- HELPER METHODS ---------------- */

    private static RegistryObject<Item> registerItem(String name) {
        // Each call builds a fresh Properties with no options set, so items never share a builder.
        return ITEMS.register(name, () -> new Item(new Item.Properties()));
    }

    private static RegistryObject<Item> registerEpicItem(String name) {
        // Differs from registerItem only by EPIC rarity.
        return ITEMS.register(name, () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC)));
    }

    /**
     * block.get() stays inside the supplier because the block exists only after block
     * registration, which Forge runs before item registration. getId() already works beforehand.
     */
    private static RegistryObject<Item> registerBlockItem(RegistryObject<Block> block) {
        // The item shares the block's registry path
        return ITEMS.register(block.getId().m_135815_(),
                () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /* ---------------- BLOCK ITEMS ---------------- */

    public static final RegistryObject<Item> DARK_MATTER_ORE = registerBlockItem(GCBlocks.DARK_MATTER_ORE);

    /* Sanguine Blocks */
    public static final RegistryObject<Item> SANGUINITE_ORE = registerBlockItem(GCBlocks.SANGUINITE_ORE);
    /**
     * Each ore item takes its id from its block. If two blocks had the same path, both would try
     * to register the same item name here.
     */
    public static final RegistryObject<Item> DEEPSLATE_SANGUINITE_ORE = registerBlockItem(GCBlocks.DEEPSLATE_SANGUINITE_ORE);
    public static final RegistryObject<Item> ANDESITE_SANGUINITE_ORE = registerBlockItem(GCBlocks.ANDESITE_SANGUINITE_ORE);
    public static final RegistryObject<Item> DIORITE_SANGUINITE_ORE = registerBlockItem(GCBlocks.DIORITE_SANGUINITE_ORE);
    public static final RegistryObject<Item> GRANITE_SANGUINITE_ORE = registerBlockItem(GCBlocks.GRANITE_SANGUINITE_ORE);
    public static final RegistryObject<Item> TUFF_SANGUINITE_ORE = registerBlockItem(GCBlocks.TUFF_SANGUINITE_ORE);
    public static final RegistryObject<Item> BLACKSTONE_SANGUINITE_ORE = registerBlockItem(GCBlocks.BLACKSTONE_SANGUINITE_ORE);

    /* ---------------- STANDARD MATERIALS ---------------- */

    public static final RegistryObject<Item> RAW_VOID_ACRITE = registerEpicItem("raw_void_acrite");
    /**
     * These strings are the registry ids, so renaming one means worlds, recipes and models that
     * refer to the old id no longer find the item.
     */
    public static final RegistryObject<Item> VOID_ACRITE_INGOT = registerEpicItem("void_acrite_ingot");
    public static final RegistryObject<Item> VOID_ACRITE_PLATE = registerEpicItem("void_acrite_plate");
    public static final RegistryObject<Item> HEATED_VOID_ACRITE_INGOT = registerEpicItem("heated_void_acrite_ingot");
    public static final RegistryObject<Item> HEATED_VOID_ACRITE_PLATE = registerEpicItem("heated_void_acrite_plate");
    public static final RegistryObject<Item> DARK_MATTER = registerEpicItem("dark_matter");

    public static final RegistryObject<Item> RAW_SANGUINITE = registerEpicItem("raw_sanguinite");
    public static final RegistryObject<Item> SANGUINITE_INGOT = registerEpicItem("sanguinite_ingot");

    /**
     * Constructor references serve as suppliers, so each referenced class needs a no-argument
     * constructor that builds its own properties.
     */
    public static final RegistryObject<Item> ABYSS_STAR = ITEMS.register("abyss_star", AbyssStar::new);

    public static final RegistryObject<Item> ABYSSAL_SMITHING_TEMPLATE = ITEMS.register(
            "abyssal_smithing_template", AbyssSmithingTemplate::new);

    public static final RegistryObject<Item> SANGUINITE_SMITHING_TEMPLATE = ITEMS.register(
            "sanguinite_smithing_template", SanguiniteSmithingTemplate::new);

    /**
     * Passes an empty Properties, and AbyssalIchorBottle adds its own 16 and its return item to
     * it.
     */
    public static final RegistryObject<Item> ABYSSAL_ICHOR_BOTTLE = ITEMS.register("abyssal_ichor_bottle",
            () -> new AbyssalIchorBottle(new Item.Properties()));

    /**
     * SOURCE_ABYSSAL_ICHOR is passed as the RegistryObject, not through get(), so the bucket looks
     * up the fluid lazily and needs no fluid at item registration. Items.f_42446_ goes to m_41495_
     * and 1 to m_41487_.
     */
    public static final RegistryObject<Item> ABYSSAL_ICHOR_BUCKET = ITEMS.register("abyssal_ichor_bucket",
            () -> new BucketItem(GCFluids.SOURCE_ABYSSAL_ICHOR,
                    new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1)));

    /* ---------------- SIMPLE ITEMS ---------------- */

    public static final RegistryObject<Item> DIAMOND_NUGGET = registerItem("diamond_nugget");
    public static final RegistryObject<Item> LEATHER_STRIPS = registerItem("leather_strips");
    public static final RegistryObject<Item> CRUSHED_NETHERITE_SCRAP = registerItem("crushed_netherite_scrap");

    /* ---------------- KNIVES ---------------- */

    public static final RegistryObject<Item> STONE_KNIFE = ITEMS.register("stone_knife", StoneKnife::new);
    public static final RegistryObject<Item> IRON_KNIFE = ITEMS.register("iron_knife", IronKnife::new);
    public static final RegistryObject<Item> GOLD_KNIFE = ITEMS.register("gold_knife", GoldKnife::new);
    public static final RegistryObject<Item> DIAMOND_KNIFE = ITEMS.register("diamond_knife", DiamondKnife::new);
    public static final RegistryObject<Item> NETHERITE_KNIFE = ITEMS.register("netherite_knife", NetheriteKnife::new);
    public static final RegistryObject<Item> SANGUINITE_KNIFE = ITEMS.register("sanguinite_knife", SanguiniteKnife::new);
    /**
     * The id is void_acrite_knife while the class is VoidMetalKnife. Recipes and models look up
     * the id, not the class name.
     */
    public static final RegistryObject<Item> VOID_ACRITE_KNIFE = ITEMS.register("void_acrite_knife", VoidMetalKnife::new);

    /**
     * Empty on purpose. Calling it makes the JVM initialize this class, which runs every static
     * register call above.
     */
    public static void init() {}
}
