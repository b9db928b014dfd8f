/*
 * Registers the mod's items: each public static field puts one item under a fixed name into a
 * DeferredRegister for the "grimlin_weaponry" namespace and keeps the RegistryObject handle it
 * returns. The unique weapons are registered directly with their own classes. Most other weapons
 * go through private helpers, one per weapon class, in three flavours: a plain one that takes a
 * vanilla Tiers value and sets no rarity, a void acrite one fixed to GWTiers.VOID_ACRITE with
 * Rarity.RARE, and a sanguinite one fixed to GWTiers.SANGUINITE with Rarity.EPIC. No item object
 * is built while the fields are set; each registration stores a supplier that the registry calls
 * later. The fields are filled in textual order during class initialization, which any call to the
 * empty static init() method triggers.
 */
package rennerio.grimlin_weaponry.registry.items;

import rennerio.grimlin_weaponry.registry.core.api.GWTiers;
import rennerio.grimlin_weaponry.registry.items.type.ClaymoreItem;
import rennerio.grimlin_weaponry.registry.items.type.HalberdItem;
import rennerio.grimlin_weaponry.registry.items.type.KatanaItem;
import rennerio.grimlin_weaponry.registry.items.type.MaceItem;
import rennerio.grimlin_weaponry.registry.items.type.ScytheItem;
import rennerio.grimlin_weaponry.registry.items.type.SpearItem;
import rennerio.grimlin_weaponry.registry.items.type.TieredBowItem;
import rennerio.grimlin_weaponry.registry.items.type.WakizashiItem;
import rennerio.grimlin_weaponry.registry.items.unique_items.DawnClaymore;
import rennerio.grimlin_weaponry.registry.items.unique_items.PlagueMace;
import rennerio.grimlin_weaponry.registry.items.unique_items.PrecursorsSpear;
import rennerio.grimlin_weaponry.registry.items.unique_items.StormCutlass;
import rennerio.grimlin_weaponry.registry.items.unique_items.TempestCutlass;
import rennerio.grimlin_weaponry.registry.items.unique_items.UmbralKatana;
import rennerio.grimlin_weaponry.registry.items.unique_items.VioletDagger;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class GWItems {
    /**
     * Must stay the first static field: static initializers run top to bottom, so a register call
     * placed above it would hit a null ITEMS. Entries reach the game registry only once this
     * register is attached to a mod event bus. Registering a name that is already in it throws
     * IllegalArgumentException, so each string passed to ITEMS.register or a helper must be unique
     * and a valid lowercase resource path.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.f_256913_, "grimlin_weaponry");

    // Unique items

    public static final RegistryObject<Item> DAWN_CLAYMORE = ITEMS.register("dawn_claymore",
            () -> new DawnClaymore(
                    12,
                    -3.00F,
                    new Item.Properties().m_41497_(Rarity.EPIC)));

    /**
     * This spear, VIOLET_DAGGER and UMBRAL_KATANA add m_41486_() to their properties;
     * DAWN_CLAYMORE, PLAGUE_MACE and both cutlasses do not, so that call is the one property that
     * sets the two groups apart.
     */
    public static final RegistryObject<Item> PRECURSORS_SPEAR = ITEMS.register("precursors_spear",
            () -> new PrecursorsSpear(
                    7,
                    -2.4F,
                    new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));

    /**
     * The int and float given to each unique item go straight to that class's own constructor, so
     * they can only be compared with another unique item's values by reading both classes.
     */
    public static final RegistryObject<Item> PLAGUE_MACE = ITEMS.register("plague_mace",
            () -> new PlagueMace(
                    3,
                    -3.0F,
                    new Item.Properties().m_41497_(Rarity.EPIC)));

    /**
     * The two cutlasses share the int 10 but differ in the float, -2.0F here against -2.4F for
     * STORM_CUTLASS, and they are the only unique items marked RARE rather than EPIC.
     */
    public static final RegistryObject<Item> TEMPEST_CUTLASS = ITEMS.register("tempest_cutlass",
            () -> new TempestCutlass(
                    10,
                    -2.0F,
                    new Item.Properties().m_41497_(Rarity.RARE)));

    public static final RegistryObject<Item> STORM_CUTLASS = ITEMS.register("storm_cutlass",
            () -> new StormCutlass(
                    10,
                    -2.4F,
                    new Item.Properties().m_41497_(Rarity.RARE)));

    public static final RegistryObject<Item> VIOLET_DAGGER = ITEMS.register("violet_dagger",
            () -> new VioletDagger(
                    6,
                    -2.0F,
                    new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));

    public static final RegistryObject<Item> UMBRAL_KATANA = ITEMS.register("umbral_katana",
            () -> new UmbralKatana(
                    10,
                    -2.4F,
                    new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));

    // Common weapons

    // Claymores

    public static final RegistryObject<Item> STONE_CLAYMORE = claymore("stone_claymore", Tiers.STONE, 7, -2.85F, 196);
    /**
     * Within each weapon family the damage and speed arguments stay the same from stone to
     * netherite. Only the tier and the dur value change, so any step in final damage between
     * materials comes from how the item class uses the tier.
     */
    public static final RegistryObject<Item> IRON_CLAYMORE = claymore("iron_claymore", Tiers.IRON, 7, -2.85F, 375);
    public static final RegistryObject<Item> GOLD_CLAYMORE = claymore("gold_claymore", Tiers.GOLD, 7, -2.85F, 64);
    public static final RegistryObject<Item> DIAMOND_CLAYMORE = claymore("diamond_claymore", Tiers.DIAMOND, 7, -2.85F, 2341);
    public static final RegistryObject<Item> NETHERITE_CLAYMORE = claymore("netherite_claymore", Tiers.NETHERITE, 7, -2.85F, 3146);

    /**
     * Sanguinite goes through its own helper, which fixes the tier and EPIC rarity. The melee
     * sanguinite items take a flat dur of 500, the wakizashi being the one exception at 375.
     */
    public static final RegistryObject<Item> SANGUINITE_CLAYMORE = sanguiniteClaymore("sanguinite_claymore", 7, -3.0F, 500);
    /**
     * The void acrite variant is slower than the vanilla-tier claymores, at -3.05F against -2.85F,
     * while keeping the same damage argument of 7.
     */
    public static final RegistryObject<Item> VOID_ACRITE_CLAYMORE = voidClaymore("void_acrite_claymore", 7, -3.05F, 4146);

    // Scythes

    public static final RegistryObject<Item> STONE_SCYTHE = scythe("stone_scythe", Tiers.STONE, 5, -2.6F, 168);
    public static final RegistryObject<Item> IRON_SCYTHE = scythe("iron_scythe", Tiers.IRON, 5, -2.6F, 355);
    public static final RegistryObject<Item> GOLD_SCYTHE = scythe("gold_scythe", Tiers.GOLD, 5, -2.6F, 52);
    public static final RegistryObject<Item> DIAMOND_SCYTHE = scythe("diamond_scythe", Tiers.DIAMOND, 5, -2.6F, 2321);
    public static final RegistryObject<Item> NETHERITE_SCYTHE = scythe("netherite_scythe", Tiers.NETHERITE, 5, -2.6F, 3126);

    public static final RegistryObject<Item> SANGUINITE_SCYTHE = sanguiniteScythe("sanguinite_scythe", 5, -2.6F, 500);
    /**
     * As in the other families, the void acrite scythe takes a lower speed than the rest, here
     * -2.8F against -2.6F.
     */
    public static final RegistryObject<Item> VOID_ACRITE_SCYTHE = voidScythe("void_acrite_scythe", 5, -2.8F, 4126);

    // Spears

    public static final RegistryObject<Item> STONE_SPEAR = spear("stone_spear", Tiers.STONE, 5, -2.4F, 148);
    public static final RegistryObject<Item> IRON_SPEAR = spear("iron_spear", Tiers.IRON, 5, -2.4F, 335);
    public static final RegistryObject<Item> GOLD_SPEAR = spear("gold_spear", Tiers.GOLD, 5, -2.4F, 42);
    public static final RegistryObject<Item> DIAMOND_SPEAR = spear("diamond_spear", Tiers.DIAMOND, 5, -2.4F, 2301);
    public static final RegistryObject<Item> NETHERITE_SPEAR = spear("netherite_spear", Tiers.NETHERITE, 5, -2.4F, 3106);

    public static final RegistryObject<Item> SANGUINITE_SPEAR = sanguiniteSpear("sanguinite_spear", 5, -2.4F, 500);
    /**
     * The void acrite spear drops to -2.6F from the -2.4F shared by the other spears; the halberds
     * below are the one family where the void variant keeps the common speed of -2.8F.
     */
    public static final RegistryObject<Item> VOID_ACRITE_SPEAR = voidSpear("void_acrite_spear", 5, -2.6F, 4106);

    // Halberds

    public static final RegistryObject<Item> STONE_HALBERD = halberd("stone_halberd", Tiers.STONE, 5, -2.8F, 148);
    public static final RegistryObject<Item> IRON_HALBERD = halberd("iron_halberd", Tiers.IRON, 5, -2.8F, 335);
    public static final RegistryObject<Item> GOLD_HALBERD = halberd("gold_halberd", Tiers.GOLD, 5, -2.8F, 42);
    public static final RegistryObject<Item> DIAMOND_HALBERD = halberd("diamond_halberd", Tiers.DIAMOND, 5, -2.8F, 2301);
    public static final RegistryObject<Item> NETHERITE_HALBERD = halberd("netherite_halberd", Tiers.NETHERITE, 5, -2.8F, 3106);

    public static final RegistryObject<Item> SANGUINITE_HALBERD = sanguiniteHalberd("sanguinite_halberd", 5, -2.8F, 500);
    public static final RegistryObject<Item> VOID_ACRITE_HALBERD = voidHalberd("void_acrite_halberd", 5, -2.8F, 4106);

    // Swords

    public static final RegistryObject<Item> STONE_SWORD = sword("stone_sword", Tiers.STONE, 4, -2.6F, 131);
    /**
     * Worked example for SwordItem: the attack damage is the damage argument plus the tier's
     * attack damage bonus, so 4 plus the iron bonus of 2.0 gives 6, shown in the tooltip as 7 with
     * the player's base of 1. The speed of -2.6F is added to the player's base of 4.0, giving 1.4
     * attacks per second.
     */
    public static final RegistryObject<Item> IRON_SWORD = sword("iron_sword", Tiers.IRON, 4, -2.6F, 250);
    /**
     * Tiers.GOLD adds no attack damage bonus, so this sword's damage stays at the 4 passed in.
     */
    public static final RegistryObject<Item> GOLD_SWORD = sword("gold_sword", Tiers.GOLD, 4, -2.6F, 32);
    public static final RegistryObject<Item> DIAMOND_SWORD = sword("diamond_sword", Tiers.DIAMOND, 4, -2.6F, 1561);
    /**
     * With the netherite bonus of 4.0, the same argument of 4 gives 8.
     */
    public static final RegistryObject<Item> NETHERITE_SWORD = sword("netherite_sword", Tiers.NETHERITE, 4, -2.6F, 2031);

    public static final RegistryObject<Item> SANGUINITE_SWORD = sanguiniteSword("sanguinite_sword", 4, -2.6F, 500);
    /**
     * The void acrite sword's -2.8F gives 4.0 - 2.8 = 1.2 attacks per second, slower than the 1.4
     * of the other swords.
     */
    public static final RegistryObject<Item> VOID_ACRITE_SWORD = voidSword("void_acrite_sword", 4, -2.8F, 3031);

    // Maces

    public static final RegistryObject<Item> STONE_MACE = mace("stone_mace", Tiers.STONE, 6, -3.2F, 141);
    public static final RegistryObject<Item> IRON_MACE = mace("iron_mace", Tiers.IRON, 6, -3.2F, 260);
    public static final RegistryObject<Item> GOLD_MACE = mace("gold_mace", Tiers.GOLD, 6, -3.2F, 42);
    public static final RegistryObject<Item> DIAMOND_MACE = mace("diamond_mace", Tiers.DIAMOND, 6, -3.2F, 1571);
    public static final RegistryObject<Item> NETHERITE_MACE = mace("netherite_mace", Tiers.NETHERITE, 6, -3.2F, 2041);

    public static final RegistryObject<Item> SANGUINITE_MACE = sanguiniteMace("sanguinite_mace", 6, -3.2F, 500);
    /**
     * The void acrite mace has the slowest speed argument of any common weapon here, at -3.4F.
     */
    public static final RegistryObject<Item> VOID_ACRITE_MACE = voidMace("void_acrite_mace", 6, -3.4F, 3041);

    // Katanas

    public static final RegistryObject<Item> STONE_KATANA = katana("stone_katana", Tiers.STONE, 4, -2.2F, 81);
    public static final RegistryObject<Item> IRON_KATANA = katana("iron_katana", Tiers.IRON, 4, -2.2F, 200);
    public static final RegistryObject<Item> GOLD_KATANA = katana("gold_katana", Tiers.GOLD, 4, -2.2F, 32);
    public static final RegistryObject<Item> DIAMOND_KATANA = katana("diamond_katana", Tiers.DIAMOND, 4, -2.2F, 1511);
    public static final RegistryObject<Item> NETHERITE_KATANA = katana("netherite_katana", Tiers.NETHERITE, 4, -2.2F, 1981);

    public static final RegistryObject<Item> SANGUINITE_KATANA = sanguiniteKatana("sanguinite_katana", 4, -2.2F, 500);
    public static final RegistryObject<Item> VOID_ACRITE_KATANA = voidKatana("void_acrite_katana", 4, -2.4F, 3031);

    // Wakizashi

    public static final RegistryObject<Item> STONE_WAKIZASHI = wakizashi("stone_wakizashi", Tiers.STONE, 3, -1.8F, 60);
    public static final RegistryObject<Item> IRON_WAKIZASHI = wakizashi("iron_wakizashi", Tiers.IRON, 3, -1.8F, 150);
    public static final RegistryObject<Item> GOLD_WAKIZASHI = wakizashi("gold_wakizashi", Tiers.GOLD, 3, -1.8F, 24);
    public static final RegistryObject<Item> DIAMOND_WAKIZASHI = wakizashi("diamond_wakizashi", Tiers.DIAMOND, 3, -1.8F, 1133);
    public static final RegistryObject<Item> NETHERITE_WAKIZASHI = wakizashi("netherite_wakizashi", Tiers.NETHERITE, 3, -1.8F, 1485);

    /**
     * The only sanguinite melee item whose dur is not 500.
     */
    public static final RegistryObject<Item> SANGUINITE_WAKIZASHI = sanguiniteWakizashi("sanguinite_wakizashi", 3, -1.8F, 375);
    public static final RegistryObject<Item> VOID_ACRITE_WAKIZASHI = voidWakizashi("void_acrite_wakizashi", 3, -2.0F, 2273);

    // Bows

    public static final RegistryObject<Item> IRON_BOW = bow("iron_bow", Tiers.IRON, 1.0F, 1.0F);
    /**
     * Bows take no dur argument at all. Their two floats are the damageMod and speedMod that
     * TieredBowItem receives next to the tier.
     */
    public static final RegistryObject<Item> SANGUINITE_BOW = sanguiniteBow("sanguinite_bow", 1.0F, 1.0F);
    /**
     * Gold trades the lowest damageMod of the bows, 0.5F, for the highest speedMod, 1.2F. Every
     * other bow keeps speedMod at 1.0F and raises only damageMod, up to 3.5F for void acrite.
     */
    public static final RegistryObject<Item> GOLD_BOW = bow("gold_bow", Tiers.GOLD, 0.5F, 1.2F);
    public static final RegistryObject<Item> DIAMOND_BOW = bow("diamond_bow", Tiers.DIAMOND, 2.0F, 1.00F);
    public static final RegistryObject<Item> NETHERITE_BOW = bow("netherite_bow", Tiers.NETHERITE, 2.5F, 1F);

    public static final RegistryObject<Item> VOID_ACRITE_BOW = voidBow("void_acrite_bow", 3.5F, 1F);

    // Weapon parts

    public static final RegistryObject<Item> HANDLE = ITEMS.register("handle",
            () -> new Item(new Item.Properties().m_41487_(16)));

    // Katana sheaths

    public static final RegistryObject<Item> UMBRAL_SHEATH = sheath("umbral_sheath", Rarity.EPIC);
    /**
     * Sheaths differ only by name and rarity: stone, iron and gold are COMMON, diamond and
     * netherite UNCOMMON, void acrite RARE, and umbral and sanguinite EPIC.
     */
    public static final RegistryObject<Item> STONE_SHEATH = sheath("stone_sheath", Rarity.COMMON);
    public static final RegistryObject<Item> IRON_SHEATH = sheath("iron_sheath", Rarity.COMMON);
    public static final RegistryObject<Item> GOLD_SHEATH = sheath("gold_sheath", Rarity.COMMON);
    public static final RegistryObject<Item> DIAMOND_SHEATH = sheath("diamond_sheath", Rarity.UNCOMMON);
    public static final RegistryObject<Item> NETHERITE_SHEATH = sheath("netherite_sheath", Rarity.UNCOMMON);
    public static final RegistryObject<Item> SANGUINITE_SHEATH = sheath("sanguinite_sheath", Rarity.EPIC);
    public static final RegistryObject<Item> VOID_ACRITE_SHEATH = sheath("void_acrite_sheath", Rarity.RARE);

    // Methods

    public static void init() {
    }

    /**
     * The lambda captures the arguments, and the SwordItem is built only when the registry calls
     * the supplier. The tier goes to the constructor and dur goes separately to m_41499_ on the
     * properties, so a call sets the two on its own without one being read from the other.
     */
    private static RegistryObject<Item> sword(String name, Tier tier, int damage, float speed, int dur) {
        return ITEMS.register(name, () -> new SwordItem(tier, damage, speed, new Item.Properties().m_41499_(dur)));
    }

    // Void acrite swords are always RARE
    private static RegistryObject<Item> voidSword(String name, int damage, float speed, int dur) {
        return ITEMS.register(name, () -> new SwordItem(GWTiers.VOID_ACRITE, damage, speed, new Item.Properties().m_41499_(dur).m_41497_(Rarity.RARE)));
    }

    /**
     * Mirrors voidSword but fixes GWTiers.SANGUINITE and marks the item EPIC. As in every
     * sanguinite helper, rarity is set after m_41499_ on the same properties.
     */
    private static RegistryObject<Item> sanguiniteSword(String name, int damage, float speed, int dur) {
        return ITEMS.register(name, () -> new SwordItem(GWTiers.SANGUINITE, damage, speed, new Item.Properties().m_41499_(dur).m_41497_(Rarity.EPIC)));
    }

    /**
     * The claymore, katana, mace, scythe, spear, halberd and wakizashi helpers have the same shape
     * as sword() and differ only in the item class they construct. A new weapon family needs all
     * three helpers to keep the plain, void acrite and sanguinite pattern.
     */
    private static RegistryObject<Item> claymore(String name, Tier tier, int damage, float speed, int dur) {
        return ITEMS.register(name, () -> new ClaymoreItem(tier, damage, speed, new Item.Properties().m_41499_(dur)));
    }

    /**
     * The tier is fixed here instead of passed in, so callers give only name, damage, speed and
     * dur.
     */
    private static RegistryObject<Item> voidClaymore(String name, int damage, float speed, int dur) {
        return ITEMS.register(name, () -> new ClaymoreItem(GWTiers.VOID_ACRITE, damage, speed, new Item.Properties().m_41499_(dur).m_41497_(Rarity.RARE)));
    }

    private static RegistryObject<Item> sanguiniteClaymore(String name, int damage, float speed, int dur) {
        return ITEMS.register(name, () -> new ClaymoreItem(GWTiers.SANGUINITE, damage, speed, new Item.Properties().m_41499_(dur).m_41497_(Rarity.EPIC)));
    }

    /**
     * The katana helpers build KatanaItem with the same four values; the sheaths registered above
     * are separate plain items and are not linked to any katana in this class.
     */
    private static RegistryObject<Item> katana(String name, Tier tier, int damage, float speed, int dur) {
        return ITEMS.register(name, () -> new KatanaItem(tier, damage, speed, new Item.Properties().m_41499_(dur)));
    }

    private static RegistryObject<Item> voidKatana(String name, int damage, float speed, int dur) {
        return ITEMS.register(name, () -> new KatanaItem(GWTiers.VOID_ACRITE, damage, speed, new Item.Properties().m_41499_(dur).m_41497_(Rarity.RARE)));
    }

    private static RegistryObject<Item> sanguiniteKatana(String name, int damage, float speed, int dur) {
        return ITEMS.register(name, () -> new KatanaItem(GWTiers.SANGUINITE, damage, speed, new Item.Properties().m_41499_(dur).m_41497_(Rarity.EPIC)));
    }

    private static RegistryObject<Item> mace(String name, Tier tier, int damage, float speed, int dur) {
        return ITEMS.register(name, () -> new MaceItem(tier, damage, speed, new Item.Properties().m_41499_(dur)));
    }

    /**
     * Like the other void helpers, this one sets RARE after m_41499_; the order of the two
     * property calls does not link their values.
     */
    private static RegistryObject<Item> voidMace(String name, int damage, float speed, int dur) {
        return ITEMS.register(name, () -> new MaceItem(GWTiers.VOID_ACRITE, damage, speed, new Item.Properties().m_41499_(dur).m_41497_(Rarity.RARE)));
    }

    private static RegistryObject<Item> sanguiniteMace(String name, int damage, float speed, int dur) {
        return ITEMS.register(name, () -> new MaceItem(GWTiers.SANGUINITE, damage, speed, new Item.Properties().m_41499_(dur).m_41497_(Rarity.EPIC)));
    }

    private static RegistryObject<Item> scythe(String name, Tier tier, int damage, float speed, int dur) {
        return ITEMS.register(name, () -> new ScytheItem(tier, damage, speed, new Item.Properties().m_41499_(dur)));
    }

    /**
     * The scythe also uses GWTiers.VOID_ACRITE, so a change to that tier reaches every void acrite
     * weapon family here at once, bows included.
     */
    private static RegistryObject<Item> voidScythe(String name, int damage, float speed, int dur) {
        return ITEMS.register(name, () -> new ScytheItem(GWTiers.VOID_ACRITE, damage, speed, new Item.Properties().m_41499_(dur).m_41497_(Rarity.RARE)));
    }

    private static RegistryObject<Item> sanguiniteScythe(String name, int damage, float speed, int dur) {
        return ITEMS.register(name, () -> new ScytheItem(GWTiers.SANGUINITE, damage, speed, new Item.Properties().m_41499_(dur).m_41497_(Rarity.EPIC)));
    }

    /**
     * SpearItem gets the same four values as the other families; PRECURSORS_SPEAR does not use
     * this helper and is built from its own class.
     */
    private static RegistryObject<Item> spear(String name, Tier tier, int damage, float speed, int dur) {
        return ITEMS.register(name, () -> new SpearItem(tier, damage, speed, new Item.Properties().m_41499_(dur)));
    }

    private static RegistryObject<Item> voidSpear(String name, int damage, float speed, int dur) {
        return ITEMS.register(name, () -> new SpearItem(GWTiers.VOID_ACRITE, damage, speed, new Item.Properties().m_41499_(dur).m_41497_(Rarity.RARE)));
    }

    private static RegistryObject<Item> sanguiniteSpear(String name, int damage, float speed, int dur) {
        return ITEMS.register(name, () -> new SpearItem(GWTiers.SANGUINITE, damage, speed, new Item.Properties().m_41499_(dur).m_41497_(Rarity.EPIC)));
    }

    private static RegistryObject<Item> halberd(String name, Tier tier, int damage, float speed, int dur) {
        return ITEMS.register(name, () -> new HalberdItem(tier, damage, speed, new Item.Properties().m_41499_(dur)));
    }

    private static RegistryObject<Item> voidHalberd(String name, int damage, float speed, int dur) {
        return ITEMS.register(name, () -> new HalberdItem(GWTiers.VOID_ACRITE, damage, speed, new Item.Properties().m_41499_(dur).m_41497_(Rarity.RARE)));
    }

    private static RegistryObject<Item> sanguiniteHalberd(String name, int damage, float speed, int dur) {
        return ITEMS.register(name, () -> new HalberdItem(GWTiers.SANGUINITE, damage, speed, new Item.Properties().m_41499_(dur).m_41497_(Rarity.EPIC)));
    }

    /**
     * Wakizashi values run lowest of the melee families, with damage 3, speed -1.8F and dur from
     * 24 for gold up to 2273 for void acrite.
     */
    private static RegistryObject<Item> wakizashi(String name, Tier tier, int damage, float speed, int dur) {
        return ITEMS.register(name, () -> new WakizashiItem(tier, damage, speed, new Item.Properties().m_41499_(dur)));
    }

    private static RegistryObject<Item> voidWakizashi(String name, int damage, float speed, int dur) {
        return ITEMS.register(name, () -> new WakizashiItem(GWTiers.VOID_ACRITE, damage, speed, new Item.Properties().m_41499_(dur).m_41497_(Rarity.RARE)));
    }

    private static RegistryObject<Item> sanguiniteWakizashi(String name, int damage, float speed, int dur) {
        return ITEMS.register(name, () -> new WakizashiItem(GWTiers.SANGUINITE, damage, speed, new Item.Properties().m_41499_(dur).m_41497_(Rarity.EPIC)));
    }

    /**
     * Unlike the melee helpers, the bow helpers never call m_41499_, so the properties carry no
     * dur value from this class. The plain bow helper also sets no rarity.
     */
    private static RegistryObject<Item> bow(String name, Tier tier, float damageMod, float speedMod) {
        return ITEMS.register(name, () -> new TieredBowItem(tier, damageMod, speedMod, new Item.Properties()));
    }

    /**
     * The void acrite bow takes the same RARE rarity as the other void acrite items.
     */
    private static RegistryObject<Item> voidBow(String name, float damageMod, float speedMod) {
        return ITEMS.register(name, () -> new TieredBowItem(GWTiers.VOID_ACRITE, damageMod, speedMod, new Item.Properties().m_41497_(Rarity.RARE)));
    }

    /**
     * The sanguinite bow is EPIC like the other sanguinite items.
     */
    private static RegistryObject<Item> sanguiniteBow(String name, float damageMod, float speedMod) {
        return ITEMS.register(name, () -> new TieredBowItem(GWTiers.SANGUINITE, damageMod, speedMod, new Item.Properties().m_41497_(Rarity.EPIC)));
    }

    /**
     * Sheaths are plain Item instances with m_41487_(1), where HANDLE passes 16 to the same call;
     * the only other input is the rarity the caller chooses.
     */
    private static RegistryObject<Item> sheath(String name, Rarity rarity) {
        return ITEMS.register(name, () -> new Item(new Item.Properties().m_41487_(1).m_41497_(rarity)));
    }
}
