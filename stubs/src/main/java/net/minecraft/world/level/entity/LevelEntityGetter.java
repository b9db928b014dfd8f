// Stand-in for Minecraft's LevelEntityGetter: all entities of a level.
package net.minecraft.world.level.entity;

import net.minecraft.world.entity.Entity;

import java.util.ArrayList;
import java.util.List;

public class LevelEntityGetter {
    private final List<Entity> entities;

    public LevelEntityGetter(List<Entity> entities) { this.entities = entities; }

    /** getAll: a copy, so a caller may add or remove while walking it */
    public Iterable<Entity> m_142273_() { return new ArrayList<>(entities); }
}
