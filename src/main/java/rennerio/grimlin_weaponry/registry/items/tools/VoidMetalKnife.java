/*
 * A knife on the mod's VOID_ACRITE tier; its only property change is Rarity.RARE.
 */
package rennerio.grimlin_weaponry.registry.items.tools;

import rennerio.grimlin_weaponry.registry.core.api.GWTiers;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class VoidMetalKnife extends KnifeItem {
    public VoidMetalKnife() {
        super(GWTiers.VOID_ACRITE, new Item.Properties().m_41497_(Rarity.RARE));
    }
}
