/*
 * Registers two creative-mode tabs, weaponry and unique, in a deferred register under the
 * grimlin_weaponry namespace. Each tab is built lazily, and its icon supplier reads a GWItems
 * entry only when the icon is asked for. Both display lambdas are empty, so neither tab lists any
 * items on its own.
 */
package rennerio.grimlin_weaponry.registry.core.api;

import rennerio.grimlin_weaponry.registry.items.GWItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class GWTabs {
	public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS  = DeferredRegister.create(Registries.f_279569_, "grimlin_weaponry");

	/**
	 * The builder chain sets the icon supplier, the translation key for the title and an empty
	 * output lambda. m_257652_ then builds the tab when the register runs this supplier.
	 */
	public static final RegistryObject<CreativeModeTab> WEAPONRY = CREATIVE_MODE_TABS.register("weaponry", () -> CreativeModeTab.builder()
			.m_257737_(() -> new ItemStack(GWItems.IRON_CLAYMORE.get()))
			.m_257941_(Component.m_237115_("creativetab.weaponry"))
			.m_257501_((pParameters, pOutput) -> {

			})
			.m_257652_());

	public static final RegistryObject<CreativeModeTab> UNIQUE = CREATIVE_MODE_TABS.register("unique", () -> CreativeModeTab.builder()
			.m_257737_(() -> new ItemStack(GWItems.DAWN_CLAYMORE.get()))
			.m_257941_(Component.m_237115_("creativetab.unique"))
			.m_257501_((pParameters, pOutput) -> {

			})
			.m_257652_());

	/**
	 * Calling this loads the class, which runs the static registrations above.
	 */
	public static void init() {}
}
