package rennerio.grimlin_weaponry.registry.core.blocks;

import rennerio.grimlin_weaponry.registry.core.fluids.GCFluids;

import java.util.Map;

import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Block registry for the mod. The ids here are the ones GCItems gives the block items and the
 * datagen providers write models, tags and loot tables for.
 */
public class GCBlocks {
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "grimlin_weaponry");

	/**
	 * Mined with a pickaxe; GWBlockTagGenerator puts dark matter ore under needs_netherite_tool,
	 * hence the ancient-debris-like strength. It generates in the end, so it copies end stone.
	 */
	public static final RegistryObject<Block> DARK_MATTER_ORE = BLOCKS.register("dark_matter_ore",
			() -> new Block(ore(Blocks.f_50259_, 30.0F, 1200.0F)));

	/* Sanguinite ores: needs_iron_tool, iron-ore strength, each copying the stone it sits in. */
	public static final RegistryObject<Block> SANGUINITE_ORE = BLOCKS.register("sanguinite_ore",
			() -> new Block(ore(Blocks.f_50069_, 3.0F, 3.0F)));
	public static final RegistryObject<Block> DEEPSLATE_SANGUINITE_ORE = BLOCKS.register("deepslate_sanguinite_ore",
			() -> new Block(ore(Blocks.f_152550_, 4.5F, 3.0F)));
	public static final RegistryObject<Block> ANDESITE_SANGUINITE_ORE = BLOCKS.register("andesite_sanguinite_ore",
			() -> new Block(ore(Blocks.f_50334_, 3.0F, 3.0F)));
	public static final RegistryObject<Block> DIORITE_SANGUINITE_ORE = BLOCKS.register("diorite_sanguinite_ore",
			() -> new Block(ore(Blocks.f_50228_, 3.0F, 3.0F)));
	public static final RegistryObject<Block> GRANITE_SANGUINITE_ORE = BLOCKS.register("granite_sanguinite_ore",
			() -> new Block(ore(Blocks.f_50122_, 3.0F, 3.0F)));
	public static final RegistryObject<Block> TUFF_SANGUINITE_ORE = BLOCKS.register("tuff_sanguinite_ore",
			() -> new Block(ore(Blocks.f_152496_, 3.0F, 3.0F)));
	public static final RegistryObject<Block> BLACKSTONE_SANGUINITE_ORE = BLOCKS.register("blackstone_sanguinite_ore",
			() -> new Block(ore(Blocks.f_50730_, 3.0F, 3.0F)));

	/**
	 * The fluid's block. Water's properties give it no collision, no drops and replaceability.
	 * The fluid is handed over as its RegistryObject, resolved when the block needs it.
	 */
	public static final RegistryObject<LiquidBlock> ABYSSAL_ICHOR_BLOCK = BLOCKS.register("abyssal_ichor_block",
			() -> new AbyssalIchorBlock(GCFluids.SOURCE_ABYSSAL_ICHOR, BlockBehaviour.Properties.m_60926_(Blocks.f_49990_)));

	/**
	 * Interactions of the ichor cauldron, keyed by the held item. It starts empty (unknown items
	 * pass); GW.commonSetup adds the empty bucket that takes the ichor back. Declared before the
	 * cauldron, whose supplier reads it.
	 */
	public static final Map<Item, CauldronInteraction> ABYSSAL_CAULDRON_INTERACTIONS = CauldronInteraction.m_175617_();

	public static final RegistryObject<Block> ABYSSAL_ICHOR_CAULDRON = BLOCKS.register("abyssal_ichor_cauldron",
			() -> new AbyssalCauldronBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50256_), ABYSSAL_CAULDRON_INTERACTIONS));

	/**
	 * Ore properties: the base block's sound and colour, the given strength, and drops only with
	 * the right tool (the tool tier comes from the block tags).
	 */
	private static BlockBehaviour.Properties ore(Block base, float hardness, float resistance) {
		return BlockBehaviour.Properties.m_60926_(base).m_60913_(hardness, resistance).m_60999_();
	}
}
