// Stand-in for Minecraft's Items: the vanilla items the mod names, each named by its field.
package net.minecraft.world.item;

import net.minecraft.world.level.material.Fluids;

/**
 * Every item here except shield and bucket is a plain Item with default properties, so whatever
 * food, durability, stack limit or use the real item has is missing. Each name is set to its field
 * name, so toString and description ids show that name rather than the game's item id.
 */
public class Items {
    public static final Item f_150964_ = of("f_150964_", new Item(new Item.Properties()));
    public static final Item f_151035_ = of("f_151035_", new Item(new Item.Properties()));
    public static final Item f_151048_ = of("f_151048_", new Item(new Item.Properties()));
    public static final Item f_151050_ = of("f_151050_", new Item(new Item.Properties()));
    public static final Item f_151053_ = of("f_151053_", new Item(new Item.Properties()));
    public static final Item f_220224_ = of("f_220224_", new Item(new Item.Properties()));
    public static final Item f_265918_ = of("f_265918_", new Item(new Item.Properties()));
    public static final Item f_41905_ = of("f_41905_", new Item(new Item.Properties()));
    public static final Item f_41958_ = of("f_41958_", new Item(new Item.Properties()));
    public static final Item f_42064_ = of("f_42064_", new Item(new Item.Properties()));
    public static final Item f_42102_ = of("f_42102_", new Item(new Item.Properties()));
    public static final Item f_42170_ = of("f_42170_", new Item(new Item.Properties()));
    public static final Item f_42387_ = of("f_42387_", new Item(new Item.Properties()));
    public static final Item f_42392_ = of("f_42392_", new Item(new Item.Properties()));
    public static final Item f_42397_ = of("f_42397_", new Item(new Item.Properties()));
    public static final Item f_42398_ = of("f_42398_", new Item(new Item.Properties()));
    public static final Item f_42401_ = of("f_42401_", new Item(new Item.Properties()));
    public static final Item f_42415_ = of("f_42415_", new Item(new Item.Properties()));
    public static final Item f_42416_ = of("f_42416_", new Item(new Item.Properties()));
    public static final Item f_42417_ = of("f_42417_", new Item(new Item.Properties()));
    public static final Item f_42418_ = of("f_42418_", new Item(new Item.Properties()));
    public static final Item f_42419_ = of("f_42419_", new Item(new Item.Properties()));
    public static final Item f_42429_ = of("f_42429_", new Item(new Item.Properties()));
    public static final Item f_42434_ = of("f_42434_", new Item(new Item.Properties()));
    public static final Item f_42454_ = of("f_42454_", new Item(new Item.Properties()));
    public static final Item f_42455_ = of("f_42455_", new Item(new Item.Properties()));
    public static final Item f_42544_ = of("f_42544_", new Item(new Item.Properties()));
    public static final Item f_42587_ = of("f_42587_", new Item(new Item.Properties()));
    public static final Item f_42590_ = of("f_42590_", new Item(new Item.Properties()));
    public static final Item f_42594_ = of("f_42594_", new Item(new Item.Properties()));
    public static final Item f_42686_ = of("f_42686_", new Item(new Item.Properties()));
    public static final Item f_42729_ = of("f_42729_", new Item(new Item.Properties()));
    public static final Item f_42735_ = of("f_42735_", new Item(new Item.Properties()));
    public static final Item f_42749_ = of("f_42749_", new Item(new Item.Properties()));
    public static final Item f_42755_ = of("f_42755_", new Item(new Item.Properties()));
    public static final Item f_42787_ = of("f_42787_", new Item(new Item.Properties()));
    public static final Item f_42792_ = of("f_42792_", new Item(new Item.Properties()));
    public static final Item f_42740_ = of("shield", new ShieldItem(new Item.Properties().m_41499_(336)));
    public static final Item f_41852_ = of("air", new Item(new Item.Properties()));
    public static final Item f_42446_ = of("bucket", new BucketItem(() -> Fluids.f_76191_, new Item.Properties().m_41487_(16)));

    private static Item of(String name, Item item) {
        item.vanillaName = name;
        return item;
    }
}
