/*
 * An iron-tier mace that spreads sickness on hit. When the rats mod is loaded it uses that mod's
 * "plague" effect; otherwise it falls back to two built-in effects. m_7579_ resolves the mod and
 * the effect once per hit and passes them to applyPlague, so the target and its neighbours get the
 * same kind of sickness. A target that already has either sickness takes 4 extra damage and
 * spreads it within 5 blocks; a healthy target is only infected. With the mod present, hits where
 * the random draw is below 0.15f also call summonPlagueRat.
 */
package rennerio.grimlin_weaponry.registry.items.unique_items;

import rennerio.grimlin_weaponry.registry.items.type.MaceItem;

import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class PlagueMace extends MaceItem {

    public PlagueMace(int attackDamage, float attackSpeed, Item.Properties properties) {
        super(Tiers.IRON, attackDamage, attackSpeed, properties); 
    }

    @Override
    public @NotNull Component m_7626_(@NotNull ItemStack stack) {
        // 名字颜色为 DARK_GREEN
        return super.m_7626_(stack).m_6881_().m_130940_(ChatFormatting.DARK_GREEN);
    }

    @Override
    public boolean m_7579_(@NotNull ItemStack stack, @NotNull LivingEntity target, @NotNull LivingEntity attacker) {
        Level level = attacker.m_9236_();
        boolean hasRats = ModList.get().isLoaded("rats");
        MobEffect ratsPlague = hasRats ? ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("rats", "plague")) : null;
        // A null ratsPlague, from the mod being absent or the id not resolving, leaves f_19614_ as
        // the only test of sickness.
        boolean isSick = target.m_21023_(MobEffects.f_19614_) || (ratsPlague != null && target.m_21023_(ratsPlague));
        
        if (isSick) {
            // Deal extra magic damage
            target.f_19802_ = 0; // Past the hit's invulnerability, as the katana's burst does
            target.m_6469_(attacker.m_269291_().m_269425_(), 4.0f);
            if (!level.m_5776_()) {
                ((ServerLevel) level).m_8767_(ParticleTypes.f_123748_, 
                    target.m_20185_(), target.m_20186_() + 1, target.m_20189_(), 15, 0.5, 0.5, 0.5, 0.05);
                    
                // Spread to nearby entities
                level.m_6443_(LivingEntity.class, target.m_20191_().m_82400_(5.0), e -> e != attacker).forEach(nearby -> {
                    // The box filter excludes only the attacker, so the struck target is inside
                    // the box and gets the spread effects again.
                    applyPlague(nearby, hasRats, ratsPlague);
                    // This effect goes to every entity in the box, whichever branch applyPlague
                    // took.
                    nearby.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 0));
                });
            }
        } else {
            applyPlague(target, hasRats, ratsPlague);
        }
        
        // Summon Plague Rat
        if (hasRats && !level.m_5776_() && attacker.m_217043_().m_188501_() < 0.15f) {
            // hasRats is tested first in the condition above, so no rat is summoned without the
            // mod.
            summonPlagueRat(level, target);
        }
        
        return super.m_7579_(stack, target, attacker);
    }
    
    private void summonPlagueRat(Level level, LivingEntity target) {
        // The key of the returned type is checked again below, so only an entry whose namespace is
        // "rats" gets spawned.
        EntityType<?> ratType = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("rats", "rat"));
        // Verify ratType exists and its namespace is exactly "rats"
        if (ratType != null && Objects.requireNonNull(ForgeRegistries.ENTITY_TYPES.getKey(ratType)).m_135827_().equals("rats")) {
            Entity rat = ratType.m_20615_(level);
            if (rat instanceof Mob mobRat) {
                // The rat is tagged and given a despawn time of the current game time plus 1200,
                // so time 5000 stores 6200.
                mobRat.m_20049_("gw_summoned_rat");
                // 1 minute = 1200 ticks
                mobRat.getPersistentData().m_128356_("gw_despawn_time", level.m_46467_() + 1200L);
                mobRat.m_21530_();
                // The rat is placed half a block off the target on X and Z and aimed at the target
                // before it is added to the level.
                mobRat.m_7678_(target.m_20185_() + 0.5, target.m_20186_(), target.m_20189_() + 0.5, 0.0F, 0.0F);
                mobRat.m_6710_(target);
                level.m_7967_(mobRat);
                if (!level.m_5776_()) {
                    ((ServerLevel)level).m_8767_(ParticleTypes.f_123763_, mobRat.m_20185_(), mobRat.m_20186_(), mobRat.m_20189_(), 5, 0.1, 0.1, 0.1, 0.01);
                }
            }
        }
    }

    private void applyPlague(LivingEntity target, boolean hasRats, MobEffect ratsPlague) {
        // With the rats plague there is one 200-tick effect. Otherwise f_19614_ for 100 ticks and
        // f_19612_ for 200 ticks are applied, and that f_19614_ is what the sickness check on
        // later hits detects.
        if (hasRats && ratsPlague != null) {
            target.m_7292_(new MobEffectInstance(ratsPlague, 200, 0));
        } else {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 200, 0));
        }
    }
}
