/*
 * Declares a SwordItem subtype with no behaviour of its own; all four constructor arguments go
 * unchanged to SwordItem.
 */
package rennerio.grimlin_weaponry.registry.items.type;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class ClaymoreItem extends SwordItem {
    public ClaymoreItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties){
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }
}
