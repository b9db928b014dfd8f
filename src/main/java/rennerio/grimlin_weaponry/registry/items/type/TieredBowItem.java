/*
 * A bow whose durability, arrow damage and arrow flag depend on a Tier. The Void Acrite tier also
 * adds a chance of stealth when an arrow is released. The constructor picks a durability through
 * getBowDurability before the superclass receives the properties, and customArrow adjusts each
 * arrow. m_5551_ first runs the inherited release, which its own comment says includes
 * customArrow, and then rolls the Void Acrite effect. All three read the tier field, which may be
 * null, and each of them handles a null tier.
 */
package rennerio.grimlin_weaponry.registry.items.type;

import rennerio.grimlin_weaponry.registry.core.api.GWTiers;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class TieredBowItem extends BowItem {

	/**
	 * May be null: getBowDurability then returns 384, and customArrow skips the m_6604_() check.
	 */
	private final Tier tier;
	/**
	 * Added to the arrow's existing m_36789_() value, so a negative modifier lowers that value.
	 */
	private final float arrowDamageModifier;
	private final float arrowSpeedModifier;

	public TieredBowItem(Tier tier, float arrowDamageModifier, float arrowSpeedModifier, Item.Properties properties) {
		// getBowDurability is static so it can run before super(), and its result is applied to
		// the properties before they are handed up.
		super(properties.m_41499_(getBowDurability(tier)));
		this.tier = tier;
		this.arrowDamageModifier = arrowDamageModifier;
		this.arrowSpeedModifier = arrowSpeedModifier;
	}

	public @NotNull AbstractArrow customArrow(AbstractArrow arrow) {

		// The modifier is added, not multiplied: a base of 2.0 with a modifier of 1.5 ends at 3.5.
		arrow.m_36781_(arrow.m_36789_() + this.arrowDamageModifier);

		// Only tiers whose m_6604_() is 3 or more get m_36767_((byte) 1), and Sanguinite is
		// excluded even at that level.
		if (this.tier != null && this.tier.m_6604_() >= 3 && this.tier != GWTiers.SANGUINITE) {
			arrow.m_36767_((byte) 1);
		}

		return arrow;
	}

	@Override
	public void m_5551_(@NotNull ItemStack stack, @NotNull Level level, @NotNull LivingEntity entity,
							 int timeLeft) {
		// 1. 执行原版释放逻辑（含 customArrow）
		super.m_5551_(stack, level, entity, timeLeft);

		// 2. 钨钴 (Void Acrite) 随机隐身逻辑
		if (!level.m_5776_() && this.tier == GWTiers.VOID_ACRITE) {
			// The stealth branch runs only when the random draw is below 0.15f, and only outside
			// m_5776_() for a Void Acrite bow.
			if (level.m_213780_().m_188501_() < 0.15f) {
				// 获得隐身效果 3 秒 (60 ticks)
				entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 60, 0, false, false));

				// 同步设置自定义标签（60 ticks）
				entity.getPersistentData().m_128405_("gw_void_stealth", 60);

				// 3. 服务端粒子渲染
				if (level instanceof ServerLevel serverLevel) {
					// Particles are spawned one block above the entity's position, while the sound
					// below plays at the unshifted position.
					serverLevel.m_8767_(ParticleTypes.f_123755_,
							entity.m_20185_(), entity.m_20186_() + 1.0, entity.m_20189_(),
							12, 0.2, 0.4, 0.2, 0.02);

					serverLevel.m_8767_(ParticleTypes.f_123771_,
							entity.m_20185_(), entity.m_20186_() + 1.0, entity.m_20189_(),
							8, 0.3, 0.5, 0.3, 0.01);

					// 播放音效
					level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
							SoundEvents.f_11852_, SoundSource.PLAYERS, 0.6f, 0.5f);
				}
			}
		}
	}

	private static int getBowDurability(Tier tier) {
		// Sanguinite and Void Acrite are matched before the switch, so their fixed 250 and 800
		// apply whatever their m_6604_() value is.
		if (tier == null) return 384;

		// 血钻 (Sanguinite)：耐久度设为 250
		if (tier == GWTiers.SANGUINITE) {
			return 250;
		}

		// 钨钴 (Void Acrite)：耐久度设为 800
		if (tier == GWTiers.VOID_ACRITE) {
			return 800;
		}

		return switch (tier.m_6604_()) {
			case 0 -> 59;   // 木
			case 1 -> 131;  // 石
			case 2 -> 250;  // 铁
			case 3 -> 1561; // 钻石（非钨钴的情况）
			case 4 -> 2031; // 下界合金
			// Any level outside 0 to 4, for example 5, falls back to the tier's own m_6609_()
			// value instead of a fixed number.
			default -> tier.m_6609_();
		};
	}

	// 公开 Getter
	public Tier getTier() {
		return this.tier;
	}

}
