/*
 * A knife on the vanilla gold tier, with default item properties.
 */
package rennerio.grimlin_weaponry.registry.items.tools;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;

public class GoldKnife extends KnifeItem {
    public GoldKnife() {
        super(Tiers.GOLD, new Item.Properties());
    }
}
