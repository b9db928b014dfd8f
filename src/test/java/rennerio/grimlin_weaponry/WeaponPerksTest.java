/*
 * Checks the perks tied to weapon class: the wakizashi's ambush, claymore sweeps, the halberd's
 * dismount and sunder, shield handling for scythes and halberds, and the piglin barter of gold
 * weapons. start() boots a host in a temp directory and puts one grounded player in a fresh level.
 * target() spawns 100-health mobs at y 0, and hit() measures one strike's health loss. Most
 * expectations are multiples of the attack value wield() reads after equipping the main hand, with
 * rolls fixed by reseeding the player's random.
 */
package rennerio.grimlin_weaponry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ItemEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInHost;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import rennerio.grimlin_weaponry.registry.items.GWItems;

import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** GWEventHandler: weapon class perks (job 9) and the piglin barter (job 10). */
class WeaponPerksTest {
    @TempDir
    Path gameDir;
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;

    @BeforeEach
    void start() {
        StandInHost.builder().gameDir(gameDir).start();
        server = new MinecraftServer();
        level = server.m_129783_();
        player = server.addPlayer("Steve");
        player.m_6853_(true);
    }

    private LivingEntity target(double x, double z) {
        LivingEntity target = new LivingEntity(new EntityType<>("zombie", LivingEntity::new, 0.6F, 1.95F), level);
        target.m_21051_(Attributes.f_22276_).m_22100_(100);
        target.m_21153_(100);
        target.m_6034_(x, 0, z);
        level.m_7967_(target);
        return target;
    }

    /** Health lost to one hit, the last one's invulnerability over. */
    private float hit(LivingEntity target) {
        float before = target.m_21223_();
        // Cleared before every strike so back-to-back calls in one tick each measure a whole hit.
        target.f_19802_ = 0;
        player.m_5706_(target);
        return before - target.m_21223_();
    }

    private float wield(Item weapon) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(weapon));
        // Read after equipping, so it includes the weapon's own attack value.
        return (float) player.m_21133_(Attributes.f_22281_);
    }

    @Test
    void wakizashiAmbushFromSneakOrInvisibility() {
        float damage = wield(GWItems.IRON_WAKIZASHI.get());
        LivingEntity target = target(0, 2);
        // A plain hit equals damage. Sneaking, and then m_6842_(true) with sneaking off, each give
        // 1.5 times.
        assertEquals(damage, hit(target), 0.001);
        player.m_20260_(true);
        assertEquals(damage * 1.5F, hit(target), 0.001);
        player.m_20260_(false);
        player.m_6842_(true);
        assertEquals(damage * 1.5F, hit(target), 0.001);
    }

    // Sweep hits from a claymore (the same "player" source as the main hit) deal the full attack damage; another sword's sweep deals 1.
    @Test
    void claymoreSweepsDealFullDamage() {
        float damage = wield(GWItems.IRON_CLAYMORE.get());
        // beside stands within a block of main; far, about 4.5 away, is outside any sweep.
        LivingEntity main = target(0, 2), beside = target(0.8, 2.2), far = target(4, 4);
        assertEquals(damage, hit(main), 0.001);
        assertEquals(100 - damage, beside.m_21223_(), 0.001);
        // beside loses the full damage and is set moving.
        assertTrue(beside.m_20184_().m_82553_() > 0);
        assertEquals(100, far.m_21223_());

        // Off the ground (a falling, critical hit) there is no sweep, and the main hit keeps its critical amount.
        player.m_6853_(false);
        player.f_19789_ = 1;
        // Clearing beside's f_19802_ means a sweep could land, yet its health stays one hit down,
        // so none came.
        beside.f_19802_ = 0;
        assertEquals(damage * 1.5F, hit(main), 0.001);
        assertEquals(100 - damage, beside.m_21223_(), 0.001);

        // The same sweep with an iron sword costs beside only 1.
        wield(GWItems.IRON_SWORD.get());
        player.m_6853_(true);
        player.f_19789_ = 0;
        beside.f_19802_ = 0;
        hit(main);
        assertEquals(100 - damage - 1, beside.m_21223_(), 0.001);
    }

    @Test
    void halberdDismountsAndSunders() {
        float damage = wield(GWItems.IRON_HALBERD.get());
        // Rider and horse share one spot; armour 10 can sunder, while the 9 check below never
        // does.
        LivingEntity rider = target(0, 2), horse = target(0, 2);
        rider.m_21051_(Attributes.f_22284_).m_22100_(10);
        rider.m_20329_(horse);
        player.m_217043_().m_188584_(0); // 0.73: no sunder
        // Mounted, the rider takes 1.5 times and ends unmounted; it and the mount both get
        // f_19597_ at amplifier 1, and no sunder is stored.
        assertEquals(damage * 1.5F, hit(rider), 0.001);
        assertFalse(rider.m_20159_());
        assertEquals(1, rider.m_21124_(MobEffects.f_19597_).m_19564_());
        assertEquals(1, horse.m_21124_(MobEffects.f_19597_).m_19564_());
        assertEquals(0, rider.getPersistentData().m_128451_("gw_sundered_ticks"));

        player.m_217043_().m_188584_(4096); // 0.098: sunder, and this hit already takes it
        assertEquals(damage * 1.15F, hit(rider), 0.001);
        // Sunder stores 100 in gw_sundered_ticks, and while it lasts even a non-sundering seed
        // gives 1.15 times.
        assertEquals(100, rider.getPersistentData().m_128451_("gw_sundered_ticks"));
        player.m_217043_().m_188584_(0);
        assertEquals(damage * 1.15F, hit(rider), 0.001);

        // It wears off after 100 ticks; armour under 10 never sunders.
        for (int t = 0; t < 100; t++) level.tick();
        player.m_217043_().m_188584_(0);
        // Off the mount and past the 100 ticks, the hit is plain.
        assertEquals(damage, hit(rider), 0.001);
        rider.m_21051_(Attributes.f_22284_).m_22100_(9);
        player.m_217043_().m_188584_(4096);
        assertEquals(damage, hit(rider), 0.001);
    }

    @Test
    void scythesGoThroughShieldsAndHalberdsPullTheBlocker() {
        // Alex stands 2 blocks along z and raises a shield from the off hand.
        ServerPlayer defender = server.addPlayer("Alex");
        defender.m_6034_(0, 0, 2);
        defender.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42740_));
        defender.useItem(InteractionHand.OFF_HAND);
        assertTrue(defender.m_21254_());

        wield(GWItems.IRON_WAKIZASHI.get());
        // Wakizashi and halberd both deal 0 to the raised shield, but the halberd leaves the
        // defender moving 0.2 up and 0.6 along -z.
        assertEquals(0, hit(defender));
        wield(GWItems.IRON_HALBERD.get());
        assertEquals(0, hit(defender));
        Vec3 pull = defender.m_20184_();
        assertEquals(0, pull.f_82479_, 1e-9);
        assertEquals(0.2, pull.f_82480_, 1e-9);
        assertEquals(-0.6, pull.f_82481_, 1e-9);

        // The scythe's full attack value gets through the same shield.
        float scythe = wield(GWItems.IRON_SCYTHE.get());
        assertEquals(scythe, hit(defender), 0.001);
    }

    @Test
    void piglinsBarterTheGoldWeapons() {
        ResourceLocation bartering = new ResourceLocation("minecraft", "gameplay/piglin_bartering");
        // Registers a bartering table under the vanilla key; each barter below is expected to
        // leave three drops of 2.
        server.m_278653_().putTable(new LootTable(bartering, 1, List.of(new LootTable.Entry(Items.f_42587_, 1, 2, 2))), bartering);
        for (Item weapon : List.of(GWItems.GOLD_CLAYMORE.get(), GWItems.GOLD_SCYTHE.get(), GWItems.GOLD_SPEAR.get(), GWItems.GOLD_MACE.get(),
                GWItems.GOLD_SWORD.get(), GWItems.GOLD_KATANA.get(), GWItems.GOLD_WAKIZASHI.get(), GWItems.GOLD_BOW.get())) {
            Piglin piglin = new Piglin(Piglin.TYPE, level);
            piglin.m_6034_(10, 0, 10);
            level.m_7967_(piglin);
            // The weapon must leave the piglin's off hand at once and three item entities must
            // appear in the small box around it.
            piglin.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(weapon));
            assertTrue(piglin.m_21206_().m_41619_(), weapon.toString());
            List<ItemEntity> drops = level.m_6443_(ItemEntity.class, new AABB(9, -1, 9, 11, 2, 11), e -> true);
            assertEquals(3, drops.size(), weapon.toString());
            // Drops are discarded after each weapon so the next count starts from none.
            drops.forEach(drop -> { assertEquals(2, drop.m_32055_().m_41613_()); drop.m_146870_(); });
        }

        // Another gold item, or a gold weapon on another mob, is no trade.
        Piglin piglin = new Piglin(Piglin.TYPE, level);
        level.m_7967_(piglin);
        piglin.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(GWItems.IRON_SWORD.get()));
        target(0, 0).m_8061_(EquipmentSlot.OFFHAND, new ItemStack(GWItems.GOLD_SWORD.get()));
        assertFalse(piglin.m_21206_().m_41619_());
        // Neither case leaves any item entity in the box around the origin.
        assertTrue(level.m_6443_(ItemEntity.class, new AABB(-5, -5, -5, 5, 5, 5), e -> true).isEmpty());
    }
}
