/*
 * Checks weapon-class rules from the items and the hit handling: knives that survive crafting
 * until worn out, the katana's chain of four cuts ending in a bleed, and the spear's extra effect
 * when striking from reach. start() only boots the host and builds the level; the hit tests add
 * their own player and a bare 100-health target.
 */
package rennerio.grimlin_weaponry;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.fml.loading.StandInHost;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import rennerio.grimlin_weaponry.registry.core.items.GCItems;
import rennerio.grimlin_weaponry.registry.items.GWItems;

import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Weapon classes' own rules: knives in the crafting grid (job 14), the katana's cut chain (job 11), the spear's reach (job 12). */
class WeaponTypesTest {
    @TempDir
    Path gameDir;
    MinecraftServer server;
    ServerLevel level;

    @BeforeEach
    void start() {
        StandInHost.builder().gameDir(gameDir).start();
        server = new MinecraftServer();
        level = server.m_129783_();
    }

    @Test
    void knivesStayInTheGridUntilWornOut() {
        for (Item knife : List.of(GCItems.STONE_KNIFE.get(), GCItems.IRON_KNIFE.get(), GCItems.GOLD_KNIFE.get(), GCItems.DIAMOND_KNIFE.get(),
                GCItems.NETHERITE_KNIFE.get(), GCItems.SANGUINITE_KNIFE.get(), GCItems.VOID_ACRITE_KNIFE.get())) {
            ItemStack stack = new ItemStack(knife);
            // Each knife leaves a crafting remainder whose m_41773_ is 1.
            assertTrue(knife.hasCraftingRemainingItem(stack));
            ItemStack left = knife.getCraftingRemainingItem(stack);
            assertEquals(1, left.m_41773_(), knife.toString());
            // At one short of m_41776_ the remainder is empty, so the last use consumes the knife.
            stack.m_41721_(stack.m_41776_() - 1);
            assertTrue(knife.getCraftingRemainingItem(stack).m_41619_(), knife.toString());
            // Every knife except the sanguinite one is repairable.
            assertEquals(knife != GCItems.SANGUINITE_KNIFE.get(), knife.isRepairable(stack), knife.toString());
        }
    }

    @Test
    void katanaCutsSpeedUpAndTheFourthBleeds() {
        ServerPlayer player = server.addPlayer("Steve");
        SwordItem katana = (SwordItem) GWItems.IRON_KATANA.get();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(katana));
        player.m_6853_(true);
        LivingEntity target = new LivingEntity(new EntityType<>("zombie", LivingEntity::new, 0.6F, 1.95F), level);
        target.m_21051_(Attributes.f_22276_).m_22100_(100);
        target.m_21153_(100);
        level.m_7967_(target);
        float hit = (float) player.m_21133_(Attributes.f_22281_);

        player.m_5706_(target);
        // The first cut gives f_19596_ at amplifier 0.
        assertEquals(0, player.m_21124_(MobEffects.f_19596_).m_19564_());
        // Three more cuts 15 ticks apart make four. That raises f_19596_ to amplifier 1, adds
        // m_43299_() once on top of four hits, and zeroes gw_katana_cuts.
        for (int i = 0; i < 3; i++) {
            for (int t = 0; t < 15; t++) level.tick();
            player.m_5706_(target);
        }
        assertEquals(1, player.m_21124_(MobEffects.f_19596_).m_19564_());
        assertEquals(100 - 4 * hit - katana.m_43299_(), target.m_21223_(), 0.001);
        assertEquals(0, target.getPersistentData().m_128451_("gw_katana_cuts"));

        // A pause of more than 60 ticks starts the count again.
        for (int t = 0; t < 70; t++) level.tick();
        player.m_5706_(target);
        // After 70 idle ticks the count restarts at 1 and the target is still alive.
        assertEquals(1, target.getPersistentData().m_128451_("gw_katana_cuts"));
        assertFalse(target.m_21224_());
    }

    @Test
    void spearPiercesAndShredsArmourFromReach() {
        ServerPlayer player = server.addPlayer("Steve");
        SwordItem spear = (SwordItem) GWItems.IRON_SPEAR.get();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(spear));
        float hit = (float) player.m_21133_(Attributes.f_22281_);
        // One plain Item built with m_41499_(100) serves for all three pieces; the chest starts at
        // 98 via m_41721_.
        Item armour = new Item(new Item.Properties().m_41499_(100));
        // 2.0 and 2.5 fall either side of the 2.2 the test treats as reach.
        for (double distance : new double[]{2.0, 2.5}) {
            LivingEntity target = new LivingEntity(new EntityType<>("zombie", LivingEntity::new, 0.6F, 1.95F), level);
            target.m_21051_(Attributes.f_22276_).m_22100_(100);
            target.m_21153_(100);
            target.m_6034_(0, 0, distance);
            level.m_7967_(target);
            ItemStack helmet = new ItemStack(armour), chest = new ItemStack(armour), sword = new ItemStack(armour);
            chest.m_41721_(98);
            target.m_8061_(EquipmentSlot.HEAD, helmet);
            target.m_8061_(EquipmentSlot.CHEST, chest);
            target.m_8061_(EquipmentSlot.MAINHAND, sword);

            player.m_5706_(target);
            boolean reach = distance >= 2.2;
            // At reach the hit adds half of m_43299_(), leaves the helmet's m_41773_ at 3 and
            // empties the chest slot. Below reach neither armour piece changes, and the main-hand
            // item is untouched either way.
            assertEquals(100 - hit - (reach ? spear.m_43299_() / 2 : 0), target.m_21223_(), 0.001);
            assertEquals(reach ? 3 : 0, helmet.m_41773_());
            assertEquals(reach, target.m_6844_(EquipmentSlot.CHEST).m_41619_());
            assertEquals(0, sword.m_41773_());
        }
    }
}
