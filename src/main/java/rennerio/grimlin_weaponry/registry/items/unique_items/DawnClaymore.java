/*
 * A Void Acrite claymore of epic rarity whose hits, plunge attacks and held ticks change depending
 * on whether a position counts as sunlit. isUnderSun is the shared test. On a hit it decides
 * between writing the "gw_solar_fire" counter to the target and its sunlit neighbours, or only
 * showing dim sparks. On a plunge attack in sun it adds 100 to that counter, and while the sword
 * is held in sun it grants a short effect. The counter is only written and read here in entity
 * persistent data, and every server-side hit also applies a 40-tick effect whatever the light.
 */
package rennerio.grimlin_weaponry.registry.items.unique_items;

import rennerio.grimlin_weaponry.registry.core.api.GWTiers;
import rennerio.grimlin_weaponry.registry.items.type.ClaymoreItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DawnClaymore extends ClaymoreItem {

    public DawnClaymore(int attackDamage, float attackSpeed, Item.Properties properties) {
        // The tier is always Void Acrite; callers choose only damage, speed and properties, and
        // the properties are forced to EPIC rarity.
        super(GWTiers.VOID_ACRITE, attackDamage, attackSpeed, properties.m_41497_(Rarity.EPIC));
    }

    // 检查实体是否暴露在阳光下
    private boolean isUnderSun(Level level, BlockPos pos) {
        // Nothing counts as sunlit unless both level checks pass. After that, a position is sunlit
        // if m_45527_ passes or if its Y is at least the MOTION_BLOCKING height minus one, so a
        // surface height of 70 makes Y 69 and above count.
        if (!level.m_46461_() || !level.m_6042_().f_223549_())
            return false;

        // 能直接看到天空即视为在阳光下
        if (level.m_45527_(pos))
            return true;

        // 获取该位置的遮挡高度
        int surfaceY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_(), pos.m_123343_());

        // 位置高于或等于遮挡高度减一时，也视为在阳光下
        return pos.m_123342_() >= surfaceY - 1;
    }

    @Override
    public boolean m_7579_(@NotNull ItemStack stack, @NotNull LivingEntity target,
                             @NotNull LivingEntity attacker) {
        Level level = attacker.m_9236_();
        // Particle calls need the ServerLevel, so when this check fails only the superclass hit
        // logic runs.
        if (!level.m_5776_() && level instanceof ServerLevel serverLevel) {

            // Sunlight is tested at the target's position, not at the attacker's.
            boolean inSun = isUnderSun(level, target.m_20183_());

            // A sunlit hit sets the target's counter to 200 outright, replacing any larger value
            // left by a plunge, and sunlit neighbours are set to 80.
            if (inSun) {
                // 白天：施加持续灼烧（通过自定义标签）
                target.getPersistentData().m_128405_("gw_solar_fire", 200); // 10秒燃烧

                // 视觉效果：爆发日冕火花
                serverLevel.m_8767_(ParticleTypes.f_123744_, target.m_20185_(), target.m_20186_() + 1.0,
                        target.m_20189_(), 10, 0.2, 0.4, 0.2, 0.05);

                // 附加：在周围范围内传递火焰 (给自定义标签)
                level.m_6443_(LivingEntity.class, target.m_20191_().m_82377_(3.5, 1.0, 3.5),
                        e -> e != attacker && e != target && e.m_6084_()).forEach(nearby -> {
                    // Neighbours come from the target's box extended by 3.5, 1.0 and 3.5, with the
                    // attacker and the target filtered out. Each neighbour is tested for sun at
                    // its own position, so a shaded one gets nothing.
                    if (isUnderSun(level, nearby.m_20183_())) {
                        nearby.getPersistentData().m_128405_("gw_solar_fire", 80);
                    }
                });
            } else {
                // 无阳光时：
                // 视觉效果：黯淡的日珥火星
                serverLevel.m_8767_(ParticleTypes.f_123762_, target.m_20185_(), target.m_20186_() + 1.0,
                        target.m_20189_(), 10, 0.3, 0.4, 0.3, 0.05);
            }

            // 减速效果无论有无阳光都生效
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1, false, false));
        }
        // The superclass hit logic runs after the effects above, whether or not the server branch
        // ran.
        return super.m_7579_(stack, target, attacker);
    }

    /**
     * The plunge branch needs a positive f_19789_ and both state checks to fail; a hit that misses
     * any condition does nothing here.
     */
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
        // 下落攻击 (Plunge Attack) 机制：Fall distance > 0 且不着地、不在攀爬
        if (player.f_19789_ > 0.0f && !player.m_20096_() && !player.m_6147_() && entity instanceof LivingEntity target) {
            Level level = player.m_9236_();
            // The blindness is applied before the side check, so it happens wherever this method
            // runs; particles and sounds need a ServerLevel.
            boolean inSun = isUnderSun(level, target.m_20183_());

            // 所有下落攻击都会给予目标失明效果（3秒）
            target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));

            if (!level.m_5776_() && level instanceof ServerLevel serverLevel) {
                // 1. 产生粒子
                serverLevel.m_8767_(ParticleTypes.f_123747_, target.m_20185_(), target.m_20186_() + 1.0,
                        target.m_20189_(), 1, 0.0, 0.0, 0.0, 0.0);

                // 2. 优先触发日轮斩音效与额外灼烧（白天模式）
                if (inSun) {
                    // 给予额外的灼烧时间
                    int currentFire = target.getPersistentData().m_128451_("gw_solar_fire");
                    // Adds to the stored value rather than replacing it, so a target left at 200
                    // by a sunlit hit goes to 300.
                    target.getPersistentData().m_128405_("gw_solar_fire", currentFire + 100); // 额外给予5秒

                    // Both sounds play at the player's position, not the target's.
                    level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            SoundEvents.f_11874_, SoundSource.PLAYERS, 1.0f, 0.8f);
                } else {
                    // 无阳光：仅播放普通音效
                    level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            SoundEvents.f_11937_, SoundSource.PLAYERS, 0.8f, 1.2f);
                }
            }
        }
        return false; // 返回false以允许默认攻击逻辑继续
    }

    /**
     * Works only while the item is selected and outside m_5776_(). The two removals run on ticks
     * whose game time is a multiple of 100. In sun, the 40-tick effect is renewed on each tick, so
     * it lasts up to 40 ticks after the holder leaves the sun, and the particle appears only every
     * 20 ticks.
     */
    public void m_6883_(@NotNull ItemStack stack, @NotNull Level level, @NotNull Entity entity,
                              int slot, boolean isSelected) {
        // 仅在选中（主手持有）时生效
        if (isSelected && entity instanceof LivingEntity living && !level.m_5776_()) {

            // 定期清理负面效果
            if (level.m_46467_() % 100 == 0) {
                living.m_21195_(MobEffects.f_19615_);
                living.m_21195_(MobEffects.f_19614_);
            }

            // 日珥升华 (Solar Subl) 机制
            if (isUnderSun(level, living.m_20183_())) {
                // 获得短暂力量提升
                living.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 40, 0, false, false, true));

                // 视觉：头顶粒子
                if (level.m_46467_() % 20 == 0) {
                    ((ServerLevel) level).m_8767_(ParticleTypes.f_175827_,
                            living.m_20185_(), living.m_20186_() + 1.5, living.m_20189_(),
                            1, 0.1, 0.1, 0.1, 0.0);
                }
            }
        }
    }

    /**
     * These lines are added before the superclass call, so they appear above any tooltip lines it
     * adds.
     */
    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level,
                                @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        tooltip.add(Component.m_237113_("The sun's reach is long, and its judgment is absolute.")
                .m_130944_(new ChatFormatting[]{ChatFormatting.GOLD, ChatFormatting.ITALIC}));
        tooltip.add(Component.m_237119_());
        tooltip.add(Component.m_237113_("Solar Strike:").m_130940_(ChatFormatting.YELLOW));
        tooltip.add(Component.m_237113_(" - Inflicts unquenchable Solar Fire that boils water.")
                .m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_(" - Damage peaks at Noon; explodes on death.")
                .m_130940_(ChatFormatting.GRAY));
        super.m_7373_(stack, level, tooltip, flag);
    }
    
}
