/*
 * Adds the mod's custom damage types to vanilla damage-type tags during data generation. m_6577_
 * adds abyssal ichor to two tags, dash rejection to four and solar fire to three, naming each type
 * by its key's resource location. A tag can be requested in several calls and its entries
 * accumulate, so f_268490_ ends up holding all three types.
 */
package rennerio.grimlin_weaponry.datagen;

import rennerio.grimlin_weaponry.events.GWEventHandler;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.DamageTypeTagsProvider;
import net.minecraft.tags.DamageTypeTags;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class GWDamageTypeTagProvider extends DamageTypeTagsProvider {
	public GWDamageTypeTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
		super(output, lookupProvider, "grimlin_weaponry", existingFileHelper);
	}

	@Override
	protected void m_6577_(HolderLookup.Provider provider) {

		// Abyssal ichor shares only f_268490_ with the other types. f_268640_ holds no other type
		// from this provider.
		m_206424_(DamageTypeTags.f_268490_).m_176839_(GWDamageTypeProvider.ABYSSAL_TYPE.m_135782_());
		m_206424_(DamageTypeTags.f_268640_).m_176839_(GWDamageTypeProvider.ABYSSAL_TYPE.m_135782_());

		// Tell the damage reduction tags that dash rejection ignores them
		m_206424_(DamageTypeTags.f_268490_).m_176839_(GWEventHandler.DASH_REJECTION_TYPE.m_135782_());
		// Dash rejection is the only type placed in all four of these tags, including f_268738_.
		m_206424_(DamageTypeTags.f_268413_).m_176839_(GWEventHandler.DASH_REJECTION_TYPE.m_135782_());
		m_206424_(DamageTypeTags.f_268630_).m_176839_(GWEventHandler.DASH_REJECTION_TYPE.m_135782_());
		m_206424_(DamageTypeTags.f_268738_).m_176839_(GWEventHandler.DASH_REJECTION_TYPE.m_135782_());

		// Tell the damage reduction tags that solar fire ignores them
		m_206424_(DamageTypeTags.f_268490_).m_176839_(GWEventHandler.SOLAR_FIRE.m_135782_());
		// Solar fire gets the first three of dash rejection's tags but not f_268738_.
		m_206424_(DamageTypeTags.f_268413_).m_176839_(GWEventHandler.SOLAR_FIRE.m_135782_());
		m_206424_(DamageTypeTags.f_268630_).m_176839_(GWEventHandler.SOLAR_FIRE.m_135782_());
	}
}
