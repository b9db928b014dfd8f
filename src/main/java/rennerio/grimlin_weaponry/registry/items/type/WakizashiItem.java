/*
 * A sword that passes its tier, damage modifier, speed modifier and properties straight to
 * SwordItem and adds no behaviour of its own.
 */
package rennerio.grimlin_weaponry.registry.items.type;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class WakizashiItem extends SwordItem {

    public WakizashiItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

}
