/*
 * Runs a solar burn on living entities, tracked as a remaining tick count under the
 * "gw_solar_fire" key of each entity's persistent data. On the server, the tick handler deals
 * damage once per second, shows particles and counts the burn down by one. The damage grows the
 * closer the time is to noon and rises in water. When a burning entity dies under the sun, the
 * death handler blasts nearby entities and passes the burn on to them, then removes the key. Both
 * handlers share isUnderSun and the solar damage source.
 */
package rennerio.grimlin_weaponry.events;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "grimlin_weaponry", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DawnBreakerHandler {

    // Registry key for the custom solar fire damage type
    public static final ResourceKey<DamageType> SOLAR_FIRE = ResourceKey.m_135785_(
            Registries.f_268580_,
            new ResourceLocation("grimlin_weaponry", "solar_fire")
    );

    /**
     * Returns false at night or where the dimension type check fails, and true where the block
     * sees the sky. Otherwise the column's motion-blocking height may be at most one above the
     * entity's block: for an entity at y 64, a surface height of 65 still counts as sunlit but 66
     * does not.
     */
    private static boolean isUnderSun(Level level, BlockPos pos) {
        if (!level.m_46461_() || !level.m_6042_().f_223549_()) return false;
        if (level.m_45527_(pos)) return true;

        int surfaceY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_(), pos.m_123343_());
        return surfaceY <= (pos.m_123342_() + 1);
    }

    /**
     * Looks the key up in the level's damage type registry on every call and wraps it when it is
     * present.
     */
    private static DamageSource getSolarSource(ServerLevel level) {
        return level.m_9598_().m_175515_(Registries.f_268580_)
                .m_203636_(SOLAR_FIRE)
                .map(DamageSource::new) // Wrap it in DamageSource
                .orElse(level.m_269111_().m_269549_()); // Fallback when the damage type is not registered
    }

    @SubscribeEvent
    public static void onSolarFireTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        // Client copies of the entity are skipped, so damage and the count only change on the
        // server.
        if (entity.m_9236_().m_5776_()) return;

        CompoundTag data = entity.getPersistentData();
        // A missing key reads as 0, so entities that were never burned pass straight through. The
        // key stays at 0 after the burn runs out, because only the death handler removes it.
        if (data.m_128441_("gw_solar_fire") && data.m_128451_("gw_solar_fire") > 0) {
            ServerLevel level = (ServerLevel) entity.m_9236_();
            int remainingTicks = data.m_128451_("gw_solar_fire");

            boolean inSun = isUnderSun(level, entity.m_20183_());
            boolean inWater = entity.m_20069_();

            // The pulse follows the entity's own age, not the start of the burn, so the first hit
            // lands within 20 ticks. A full 120-tick burn spans exactly six hits.
            if (entity.f_19797_ % 20 == 0) {
                float dmg = 4.0f; // Base damage

                if (inSun) {
                    // sunPower falls off linearly from noon at time 6000. At 6000 it is 1 and a
                    // hit deals 12; at 9000 it is 0.5 and a hit deals 8. From 4200 ticks away from
                    // noon it is clamped to 0.3, so at 12000 it adds 2.4 for 6.4.
                    long time = level.m_46468_() % 24000;
                    float noonDiff = Math.abs(time - 6000);
                    float sunPower = Math.max(0.3f, 1.0f - (noonDiff / 6000.0f));
                    dmg += 8.0f * sunPower; // Stronger the closer it is to noon
                }

                if (inWater) {
                    dmg += 3.0f; // Steam damage when in water
                }

                // The water bonus adds on top of the sun bonus, so a hit at noon while in water
                // deals 15.
                entity.m_6469_(getSolarSource(level), dmg);
            }

            // --- FLAME PARTICLES ---
            if (entity.f_19797_ % 4 == 0) {
                // Each particle is offset at random by up to 0.65 blocks either way horizontally
                // and placed anywhere up the entity's height.
                double x = entity.m_20185_() + (level.f_46441_.m_188500_() - 0.5) * 1.3;
                double y = entity.m_20186_() + level.f_46441_.m_188500_() * entity.m_20206_();
                double z = entity.m_20189_() + (level.f_46441_.m_188500_() - 0.5) * 1.3;

                if (inWater) {
                    level.m_8767_(ParticleTypes.f_123772_, x, y, z, 1, 0.0, 0.1, 0.0, 0.02);
                    // Inside the every-4-ticks branch this fires only when the age is a multiple
                    // of 12, so the hiss plays every 12 ticks.
                    if (entity.f_19797_ % 12 == 0) {
                        level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12031_, SoundSource.BLOCKS, 0.2f, 1.8f);
                    }
                } else if (inSun) {
                    level.m_8767_(ParticleTypes.f_123744_, x, y, z, 2, 0.05, 0.05, 0.05, 0.02);
                } else {
                    level.m_8767_(ParticleTypes.f_123762_, x, y, z, 1, 0.0, 0.05, 0.0, 0.01);
                }
            }

            // The count is decremented every tick, whether or not damage was dealt on this tick.
            data.m_128405_("gw_solar_fire", remainingTicks - 1);
        }
    }

    @SubscribeEvent
    public static void onSolarDeath(LivingDeathEvent event) {
        LivingEntity victim = event.getEntity();
        if (victim.m_9236_().m_5776_()) return;

        CompoundTag data = victim.getPersistentData();
        // Only a death while the burn is still counting triggers the blast.
        if (data.m_128441_("gw_solar_fire") && data.m_128451_("gw_solar_fire") > 0) {
            ServerLevel level = (ServerLevel) victim.m_9236_();

            if (isUnderSun(level, victim.m_20183_())) {
                long time = level.m_46468_() % 24000;
                float noonDiff = Math.abs(time - 6000);
                float sunPower = Math.max(0.3f, 1.0f - (noonDiff / 6000.0f));

                // At noon the blast reaches 6 blocks and deals 20; at the 0.3 floor it reaches 3.9
                // blocks and deals 11.6.
                float explosionRadius = 3.0f + (3.0f * sunPower);
                float explosionDamage = 8.0f + (12.0f * sunPower);

                level.m_8767_(ParticleTypes.f_123747_, victim.m_20185_(), victim.m_20186_() + 1, victim.m_20189_(), 1, 0.0, 0.0, 0.0, 0.0);
                level.m_8767_(ParticleTypes.f_123744_, victim.m_20185_(), victim.m_20186_() + 1, victim.m_20189_(), 40, 0.5, 0.5, 0.5, 0.2);
                level.m_6263_(null, victim.m_20185_(), victim.m_20186_(), victim.m_20189_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 1.0f, 1.2f);

                // The victim's box is grown by the radius on every side, so the reach is a box
                // rather than a sphere.
                AABB area = victim.m_20191_().m_82400_(explosionRadius);
                level.m_6443_(LivingEntity.class, area, e -> e.m_6084_() && e != victim).forEach(nearby -> {
                    // This overwrites any burn already counting. It is set before the damage, so
                    // an entity killed by this blast dies burning and, if it is under the sun,
                    // blasts in turn.
                    nearby.getPersistentData().m_128405_("gw_solar_fire", 120); // Spreads for 6 seconds!
                    nearby.m_6469_(getSolarSource(level), explosionDamage);

                    // The push goes horizontally away from the victim at 0.8, plus 0.3 upward, and
                    // is added to the current motion. Marking the entity as hurt makes the new
                    // motion reach clients.
                    Vec3 vec = nearby.m_20182_().m_82546_(victim.m_20182_()).m_82541_().m_82490_(0.8);
                    nearby.m_20256_(nearby.m_20184_().m_82520_(vec.f_82479_, 0.3, vec.f_82481_));
                    nearby.f_19864_ = true;
                });
            }

            // The key is removed whether or not a blast happened.
            data.m_128473_("gw_solar_fire"); // Clear debuff
        }
    }
}
