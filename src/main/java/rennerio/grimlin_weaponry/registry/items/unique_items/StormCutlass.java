/*
 * A StormSwordItem that changes only its presentation: the name is restyled, and one italic line
 * is added before the tooltip lines the superclass adds.
 */
package rennerio.grimlin_weaponry.registry.items.unique_items;

import rennerio.grimlin_weaponry.registry.items.type.StormSwordItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StormCutlass extends StormSwordItem {

    /**
     * No tier is passed here; damage, speed and properties go straight to the StormSwordItem
     * constructor.
     */
    public StormCutlass(int attackDamage, float attackSpeed, Item.Properties properties) {
        super(attackDamage, attackSpeed, properties);
    }

    @Override
    public @NotNull Component m_7626_(@NotNull ItemStack stack) {
        // 名字颜色为 aqua
        return super.m_7626_(stack).m_6881_().m_130940_(ChatFormatting.AQUA);
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        // This line is added before the superclass call, so it appears above the inherited tooltip
        // lines.
        tooltip.add(Component.m_237113_("The sky cracks at its command, and the silence follows the strike.")
                .m_130944_(new ChatFormatting[]{ChatFormatting.AQUA, ChatFormatting.ITALIC}));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
