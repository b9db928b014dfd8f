/*
 * A knife on the vanilla netherite tier, with default item properties.
 */
package rennerio.grimlin_weaponry.registry.items.tools;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;

public class NetheriteKnife extends KnifeItem {
    public NetheriteKnife() {
        super(Tiers.NETHERITE, new Item.Properties());
    }
}
