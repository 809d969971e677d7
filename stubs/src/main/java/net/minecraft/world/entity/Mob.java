package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** Stand-in for the game's mobs: they pick a target they can attack and hit it with their attack damage. */
public class Mob extends LivingEntity {
    private LivingEntity target;

    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    /** Takes the target when this mob can attack it; false otherwise. */
    public boolean setTarget(LivingEntity target) {
        this.target = target != null && m_6779_(target) ? target : null;
        return this.target == target;
    }

    /** doHurtTarget: one melee hit on the current target */
    public boolean doHurtTarget() {
        return target != null && target.m_6469_(m_269291_().mobAttack(this), (float) m_21133_(Attributes.f_22281_));
    }
}
