package rennerio.grimlin_weaponry.events;

import rennerio.grimlin_weaponry.registry.core.fluids.GCFluids;
import rennerio.grimlin_weaponry.registry.core.items.GCItems;
import rennerio.grimlin_weaponry.registry.effects.GWEffects;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Static handlers registered on the Forge event bus for this mod id, so no instance is ever
 * created.
 */
@Mod.EventBusSubscriber(modid = "grimlin_weaponry")
public class GWFluidInteractions {

	/**
	 * This runs before the item's own use, so cancelling below stops the normal glass bottle use
	 * on this click.
	 */
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		Level world = event.getLevel();
		Player player = event.getEntity();
		ItemStack stack = event.getItemStack();
		InteractionHand hand = event.getHand();

		// Check if player is holding a Glass Bottle
		if (stack.m_150930_(Items.f_42590_)) {

			// Raytrace to see what the player's actually looking at
			BlockHitResult hitResult = (BlockHitResult) player.m_19907_(5.0D, 1.0F, true);

			if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
				FluidState fluidState = world.m_6425_(hitResult.m_82425_());

				// Only react to the Abyssal Ichor source fluid
				if (fluidState.m_76152_().m_6212_(GCFluids.SOURCE_ABYSSAL_ICHOR.get())) {

					// Only the server rolls the gamble and changes the inventory. The client still
					// reaches the cancellation below, so both sides treat the click as consumed.
					if (!world.f_46443_) {
						// --- THE ASYMMETRICAL 0.5% GAMBLE ---
						if (world.f_46441_.m_188501_() < 0.005F) {
							// THE CURSE: the bottle is lost and the player is afflicted

							world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
									SoundEvents.f_11983_, SoundSource.PLAYERS, 1.0F, 0.8F);
							stack.m_41774_(1); // Destroy the empty bottle
							// 200 ticks is 10 seconds, and amplifier 1 is level II.
							player.m_7292_(new MobEffectInstance(GWEffects.ABYSSAL_NECROSIS.get(), 200, 1));

						} else {
							// SAFE COLLECTION: the bottle is filled with ichor

							world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
									SoundEvents.f_11770_, SoundSource.NEUTRAL, 1.0F, 1.0F);

							ItemStack filledBottle = new ItemStack(GCItems.ABYSSAL_ICHOR_BOTTLE.get());
							// The helper swaps one empty bottle for the filled one, and the result
							// goes back into the same hand that clicked.
							player.m_21008_(hand, ItemUtils.m_41813_(stack, player, filledBottle));
						}
					}

					// The result is built from the side flag, so client and server each report the
					// outcome for their own side.
					event.setCancellationResult(InteractionResult.m_19078_(world.f_46443_));
					event.setCanceled(true);
				}
			}
		}
	}
}
