/*
 * Implements a sword whose right-click, per-tick and on-hit abilities act only while a
 * StormSwordItem is held in both hands. Most of them also need the holder to pass isMaster, either
 * through a fixed UUID or through a gw_attuned_user UUID stored on the stack. Each stack keeps an
 * integer gw_static_charge in its tag. Charge rises from ticking and from melee hits and is spent
 * by the right-click dash; hits and dashes write the same value to both hands. The player's
 * persistent data holds state shared across calls: dash flags, dash chain timing and a combat
 * charge countdown. Cooldowns are set through applyGlobalCooldown on two registered cutlass items
 * at once.
 */
package rennerio.grimlin_weaponry.registry.items.type;

import rennerio.grimlin_weaponry.config.GWConfig;
import rennerio.grimlin_weaponry.registry.core.api.GWTiers;
import rennerio.grimlin_weaponry.registry.items.GWItems;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StormSwordItem extends SwordItem {
    
    /**
     * A player whose m_20148_() equals this value passes isMaster for every stack, attuned or not.
     */
    public static final UUID MASTER_UUID = UUID.fromString("3f2a9c1e-7b4d-4e8a-9c6f-2d1b0a5e8f73");

    public StormSwordItem(int attackDamage, float attackSpeed, Properties properties) {
        // Every instance uses the VOID_ACRITE tier; only damage, speed and properties differ
        // between constructor calls.
        super(GWTiers.VOID_ACRITE, attackDamage, attackSpeed, properties);
    }

    // --- Helper: Check Ownership ---
    public boolean isMaster(Player player, ItemStack stack) {
        // The fixed UUID check comes first and ignores the stack, so it holds even when stack is
        // null or empty.
        if (player.m_20148_().equals(MASTER_UUID)) return true;
        // Otherwise the stack must be non-null, non-empty and carry a tag before gw_attuned_user
        // is read; a missing tag or missing entry means the player is not master.
        if (stack != null && !stack.m_41619_() && stack.m_41782_()) {
            var nbt = stack.m_41783_();
            return nbt != null && nbt.m_128403_("gw_attuned_user") && nbt.m_128342_("gw_attuned_user").equals(player.m_20148_());
        }
        return false;
    }

    @Override
    public boolean m_5812_(@NotNull ItemStack stack) {
        // Returns true whenever the stack holds at least one static charge, and otherwise falls
        // back to the parent's answer.
        return stack.m_41784_().m_128451_("gw_static_charge") > 0 || super.m_5812_(stack);
    }

    // --- DASH LOGIC ---
    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        // The right-click ends in one of three ways: fail when gw_dash_cooldown in persistent data
        // is positive, pass when not dual-wielding, or a movement action. Masters with charge get
        // a charged dash, and any other dual-wielder gets a plain lunge with self-debuffs.
        ItemStack stack = player.m_21120_(hand);

        if (player.getPersistentData().m_128451_("gw_dash_cooldown") > 0) return InteractionResultHolder.m_19100_(stack);
        
        // Unless both hands hold a blade off cooldown, the stack comes back through m_19098_ and
        // nothing moves.
        if (isDualWielding(player) && !player.m_36335_().m_41519_(this)) {
            
            // One attuned blade in either hand is enough to give the pair master power.
            boolean hasMasterPower = isMaster(player, player.m_21205_()) || isMaster(player, player.m_21206_());
            int mainCharge = player.m_21205_().m_41784_().m_128451_("gw_static_charge");
            int offCharge = player.m_21206_().m_41784_().m_128451_("gw_static_charge");
            // Both blades are normally kept equal, but the higher value is taken so a mismatch
            // never under-reports; charges of 2 and 4 give 4.
            int trueCharge = Math.max(mainCharge, offCharge);
            
            // The client cannot see the server's charge reliably, so it assumes one charge to predict the dash
            int currentCharge = (level.m_5776_() && trueCharge == 0) ? 1 : trueCharge;

            if (hasMasterPower && currentCharge > 0) {
                int chargesToSpend = 1; 
                
                // Sneaking spends up to five charges: 3 charges spends 3 and 8 charges spends 5,
                // while a plain click spends one.
                if (player.m_6144_()) {
                    chargesToSpend = Math.min(currentCharge, 5);
                }

                // These three entries describe the dash in progress. This class writes them but
                // never reads them back, and the tick count is reset to zero for each new dash.
                player.getPersistentData().m_128405_("gw_dash_power", chargesToSpend);
                player.getPersistentData().m_128405_("gw_dash_ticks", 0);
                player.getPersistentData().m_128379_("gw_is_dashing", true);

                Vec3 look = player.m_20154_();
                // Speed grows linearly with charges spent; with a base of 1.0 and 0.5 per charge,
                // a five-charge rush launches at 3.5.
                float initialSpeed = GWConfig.STORM_DASH_BASE_SPEED.get().floatValue() + (chargesToSpend * GWConfig.STORM_DASH_SPEED_PER_CHARGE.get().floatValue());
                
                // Only the horizontal look components are scaled; vertical motion is fixed at 0.2
                // wherever the player looks.
                player.m_20334_(look.f_82479_ * initialSpeed, 0.2, look.f_82481_ * initialSpeed);
                player.f_19864_ = true; 

                if (!level.m_5776_()) {
                    ServerLevel serverLevel = (ServerLevel) level;
                    // The subtraction uses the real charge rather than the client's assumed one
                    // and floors at zero, and both hands then get the same value.
                    int newCharge = Math.max(0, trueCharge - chargesToSpend);
                    updateCharge(player, player.m_21205_(), newCharge);
                    updateCharge(player, player.m_21206_(), newCharge);
                    // Dash chain bookkeeping runs only on this charged path, never for lunges.
                    handleDashChain(player, serverLevel);

                    float dashLightningDamage = GWConfig.STORM_DASH_BASE_DAMAGE.get().floatValue() + (chargesToSpend * GWConfig.STORM_DASH_DAMAGE_PER_CHARGE.get().floatValue());
                    
                    // Every living entity in the range box except the player gets a visual bolt
                    // and the dash damage, which scales per charge the same way as speed.
                    level.m_6443_(LivingEntity.class, player.m_20191_().m_82400_(GWConfig.STORM_DASH_RANGE.get().floatValue()), e -> e != player)
                         .forEach(target -> {
                             summonVisualLightning(level, target.m_20182_());
                             target.m_6469_(level.m_269111_().m_269548_(), dashLightningDamage);
                         });

                    // Pitch drops 0.2 per charge with a floor of 0.5: one charge gives 1.3 and
                    // five give 0.5.
                    float pitch = Math.max(0.5f, 1.5f - (chargesToSpend * 0.2f));
                    level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12090_, SoundSource.PLAYERS, 1.0f, pitch);

                    // Emptying the blades selects the empty cooldown plus a message; any charge
                    // left selects the normal cooldown.
                    if (newCharge == 0) {
                        applyGlobalCooldown(player, GWConfig.STORM_DASH_COOLDOWN_EMPTY.get());
                        player.m_5661_(Component.m_237113_("The storm has dissipated...").m_130940_(ChatFormatting.DARK_AQUA), true);
                    } else {
                        applyGlobalCooldown(player, GWConfig.STORM_DASH_COOLDOWN_NORMAL.get());
                    }
                }
                return InteractionResultHolder.m_19092_(stack, level.m_5776_());

            } else {
                // This path is taken by non-masters and by masters with no charge. Because the
                // client assumes one charge, a master at zero sees a dash predicted locally while
                // the server performs this lunge.
                player.getPersistentData().m_128405_("gw_dash_power", 1);
                player.getPersistentData().m_128405_("gw_dash_ticks", 0);
                player.getPersistentData().m_128379_("gw_is_dashing", true); 

                Vec3 look = player.m_20154_();
                player.m_20334_(look.f_82479_ * GWConfig.STORM_LUNGE_SPEED.get().floatValue(), 0.1, look.f_82481_ * GWConfig.STORM_LUNGE_SPEED.get().floatValue());
                player.f_19864_ = true; 
                
                if (!level.m_5776_()) {
                    level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0f, 1.2f);
                    // The lunge costs the player two timed effects at amplifier 1, then the shared
                    // lunge cooldown. The message goes only to masters, since only they could have
                    // dashed instead.
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, GWConfig.STORM_LUNGE_SLOW_DURATION.get(), 1));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, GWConfig.STORM_LUNGE_WEAK_DURATION.get(), 1));
                    applyGlobalCooldown(player, GWConfig.STORM_LUNGE_COOLDOWN.get());
                    if(hasMasterPower) player.m_5661_(Component.m_237113_("The blades are depleted... performing basic lunge.").m_130940_(ChatFormatting.DARK_AQUA), true);
                }
                return InteractionResultHolder.m_19092_(stack, level.m_5776_());
            }
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    // --- PASSIVE LOGIC ---
    @Override
    public void m_6883_(@NotNull ItemStack stack, @NotNull Level level, @NotNull Entity entity, int slot, boolean isSelected) {
        // Only master stacks that are the selected stack or the exact off-hand stack object act,
        // and only while dual-wielding. With both blades attuned the body runs once per blade, so
        // gw_combat_charge_cooldown drops by two per tick and each blade gains its own charge.
        if (entity instanceof Player player && isMaster(player, stack)) {
            if (isSelected || player.m_21206_() == stack) {
                if (isDualWielding(player)) {
                    
                    // Cooldown Logic
                    CompoundTag persistent = player.getPersistentData();
                    // Counts down to zero and never goes below it here; this countdown runs
                    // whatever the weather.
                    if (persistent.m_128451_("gw_combat_charge_cooldown") > 0) {
                        persistent.m_128405_("gw_combat_charge_cooldown", persistent.m_128451_("gw_combat_charge_cooldown") - 1);
                    }

                    // The storm effects and charge gain below need both this weather condition and
                    // the side check.
                    if (level.m_46470_() && !level.f_46443_) {

                        // Effects
                        int stormDuration = GWConfig.STORM_EFFECT_DURATION.get();
                        int stormAmplifier = GWConfig.STORM_EFFECT_AMPLIFIER.get();
                        // Both effects share the configured duration and amplifier, so changing
                        // STORM_EFFECT_AMPLIFIER changes both.
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, stormDuration, stormAmplifier, true, false, true));
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, stormDuration, stormAmplifier, true, false, true));
                        
                        // STORM_VISUAL_INTERVAL and STORM_CHARGE_INTERVAL divide m_46467_(), so
                        // they must be positive; with 20, the work runs at 0, 20, 40 and so on.
                        if (level.m_46467_() % GWConfig.STORM_VISUAL_INTERVAL.get() == 0) {
                            ServerLevel serverLevel = (ServerLevel) level;
                            
                            // Particles
                            serverLevel.m_8767_(ParticleTypes.f_175830_, 
                                    player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 
                                    GWConfig.STORM_PARTICLE_COUNT.get(), 0.5, 0.5, 0.5, 0.1);
                            
                            // Integer division halves the count, so 5 gives 2 and 1 gives 0
                            // particles.
                            serverLevel.m_8767_(ParticleTypes.f_123745_, 
                                    player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(), 
                                    GWConfig.STORM_PARTICLE_COUNT.get() / 2, 0.3, 0.3, 0.3, 0.05);
                        }

                        int chargeInterval = GWConfig.STORM_CHARGE_INTERVAL.get();
                        if (level.m_46467_() % chargeInterval == 0) {
                            // Only this stack gains here, one charge at a time up to
                            // MAX_STATIC_CHARGE. The blades can therefore differ until a hit or
                            // dash writes both.
                            int currentCharge = stack.m_41784_().m_128451_("gw_static_charge");
                            if (currentCharge < GWConfig.MAX_STATIC_CHARGE.get()) {
                                updateCharge(player, stack, currentCharge + 1);
                                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12090_, SoundSource.PLAYERS, 0.1f, 2.0f);
                                if (level instanceof ServerLevel serverLevel) {
                                    serverLevel.m_8767_(ParticleTypes.f_123771_, 
                                            player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 
                                            GWConfig.STORM_CHARGE_PARTICLES.get(), 0.4, 0.4, 0.4, 0.1);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // --- COMBAT LOGIC ---
    @Override
    public boolean m_7579_(@NotNull ItemStack stack, @NotNull LivingEntity target, @NotNull LivingEntity attacker) {
        // Runs only when m_5776_() is false, the same check the dash uses before casting to
        // ServerLevel. It also needs both hands to hold storm blades and either blade to be
        // attuned.
        if (attacker instanceof Player player && !player.m_9236_().m_5776_() && isDualWielding(player)) {
            if (isMaster(player, player.m_21205_()) || isMaster(player, player.m_21206_())) {
                int mainCharge = player.m_21205_().m_41784_().m_128451_("gw_static_charge");
                int offCharge = player.m_21206_().m_41784_().m_128451_("gw_static_charge");
                int currentCharge = Math.max(mainCharge, offCharge);
                int maxCharge = GWConfig.MAX_STATIC_CHARGE.get();
                
                // The thunder chance is used when m_46470_() holds, else the rain chance when
                // m_46471_() holds, else the base chance. A chance of 0.25 chains on about one hit
                // in four.
                float chainChance = GWConfig.STORM_LIGHTNING_CHANCE.get().floatValue();
                if (player.m_9236_().m_46470_()) {
                    chainChance = GWConfig.STORM_LIGHTNING_CHANCE_THUNDER.get().floatValue();
                } else if (player.m_9236_().m_46471_()) {
                    chainChance = GWConfig.STORM_LIGHTNING_CHANCE_RAIN.get().floatValue();
                }

                if (player.m_217043_().m_188501_() < chainChance) {
                    // Damage grows with the higher charge but does not spend it; a base of 4 with
                    // 1 per charge at 6 charges gives 10.
                    float damage = GWConfig.STORM_CHAIN_BASE_DAMAGE.get().floatValue() + (currentCharge * GWConfig.STORM_CHAIN_DAMAGE_PER_CHARGE.get().floatValue());
                    chainLightning(player.m_9236_(), player, target, damage);
                }
                
                // Gaining charge needs room below the max, a countdown at zero and a second random
                // draw. Success writes currentCharge + 1 to both blades, which also brings them
                // back in step, and restarts the countdown; the sound's pitch rises 0.1 per charge
                // from 0.5.
                if (currentCharge < maxCharge && player.getPersistentData().m_128451_("gw_combat_charge_cooldown") <= 0) {
                    if (player.m_217043_().m_188501_() < GWConfig.STORM_CHARGE_CHANCE.get().floatValue()) {
                        updateCharge(player, player.m_21205_(), currentCharge + 1);
                        updateCharge(player, player.m_21206_(), currentCharge + 1);
                        
                        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11871_, SoundSource.PLAYERS, 0.5f, 0.5f + (currentCharge * 0.1f));
                        player.getPersistentData().m_128405_("gw_combat_charge_cooldown", GWConfig.STORM_CHARGE_COOLDOWN.get());
                    }
                }
            }
        }
        // The parent's hit behaviour runs in every case, whatever happened above.
        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        // Shows charge as "Static Charges: n/max", coloured aqua when n is above zero and gray
        // otherwise.
        int charge = stack.m_41784_().m_128451_("gw_static_charge");
        ChatFormatting color = charge > 0 ? ChatFormatting.AQUA : ChatFormatting.GRAY;
        tooltip.add(Component.m_237113_("Static Charges: ").m_130940_(ChatFormatting.YELLOW)
                .m_7220_(Component.m_237113_(String.valueOf(charge)).m_130940_(color))
                .m_7220_(Component.m_237113_("/" + GWConfig.MAX_STATIC_CHARGE.get())));
                
        tooltip.add(Component.m_237119_());

        // Master lines need a non-null level with m_5776_() true and a local player who passes
        // isMaster for this stack. A null level or any other case falls through to the generic
        // text.
        boolean isLocalMaster = false;
        if (level != null && level.m_5776_()) {
            Player localPlayer = Minecraft.m_91087_().f_91074_;
            if (localPlayer != null && isMaster(localPlayer, stack)) {
                isLocalMaster = true;
            }
        }

        if (isLocalMaster) {
            tooltip.add(Component.m_237113_("The storm recognizes its true master").m_130944_(ChatFormatting.GOLD, ChatFormatting.ITALIC));
            tooltip.add(Component.m_237113_("Right-Click: ").m_130940_(ChatFormatting.BLUE).m_7220_(Component.m_237113_("Quick Dash (1 Charge)").m_130940_(ChatFormatting.GRAY)));
            tooltip.add(Component.m_237113_("Shift + Right-Click: ").m_130940_(ChatFormatting.DARK_PURPLE).m_7220_(Component.m_237113_("Storm Rush (Spend All Charges)").m_130940_(ChatFormatting.GRAY)));
            tooltip.add(Component.m_237119_());
            tooltip.add(Component.m_237113_("\u26a1 Stormborn: ").m_130940_(ChatFormatting.AQUA).m_7220_(Component.m_237113_("Enhanced Speed and Haste during Thunderstorms.").m_130940_(ChatFormatting.WHITE)));
            tooltip.add(Component.m_237113_("\u26a1 Syphon: ").m_130940_(ChatFormatting.AQUA).m_7220_(Component.m_237113_("Passive charge gain during Thunderstorms.").m_130940_(ChatFormatting.WHITE)));
            tooltip.add(Component.m_237113_("\u26a1 Conductor: ").m_130940_(ChatFormatting.AQUA).m_7220_(Component.m_237113_("Increased Chain Lightning chance in Rain/Storms.").m_130940_(ChatFormatting.WHITE)));
        } else {
            tooltip.add(Component.m_237113_("The blades hum with a power meant for another...")
                    .m_130944_(ChatFormatting.DARK_PURPLE, ChatFormatting.OBFUSCATED)
                    .m_7220_(Component.m_237113_(" VESK ").m_130944_(ChatFormatting.GRAY, ChatFormatting.RESET))
                    .m_7220_(Component.m_237113_("...").m_130944_(ChatFormatting.DARK_PURPLE, ChatFormatting.OBFUSCATED)));
            tooltip.add(Component.m_237113_("Right-click to lunge forward (Costs Stamina).").m_130940_(ChatFormatting.DARK_GRAY));
        }
        super.m_7373_(stack, level, tooltip, flag);
    }

    // --- HELPERS ---
    private void handleDashChain(Player player, ServerLevel serverLevel) {
        // Counts dashes that each follow the previous one within STORM_CHAIN_WINDOW ticks. With a
        // window of 40, dashes at 100 and 130 give a count of 2, and a dash at 200 resets it to 1.
        CompoundTag persistentData = player.getPersistentData();
        long currentTime = serverLevel.m_46467_();
        long lastDashTime = persistentData.m_128454_("gw_last_dash_tick");
        int dashCount = persistentData.m_128451_("gw_dash_chain_count");

        if (currentTime - lastDashTime < GWConfig.STORM_CHAIN_WINDOW.get()) {
            dashCount++;
        } else {
            dashCount = 1;
        }

        persistentData.m_128356_("gw_last_dash_tick", currentTime);
        persistentData.m_128405_("gw_dash_chain_count", dashCount);

        // Reaching the required count plays the flourish and resets the count to 0, so the next
        // dash inside the window starts again at 1.
        if (dashCount >= GWConfig.STORM_CHAIN_REQUIRED_HITS.get()) {
            serverLevel.m_8767_(ParticleTypes.f_123812_, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 1, 0, 0, 0, 0);
            serverLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12090_, SoundSource.PLAYERS, 1.2f, 2.0f);
            persistentData.m_128405_("gw_dash_chain_count", 0);
        }
    }

    /**
     * Stacks of any other item are ignored. The new charge is written unclamped, so callers must keep
     * it within 0 to MAX_STATIC_CHARGE.
     */
    private void updateCharge(Player player, ItemStack stack, int newCharge) {
        if (stack.m_41720_() instanceof StormSwordItem) {
            var nbt = stack.m_41784_();
            int oldCharge = nbt.m_128451_("gw_static_charge");
            int maxCharge = GWConfig.MAX_STATIC_CHARGE.get();
            
            // The ready message fires only when the charge crosses up into the max: with a max of
            // 10, going from 9 to 10 shows it and 10 to 10 does not.
            nbt.m_128405_("gw_static_charge", newCharge);
            
            if (newCharge >= maxCharge && oldCharge < maxCharge) {
                player.m_5661_(Component.m_237113_("THE STORM IS READY").m_130944_(ChatFormatting.AQUA, ChatFormatting.BOLD), true);
            }
        }
    }

    /**
     * Chains bolts from the struck target. The player and struck target are never picked. The
     * struck target gets a bolt but no direct damage here.
     */
    private void chainLightning(Level level, Player player, LivingEntity struckTarget, float damage) {
        // The player and the struck target are put in the exclusion list first, so no hop can pick
        // them.
        List<Entity> hitEntities = new ArrayList<>();
        hitEntities.add(player);
        hitEntities.add(struckTarget);
        summonLightning(level, struckTarget.m_20182_(), 1.0f);
        Entity currentTarget = struckTarget;
        
        for (int i = 0; i < GWConfig.STORM_CHAIN_COUNT.get(); i++) {
            // Each hop searches a box around the latest target, so the chain can walk away from
            // the player. It takes the first entity the query returns that is still alive and not
            // yet hit.
            List<LivingEntity> nearby = level.m_6443_(LivingEntity.class, currentTarget.m_20191_().m_82400_(GWConfig.STORM_CHAIN_RANGE.get().floatValue()),
                    e -> e != player && !hitEntities.contains(e) && e.m_6084_());
            if (nearby.isEmpty()) break;
            LivingEntity nextTarget = nearby.get(0);
            // With STORM_CHAIN_COUNT at 3, up to three extra targets are hit with bolt pitches
            // 1.0, 1.2 and 1.4. The loop stops early when no candidate remains.
            summonLightning(level, nextTarget.m_20182_(), 1.0f + (i * 0.2f));
            nextTarget.m_6469_(level.m_269111_().m_269548_(), damage);
            hitEntities.add(nextTarget);
            currentTarget = nextTarget;
        }
    }

    private void summonLightning(Level level, Vec3 pos, float pitch) {
        LightningBolt lightning = EntityType.f_20465_.m_20615_(level);
        // When m_20615_ returns null, no bolt is spawned and no sound is played.
        if (lightning != null) {
            lightning.m_6027_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
            lightning.m_20874_(true);
            level.m_7967_(lightning);
            // The sound plays under SoundSource.WEATHER. summonVisualLightning instead places the
            // bolt through m_6034_ and plays no sound.
            level.m_6263_(null, pos.f_82479_, pos.f_82480_, pos.f_82481_, SoundEvents.f_12090_, SoundSource.WEATHER, 0.5f, pitch);
        }
    }

    private void summonVisualLightning(Level level, Vec3 pos) {
        LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
        if (bolt != null) {
            bolt.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
            bolt.m_20874_(true);
            level.m_7967_(bolt);
        }
    }

    private void applyGlobalCooldown(Player player, int ticks) {
        // Both registered cutlass items get the same cooldown, so an action with either blade
        // blocks both, whichever item this instance is.
        player.m_36335_().m_41524_(GWItems.TEMPEST_CUTLASS.get(), ticks);
        player.m_36335_().m_41524_(GWItems.STORM_CUTLASS.get(), ticks);
    }

    private boolean isDualWielding(Player player) {
        ItemStack main = player.m_21205_();
        ItemStack off = player.m_21206_();
        // Only the item types are checked here; ownership and charge are left to the callers.
        return (main.m_41720_() instanceof StormSwordItem && off.m_41720_() instanceof StormSwordItem);
    }
}
