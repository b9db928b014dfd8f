// Stand-in for Minecraft's FoodProperties: what eating an item gives.
package net.minecraft.world.food;

/**
 * A record with no effects and no meat or fast-food flags, unlike the game's FoodProperties class.
 */
public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat) {
    public static class Builder {
        private int nutrition;
        private float saturation;
        private boolean canAlwaysEat;

        /** nutrition */
        public Builder m_38760_(int nutrition) { this.nutrition = nutrition; return this; }

        /** saturationMod */
        public Builder m_38758_(float saturation) { this.saturation = saturation; return this; }

        /** alwaysEat */
        public Builder m_38765_() { this.canAlwaysEat = true; return this; }

        /** build */
        public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturation, canAlwaysEat); }
    }
}
