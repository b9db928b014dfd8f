// Stand-in for Minecraft's Entity: position, motion, box, level, tags, persistent data and riding.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.FluidTags;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fluids.FluidType;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class Entity {
    private final EntityType<?> type;
    private Level level;
    private double x, y, z;
    private Vec3 motion = Vec3.f_82478_;
    private boolean onGround;
    private boolean removed;
    private boolean invisible;
    private boolean shiftKeyDown;
    private int remainingFireTicks;
    private Entity vehicle;
    private UUID uuid = UUID.randomUUID();
    private static int lastId;
    private final int id = ++lastId;
    private Component customName;
    private final Set<String> tags = new HashSet<>();
    private final CompoundTag persistentData = new CompoundTag();
    protected final RandomSource random = RandomSource.m_216327_();
    public float yRot;
    public float xRot;
    public int f_19797_;
    public int f_19802_;
    public boolean f_19864_;
    public float f_19789_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> m_6095_() { return type; }

    /** level */
    public Level m_9236_() { return level; }

    public void setLevel(Level level) { this.level = level; }

    /** getId */
    public int m_19879_() { return id; }

    public UUID m_20148_() { return uuid; }

    public void setUUID(UUID uuid) { this.uuid = uuid; }

    /** getName */
    public Component m_7755_() { return customName != null ? customName : Component.m_237113_(type.toString()); }

    public void setCustomName(Component name) { this.customName = name; }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }

    /** position */
    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    /** blockPosition */
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }

    /** setPos */
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    /** setPos */
    public void m_20219_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }

    /** moveTo */
    public void m_6027_(double x, double y, double z) { m_6034_(x, y, z); }

    /** moveTo with rotation */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    /** getDeltaMovement */
    public Vec3 m_20184_() { return motion; }

    /** setDeltaMovement */
    public void m_20256_(Vec3 motion) { this.motion = motion; }

    /** setDeltaMovement */
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }

    /** getBbWidth */
    public float m_20205_() { return type.width(); }

    /** getBbHeight */
    public float m_20206_() { return type.height(); }

    /** getBoundingBox */
    public AABB m_20191_() {
        double w = m_20205_() / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w);
    }

    /** getLookAngle */
    public Vec3 m_20154_() {
        double yaw = Math.toRadians(-yRot), pitch = Math.toRadians(-xRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /** distanceTo */
    public float m_20270_(Entity other) { return (float) m_20182_().m_82554_(other.m_20182_()); }

    /** onGround */
    public boolean m_20096_() { return onGround; }

    /** setOnGround */
    public void m_6853_(boolean onGround) { this.onGround = onGround; }

    public boolean m_20145_() { return invisible; }

    public void m_6842_(boolean invisible) { this.invisible = invisible; }

    /** isShiftKeyDown */
    public boolean m_6144_() { return shiftKeyDown; }

    public void m_20260_(boolean down) { this.shiftKeyDown = down; }

    /** isCrouching */
    public boolean m_6047_() { return shiftKeyDown; }

    /** isInWater */
    public boolean m_20069_() { return level.m_6425_(m_20183_()).m_205070_(FluidTags.f_13131_); }

    /** isInFluidType (Forge): the fluid at the entity's block is of this type */
    public boolean isInFluidType(FluidType type) {
        return isInFluidType() && level.m_6425_(m_20183_()).getFluidType() == type;
    }

    /**
     * Only the fluid in the block at the entity's position counts; the game's test uses fluid
     * heights it tracks each tick over the whole box.
     */
    public boolean isInFluidType() { return !level.m_6425_(m_20183_()).m_76178_(); }

    /** makeStuckInBlock: motion is scaled this tick */
    public void m_7601_(BlockState state, Vec3 multiplier) {
        f_19789_ = 0;
        // The stored motion is scaled at once, on every call; the game keeps the multiplier for
        // the next move, then zeroes the motion.
        m_20256_(motion.m_82542_(multiplier.f_82479_, multiplier.f_82480_, multiplier.f_82481_));
    }

    /** setRemainingFireTicks */
    public void m_7311_(int ticks) { this.remainingFireTicks = ticks; }

    /** getRemainingFireTicks */
    public int m_20094_() { return remainingFireTicks; }

    /** isOnFire */
    public boolean m_6060_() { return remainingFireTicks > 0; }

    public CompoundTag getPersistentData() { return persistentData; }

    /** getTags */
    public Set<String> m_19880_() { return tags; }

    /** addTag */
    public boolean m_20049_(String tag) { return tags.add(tag); }

    /** getVehicle */
    public Entity m_20202_() { return vehicle; }

    /** isPassenger */
    public boolean m_20159_() { return vehicle != null; }

    /** startRiding */
    public boolean m_20329_(Entity vehicle) { this.vehicle = vehicle; return true; }

    /** stopRiding */
    public void m_8127_() { this.vehicle = null; }

    /** isAlive */
    public boolean m_6084_() { return !removed; }

    /** isRemoved */
    public boolean m_213877_() { return removed; }

    /** discard */
    public void m_146870_() {
        removed = true;
        level.removeEntity(this);
    }

    /** hurt: a plain entity takes no damage */
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    /** damageSources */
    public DamageSources m_269291_() { return level.m_269111_(); }

    /** spawnAtLocation: drops the stack as an item entity */
    public Entity m_19983_(ItemStack stack) {
        // An empty stack or a client-side level still gets an item entity here, where the game's
        // returns null.
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(item);
        return item;
    }

    /** tick: one game tick; the block the entity stands in acts on it */
    public void m_8119_() {
        f_19797_++;
        BlockPos pos = m_20183_();
        BlockState inside = level.m_8055_(pos);
        // Only the block at the entity's position acts on it, where the game's move checks every
        // block the box touches.
        inside.m_60734_().m_7892_(inside, level, pos, this);
        // Fire only counts down here; the game's tick also burns the entity every 20 ticks.
        if (remainingFireTicks > 0) remainingFireTicks--;
        if (f_19802_ > 0) f_19802_--;
    }
}
