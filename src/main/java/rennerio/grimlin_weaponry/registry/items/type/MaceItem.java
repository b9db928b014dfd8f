/*
 * A melee weapon built as a sword, handing its tier, caller-chosen damage and speed modifiers and
 * properties unchanged to SwordItem.
 */
package rennerio.grimlin_weaponry.registry.items.type;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class MaceItem extends SwordItem {
    public MaceItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties){
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }
}
