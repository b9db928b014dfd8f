/*
 * Starts the umbral state for a server player and does nothing for any other entity. It records
 * the end tick, plays a sound and 40 particles, sets two ability flags and grants two effects. It
 * then broadcasts a sync packet and puts the used item on cooldown. The duration, absorption
 * amplifier and cooldown are read from GWConfig on each call.
 */
package rennerio.grimlin_weaponry.registry.procedures;

import rennerio.grimlin_weaponry.config.GWConfig;
import rennerio.grimlin_weaponry.network.GWPacketHandler;
import rennerio.grimlin_weaponry.network.UmbralSyncPacket;

import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class UmbralStep {
	/**
	 * Maps a player's UUID to the game tick at which the state ends. A repeat call overwrites the
	 * entry, moving the end to the current time plus duration.
	 */
	public static final HashMap<UUID, Long> serverTimer = new HashMap<>();
	public static final HashSet<UUID> clientVisuals = new HashSet<>();

	public static void execute(Entity entity, ItemStack stack) {
		if (entity instanceof ServerPlayer player) {

			int duration = GWConfig.UMBRAL_DURATION.get();
			long endTime = player.m_9236_().m_46467_() + duration;
			serverTimer.put(player.m_20148_(), endTime);

			player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_215762_, SoundSource.PLAYERS, 1.0F, 0.7F);
			player.m_284548_().m_8767_(ParticleTypes.f_123765_, player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), 40, 0.4, 0.5, 0.4, 0.1);

			player.m_150110_().f_35936_ = true;
			player.m_150110_().f_35935_ = true;
			player.m_6885_();
			// This effect outlasts the timer by 10 ticks; for example, a duration of 100 gives 110
			// ticks.
			player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, duration + 10, 0, true, false));

			int absorptionLevel = GWConfig.UMBRAL_ABSORPTION.get();
			player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, duration, absorptionLevel, false, false));

			GWPacketHandler.sendToAll(new UmbralSyncPacket(player.m_20148_(), true));

			// A null or empty stack skips the cooldown, so callers may pass either.
			if (stack != null && !stack.m_41619_()) {
				player.m_36335_().m_41524_(stack.m_41720_(), GWConfig.UMBRAL_COOLDOWN.get());
			}
		}
	}
}
