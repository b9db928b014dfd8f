// Stand-in for Minecraft's ItemStack: an item, a count, a damage value and a tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    private final Item item;
    private int count;
    private int damage;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /** isEmpty */
    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }

    /** getItem */
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }

    /** is */
    public boolean m_150930_(Item other) { return m_41720_() == other; }

    /** getCount */
    public int m_41613_() { return m_41619_() ? 0 : count; }

    /** setCount */
    public void m_41764_(int count) { this.count = count; }

    /** grow */
    public void m_41769_(int n) { count += n; }

    /** shrink */
    public void m_41774_(int n) { count -= n; }

    /** getMaxStackSize */
    public int m_41741_() { return m_41720_().m_41459_(); }

    /** getDamageValue */
    public int m_41773_() { return damage; }

    /** setDamageValue */
    public void m_41721_(int damage) { this.damage = Math.max(0, damage); }

    /** getMaxDamage */
    public int m_41776_() { return m_41720_().m_41462_(); }

    /** isDamageableItem */
    public boolean m_41763_() { return !m_41619_() && m_41776_() > 0; }

    /** hurtAndBreak: adds damage; a stack that reaches its max damage breaks (the callback runs, the stack empties) */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (!m_41763_() || (entity instanceof Player p && p.m_150110_().f_35937_)) return;
        // No Unbreaking roll is made, so the full amount is always added.
        m_41721_(damage + amount);
        if (damage >= m_41776_()) {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }

    /** hasTag */
    public boolean m_41782_() { return tag != null; }

    /** getTag */
    @Nullable
    public CompoundTag m_41783_() { return tag; }

    /** getOrCreateTag */
    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    /** copy */
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    /** isSameItemSameTags */
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        // Damage is kept outside the tag here, so stacks that differ only in damage count as the
        // same; in Minecraft damage sits in the tag and does count.
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }

    /** getHoverName */
    public Component m_41786_() { return m_41720_().m_7626_(this); }

    /** getTooltipLines: the name, the item's own lines, then Forge's ItemTooltipEvent */
    public List<Component> m_41651_(@Nullable Player player, TooltipFlag flag) {
        // The enchantment, attribute and advanced lines that Minecraft adds are left out, so the
        // event sees only the name and the item's own lines.
        List<Component> lines = new ArrayList<>();
        lines.add(m_41786_());
        m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines));
        return lines;
    }

    @Override
    public String toString() { return m_41613_() + " " + m_41720_(); }
}
