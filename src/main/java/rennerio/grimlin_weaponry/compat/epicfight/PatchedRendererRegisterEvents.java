/*
 * Answers Epic Fight's item renderer registration event by binding the katana renderer to fifteen
 * item ids in the grimlin_weaponry namespace: the umbral katana, plus each of seven materials in
 * both katana and wakizashi form.
 */
package rennerio.grimlin_weaponry.compat.epicfight;

import net.minecraft.resources.ResourceLocation;

import yesman.epicfight.api.client.forgeevent.PatchedRenderersEvent;

public class PatchedRendererRegisterEvents {

    public static void registerRenderer(PatchedRenderersEvent.RegisterItemRenderer event) {
        // Umbral
        register(event, "umbral_katana");

        // Material katanas and wakizashi
        String[] materials = {"stone", "iron", "gold", "diamond", "netherite", "sanguinite", "void_acrite"};
        String[] types = {"katana", "wakizashi"};
        // Names are built as material_type, so "iron" and "katana" give
        // grimlin_weaponry:iron_katana.
        for (String material : materials)
            for (String type : types)
                register(event, material + "_" + type);
    }

    private static void register(PatchedRenderersEvent.RegisterItemRenderer event, String itemName) {
        // A null location means that name is skipped rather than registered.
        ResourceLocation loc = ResourceLocation.m_135820_("grimlin_weaponry:" + itemName);
        if (loc != null) event.addItemRenderer(loc, RenderKatana::new);
    }
}
