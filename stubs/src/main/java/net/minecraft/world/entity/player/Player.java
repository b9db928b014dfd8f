// Stand-in for Minecraft's Player: abilities, cooldowns, inventory, food, attacks, item use and ticks.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ItemEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;

public class Player extends LivingEntity {
    public static final EntityType<Player> TYPE = new EntityType<>("player", null, 0.6F, 1.8F);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();
    private boolean spectator;
    private boolean onClimbable;
    private Component lastMessage;

    public Player(Level level, String name) {
        super(TYPE, level);
        setCustomName(Component.m_237113_(name));
    }

    public Abilities m_150110_() { return abilities; }

    /** onUpdateAbilities: sent to the client in the game */
    public void m_6885_() {}

    public ItemCooldowns m_36335_() { return cooldowns; }

    public Inventory m_150109_() { return inventory; }

    public FoodData m_36324_() { return foodData; }

    /** isCreative */
    public boolean m_7500_() { return abilities.f_35937_; }

    /** isSpectator */
    public boolean m_5833_() { return spectator; }

    public void setSpectator(boolean spectator) { this.spectator = spectator; }

    /** onClimbable */
    public boolean m_6147_() { return onClimbable; }

    public void setOnClimbable(boolean onClimbable) { this.onClimbable = onClimbable; }

    /** displayClientMessage: the last message is kept for the client to read */
    public void m_5661_(Component message, boolean actionBar) { this.lastMessage = message; }

    public Component getLastMessage() { return lastMessage; }

    /** drop */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrower) {
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1.3, m_20189_(), stack);
        m_9236_().m_7967_(item);
        return item;
    }

    /** pick: walks the look ray from the eyes, stopping at a solid block or, with fluids, at a fluid source */
    public HitResult m_19907_(double distance, float partialTicks, boolean fluids) {
        Vec3 eye = m_20182_().m_82520_(0, 1.62, 0);
        Vec3 step = m_20154_().m_82490_(0.05);
        Vec3 at = eye;
        for (int i = 0; i * 0.05 <= distance; i++, at = at.m_82549_(step)) {
            BlockPos pos = BlockPos.m_274561_(at.f_82479_, at.f_82480_, at.f_82481_);
            FluidState fluid = m_9236_().m_6425_(pos);
            if ((fluids && fluid.m_76170_()) || !m_9236_().m_8055_(pos).m_60795_() && fluid.m_76178_())
                return new BlockHitResult(pos, false);
        }
        return new BlockHitResult(BlockPos.m_274561_(at.f_82479_, at.f_82480_, at.f_82481_), true);
    }

    /** attack: Forge's attack event and left-click hook, the critical hit event, the hurt, then the item's hurtEnemy */
    public void m_5706_(Entity target) {
        ItemStack stack = m_21205_();
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target)) || stack.m_41720_().onLeftClickEntity(stack, this, target)) return;
        float damage = (float) m_21133_(Attributes.f_22281_);
        boolean vanillaCrit = f_19789_ > 0 && !m_20096_() && !m_6147_() && !m_20069_() && !m_21023_(MobEffects.f_19610_)
                && !m_20159_() && target instanceof LivingEntity;
        CriticalHitEvent crit = new CriticalHitEvent(this, vanillaCrit ? 1.5F : 1.0F);
        MinecraftForge.EVENT_BUS.post(crit);
        boolean critical = crit.getResult() == Event.Result.ALLOW || (vanillaCrit && crit.getResult() == Event.Result.DEFAULT);
        if (critical) damage *= crit.getDamageModifier();
        if (!target.m_6469_(m_269291_().m_269075_(this), damage)) return;
        if (!critical && m_20096_() && stack.m_41720_() instanceof SwordItem) sweep(target);
        if (target instanceof LivingEntity living) stack.m_41720_().m_7579_(stack, living, this);
    }

    /** The sword's sweep, as the game's attack does it: every other living entity by the target, within 3 blocks,
     * is knocked back and hurt by 1 (no sweeping edge) through the same player-attack source as the main hit. */
    private void sweep(Entity target) {
        double yaw = Math.toRadians(yRot);
        for (LivingEntity other : m_9236_().m_6443_(LivingEntity.class, target.m_20191_().m_82377_(1.0, 0.25, 1.0),
                e -> e != this && e != target && m_20182_().m_82557_(e.m_20182_()) < 9.0)) {
            other.m_147240_(0.4, Math.sin(yaw), -Math.cos(yaw));
            other.m_6469_(m_269291_().m_269075_(this), 1.0F);
        }
    }

    /** The game's right click with an item: Forge's event, the cooldown, then the item's use. */
    public InteractionResult useItem(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(this, hand);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        if (cooldowns.m_41519_(stack.m_41720_())) return InteractionResult.PASS;
        InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(m_9236_(), this, hand);
        if (result.m_19095_() != stack) m_21008_(hand, result.m_19095_());
        return result.m_19089_();
    }

    /** The game's right click on an entity: Forge's event, then the target's interaction. */
    public InteractionResult interactOn(Entity target, InteractionHand hand) {
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, target);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        return InteractionResult.PASS;
    }

    /** tick: Forge's player tick START and END around the living tick */
    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        cooldowns.m_41518_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
