// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays, each named by its field.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11668_ = of("f_11668_");
    public static final SoundEvent f_11672_ = of("f_11672_");
    public static final SoundEvent f_11770_ = of("f_11770_");
    public static final SoundEvent f_11780_ = of("f_11780_");
    public static final SoundEvent f_11783_ = of("f_11783_");
    public static final SoundEvent f_11852_ = of("f_11852_");
    public static final SoundEvent f_11871_ = of("f_11871_");
    public static final SoundEvent f_11874_ = of("f_11874_");
    public static final SoundEvent f_11911_ = of("f_11911_");
    public static final SoundEvent f_11913_ = of("f_11913_");
    public static final SoundEvent f_11922_ = of("f_11922_");
    public static final SoundEvent f_11937_ = of("f_11937_");
    public static final SoundEvent f_11939_ = of("f_11939_");
    public static final SoundEvent f_11983_ = of("f_11983_");
    public static final SoundEvent f_12018_ = of("f_12018_");
    public static final SoundEvent f_12030_ = of("f_12030_");
    public static final SoundEvent f_12031_ = of("f_12031_");
    public static final SoundEvent f_12032_ = of("f_12032_");
    public static final SoundEvent f_12089_ = of("f_12089_");
    public static final SoundEvent f_12090_ = of("f_12090_");
    public static final SoundEvent f_12238_ = of("f_12238_");
    public static final SoundEvent f_12276_ = of("f_12276_");
    public static final SoundEvent f_12313_ = of("f_12313_");
    public static final SoundEvent f_12317_ = of("f_12317_");
    public static final SoundEvent f_12347_ = of("f_12347_");
    public static final SoundEvent f_12388_ = of("f_12388_");
    public static final SoundEvent f_12404_ = of("f_12404_");
    public static final SoundEvent f_12557_ = of("f_12557_");
    public static final SoundEvent f_12644_ = of("f_12644_");
    public static final SoundEvent f_144243_ = of("f_144243_");
    public static final SoundEvent f_215762_ = of("f_215762_");
    public static final SoundEvent f_215771_ = of("f_215771_");

    /**
     * Each id is its field name under minecraft rather than the game's dotted sound name.
     */
    private static SoundEvent of(String name) { return new SoundEvent(new ResourceLocation("minecraft", name)); }
}
