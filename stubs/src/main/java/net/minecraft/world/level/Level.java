// Stand-in for Minecraft's Level: blocks, fluids, entities, light, time, weather, a seedable random, and what it played.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Level implements LevelAccessor {
    /** OVERWORLD */
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    /** END */
    public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_end"));
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final RegistryAccess registryAccess;
    private final DamageSources damageSources;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final Map<LightLayer, Map<BlockPos, Integer>> light = new EnumMap<>(LightLayer.class);
    private DimensionType dimensionType = new DimensionType(true);
    private ResourceKey<Level> dimension = f_46428_;
    private long gameTime;
    private long dayTime;
    private boolean raining;
    private boolean thundering;
    /** What was played and shown, for a run to read. */
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();

    public Level(boolean clientSide, RegistryAccess registryAccess) {
        this.f_46443_ = clientSide;
        this.registryAccess = registryAccess;
        DamageTypes.bootstrap(registryAccess.m_175515_(Registries.f_268580_));
        this.damageSources = new DamageSources(registryAccess.m_175515_(Registries.f_268580_));
    }

    public boolean m_5776_() { return f_46443_; }

    @Override
    public RandomSource m_213780_() { return f_46441_; }

    @Override
    public RegistryAccess m_9598_() { return registryAccess; }

    /** damageSources */
    public DamageSources m_269111_() { return damageSources; }

    public DimensionType m_6042_() { return dimensionType; }

    /** dimension */
    public ResourceKey<Level> m_46472_() { return dimension; }

    public void setDimension(ResourceKey<Level> dimension) { this.dimension = dimension; }

    // --- blocks and fluids

    @Override
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    @Override
    public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }

    /** setBlockAndUpdate: the new block's onPlace, then its neighbours' neighborChanged */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        // Unlike vanilla, the old block's onRemove never runs, onPlace and neighbour updates run
        // even when the state is unchanged, and the result is always true.
        BlockState old = m_8055_(pos);
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        state.m_60734_().m_6807_(state, this, pos, old, false);
        for (Direction direction : Direction.values()) {
            BlockPos neighbour = pos.m_121945_(direction);
            BlockState neighbourState = m_8055_(neighbour);
            if (!neighbourState.m_60795_())
                neighbourState.m_60734_().m_6861_(neighbourState, this, neighbour, state.m_60734_(), pos, false);
        }
        return true;
    }

    /** getHeight: one above the highest non-air block of the column */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        // The heightmap type is ignored, so every non-air block counts, and an empty column gives
        // -64 whatever the dimension.
        return blocks.keySet().stream().filter(p -> p.x() == x && p.z() == z).mapToInt(p -> p.y() + 1).max().orElse(-64);
    }

    /** canSeeSky */
    public boolean m_45527_(BlockPos pos) { return m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.x(), pos.z()) <= pos.y(); }

    /** getBrightness */
    public int m_45517_(LightLayer layer, BlockPos pos) {
        // An unset position reads 15 sky light in a sky-lit dimension, else 0, instead of light
        // spread from the blocks around it.
        return light.computeIfAbsent(layer, l -> new HashMap<>()).getOrDefault(pos, layer == LightLayer.SKY && dimensionType.f_223549_() ? 15 : 0);
    }

    public void setBrightness(LightLayer layer, BlockPos pos, int value) { light.computeIfAbsent(layer, l -> new HashMap<>()).put(pos, value); }

    // --- time and weather

    public long m_46467_() { return gameTime; }

    public long m_46468_() { return dayTime; }

    public void m_104637_(long time) { this.dayTime = time; }

    /** isDay */
    public boolean m_46461_() { return dimensionType.f_223549_() && dayTime % 24000 < 13000; }

    public boolean m_46471_() { return raining; }

    public boolean m_46470_() { return thundering; }

    public void setWeather(boolean raining, boolean thundering) {
        this.raining = raining || thundering;
        this.thundering = thundering;
    }

    // --- entities

    /** addFreshEntity: Forge's join event may refuse it */
    public boolean m_7967_(Entity entity) {
        entity.setLevel(this);
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        entities.add(entity);
        return true;
    }

    public void removeEntity(Entity entity) { entities.remove(entity); }

    /** getEntities */
    public LevelEntityGetter m_142646_() { return new LevelEntityGetter(entities); }

    /** getEntitiesOfClass */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities)
            if (type.isInstance(e) && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        return found;
    }

    /** getEntities except one */
    public List<Entity> m_45933_(@Nullable Entity except, AABB box) {
        return m_6443_(Entity.class, box, e -> e != except);
    }

    /** tick: time passes and every entity ticks */
    public void tick() {
        gameTime++;
        dayTime++;
        for (Entity entity : new ArrayList<>(entities)) if (!entity.m_213877_()) entity.m_8119_();
    }

    // --- sounds and particles, recorded

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only the sound event is kept; position, player, source, volume and pitch are dropped,
        // and nothing is played or sent.
        sounds.add(sound);
    }

    @Override
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, sound, source, volume, pitch);
    }

    /** playLocalSound */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        // Local sounds are recorded on any side, while vanilla's base level ignores them unless it
        // is a client level.
        m_6263_(null, x, y, z, sound, source, volume, pitch);
    }

    /** addParticle */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(particle);
    }
}
