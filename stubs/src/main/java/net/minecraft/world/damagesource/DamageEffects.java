// Stand-in for Minecraft's DamageEffects.
package net.minecraft.world.damagesource;

public enum DamageEffects { HURT, THORNS, DROWNING, BURNING, POKING, FREEZING }
