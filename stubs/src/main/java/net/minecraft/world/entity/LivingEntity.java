// Stand-in for Minecraft's LivingEntity: health, effects, equipment, attributes, item use, hurt and death.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.UseAnim;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private float health;
    private float lastHurt;
    private boolean dead;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    public float f_20883_;
    public float f_20884_;
    public float f_20885_;
    public float f_20886_;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.health = m_21233_();
    }

    /** getAttribute */
    public AttributeInstance m_21051_(Attribute attribute) {
        // Any attribute is made on first ask from its default; the game's gives null for one the
        // entity's type lacks.
        return attributes.computeIfAbsent(attribute, a -> new AttributeInstance(a.defaultValue()));
    }

    /** getAttributeValue: the base, plus the held weapon's damage for attack damage */
    public double m_21133_(Attribute attribute) {
        double value = m_21051_(attribute).m_22115_();
        // Only a main-hand sword adds here; the game sums the modifiers of all equipment and
        // effects.
        if (attribute == Attributes.f_22281_ && m_21205_().m_41720_() instanceof SwordItem sword) value += sword.m_43299_();
        return value;
    }

    /** getArmorValue */
    public int m_21230_() { return (int) m_21133_(Attributes.f_22284_); }

    public float m_21223_() { return health; }

    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }

    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }

    /** heal */
    public void m_5634_(float amount) {
        if (health > 0) m_21153_(health + amount);
    }

    /** isDeadOrDying */
    public boolean m_21224_() { return health <= 0; }

    @Override
    public boolean m_6084_() { return !m_213877_() && health > 0; }

    /** getRandom */
    public RandomSource m_217043_() { return random; }

    /** hurt: shield block, Forge's hurt event, health, then death */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (dead || m_213877_() || m_9236_().f_46443_) return false;
        // A blocking entity stops in full any hit with a causing entity, from any side; the game's
        // also needs the attacker in front and takes off only the event's blocked amount.
        if (m_21254_() && source.m_7639_() != null) {
            ShieldBlockEvent block = new ShieldBlockEvent(this, source);
            if (!MinecraftForge.EVENT_BUS.post(block)) return false;
        }
        boolean hurtBefore = f_19802_ > 10;
        if (hurtBefore && amount <= lastHurt) return false;
        float dealt = hurtBefore ? amount - lastHurt : amount;
        lastHurt = amount;
        if (!hurtBefore) f_19802_ = 20;
        LivingHurtEvent event = new LivingHurtEvent(this, source, dealt);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        dealt = event.getAmount();
        if (dealt <= 0) return false;
        // Armour, effects and absorption take nothing off here, and Forge's attack and damage
        // events are not posted, unlike the game's hurt.
        m_21153_(health - dealt);
        if (health <= 0) m_6667_(source);
        return true;
    }

    /** die: Forge's death event may keep the entity alive */
    public void m_6667_(DamageSource source) {
        if (dead) return;
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        dead = true;
        m_146870_();
    }

    /** knockback */
    public void m_147240_(double strength, double x, double z) {
        // Forge's knockback event is not posted and knockback resistance is not applied, unlike
        // the game's.
        if (strength <= 0) return;
        Vec3 motion = m_20184_();
        Vec3 push = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        m_20334_(motion.f_82479_ / 2 - push.f_82479_, m_20096_() ? Math.min(0.4, motion.f_82480_ / 2 + strength) : motion.f_82480_,
                motion.f_82481_ / 2 - push.f_82481_);
    }

    // --- effects

    /** addEffect: a stronger or longer instance updates the one present */
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance present = effects.get(instance.m_19544_());
        if (present == null) {
            // Unlike the game's, no Forge effect event is posted and any entity takes any effect.
            effects.put(instance.m_19544_(), instance);
            if (instance.m_19544_() == MobEffects.f_19609_) m_6842_(true);
            return true;
        }
        return present.m_19558_(instance);
    }

    /** hasEffect */
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }

    /** getEffect */
    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    /** removeEffect */
    public boolean m_21195_(MobEffect effect) {
        if (effect == MobEffects.f_19609_) m_6842_(false);
        return effects.remove(effect) != null;
    }

    /** getActiveEffects */
    public Collection<MobEffectInstance> m_21220_() { return effects.values(); }

    // --- equipment and hands

    /** getItemBySlot */
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }

    /** setItemSlot: posts Forge's equipment change */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        ItemStack from = m_6844_(slot);
        equipment.put(slot, stack);
        if (!ItemStack.m_150942_(from, stack) || from.m_41613_() != stack.m_41613_())
            MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, stack));
    }

    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }

    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }

    /** broadcastBreakEvent: the client shows the break; nothing to keep */
    public void m_21166_(EquipmentSlot slot) {}

    // --- item use

    /** startUsingItem */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        useItem = stack;
        useItemRemaining = stack.m_41720_().m_8105_(stack);
    }

    /** isUsingItem */
    public boolean m_6117_() { return !useItem.m_41619_(); }

    /** getUseItem */
    public ItemStack m_21211_() { return useItem; }

    /** isBlocking */
    public boolean m_21254_() { return m_6117_() && useItem.m_41720_().m_6164_(useItem) == UseAnim.BLOCK; }

    /** releaseUsingItem: the item's release runs while it is still the use item */
    public void m_21253_() {
        if (m_6117_()) useItem.m_41720_().m_5551_(useItem, m_9236_(), this, useItemRemaining);
        m_5810_();
    }

    /** stopUsingItem */
    public void m_5810_() {
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    /** completeUsingItem */
    protected void m_8095_() {
        InteractionHand hand = m_21120_(InteractionHand.MAIN_HAND) == useItem ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
        ItemStack result = useItem.m_41720_().m_5922_(useItem, m_9236_(), this);
        m_5810_();
        if (result != m_21120_(hand)) m_21008_(hand, result);
    }

    /** tick: Forge's living tick, effects, item use */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        for (MobEffectInstance instance : new ArrayList<>(effects.values())) {
            if (!instance.m_19552_(this)) m_21195_(instance.m_19544_());
        }
        // As the game's baseTick: the rotations are kept as last tick's after the effects ran.
        f_20884_ = f_20883_;
        f_20886_ = f_20885_;
        // Use counts down with no Forge tick event and no check that the stack is still in hand,
        // unlike the game's.
        if (m_6117_() && --useItemRemaining <= 0) m_8095_();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = m_6844_(slot);
            if (!stack.m_41619_()) stack.m_41720_().m_6883_(stack, m_9236_(), this, slot.ordinal(), slot == EquipmentSlot.MAINHAND);
        }
    }
}
