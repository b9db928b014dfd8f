/*
 * Adds combat effects to this mod's weapon types and a piglin trade for its gold weapons. On a
 * shield block, scythe hits pass the shield and halberds pull the defender in. The attack hook
 * stores each player's chosen target id, so the hurt hook can tell claymore sweep hits from the
 * main hit. The hurt hook scales damage for wakizashi ambushes, claymore sweeps and halberd hits,
 * and can set a sunder count that the tick hook counts down. Handing a piglin one of the gold
 * weapons consumes it for three rolls of bartering loot.
 */
package rennerio.grimlin_weaponry.events;

import rennerio.grimlin_weaponry.registry.items.GWItems;
import rennerio.grimlin_weaponry.registry.items.type.ClaymoreItem;
import rennerio.grimlin_weaponry.registry.items.type.HalberdItem;
import rennerio.grimlin_weaponry.registry.items.type.ScytheItem;
import rennerio.grimlin_weaponry.registry.items.type.WakizashiItem;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "grimlin_weaponry", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class GWEventHandler {

    // Registry key for the dash rejection damage type
    public static final ResourceKey<DamageType> DASH_REJECTION_TYPE = ResourceKey.m_135785_(
            Registries.f_268580_,
            new ResourceLocation("grimlin_weaponry", "dash_rejection")
    );

    /**
     * Uses the same registry location as the solar fire key in DawnBreakerHandler, so both name
     * the one damage type.
     */
    public static final ResourceKey<DamageType> SOLAR_FIRE = ResourceKey.m_135785_(
            Registries.f_268580_,
            new ResourceLocation("grimlin_weaponry", "solar_fire")
    );

    // --- SPECIAL SHIELD INTERACTIONS ---
    @SubscribeEvent
    public static void onShieldBlock(ShieldBlockEvent event) {
        // Only hits whose direct source is a living entity qualify, and the check uses the
        // attacker's main-hand item.
        if (event.getDamageSource().m_7640_() instanceof LivingEntity attacker) {
            ItemStack weapon = attacker.m_21205_();
            LivingEntity defender = event.getEntity();

            // Cancelling the event stops the shield from taking the hit.
            if (weapon.m_41720_() instanceof ScytheItem) {
                event.setCanceled(true); // Scythes go through shields
                if (!defender.m_9236_().m_5776_()) {
                    defender.m_9236_().m_6263_(null, defender.m_20185_(), defender.m_20186_(), defender.m_20189_(), SoundEvents.f_12347_, SoundSource.PLAYERS, 0.5f, 1.5f);
                }
            }

            // This check is independent of the scythe check.
            if (weapon.m_41720_() instanceof HalberdItem) {
                // The pull is a unit vector from defender toward attacker, scaled to 0.6, with 0.2
                // upward. It replaces the defender's motion rather than adding to it, and the hurt
                // mark sends the new motion to clients.
                Vec3 pullDirection = attacker.m_20182_().m_82546_(defender.m_20182_()).m_82541_().m_82490_(0.6);
                defender.m_20334_(pullDirection.f_82479_, 0.2, pullDirection.f_82481_);
                defender.f_19864_ = true;

                if (!defender.m_9236_().m_5776_()) {
                    defender.m_9236_().m_6263_(null, defender.m_20185_(), defender.m_20186_(), defender.m_20189_(), SoundEvents.f_11939_, SoundSource.PLAYERS, 1.0f, 0.6f);
                }
            }
        }
    }

    // The entity a player attacks, kept until his next attack so that sweep hits can be told apart
    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent event) {
        // Stores the target's numeric id; a player who has never attacked reads 0 from the missing
        // key.
        event.getEntity().getPersistentData().m_128405_("gw_attack_target", event.getTarget().m_19879_());
    }

    // --- DAMAGE BUFFS & AOE LOGIC ---
    @SubscribeEvent
    public static void onWeaponHurt(LivingHurtEvent event) {
        if (event.getSource().m_7640_() instanceof LivingEntity attacker) {
            ItemStack weapon = attacker.m_21205_();
            LivingEntity target = event.getEntity();
            Level level = attacker.m_9236_();

            // 1. WAKIZASHI (sneak or invisible ambush)
            if (weapon.m_41720_() instanceof WakizashiItem && (attacker.m_6047_() || attacker.m_20145_())) {
                // Crouching and invisibility both qualify. This multiplier is applied before the
                // halberd checks below, so later multipliers stack on it.
                event.setAmount(event.getAmount() * 1.5f);

                if (!level.m_5776_() && level instanceof ServerLevel serverLevel) {
                    level.m_6263_(null, attacker.m_20185_(), attacker.m_20186_(), attacker.m_20189_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0f, 1.8f);
                    level.m_6263_(null, attacker.m_20185_(), attacker.m_20186_(), attacker.m_20189_(), SoundEvents.f_12313_, SoundSource.PLAYERS, 0.7f, 1.2f);
                    serverLevel.m_8767_(ParticleTypes.f_123766_, target.m_20185_(), target.m_20186_() + target.m_20206_() / 2.0, target.m_20189_(), 1, 0.1, 0.1, 0.1, 0.0);
                    serverLevel.m_8767_(ParticleTypes.f_123798_, target.m_20185_(), target.m_20186_() + target.m_20206_() / 2.0, target.m_20189_(), 5, 0.2, 0.2, 0.2, 0.1);
                }
            }

            // 2. CLAYMORE (sweep hits deal full attack damage)
            if (attacker instanceof Player player && weapon.m_41720_() instanceof ClaymoreItem) {
                // The game's sweep hurts with the same "player" source as the main hit, so only
                // player hits on another entity than the one attacked are changed; the main
                // claymore hit keeps its amount.
                if (event.getSource().m_19385_().equals("player") && target.m_19879_() != player.getPersistentData().m_128451_("gw_attack_target")) {
                    // Any other entity hurt through the "player" source counts as a sweep. The
                    // attack damage attribute, which includes the held claymore's modifiers,
                    // replaces the reduced sweep amount outright instead of scaling it.
                    float trueDamage = (float) player.m_21133_(Attributes.f_22281_);
                    event.setAmount(trueDamage); // Forces the exact full damage to the AOE hits

                    if (!level.m_5776_() && level instanceof ServerLevel serverLevel) {
                        serverLevel.m_8767_(ParticleTypes.f_123766_, target.m_20185_(), target.m_20186_() + target.m_20206_() / 2.0, target.m_20189_(), 1, 0.5, 0.1, 0.5, 0.0);
                    }
                }
            }

            // 3. HALBERD
            if (weapon.m_41720_() instanceof HalberdItem) {
                // The vehicle is read before dismounting, because afterwards the target has none;
                // a living vehicle gets the same slowness.
                if (target.m_20159_()) {
                    event.setAmount(event.getAmount() * 1.5f); // +50% damage & dismount

                    Entity vehicle = target.m_20202_();
                    target.m_8127_();
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1)); // 3 sec effect

                    if (vehicle instanceof LivingEntity mount) {
                        mount.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1));
                    }
                    level.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_11672_, SoundSource.PLAYERS, 1.0f, 0.5f);
                }

                // The target needs 10 or more armor points and a 30% roll. A proc restarts the
                // count at 100 even if one is already running.
                if (target.m_21230_() >= 10 && attacker.m_217043_().m_188501_() < 0.30f) {
                    target.getPersistentData().m_128405_("gw_sundered_ticks", 100); // 5 Sec Sunder Proc

                    if (!level.m_5776_() && level instanceof ServerLevel serverLevel) {
                        serverLevel.m_8767_(ParticleTypes.f_123797_, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(), 10, 0.2, 0.2, 0.2, 0.1);
                        level.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_11668_, SoundSource.PLAYERS, 0.3f, 1.8f);
                    }
                }

                // This is checked after the proc, so the hit that sunders already gets the bonus.
                // For example, a mounted target sundered by a 10-damage hit takes 15, then 17.25.
                if (target.getPersistentData().m_128451_("gw_sundered_ticks") > 0) {
                    event.setAmount(event.getAmount() * 1.15f); // Sundered targets take +15% damage
                }
            }
        }
    }

    // Counts the sunder down, so it lasts the 100 ticks it is set to.
    @SubscribeEvent
    public static void onSunderTick(LivingEvent.LivingTickEvent event) {
        // The count stops at 0 and the key is kept; the 15% bonus applies only while the count is
        // above 0.
        int sundered = event.getEntity().getPersistentData().m_128451_("gw_sundered_ticks");
        if (sundered > 0) event.getEntity().getPersistentData().m_128405_("gw_sundered_ticks", sundered - 1);
    }

    // --- PIGLIN GOLD BARTER ---
    @SubscribeEvent
    public static void onPiglinGoldBarter(LivingEquipmentChangeEvent event) {
        // The event fires for any equipment slot change, and only the server side acts on it.
        if (event.getEntity() instanceof Piglin piglin && !piglin.m_9236_().m_5776_()) {
            ItemStack stack = event.getTo();

            if (isGWGoldWeapon(stack)) {
                ServerLevel level = (ServerLevel) piglin.m_9236_();
                level.m_6263_(null, piglin.m_20185_(), piglin.m_20186_(), piglin.m_20189_(), SoundEvents.f_12238_, SoundSource.NEUTRAL, 1.0f, 1.0f);

                // Fetches the vanilla piglin bartering table from the server's loot data. The
                // params name the piglin as this entity and its position as the origin, under the
                // barter parameter set.
                LootTable lootTable = level.m_7654_().m_278653_().m_278676_(new ResourceLocation("minecraft", "gameplay/piglin_bartering"));
                LootParams params = new LootParams.Builder(level)
                        .m_287286_(LootContextParams.f_81455_, piglin)
                        .m_287286_(LootContextParams.f_81460_, piglin.m_20182_())
                        .m_287235_(LootContextParamSets.f_81417_);

                // Setting the count to 0 empties the held stack, so the weapon is used up before
                // any loot drops.
                stack.m_41764_(0);

                // Three rolls of the bartering loot table
                for (int i = 0; i < 3; i++) {
                    // The same params serve every roll, and each stack from a roll is dropped at
                    // the piglin.
                    List<ItemStack> items = lootTable.m_287195_(params);
                    for (ItemStack loot : items) {
                        piglin.m_19983_(loot);
                    }
                }
                level.m_8767_(ParticleTypes.f_123748_, piglin.m_20185_(), piglin.m_20186_() + 1.0, piglin.m_20189_(), 10, 0.3, 0.3, 0.3, 0.05);
            }
        }
    }

    /**
     * Compares item identity against the eight gold items, so other gold gear does not trigger the
     * trade.
     */
    private static boolean isGWGoldWeapon(ItemStack stack) {
        Item item = stack.m_41720_();
        return item == GWItems.GOLD_CLAYMORE.get() || item == GWItems.GOLD_SCYTHE.get() || item == GWItems.GOLD_SPEAR.get() ||
                item == GWItems.GOLD_MACE.get() || item == GWItems.GOLD_SWORD.get() || item == GWItems.GOLD_KATANA.get() ||
                item == GWItems.GOLD_WAKIZASHI.get() || item == GWItems.GOLD_BOW.get();
    }
}
