package net.minecraft.world.effect;

/** Stand-in for the game's status effect: a name and whether it is beneficial. */
public class MobEffect {
    private final String name;
    private final boolean beneficial;

    public MobEffect(String name, boolean beneficial) {
        this.name = name;
        this.beneficial = beneficial;
    }

    /** isBeneficial */
    public boolean m_19486_() {
        return beneficial;
    }

    @Override
    public String toString() {
        return name;
    }
}
