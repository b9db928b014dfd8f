/*
 * Client-side tests of stealth rendering for players holding the void acrite bow, the Epic Fight
 * renderers that draw katanas with sheaths, the abyssal spark particle, and the ichor fluid's
 * textures and fog. Each test starts a host in a temporary game directory, usually as a client
 * joined to a fresh level with a local player. It then checks what the renderer, particle engine
 * or fog state recorded. Several tests end by restarting as a dedicated server or without Epic
 * Fight, to show the client hooks stay unregistered.
 */
package rennerio.grimlin_weaponry;

import com.google.gson.JsonElement;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import rennerio.grimlin_weaponry.registry.core.blocks.GCBlocks;
import rennerio.grimlin_weaponry.registry.core.fluids.types.GCFluidTypes;
import rennerio.grimlin_weaponry.registry.items.GWItems;
import rennerio.grimlin_weaponry.registry.particles.AbyssalSparkParticle;
import yesman.epicfight.api.client.forgeevent.PatchedRenderersEvent;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.client.renderer.patched.item.RenderItemBase;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Jobs 13 (client part), 27 and 28: stealth rendering, Epic Fight katana renderers, the spark particle and ichor fog. */
class ClientTest {
    @TempDir
    Path gameDir;

    /** Starts as a client and joins a fresh client level with a local player. */
    private ClientLevel joinWorld(String... mods) {
        // The local player is stored in f_91074_ and added to the level so the later render and
        // fog calls have a player to work from.
        StandInHost.builder().mods(mods).gameDir(gameDir).start();
        Minecraft minecraft = Minecraft.m_91087_();
        ClientLevel level = new ClientLevel(new RegistryAccess());
        minecraft.m_91156_(level);
        minecraft.f_91074_ = new Player(level, "Steve");
        level.m_7967_(minecraft.f_91074_);
        return level;
    }

    private static void hold(Player player, Item item, boolean invisible) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        // The f_19609_ effect lasts 200 ticks, far longer than the single render calls that
        // follow.
        if (invisible) player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 200));
    }

    @Test
    void invisibleVoidBowPlayerAndHandAreNotDrawn() {
        ClientLevel level = joinWorld();
        Minecraft minecraft = Minecraft.m_91087_();
        Player stealthed = new Player(level, "Alex"), ironBow = new Player(level, "Ivy"), visible = new Player(level, "Vic");
        hold(stealthed, GWItems.VOID_ACRITE_BOW.get(), true);
        hold(ironBow, GWItems.IRON_BOW.get(), true);
        hold(visible, GWItems.VOID_ACRITE_BOW.get(), false);
        List.of(stealthed, ironBow, visible).forEach(level::m_7967_);
        hold(minecraft.f_91074_, GWItems.VOID_ACRITE_BOW.get(), false);

        // Of the three others only stealthed, with both the void bow and the effect, is expected
        // to be skipped; ironBow has only the effect and visible has only the bow.
        minecraft.f_91063_.m_109093_(0, 0, true);
        assertEquals(List.of(ironBow, visible), minecraft.f_91063_.drawnPlayers);
        assertEquals(List.of(InteractionHand.MAIN_HAND, InteractionHand.OFF_HAND), minecraft.f_91063_.drawnHands);

        hold(minecraft.f_91074_, GWItems.VOID_ACRITE_BOW.get(), true);
        minecraft.f_91063_.m_109093_(0, 0, true);
        // Once the local player also has the effect, the recorded hand count is still expected to
        // be 2.
        assertEquals(2, minecraft.f_91063_.drawnHands.size());

        // A dedicated server never registers the client handler.
        StandInHost.builder().side(Dist.DEDICATED_SERVER).gameDir(gameDir).start();
        // post returns true only when the event is cancelled, so false means nothing cancelled
        // player rendering on the dedicated server.
        assertFalse(MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(stealthed)));
    }

    @Test
    void epicFightDrawsKatanasWithTheirSheaths() {
        StandInHost host = StandInHost.builder().mods("epicfight").gameDir(gameDir).start();
        // Fifteen renderers are expected with Epic Fight, and each key must name a registered
        // item; the id doubles as the failure message.
        assertEquals(15, host.itemRenderers().size());
        host.itemRenderers().keySet().forEach(id -> assertTrue(ForgeRegistries.ITEMS.containsKey(id), id.toString()));

        Player player = new Player(new ClientLevel(new RegistryAccess()), "Steve");
        // The two poses get opposite translations so the checks below can tell which pose the
        // sword and the sheath were drawn with.
        OpenMatrix4f[] poses = {OpenMatrix4f.importFromMojangMatrix(new Matrix4f().translation(1, 0, 0)),
                OpenMatrix4f.importFromMojangMatrix(new Matrix4f().translation(-1, 0, 0))};
        ItemRenderer drawn = Minecraft.m_91087_().m_91291_();
        for (List<RegistryObject<Item>> c : List.of(List.of(GWItems.IRON_KATANA, GWItems.IRON_SHEATH),
                List.of(GWItems.VOID_ACRITE_KATANA, GWItems.VOID_ACRITE_SHEATH), List.of(GWItems.UMBRAL_KATANA, GWItems.UMBRAL_SHEATH),
                List.of(GWItems.IRON_WAKIZASHI, GWItems.UMBRAL_SHEATH))) {
            Item sword = c.get(0).get(), sheath = c.get(1).get();
            RenderItemBase renderer = host.itemRenderers().get(ForgeRegistries.ITEMS.getKey(sword)).apply(null);
            PoseStack poseStack = new PoseStack();
            // Cleared for each pair so the draw indices below count only that pair's draws.
            drawn.draws().clear();
            renderer.renderItemInHand(new ItemStack(sword), new LivingEntityPatch<>(player), InteractionHand.MAIN_HAND, poses,
                    new MultiBufferSource() {}, poseStack, 0xF000F0, 0);
            // The pose stack's m_85851_ is expected to hold once rendering returns.
            assertTrue(poseStack.m_85851_());
            // Exactly two draws: the sword first with poses[0], then the sheath with poses[1] in
            // THIRD_PERSON_RIGHT_HAND at the light 0xF000F0 passed in.
            assertEquals(2, drawn.draws().size());
            assertSame(sword, drawn.draws().get(0).stack().m_41720_());
            assertEquals(new Matrix4f().translation(1, 0, 0), drawn.draws().get(0).pose());
            assertSame(sheath, drawn.draws().get(1).stack().m_41720_());
            assertEquals(new Matrix4f().translation(-1, 0, 0), drawn.draws().get(1).pose());
            assertEquals(ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, drawn.draws().get(1).context());
            assertEquals(0xF000F0, drawn.draws().get(1).light());
        }

        // Without Epic Fight, or on a dedicated server, the mod hooks nothing on the mod bus.
        for (StandInHost.Builder builder : List.of(StandInHost.builder(), StandInHost.builder().mods("epicfight").side(Dist.DEDICATED_SERVER))) {
            StandInHost other = builder.gameDir(gameDir).start();
            Map<ResourceLocation, Function<JsonElement, RenderItemBase>> registered = new HashMap<>();
            // The map is the event's only target, so an empty map after posting shows no listener
            // registered a renderer.
            other.modEventBus().post(new PatchedRenderersEvent.RegisterItemRenderer(registered));
            assertTrue(registered.isEmpty() && other.itemRenderers().isEmpty());
        }
    }

    @Test
    void ichorSparkIsMadeByItsProviderAndTicks() {
        ClientLevel level = joinWorld();
        BlockPos pos = new BlockPos(0, 63, 0);
        level.m_46597_(pos, GCBlocks.ABYSSAL_ICHOR_BLOCK.get().m_49966_());
        long seed = 0;
        while (new Random(seed).nextInt(100) != 0) seed++;
        // The seed makes the first nextInt(100) roll 0, the same rare roll AbyssalIchorTest uses
        // for the ambience.
        GCBlocks.ABYSSAL_ICHOR_BLOCK.get().m_214162_(level.m_8055_(pos), level, pos, RandomSource.m_216335_(seed));

        // One particle engine tick is needed before the spawned spark appears in the live list.
        Minecraft.m_91087_().f_91061_.m_107388_();
        List<Particle> live = Minecraft.m_91087_().f_91061_.particles();
        assertEquals(1, live.size());
        AbyssalSparkParticle spark = assertInstanceOf(AbyssalSparkParticle.class, live.get(0));
        assertEquals(new ResourceLocation("grimlin_weaponry", "abyssal_spark"), spark.sprite().name());
        assertEquals(0xF000F0, spark.m_6355_(0));
        assertSame(ParticleRenderType.f_107430_, spark.m_7556_());
        assertTrue(spark.m_107273_() >= 16 && spark.m_107273_() <= 80);

        // The game's friction (0.98) and the spark's own 0.98 both apply each tick.
        Vec3 start = spark.speed();
        Minecraft.m_91087_().f_91061_.m_107388_();
        assertEquals(start.f_82480_ * 0.98F * 0.98, spark.speed().f_82480_, 1e-9);
        // A positive start speed keeps the product check from passing trivially at zero.
        assertTrue(start.f_82480_ > 0);

        // Starts at 1 for the tick already run above.
        int ticks = 1;
        while (!live.isEmpty()) {
            Minecraft.m_91087_().f_91061_.m_107388_();
            ticks++;
        }
        // The spark is expected gone after m_107273_ + 1 ticks in all, e.g. 41 ticks for 40,
        // having left m_107273_ / 2 f_123762_ particles by integer division, 20 in that case.
        assertEquals(spark.m_107273_() + 1, ticks);
        assertEquals(spark.m_107273_() / 2, level.particles.stream().filter(p -> p == ParticleTypes.f_123762_).count());
    }

    @Test
    void ichorClientExtensionsGiveTexturesAndThickDarkFog() {
        ClientLevel level = joinWorld();
        IClientFluidTypeExtensions ichor = IClientFluidTypeExtensions.of(GCFluidTypes.ABYSSAL_ICHOR_TYPE.get());
        assertEquals(new ResourceLocation("grimlin_weaponry", "block/abyssal_ichor_still"), ichor.getStillTexture());
        assertEquals(new ResourceLocation("grimlin_weaponry", "block/abyssal_ichor_flow"), ichor.getFlowingTexture());

        level.m_46597_(new BlockPos(0, 63, 0), GCBlocks.ABYSSAL_ICHOR_BLOCK.get().m_49966_());
        // Two stacked blocks put the camera, about 1.62 above the player's feet at y 63, inside
        // ichor at y 64.
        level.m_46597_(new BlockPos(0, 64, 0), GCBlocks.ABYSSAL_ICHOR_BLOCK.get().m_49966_());
        Player player = Minecraft.m_91087_().f_91074_;
        player.m_6034_(0.5, 63, 0.5);
        Camera camera = new Camera();
        camera.m_90575_(level, player, false, false, 0);
        FogRenderer.m_109018_(camera, 0, level, 12, 0);
        // 192 is the distance passed in; inside the ichor the fog instead runs from 0.25 to 1.0
        // with the colour checked below.
        FogRenderer.m_234172_(camera, FogRenderer.FogMode.FOG_TERRAIN, 192, false, 0);
        float[] color = RenderSystem.getShaderFogColor();
        assertEquals(new Vector3f(0.023f, 0.0f, 0.243f), new Vector3f(color[0], color[1], color[2]));
        assertEquals(0.25F, RenderSystem.getShaderFogStart());
        assertEquals(1.0F, RenderSystem.getShaderFogEnd());

        player.m_6034_(0.5, 70, 0.5);
        camera.m_90575_(level, player, false, false, 0);
        FogRenderer.m_234172_(camera, FogRenderer.FogMode.FOG_TERRAIN, 192, false, 0);
        // At y 70, out of the ichor, the fog falls back to the passed 192: it ends at 192 and
        // starts at 0.9 of it, 172.8.
        assertEquals(172.8F, RenderSystem.getShaderFogStart(), 1e-4);
        assertEquals(192F, RenderSystem.getShaderFogEnd());

        // A dedicated server takes no client extensions.
        StandInHost.builder().side(Dist.DEDICATED_SERVER).gameDir(gameDir).start();
        // On a dedicated server of(...) returns DEFAULT, so no client extensions were attached to
        // the fluid type.
        assertSame(IClientFluidTypeExtensions.DEFAULT, IClientFluidTypeExtensions.of(GCFluidTypes.ABYSSAL_ICHOR_TYPE.get()));
    }
}
