/*
 * A knife on the vanilla diamond tier, with default item properties.
 */
package rennerio.grimlin_weaponry.registry.items.tools;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;

public class DiamondKnife extends KnifeItem {
    public DiamondKnife() {
        super(Tiers.DIAMOND, new Item.Properties());
    }
}
