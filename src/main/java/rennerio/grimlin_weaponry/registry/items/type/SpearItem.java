/*
 * Adds a reach bonus to a SwordItem hit. When a server-side hit lands from a distance of at least
 * 2.2, the target takes an extra hit worth half of m_43299_(). Every armor-type equipment slot
 * also loses 3 durability, and particles and sounds play. Closer hits, and calls where the level
 * fails the server check, run only the base SwordItem logic.
 */
package rennerio.grimlin_weaponry.registry.items.type;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SpearItem extends SwordItem {
    public SpearItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties){
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    @Override
    public boolean m_7579_(@NotNull ItemStack stack, @NotNull LivingEntity target, @NotNull LivingEntity attacker) {

        Level level = attacker.m_9236_();
        // The distance is measured between attacker and target before any side check; hits from
        // below 2.2 skip the bonus.
        float distance = attacker.m_20270_(target);

        // Only trigger if you are actually reaching them without overlapping hitboxes
        if (distance >= 2.2F && !level.m_5776_() && level instanceof ServerLevel serverLevel) {

            // Half of the base weapon damage
            float piercingDamage = this.m_43299_() * 0.5F;
            DamageSource piercingSource = attacker.m_269291_().m_269425_();

            // The main hit's invulnerability would swallow this smaller hit, so it is cleared first.
            target.f_19802_ = 0;
            target.m_6469_(piercingSource, piercingDamage);

            // Shred the armor
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                if (slot.m_20743_() == EquipmentSlot.Type.ARMOR) {
                    ItemStack armorPiece = target.m_6844_(slot);
                    if (!armorPiece.m_41619_()) {
                        armorPiece.m_41622_(3, target, (entity) -> {
                            entity.m_21166_(slot);
                        });
                    }
                }
            }

            // Visuals & Sounds
            serverLevel.m_8767_(ParticleTypes.f_123797_, target.m_20185_(), target.m_20186_() + (target.m_20206_() / 2.0D), target.m_20189_(), 7, 0.2D, 0.2D, 0.2D, 0.1D);
            // Sounds play at the attacker's position, while the particles above spawn at the
            // target's mid-height (y plus half of m_20206_()).
            level.m_6263_(null, attacker.m_20185_(), attacker.m_20186_(), attacker.m_20189_(), SoundEvents.f_12313_, SoundSource.PLAYERS, 1.0F, 1.3F);
            level.m_6263_(null, attacker.m_20185_(), attacker.m_20186_(), attacker.m_20189_(), SoundEvents.f_12018_, SoundSource.PLAYERS, 0.4F, 1.8F);
        }

        // Always runs after any bonus, so the base hit behaviour and its return value are
        // unchanged.
        return super.m_7579_(stack, target, attacker);
    }
}
