// Stand-in for Epic Fight's PatchedRenderersEvent: the mod-bus events around its patched renderers.
package yesman.epicfight.api.client.forgeevent;

import java.util.Map;
import java.util.function.Function;

import com.google.gson.JsonElement;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import yesman.epicfight.client.renderer.patched.item.RenderItemBase;

public abstract class PatchedRenderersEvent extends Event {
    /** Fills the given map with item id to renderer factory (the factory gets the renderer's JSON). */
    public static class RegisterItemRenderer extends PatchedRenderersEvent {
        private final Map<ResourceLocation, Function<JsonElement, RenderItemBase>> itemRenderers;

        public RegisterItemRenderer(Map<ResourceLocation, Function<JsonElement, RenderItemBase>> itemRenderers) {
            this.itemRenderers = itemRenderers;
        }

        public void addItemRenderer(ResourceLocation item, Function<JsonElement, RenderItemBase> factory) {
            itemRenderers.put(item, factory);
        }
    }
}
