package com.example.reshapes.mixin;

import com.example.reshapes.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin into Player class to:
 * 1. Add custom attributes (crit damage, crit chance, jump height) via createAttributes @Inject.
 * 2. Apply bonus crit chance logic in attack() @ModifyVariable.
 */
@Mixin(Player.class)
public abstract class PlayerMixin extends LivingEntity {

    /**
     * Needed only so this abstract class compiles against LivingEntity; the mixin never calls it.
     */
    protected PlayerMixin(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * At RETURN the vanilla builder is complete, so the mod attributes are added to it. The
     * registry suppliers must already be resolved when this static method first runs.
     */
    @Inject(method = "createAttributes", at = @At("RETURN"))
    private static void reshapes$addAttributes(CallbackInfoReturnable<AttributeSupplier.Builder> cir) {
        cir.getReturnValue().m_22266_(ModItems.CRITICAL_DAMAGE.get());
        cir.getReturnValue().m_22266_(ModItems.CRITICAL_CHANCE.get());
        cir.getReturnValue().m_22266_(ModItems.JUMP_HEIGHT.get());
    }

    /**
     * This can only turn a hit into a crit, never cancel one. A chance of 0 or less skips the
     * random draw, and 1 or more always upgrades. With 0.25, about one non-crit hit in four is
     * upgraded. It changes the flag stored before the loader's critical-hit hook, so an upgraded
     * hit goes through the hook and gets its damage modifier.
     */
    @ModifyVariable(method = "attack", at = @At(value = "STORE", ordinal = 1), ordinal = 2)
    private boolean reshapes$applyExtraCritChance(boolean isCrit) {
        if (!isCrit) {
            double chance = this.m_21133_(ModItems.CRITICAL_CHANCE.get());
            // chance is compared against a random float in [0, 1)
            if (chance > 0.0 && this.f_19796_.m_188501_() < chance) {
                return true;
            }
        }
        return isCrit;
    }
}
