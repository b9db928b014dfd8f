// Stand-in for Forge's BlockStateProvider: block states (assets/NS/blockstates) with their block and item models.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public abstract class BlockStateProvider implements DataProvider {
    private final String modid;
    private final PackOutput.PathProvider paths;
    private final ModelProvider<BlockModelBuilder> blockModels;
    private final ItemModelProvider itemModels;
    private final Map<ResourceLocation, JsonObject> registeredBlocks = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.modid = modid;
        this.paths = output.m_245269_(PackOutput.Target.RESOURCE_PACK, "blockstates");
        this.blockModels = new ModelProvider<>(output, modid, "block", BlockModelBuilder::new, exFileHelper) {
            @Override protected void registerModels() {}
            @Override public String m_6055_() { return "Block Models: " + modid; }
        };
        this.itemModels = new ItemModelProvider(output, modid, exFileHelper) {
            @Override protected void registerModels() {}
        };
    }

    protected abstract void registerStatesAndModels();

    public ModelProvider<BlockModelBuilder> models() { return blockModels; }

    public ResourceLocation modLoc(String name) { return new ResourceLocation(modid, name); }

    public ResourceLocation mcLoc(String name) { return new ResourceLocation(name); }

    /** A cube with the block's own texture (block/NAME) on every face. */
    public ModelFile cubeAll(Block block) {
        String name = ForgeRegistries.BLOCKS.getKey(block).m_135815_();
        // The texture always goes under this provider's mod id here, while Forge's blockTexture
        // takes the namespace of the block's own registry key, so the two differ for a block
        // registered in another namespace.
        return models().withExistingParent(name, mcLoc("block/cube_all")).texture("all", modLoc("block/" + name));
    }

    /** One state for the block, showing the model. */
    public void simpleBlock(Block block, ModelFile model) {
        JsonObject variant = new JsonObject();
        variant.addProperty("model", model.getLocation().toString());
        JsonObject variants = new JsonObject();
        variants.add("", variant);
        JsonObject json = new JsonObject();
        json.add("variants", variants);
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(block);
        if (registeredBlocks.put(key, json) != null) throw new IllegalArgumentException("Duplicate block state for " + key);
    }

    /** The block state, plus an item model that inherits the block model. */
    public void simpleBlockWithItem(Block block, ModelFile model) {
        simpleBlock(block, model);
        itemModels.getBuilder(ForgeRegistries.BLOCKS.getKey(block).m_135815_()).parent(model);
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        registeredBlocks.clear();
        registerStatesAndModels();
        List<CompletableFuture<?>> writes = new ArrayList<>();
        writes.add(blockModels.generateAll(output));
        writes.add(itemModels.generateAll(output));
        registeredBlocks.forEach((key, json) -> writes.add(DataProvider.m_253162_(output, json, paths.m_245731_(key))));
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override
    public String m_6055_() { return "Block States: " + modid; }
}
