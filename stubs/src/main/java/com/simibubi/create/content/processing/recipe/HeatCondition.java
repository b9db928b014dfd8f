// Stand-in for Create's HeatCondition: the basin heat a recipe needs.
package com.simibubi.create.content.processing.recipe;

public enum HeatCondition { NONE, HEATED, SUPERHEATED }
