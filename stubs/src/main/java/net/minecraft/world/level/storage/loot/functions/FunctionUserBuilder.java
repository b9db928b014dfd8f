// Stand-in for Minecraft's FunctionUserBuilder: a loot builder that takes item functions.
package net.minecraft.world.level.storage.loot.functions;

public interface FunctionUserBuilder<T extends FunctionUserBuilder<T>> {
    /** apply */
    T m_79078_(LootItemFunction.Builder function);

    /** unwrap */
    T m_79073_();
}
