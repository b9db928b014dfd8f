/*
 * Generates the block loot tables for this mod's ores and its ichor cauldron during data
 * generation. The generate method pairs each block with a table from one of the two helper
 * builders. In those tables the ore drops its item with a fortune bonus, wrapped in a silk touch
 * branch and explosion decay. getKnownBlocks names the blocks the provider expects tables for.
 */
package rennerio.grimlin_weaponry.datagen.loot;

import rennerio.grimlin_weaponry.registry.core.blocks.GCBlocks;
import rennerio.grimlin_weaponry.registry.core.items.GCItems;

import java.util.Set;

import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

public class ModBlockLootTables extends BlockLootSubProvider {
    public ModBlockLootTables() {
        // The first argument is the set of explosion-resistant items. It is empty, so no drop is
        // spared the explosion condition or decay.
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    @Override
    protected void m_245660_() {
        // The lambda ignores its block argument and names the dark matter ore again, because the
        // copper-like builder also needs the item to drop.
        this.m_246481_(GCBlocks.DARK_MATTER_ORE.get(), block -> createCopperLikeOreDrops(GCBlocks.DARK_MATTER_ORE.get(), GCItems.DARK_MATTER.get()));
        // All seven sanguinite ore variants share one builder through a method reference, so each
        // one drops raw sanguinite.
        this.m_246481_(GCBlocks.SANGUINITE_ORE.get(), this::createSanguiniteOreDrops);
        this.m_246481_(GCBlocks.DEEPSLATE_SANGUINITE_ORE.get(), this::createSanguiniteOreDrops);
        this.m_246481_(GCBlocks.ANDESITE_SANGUINITE_ORE.get(), this::createSanguiniteOreDrops);
        this.m_246481_(GCBlocks.DIORITE_SANGUINITE_ORE.get(), this::createSanguiniteOreDrops);
        this.m_246481_(GCBlocks.GRANITE_SANGUINITE_ORE.get(), this::createSanguiniteOreDrops);
        this.m_246481_(GCBlocks.TUFF_SANGUINITE_ORE.get(), this::createSanguiniteOreDrops);
        this.m_246481_(GCBlocks.BLACKSTONE_SANGUINITE_ORE.get(), this::createSanguiniteOreDrops);

        // The filled cauldron drops a different item than itself
        this.m_246125_(GCBlocks.ABYSSAL_ICHOR_CAULDRON.get(), Items.f_42544_);
    }

    /**
     * With silk touch the ore drops itself; otherwise it drops one raw sanguinite, raised by the
     * fortune ore bonus and subject to explosion decay.
     */
    protected LootTable.Builder createSanguiniteOreDrops(Block pBlock) {
        return this.m_247502_(
                pBlock,
                this.m_246108_(
                        pBlock, LootItem.m_79579_(GCItems.RAW_SANGUINITE.get())
                                .m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))
                )
        );
    }

    /**
     * Works like the sanguinite builder but takes any ore and item. The base count is drawn
     * uniformly between 1 and 3 before the fortune bonus, so without fortune a block yields one to
     * three items.
     */
    protected LootTable.Builder createCopperLikeOreDrops(Block pBlock, Item item) {
        return this.m_247502_(
                pBlock,
                this.m_246108_(
                        pBlock,
                        LootItem.m_79579_(item)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 3.0F)))
                                .m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))
                )
        );
    }

    @NotNull
    @Override
    protected Iterable<Block> getKnownBlocks() {
        // Returns every block in the mod's block register except liquid blocks. A fresh stream is
        // built on each call, and the returned Iterable wraps that one stream, so each result
        // supports a single pass.
        return GCBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get).filter(block -> !(block instanceof LiquidBlock))::iterator;
    }
}
