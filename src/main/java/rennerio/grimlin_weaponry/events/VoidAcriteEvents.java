/*
 * Gives void-acrite weapons their combat effects through three Forge event listeners. When an
 * arrow joins the level, it gets a "gw_is_void" flag in its persistent data if its m_19749_ is a
 * player whose m_21211_ stack is a void-acrite TieredBowItem. onLivingHurt then treats a hit as a
 * void hit, either from that flag or from the attacker's held tiered item. A void hit can triple
 * damage, pull the target, strip an effect or apply two effects, and any of these ends in one
 * particle burst. A separate tick listener counts down a "gw_void_stealth" integer stored on each
 * entity and leaves trail particles while it runs.
 */
package rennerio.grimlin_weaponry.events;

import rennerio.grimlin_weaponry.registry.core.api.GWTiers;
import rennerio.grimlin_weaponry.registry.items.type.TieredBowItem;

import java.util.List;
import java.util.Random;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "grimlin_weaponry", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class VoidAcriteEvents {

    /**
     * Shared by every roll in onLivingHurt and by the scatter in spawnVoidParticles, so all of
     * them draw from this one sequence.
     */
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onArrowSpawn(EntityJoinLevelEvent event) {
        // Only arrows whose m_19749_ is a Player are checked, so arrows from any other shooter
        // never carry the flag.
        if (event.getEntity() instanceof AbstractArrow arrow && arrow.m_19749_() instanceof Player player) {
            ItemStack bow = player.m_21211_();
            if (bow.m_41720_() instanceof TieredBowItem tieredBow &&
                    tieredBow.getTier() == GWTiers.VOID_ACRITE) {

                // The flag is stored on the arrow itself, so it travels with it until impact and
                // is read back in onLivingHurt under the same "gw_is_void" key, which must match
                // in both places.
                arrow.getPersistentData().m_128379_("gw_is_void", true);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity target = event.getEntity();
        LivingEntity attacker = null;
        boolean isVoidHit = false;

        // A hit can count as void only when the source's m_7639_ entity is living. The held-item
        // tier is tested first, and the arrow flag is read through the source's m_7640_ entity
        // only when that test fails.
        if (event.getSource().m_7639_() instanceof LivingEntity source) {
            attacker = source;
            if (attacker.m_21205_().m_41720_() instanceof TieredItem tieredItem &&
                    tieredItem.m_43314_() == GWTiers.VOID_ACRITE) {
                isVoidHit = true;
            }
            else if (event.getSource().m_7640_() instanceof AbstractArrow arrow &&
                    arrow.getPersistentData().m_128471_("gw_is_void")) {
                isVoidHit = true;
            }
        }

        // Hits that match neither check leave the event unchanged.
        if (!isVoidHit || attacker == null) return;

        // This is the amount before any multiplier, and spawnVoidParticles is given this value
        // even when the damage has been tripled.
        float damage = event.getAmount();
        boolean abilityTriggered = false;

        // Triple damage against afflicted targets below 20% health
        if (target.m_21223_() <= target.m_21233_() * 0.2f) {
            // The two effects tested here are the same two that the 25% roll below applies, so an
            // earlier void hit can set up this bonus for a later one. For example, a target with
            // 40 m_21233_ qualifies at 8 or less.
            if (target.m_21023_(MobEffects.f_216964_) || target.m_21023_(MobEffects.f_19613_)) {

                event.setAmount(damage * 3.0F);
                abilityTriggered = true;

                // Particles and sound are sent only from a ServerLevel, so on any other level the
                // damage still triples but nothing is shown.
                if (attacker.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_235902_, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(),
                            1, 0, 0, 0, 0);
                    serverLevel.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
                            SoundEvents.f_215771_, SoundSource.PLAYERS, 1.0f, 1.5f);
                }
            }
        }

        // Pull the target toward the attacker
        if (RANDOM.nextFloat() < 0.3f) {
            // The direction runs from the target's position to the attacker's, is made unit length
            // and scaled to 0.6. The next line adds its first and third components, plus a fixed
            // 0.2 in the middle slot, to the target's current m_20184_.
            Vec3 pullDirection = attacker.m_20182_().m_82546_(target.m_20182_()).m_82541_().m_82490_(0.6);
            target.m_20256_(target.m_20184_().m_82520_(pullDirection.f_82479_, 0.2, pullDirection.f_82481_));
            target.f_19864_ = true;
            abilityTriggered = true;
        }

        // Strip one beneficial effect
        if (RANDOM.nextFloat() < 0.05f) {
            // Collects every active effect whose category is BENEFICIAL. Only the first one in the
            // collection's order is removed, so a target with three such effects loses one per
            // successful roll.
            List<MobEffectInstance> beneficialEffects = target.m_21220_().stream()
                    .filter(instance -> instance.m_19544_().m_19483_() == MobEffectCategory.BENEFICIAL)
                    .toList();

            // With no beneficial effects the 5% roll is spent for nothing and abilityTriggered
            // keeps its earlier value.
            if (!beneficialEffects.isEmpty()) {
                target.m_21195_(beneficialEffects.get(0).m_19544_());
                abilityTriggered = true;
                if (attacker.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
                            SoundEvents.f_12404_, SoundSource.HOSTILE, 0.5f, 2.0f);
                }
            }
        }

        if (RANDOM.nextFloat() < 0.25f) {
            // Durations are 100 and 60 ticks at amplifier 0, with the ambient and visible flags
            // both false. This roll is independent of the others, so a single hit can trigger all
            // four abilities.
            target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 0, false, false));
            target.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 60, 0, false, false));
            abilityTriggered = true;
        }

        // There is at most one burst per hit, however many abilities fired.
        if (abilityTriggered) {
            if (attacker.m_9236_() instanceof ServerLevel serverLevel) {
                spawnVoidParticles(serverLevel, target, damage);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        // The counter is stored per entity. While it is positive it drops by one each tick, so a
        // value of 40 runs out after 40 ticks.
        int stealthTicks = entity.getPersistentData().m_128451_("gw_void_stealth");

        if (stealthTicks > 0) {
            entity.getPersistentData().m_128405_("gw_void_stealth", stealthTicks - 1);

            // Tests the count read before the decrement, so a run starting at 40 can emit at 40,
            // 35, … 5. It emits only when the m_5776_ check passes and m_82553_ of the entity's
            // m_20184_ vector is over 0.05.
            if (stealthTicks % 5 == 0 && entity.m_9236_().m_5776_() && entity.m_20184_().m_82553_() > 0.05) {
                entity.m_9236_().m_7106_(ParticleTypes.f_123762_,
                        entity.m_20185_(), entity.m_20186_() + 0.1, entity.m_20189_(),
                        0.0D, 0.05D, 0.0D);
            }
        }
    }

    /**
     * The count is 5 plus one per 3 damage, capped at 15. For example, 2 damage gives 5, 12 damage
     * gives 5 + 4 = 9, and 40 damage gives 18, clamped to 15. Positions are spread by the entity's
     * m_20205_ and m_20206_ values.
     */
    private static void spawnVoidParticles(ServerLevel level, LivingEntity entity, float damage) {
        int particleCount = Math.min(5 + (int)(damage / 3.0f), 15);
        for (int i = 0; i < particleCount; i++) {
            double x = entity.m_20185_() + (RANDOM.nextDouble() - 0.5) * entity.m_20205_() * 1.5;
            double y = entity.m_20186_() + RANDOM.nextDouble() * entity.m_20206_();
            double z = entity.m_20189_() + (RANDOM.nextDouble() - 0.5) * entity.m_20205_() * 1.5;
            level.m_8767_(ParticleTypes.f_123762_, x, y, z, 1, 0, 0.1, 0, 0.05);
        }
        // Three extra particles of a second type, spread twice the m_20205_ value wide and placed
        // at half of m_20206_ plus up to 0.5.
        for (int i = 0; i < 3; i++) {
            double x = entity.m_20185_() + (RANDOM.nextDouble() - 0.5) * entity.m_20205_() * 2.0;
            double y = entity.m_20186_() + entity.m_20206_() * 0.5 + RANDOM.nextDouble() * 0.5;
            double z = entity.m_20189_() + (RANDOM.nextDouble() - 0.5) * entity.m_20205_() * 2.0;
            level.m_8767_(ParticleTypes.f_123771_, x, y, z, 1, 0, 0, 0, 0.01);
        }
    }
}
