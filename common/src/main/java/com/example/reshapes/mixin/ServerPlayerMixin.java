/*
 * At the head of a server player's death, this applies the effects of two worn rings, reading the
 * config anew on each death. With the solar ring, each of the four armor slots rolls on its own
 * and may be destroyed with a chat notice; only if none was destroyed does one randomly picked
 * non-empty inventory stack get a single roll at the same chance. With the reshaping ring, the
 * ring's DeathCount tag moves up or down and the experience level shrinks.
 */
package com.example.reshapes.mixin;

import com.example.reshapes.ModItems;
import com.example.reshapes.config.ConfigHandler;
import com.example.reshapes.config.ModConfig;
import com.example.reshapes.network.ModNetworking;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The death effects of the solar and reshaping rings. The server player runs its own die and not
 * LivingEntity's, so they are injected here.
 */
@Mixin(ServerPlayer.class)
public abstract class ServerPlayerMixin {

    @Inject(method = "die", at = @At("HEAD"))
    private void reshapes$onDie(DamageSource source, CallbackInfo ci) {
        // The mixin class does not extend the player, so the cast passes through Object to reach
        // the runtime instance.
        LivingEntity entity = (LivingEntity) (Object) this;
        ModConfig config = ConfigHandler.getConfig();
        if (entity instanceof Player player) {
            ItemStack solarRing = com.example.reshapes.network.ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.SOLAR_RING);
            if (!solarRing.m_41619_()) {
                boolean destroyedAny = false;
                // Each piece draws its own roll, so several pieces can be lost in one death.
                for (int i = 0; i < 4; i++) {
                    net.minecraft.world.item.ItemStack armorPiece = player.m_150109_().f_35975_.get(i);
                    if (!armorPiece.m_41619_()) {
                        if (player.m_217043_().m_188501_() < config.solarRingCalamityChance) {
                            player.m_213846_(Component.m_237110_("chat.reshapes.solar_ring.calamity", armorPiece.m_41786_()).m_130940_(net.minecraft.ChatFormatting.RED));
                            player.m_150109_().f_35975_.set(i, net.minecraft.world.item.ItemStack.f_41583_);
                            destroyedAny = true;
                        }
                    }
                }
                // Armor absorbs the calamity: the inventory is only at risk when every armor roll
                // failed or every slot was empty.
                if (!destroyedAny) {
                    java.util.List<Integer> slotsWithItems = new java.util.ArrayList<>();
                    for (int i = 0; i < player.m_150109_().f_35974_.size(); i++) {
                        if (!player.m_150109_().f_35974_.get(i).m_41619_()) {
                            slotsWithItems.add(i);
                        }
                    }
                    // The slot list is checked first because drawing an index from an empty list
                    // would have no valid bound.
                    if (!slotsWithItems.isEmpty() && player.m_217043_().m_188501_() < config.solarRingCalamityChance) {
                        int randomSlot = slotsWithItems.get(player.m_217043_().m_188503_(slotsWithItems.size()));
                        net.minecraft.world.item.ItemStack destroyedItem = player.m_150109_().f_35974_.get(randomSlot);
                        player.m_213846_(Component.m_237110_("chat.reshapes.solar_ring.calamity", destroyedItem.m_41786_()).m_130940_(net.minecraft.ChatFormatting.RED));
                        player.m_150109_().f_35974_.set(randomSlot, net.minecraft.world.item.ItemStack.f_41583_);
                    }
                }
            }
            ItemStack reshapingRing = ModNetworking.findItemInCurios(player, ModItems.RESHAPING_RING);
            if (!reshapingRing.m_41619_()) {
                net.minecraft.nbt.CompoundTag tag = reshapingRing.m_41784_();
                // A ring without a count reads 0 here, so an unlucky first death leaves it at 2.
                int deaths = tag.m_128451_("DeathCount");
                tag.m_128405_("DeathCount", deaths + 1);
                // Lucky: 3 becomes 2 and never goes below 0. Unlucky: 3 becomes 5. Either branch
                // overwrites the value written just above.
                if (player.m_217043_().m_188501_() < config.reshapingLuckChance) {
                    tag.m_128405_("DeathCount", java.lang.Math.max(0, deaths - 1));
                } else {
                    tag.m_128405_("DeathCount", deaths + 2);
                }
                // The cast truncates, so 17 levels with a penalty of 0.5 leave 8.
                player.f_36078_ = (int) (player.f_36078_ * config.reshapingExpPenalty);
            }
        }
    }
}
