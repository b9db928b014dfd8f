// Stand-in for Minecraft's Item (with Forge's additions the mod overrides): an item kind and its default behaviour.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class Item implements ItemLike {
    private final int maxStackSize;
    private final int maxDamage;
    private final Item craftingRemainingItem;
    private final FoodProperties foodProperties;
    String vanillaName = "item";

    /**
     * Rarity and fire resistance set on the properties are dropped here, while Minecraft's item
     * keeps both.
     */
    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.craftingRemainingItem = properties.craftingRemainingItem;
        this.foodProperties = properties.foodProperties;
    }

    @Override
    public Item m_5456_() { return this; }

    /** getMaxStackSize */
    public int m_41459_() { return maxStackSize; }

    /** getMaxDamage */
    public int m_41462_() { return maxDamage; }

    /** canBeDepleted */
    public boolean m_41465_() { return maxDamage > 0; }

    /** builtInRegistryHolder: the item under its registry name (a vanilla one under its own name) */
    public Holder.Reference<Item> m_204114_() {
        // This builds a new holder on each call, while Minecraft hands out the one holder made
        // when the item was created.
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(this);
        return new Holder.Reference<>(ResourceKey.m_135785_(Registries.f_256913_, key != null ? key : new ResourceLocation(vanillaName)), this);
    }

    /** getDescriptionId */
    public String m_5524_() {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(this);
        // This works the id out anew on each call, and an item with no registry key falls back to
        // the name given in Items.
        return key == null ? "item.minecraft." + vanillaName : "item." + key.m_135827_() + "." + key.m_135815_();
    }

    /** getName */
    public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5524_()); }

    /** appendHoverText */
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}

    /** isFoil */
    public boolean m_5812_(ItemStack stack) { return false; }

    /** use: food starts eating, anything else passes */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Eating starts regardless of hunger or canAlwaysEat, while Minecraft fails the use when
        // the player can't eat this food.
        if (foodProperties != null) {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(stack);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    /** finishUsingItem */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Only players eat here, with no sound or food effects, unlike Minecraft, where any living
        // entity can eat.
        if (foodProperties != null && entity instanceof Player player) {
            player.m_36324_().m_38707_(foodProperties.nutrition(), foodProperties.saturation());
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        }
        return stack;
    }

    /** releaseUsing */
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}

    /** getUseAnimation */
    public UseAnim m_6164_(ItemStack stack) { return foodProperties != null ? UseAnim.EAT : UseAnim.NONE; }

    /** getUseDuration */
    public int m_8105_(ItemStack stack) { return foodProperties != null ? 32 : 0; }

    /** getDrinkingSound */
    public SoundEvent m_6023_() { return SoundEvents.f_11911_; }

    /** getEatingSound */
    public SoundEvent m_6061_() { return SoundEvents.f_11911_; }

    /** hurtEnemy */
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }

    /** inventoryTick */
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}

    // Forge's IForgeItem hooks: the attack's left-click hook, the host's crafting and repair.
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) { return false; }

    public boolean hasCraftingRemainingItem(ItemStack stack) { return craftingRemainingItem != null; }

    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        return craftingRemainingItem == null ? ItemStack.f_41583_ : new ItemStack(craftingRemainingItem);
    }

    public boolean isRepairable(ItemStack stack) { return m_41465_(); }

    @Override
    public String toString() {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(this);
        return key == null ? vanillaName : key.m_135815_();
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Item craftingRemainingItem;
        Rarity rarity = Rarity.COMMON;
        boolean fireResistant;
        FoodProperties foodProperties;

        /** food */
        public Properties m_41489_(FoodProperties food) { this.foodProperties = food; return this; }

        /** stacksTo */
        public Properties m_41487_(int size) { this.maxStackSize = size; return this; }

        /** defaultDurability */
        public Properties m_41503_(int damage) { return maxDamage == 0 ? m_41499_(damage) : this; }

        /** durability */
        public Properties m_41499_(int damage) { this.maxDamage = damage; this.maxStackSize = 1; return this; }

        /** craftRemainder */
        public Properties m_41495_(Item item) { this.craftingRemainingItem = item; return this; }

        /** rarity */
        public Properties m_41497_(Rarity rarity) { this.rarity = rarity; return this; }

        /** fireResistant */
        public Properties m_41486_() { this.fireResistant = true; return this; }
    }
}
