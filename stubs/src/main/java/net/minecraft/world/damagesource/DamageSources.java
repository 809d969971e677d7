package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** Stand-in for the game's damage source factory. */
public class DamageSources {
    /** onFire */
    public DamageSource m_269549_() {
        return of(DamageTypes.ON_FIRE);
    }

    /** lightningBolt */
    public DamageSource m_269548_() {
        return of(DamageTypes.f_268450_);
    }

    /** fellOutOfWorld */
    public DamageSource m_269341_() {
        return of(DamageTypes.f_268724_);
    }

    public DamageSource magic() {
        return of(DamageTypes.f_268515_);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return new DamageSource(DamageTypes.MOB_ATTACK, mob, mob);
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource(DamageTypes.PLAYER_ATTACK, player, player);
    }

    public DamageSource arrow(Entity arrow, Entity owner) {
        return new DamageSource(DamageTypes.ARROW, arrow, owner);
    }

    /**
     * Uses the key as is; the game's factory looks the type up in its registry and throws when it
     * is absent.
     */
    public DamageSource of(ResourceKey<DamageType> type) {
        return new DamageSource(type, null, null);
    }
}
