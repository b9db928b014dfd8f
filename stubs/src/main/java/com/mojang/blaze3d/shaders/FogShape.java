// Stand-in for blaze3d's FogShape: the shape the fog is drawn in.
package com.mojang.blaze3d.shaders;

public enum FogShape {
    SPHERE,
    CYLINDER
}
