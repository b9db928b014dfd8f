/*
 * A knife on the vanilla stone tier, with default item properties.
 */
package rennerio.grimlin_weaponry.registry.items.tools;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;

public class StoneKnife extends KnifeItem {
    public StoneKnife() {
        super(Tiers.STONE, new Item.Properties());
    }
}
