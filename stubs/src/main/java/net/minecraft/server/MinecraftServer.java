// Stand-in for Minecraft's MinecraftServer: levels, players, loot data, and a tick that posts Forge's server tick.
package net.minecraft.server;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import java.util.ArrayList;
import java.util.List;

public class MinecraftServer {
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final List<ServerLevel> levels = new ArrayList<>();
    private final PlayerList playerList = new PlayerList();
    private final LootDataManager lootData = new LootDataManager();

    public MinecraftServer() { levels.add(new ServerLevel(this, registryAccess)); }

    /** overworld */
    public ServerLevel m_129783_() { return levels.get(0); }

    /** getAllLevels */
    public Iterable<ServerLevel> m_129785_() { return levels; }

    /** getPlayerList */
    public PlayerList m_6846_() { return playerList; }

    /** getLootData */
    public LootDataManager m_278653_() { return lootData; }

    /** Joins a player to the overworld, as a login does. */
    public ServerPlayer addPlayer(String name) {
        ServerPlayer player = new ServerPlayer(m_129783_(), name);
        playerList.m_11314_().add(player);
        m_129783_().m_7967_(player);
        return player;
    }

    /** tick: Forge's server tick START, every level, then END */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        levels.forEach(ServerLevel::tick);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
