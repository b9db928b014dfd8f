/*
 * A knife on the vanilla iron tier, with default item properties.
 */
package rennerio.grimlin_weaponry.registry.items.tools;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;

public class IronKnife extends KnifeItem {
    public IronKnife() {
        super(Tiers.IRON, new Item.Properties());
    }
}
