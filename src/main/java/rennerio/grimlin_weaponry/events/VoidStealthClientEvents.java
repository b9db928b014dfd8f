/*
 * Hides a player on the client whenever that player has the f_19609_ effect and a void-acrite
 * TieredBowItem as the m_21205_ stack, by cancelling the render events. onRenderPlayer cancels the
 * drawing of whichever player model is being rendered, and onRenderHand cancels the local player's
 * hand view under the same test. Because the class is registered for Dist.CLIENT only, neither
 * listener runs on a dedicated server.
 */
package rennerio.grimlin_weaponry.events;

import rennerio.grimlin_weaponry.registry.core.api.GWTiers;
import rennerio.grimlin_weaponry.registry.items.type.TieredBowItem;

import net.minecraft.client.Minecraft;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "grimlin_weaponry", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class VoidStealthClientEvents {

    @SubscribeEvent
    public static void onRenderPlayer(RenderPlayerEvent.Pre event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_21023_(MobEffects.f_19609_)) {
            if (entity.m_21205_().m_41720_() instanceof TieredBowItem bow &&
                    bow.getTier() == GWTiers.VOID_ACRITE) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void onRenderHand(RenderHandEvent event) {
        Player player = Minecraft.m_91087_().f_91074_;
        // The test is identical to the one in onRenderPlayer, but it is applied to the client's
        // own player instead of the entity being rendered.
        if (player != null && player.m_21023_(MobEffects.f_19609_)) {
            if (player.m_21205_().m_41720_() instanceof TieredBowItem bow &&
                    bow.getTier() == GWTiers.VOID_ACRITE) {
                event.setCanceled(true);
            }
        }
    }
}
