package net.minecraft.world.food;

/** Stand-in for the game's hunger: a food level 0..20 that four points of exhaustion lower by one. */
public class FoodData {
    private int foodLevel = 20;
    private float exhaustion;

    /** getFoodLevel */
    public int m_38702_() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = Math.max(0, Math.min(20, foodLevel));
    }

    /** addExhaustion */
    public void m_38703_(float amount) {
        exhaustion += amount;
        while (exhaustion >= 4.0F) {
            exhaustion -= 4.0F;
            setFoodLevel(foodLevel - 1);
        }
    }
}
