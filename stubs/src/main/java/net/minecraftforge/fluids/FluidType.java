// Stand-in for Forge's FluidType: a fluid's physical properties, sounds and client extensions.
package net.minecraftforge.fluids;

import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.SoundAction;
import net.minecraftforge.fml.loading.FMLEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class FluidType {
    public static final FluidType EMPTY = new FluidType(Properties.create().descriptionId("block.minecraft.air"));
    public static final FluidType WATER = new FluidType(Properties.create().descriptionId("block.minecraft.water"));
    public static final FluidType LAVA = new FluidType(Properties.create().descriptionId("block.minecraft.lava"));
    /**
     * The properties are only stored here and nothing reads them back, while Forge's FluidType
     * copies them into its own fields and exposes them through getters such as getDensity and
     * getViscosity.
     */
    private final Properties properties;
    private Object renderProperties;

    /** On a client, the type's client extensions are taken as it is made. */
    public FluidType(Properties properties) {
        this.properties = properties;
        if (FMLEnvironment.dist.isClient()) initializeClient(extensions -> this.renderProperties = extensions);
    }

    /** The client extensions given by initializeClient (null on a server or when none were given). */
    public Object getRenderPropertiesInternal() { return renderProperties; }

    /** Hands the fluid's client extensions to the client. */
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {}

    public static final class Properties {
        private String descriptionId = "fluid";
        private boolean canPushEntity = true;
        private boolean canSwim = true;
        private boolean canDrown = true;
        private int density = 1000;
        private int viscosity = 1000;
        private int temperature = 300;
        private int lightLevel;
        private final Map<SoundAction, SoundEvent> sounds = new HashMap<>();

        public static Properties create() { return new Properties(); }

        public Properties descriptionId(String id) { this.descriptionId = id; return this; }
        public Properties canPushEntity(boolean value) { this.canPushEntity = value; return this; }
        public Properties canSwim(boolean value) { this.canSwim = value; return this; }
        public Properties canDrown(boolean value) { this.canDrown = value; return this; }
        public Properties density(int value) { this.density = value; return this; }
        public Properties viscosity(int value) { this.viscosity = value; return this; }
        public Properties temperature(int value) { this.temperature = value; return this; }
        public Properties lightLevel(int value) { this.lightLevel = value; return this; }
        public Properties sound(SoundAction action, SoundEvent sound) { this.sounds.put(action, sound); return this; }
    }
}
