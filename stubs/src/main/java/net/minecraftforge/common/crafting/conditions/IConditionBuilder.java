// Stand-in for Forge's IConditionBuilder: the condition shorthands a recipe provider may mix in (none used here).
package net.minecraftforge.common.crafting.conditions;

public interface IConditionBuilder {
}
