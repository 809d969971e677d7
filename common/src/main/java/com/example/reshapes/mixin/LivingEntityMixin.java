/*
 * Reshapes incoming damage, attack permission, healing, lethal hits and jump power for living
 * entities, based on what ModNetworking.findItemInCurios finds on the players involved. The main
 * path is reshapes$modifyDamage, which rewrites the amount argument of hurt before its body runs.
 * It applies attacker-side effects when the source's m_7639_ is a Player, then a nearby-wearer
 * bonus against undead targets, then defender-side effects when the hurt entity is a Player, and
 * the attacker's cap comes last. All tuning values come from ConfigHandler.getConfig(), fetched on
 * each call. Cooldowns live in the item stack's own tag, so each stack keeps its own timer.
 */
package com.example.reshapes.mixin;

import com.example.reshapes.ModItems;
import com.example.reshapes.config.ConfigHandler;
import com.example.reshapes.config.ModConfig;
import com.example.reshapes.network.ModNetworking;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {

    /**
     * Because argsOnly is set at HEAD, the float returned here replaces hurt's amount argument.
     * Steps run in order and each one sees the earlier changes. A step either multiplies by (1 +
     * value) or (1 - value), adds to the amount, caps it, or returns 0 to end the chain. For
     * example, a config bonus of 0.2 turns 10 into 12.
     */
    @org.spongepowered.asm.mixin.injection.ModifyVariable(method = "hurt", at = @At("HEAD"), argsOnly = true)
    private float reshapes$modifyDamage(float amount, DamageSource source) {
        LivingEntity targetEntity = (LivingEntity) (Object) this;
        ModConfig config = ConfigHandler.getConfig();
        if (targetEntity instanceof Player player) {
            // Each item counts as worn when the returned stack's m_41619_ is false; the same test
            // gates every item below.
            ItemStack poisonCureRing = ModNetworking.findItemInCurios(player, ModItems.POISON_CURE_RING);
            if (!poisonCureRing.m_41619_()) {
                // This return comes before every other step, so no attacker or defender effect
                // touches a hit that the cure ring absorbs; the player gets m_5634_ with the full
                // unmodified amount.
                if (source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268515_) && player.m_21023_(net.minecraft.world.effect.MobEffects.f_19614_)) {
                    player.m_5634_(amount);
                    return 0.0f;
                }
            }
        }
        // Attacker block: the entity credited by m_7639_ must be a Player, so projectile hits
        // count when their owner is a player.
        if (source.m_7639_() instanceof Player player) {
            // Critical damage above the 1.5 baseline scales the hit proportionally
            double critMultiplier = player.m_21133_(com.example.reshapes.ModItems.CRITICAL_DAMAGE.get());
            if (critMultiplier > 1.5) {
                // The boost only grows damage: a multiplier of 2.25 gives 2.25 / 1.5 = 1.5, while
                // 1.5 or less leaves the amount alone.
                float boost = (float) (critMultiplier / 1.5);
                amount *= boost;
            }
            ItemStack beltStack = ModNetworking.findItemInCurios(player, ModItems.POWER_BELT);
            if (!beltStack.m_41619_()) {
                // A worn belt always applies exactly one of two factors, chosen by comparing the
                // target's m_21223_ against its m_21233_.
                if (targetEntity.m_21223_() >= targetEntity.m_21233_()) {
                    amount *= (1.0f + (float) config.powerBeltFullHpBonus);
                } else {
                    amount *= (1.0f + (float) config.powerBeltOtherPenalty);
                }
            }
            ItemStack necklaceStack = ModNetworking.findItemInCurios(player, ModItems.ELF_NECKLACE);
            if (!necklaceStack.m_41619_()) {
                // This reads m_7640_, the direct entity, not the credited one, so only hits
                // delivered by a Projectile qualify.
                if (source.m_7640_() instanceof net.minecraft.world.entity.projectile.Projectile) {
                    amount *= (1.0f + (float) config.elfNecklaceProjectileBonus);
                }
            }
            net.minecraft.world.item.ItemStack sculkBracelet = ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.SCULK_BRACELET);
            if (!sculkBracelet.m_41619_()) {
                // Matches by substring, so any entity type whose m_147048_ text contains "warden"
                // gets the bonus.
                if (targetEntity.m_6095_().m_147048_().contains("warden")) {
                    amount *= (1.0f + (float) config.sculkBraceletWardenDamageBonus);
                }
            }
            net.minecraft.world.item.ItemStack poisonNecklace = ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.POISON_NECKLACE);
            if (!poisonNecklace.m_41619_()) {
                // Duration is configured in seconds and multiplied by 20 to give ticks, so 5
                // becomes 100, at amplifier 0.
                targetEntity.m_7292_(new net.minecraft.world.effect.MobEffectInstance(net.minecraft.world.effect.MobEffects.f_19614_, config.poisonNecklaceDuration * 20, 0));
            }
            net.minecraft.world.item.ItemStack blazeScabbard = ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.BLAZE_SCABBARD);
            if (!blazeScabbard.m_41619_()) {
                targetEntity.m_20254_(config.blazeScabbardFireDuration);
            }
            net.minecraft.world.item.ItemStack poseidonScabbard = ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.POSEIDON_SCABBARD);
            if (!poseidonScabbard.m_41619_()) {
                if (player.m_217043_().m_188501_() < config.poseidonScabbardChance) {
                    net.minecraft.core.BlockPos pos = targetEntity.m_20183_();
                    // The block is placed only if the existing state at the target's position
                    // passes one of the two checks; other blocks stay as they are.
                    if (targetEntity.m_9236_().m_8055_(pos).m_60795_() || targetEntity.m_9236_().m_8055_(pos).m_247087_()) {
                        targetEntity.m_9236_().m_46597_(pos, net.minecraft.world.level.block.Blocks.f_49990_.m_49966_());
                    }
                }
            }
            net.minecraft.world.item.ItemStack venomScabbard = ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.VENOM_SCABBARD);
            if (!venomScabbard.m_41619_()) {
                if (player.m_217043_().m_188501_() < config.venomScabbardChance) {
                    targetEntity.m_7292_(new net.minecraft.world.effect.MobEffectInstance(net.minecraft.world.effect.MobEffects.f_19614_, config.venomScabbardDuration * 20, config.venomScabbardPoisonLevel));
                }
            }
            net.minecraft.world.item.ItemStack solarRing = ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.SOLAR_RING);
            if (!solarRing.m_41619_()) {
                targetEntity.m_20254_(config.solarRingFireDuration);
                // This bonus is added, not multiplied. An amount of 6 with attribute 8 and a
                // percent of 0.25 gives 8. Earlier multipliers do not scale the added part, but
                // later ones scale the whole sum.
                amount = (float) (amount + player.m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_) * config.solarRingFireAttackPercent);
            }
            net.minecraft.world.item.ItemStack venomFang = ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.VENOM_FANG_GLOVES);
            if (!venomFang.m_41619_()) {
                if (targetEntity.m_21023_(net.minecraft.world.effect.MobEffects.f_19614_)) {
                    amount *= (1.0f + (float) config.venomFangDamageBonus);
                }
            }
            net.minecraft.world.item.ItemStack superGloves = ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.SUPERCONDUCTOR_GLOVES);
            if (!superGloves.m_41619_()) {
                // Hits already of type f_268450_ are skipped, so such hits do not spawn another
                // bolt.
                if (!source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268450_)) {
                    net.minecraft.world.entity.LightningBolt bolt = net.minecraft.world.entity.EntityType.f_20465_.m_20615_(targetEntity.m_9236_());
                    if (bolt != null) {
                        bolt.m_20219_(targetEntity.m_20182_());
                        // Only a ServerPlayer is recorded as the bolt's owner; any other player
                        // leaves it null.
                        bolt.m_20879_(player instanceof net.minecraft.server.level.ServerPlayer ? (net.minecraft.server.level.ServerPlayer) player : null);
                        // For example, attribute 10 and percent 0.5 give 5; a ring bonus of 0.5
                        // then makes it 7.5 when the level's m_46470_ is true.
                        float lightningDmg = (float) (player.m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_) * config.superconductorGlovesDamagePercent);
                        net.minecraft.world.item.ItemStack superRing = ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.SUPERCONDUCTOR_RING);
                        if (!superRing.m_41619_() && player.m_9236_().m_46470_()) {
                            lightningDmg *= (1.0f + (float) config.superconductorRingBonus);
                        }
                        // The nested hit leaves the target's hurt cooldown as it was, so it does not cut the main hit.
                        int invulnerableTime = targetEntity.f_19802_;
                        targetEntity.m_6469_(targetEntity.m_269291_().m_269548_(), lightningDmg);
                        targetEntity.f_19802_ = invulnerableTime;
                        targetEntity.m_9236_().m_7967_(bolt);
                    }
                }
            }
            net.minecraft.world.item.ItemStack dragonGraceNecklace = ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.DRAGON_GRACE_NECKLACE);
            if (!dragonGraceNecklace.m_41619_()) {
                // EnderDragon and WitherBoss always qualify, as does any target whose m_6072_ is
                // false.
                boolean isBoss = targetEntity instanceof net.minecraft.world.entity.boss.enderdragon.EnderDragon || targetEntity instanceof net.minecraft.world.entity.boss.wither.WitherBoss || !targetEntity.m_6072_();
                if (isBoss) {
                    amount *= (1.0f + (float) config.dragonGraceNecklaceBossDamageBonus);
                }
            }
            net.minecraft.world.item.ItemStack voidHeadband = ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.VOID_HEADBAND);
            if (!voidHeadband.m_41619_()) {
                if (!source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268724_)) {
                    // The extra hit is taken from amount as it stands here, so the set bonuses and
                    // scabbard multipliers below do not enlarge it; like the lightning hit, it leaves
                    // the target's hurt cooldown as it was.
                    float extraDamage = amount * (float) config.voidHeadbandExtraVoidDamageRatio;
                    int invulnerableTime = targetEntity.f_19802_;
                    targetEntity.m_6469_(targetEntity.m_269291_().m_269341_(), extraDamage);
                    targetEntity.f_19802_ = invulnerableTime;
                }
            }
            // The heal uses amount as it stands here, so the multipliers applied after this step
            // do not enlarge it.
            if (com.example.reshapes.util.SetEffectManager.isVenomActive(player)) {
                if (targetEntity.m_21023_(net.minecraft.world.effect.MobEffects.f_19614_)) {
                    player.m_5634_(amount * (float) config.venomSetLifeSteal);
                }
            }
            if (com.example.reshapes.util.SetEffectManager.isPoseidonActive(player)) {
                if (player.m_20069_()) {
                    amount *= (1.0f + (float) config.poseidonSetWaterDamageBonus);
                }
            }
            if (com.example.reshapes.util.SetEffectManager.isDragonSoulActive(player)) {
                // With m_21233_ at 20 and m_21223_ at 10, the fraction is 0.5. Times 100 that is
                // 50 points, and a per-point bonus of 0.01 gives a factor of 1.5. If m_21233_ were
                // 0, the float division yields NaN, the > 0 test fails, and nothing changes.
                float lostHpPercent = (player.m_21233_() - player.m_21223_()) / player.m_21233_();
                if (lostHpPercent > 0) {
                    amount *= (1.0f + lostHpPercent * 100.0f * (float) config.dragonSoulSetDamageBonusPerLostHp);
                }
            }
        }
        // A second attacker block runs after the first, so the void extra hit and the venom life
        // steal above do not include these factors.
        if (source.m_7639_() instanceof Player player) {
            net.minecraft.world.item.ItemStack scabbard = ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.UNDEAD_SCABBARD);
            if (!scabbard.m_41619_()) {
                if (targetEntity.m_6336_() == net.minecraft.world.entity.MobType.f_21641_) {
                    amount *= (1.0f + (float) config.undeadScabbardDamageBonus);
                }
            }
            net.minecraft.world.item.ItemStack enderNecklace = ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.ENDER_NECKLACE);
            if (!enderNecklace.m_41619_()) {
                // Exact type equality is used here, unlike the substring match for the sculk
                // bracelet.
                if (targetEntity.m_6095_() == net.minecraft.world.entity.EntityType.f_20566_) {
                    amount *= (1.0f + (float) config.enderNecklaceEndermanDamageBonus);
                }
            }
            net.minecraft.world.item.ItemStack netherMedal = ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.NETHER_MEDAL);
            if (!netherMedal.m_41619_()) {
                if (targetEntity.m_6095_() == net.minecraft.world.entity.EntityType.f_20511_ || targetEntity.m_6095_() == net.minecraft.world.entity.EntityType.f_20512_ || targetEntity.m_6095_() == net.minecraft.world.entity.EntityType.f_20531_) {
                    amount *= (1.0f + (float) config.netherMedalPiglinDamageBonus);
                }
            }
        }
        // Any player within the target's bounding box grown by 10 in each direction can supply the
        // bonus; the wearer need not be the attacker.
        if (source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268745_) && targetEntity.m_6336_() == net.minecraft.world.entity.MobType.f_21641_) {
            boolean nearSolarRing = targetEntity.m_9236_().m_45976_(Player.class, targetEntity.m_20191_().m_82400_(10.0)).stream()
                    .anyMatch(p -> !ModNetworking.findItemInCurios(p, com.example.reshapes.ModItems.SOLAR_RING).m_41619_());
            if (nearSolarRing) {
                amount *= (1.0f + (float) config.solarRingUndeadBurnBonus);
            }
        }
        // Defender block. Side effects here run before any early return, so the self-poison roll,
        // the solar ring retaliation and the dragon grace effect still happen on a hit that a
        // later step reduces to 0.
        if (targetEntity instanceof Player player) {
            net.minecraft.world.item.ItemStack scabbard = ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.UNDEAD_SCABBARD);
            if (!scabbard.m_41619_()) {
                // The reduction applies only when the credited cause is a LivingEntity of type
                // f_21641_; hits with no credited entity are unaffected.
                if (source.m_7639_() instanceof LivingEntity sourceEntity && sourceEntity.m_6336_() == net.minecraft.world.entity.MobType.f_21641_) {
                    amount *= (1.0f - (float) config.undeadScabbardDamageReduction);
                }
            }
            net.minecraft.world.item.ItemStack poisonNecklace = ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.POISON_NECKLACE);
            if (!poisonNecklace.m_41619_()) {
                if (player.m_217043_().m_188501_() < config.poisonNecklaceSelfChance) {
                    player.m_7292_(new net.minecraft.world.effect.MobEffectInstance(net.minecraft.world.effect.MobEffects.f_19614_, config.poisonNecklaceDuration * 20, 0));
                }
            }
            net.minecraft.world.item.ItemStack blazeBracelet = ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.BLAZE_BRACELET);
            if (!blazeBracelet.m_41619_()) {
                if (source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268745_)) {
                    // Returning here skips every later defender step and the attacker's reshaping
                    // cap.
                    return 0.0f;
                }
            }
            net.minecraft.world.item.ItemStack solarRing = ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.SOLAR_RING);
            if (!solarRing.m_41619_()) {
                if (source.m_7639_() instanceof LivingEntity attacker) {
                    attacker.m_20254_(config.solarRingFireDuration);
                    // Retaliation damage uses the same attribute times solarRingFireAttackPercent
                    // formula as the offensive bonus, but is dealt to the attacker.
                    attacker.m_6469_(player.m_269291_().m_269549_(), (float) (player.m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_) * config.solarRingFireAttackPercent));
                }
            }
            if (!solarRing.m_41619_()) {
                if (player.m_6060_() || player.m_20077_()) {
                    amount *= (1.0f - (float) config.solarRingShieldArmorBonus);
                }
            }
            net.minecraft.world.item.ItemStack purpleHeartHelmet = ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.PURPLE_HEART_HELMET);
            if (!purpleHeartHelmet.m_41619_()) {
                if (player.m_9236_().m_46472_() == net.minecraft.world.level.Level.f_46430_) {
                    amount *= (1.0f - (float) config.purpleHeartEndReduction);
                }
            }
            net.minecraft.world.item.ItemStack voidHeadband = ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.VOID_HEADBAND);
            if (!voidHeadband.m_41619_()) {
                if (source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268724_)) {
                    amount *= (1.0f - (float) config.voidHeadbandVoidDamageReductionRatio);
                }
            }
            net.minecraft.world.item.ItemStack dragonGraceRing = ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.DRAGON_GRACE_RING);
            if (!dragonGraceRing.m_41619_()) {
                int rand = player.m_217043_().m_188503_(4);
                // Cases 0 to 2 pick fixed effects and any other draw takes the default. The chosen
                // effect lasts 100 ticks at amplifier 0 and is given on every hit taken.
                net.minecraft.world.effect.MobEffect effect = switch (rand) {
                    case 0 -> net.minecraft.world.effect.MobEffects.f_19605_;
                    case 1 -> net.minecraft.world.effect.MobEffects.f_19606_;
                    case 2 -> net.minecraft.world.effect.MobEffects.f_19603_;
                    default -> net.minecraft.world.effect.MobEffects.f_19596_;
                };
                player.m_7292_(new net.minecraft.world.effect.MobEffectInstance(effect, 100, 0));
            }
            net.minecraft.world.item.ItemStack blackKingRing = ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.BLACK_KING_RING);
            if (!blackKingRing.m_41619_()) {
                // The same four tags are excluded for the boots below; hits carrying any of them
                // are never absorbed.
                if (!source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268524_) && !source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268745_) && !source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268549_) && !source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268490_)) {
                    long currentTime = player.m_9236_().m_46467_();
                    net.minecraft.nbt.CompoundTag tag = blackKingRing.m_41784_();
                    long lastShieldTime = tag.m_128454_("LastShieldTime");
                    // The cooldown is in seconds times 20, so 30 gives 600 ticks. A stored time of
                    // 0 counts as never used, which lets the first hit be absorbed. The stamp is
                    // written before the return, so the next hit waits out the full cooldown.
                    if (currentTime - lastShieldTime >= config.blackKingRingShieldCooldown * 20L || lastShieldTime == 0) {
                        tag.m_128356_("LastShieldTime", currentTime);
                        player.m_9236_().m_7605_(player, (byte) 35);
                        return 0.0f;
                    }
                }
            }
            net.minecraft.world.item.ItemStack blackKingBoots = ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.BLACK_KING_BOOTS);
            if (!blackKingBoots.m_41619_()) {
                // The reduction needs the reading from the player's m_20184_ vector to exceed
                // 1.0E-6, so a player standing still gets nothing.
                if (player.m_20184_().m_165925_() > 1.0E-6) {
                    if (!source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268524_) && !source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268745_) && !source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268549_) && !source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268490_)) {
                        amount *= (1.0f - (float) config.blackKingBootsReduction);
                    }
                }
            }
            if (source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268450_)) {
                if (com.example.reshapes.util.SetEffectManager.isSuperconductorActive(player)) {
                    // The buff end is stored under the player's m_20148_ as game time plus
                    // duration times 20; 10 seconds from time 1000 gives 1200. This heal and
                    // entity event happen before the charm below, which may then zero the same
                    // hit.
                    com.example.reshapes.CommonClass.setSuperconductorBuff(player.m_20148_(), player.m_9236_().m_46467_() + (config.superconductorSetDuration * 20L));
                    player.m_5634_((float) (player.m_21233_() * config.superconductorSetHealPercent));
                    player.m_9236_().m_7605_(player, (byte) 35);
                }
            }
            if (com.example.reshapes.util.SetEffectManager.isVenomActive(player)) {
                if (source.m_7639_() instanceof LivingEntity attacker) {
                    if (attacker.m_21023_(net.minecraft.world.effect.MobEffects.f_19614_)) {
                        amount *= (1.0f - (float) config.venomSetDamageReduction);
                    }
                }
            }
            net.minecraft.world.item.ItemStack psychicSlippers = ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.PSYCHIC_SLIPPERS);
            if (!psychicSlippers.m_41619_()) {
                if (source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268419_) || source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268515_) || source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268530_)) {
                    if (player.m_217043_().m_188501_() < config.psychicSlippersImmuneChance) {
                        return 0.0f;
                    }
                }
            }
            net.minecraft.world.item.ItemStack superCharm = ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.SUPERCONDUCTOR_CHARM);
            if (!superCharm.m_41619_()) {
                if (source.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268450_)) {
                    return 0.0f;
                }
            }
            net.minecraft.world.item.ItemStack chronoWatch = ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.CHRONO_WATCH);
            if (!chronoWatch.m_41619_()) {
                amount *= (1.0f + (float) config.chronoWatchDamageTakenMult);
            }
            ItemStack reshapingRing = ModNetworking.findItemInCurios(player, ModItems.RESHAPING_RING);
            if (!reshapingRing.m_41619_()) {
                // With m_21233_ at 20 and a cap percent of 0.25, any hit over 5 becomes 5. Outside
                // f_46428_ a penalty of 0.2 then lowers it to 4.
                float maxDamage = player.m_21233_() * (float) config.reshapingDamageCapPercent;
                if (amount > maxDamage) amount = maxDamage;
                if (player.m_9236_().m_46472_() != net.minecraft.world.level.Level.f_46428_) {
                    amount *= (1.0f - (float) config.reshapingBlasphemyPenalty);
                }
            }
        }
        // The attacker's cap is measured against the target's m_21233_ and comes last, so no
        // earlier factor can push a hit past it. If both sides wear the ring, both caps apply.
        if (source.m_7639_() instanceof Player player) {
            net.minecraft.world.item.ItemStack reshapingRing = ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.RESHAPING_RING);
            if (!reshapingRing.m_41619_()) {
                float maxDealt = targetEntity.m_21233_() * (float) config.reshapingDamageCapPercent;
                if (amount > maxDealt) amount = maxDealt;
            }
        }
        // This value becomes the amount that hurt's body uses.
        return amount;
    }

    @Inject(method = "canAttack", at = @At("HEAD"), cancellable = true)
    private void reshapes$onCanAttack(LivingEntity target, CallbackInfoReturnable<Boolean> cir) {
        LivingEntity attacker = (LivingEntity) (Object) this;
        // Only undead attackers aimed at a medal wearer are refused; in every other case no return
        // value is set and the original check decides.
        if (attacker.m_6336_() == net.minecraft.world.entity.MobType.f_21641_ && target instanceof Player player) {
            ItemStack undeadMedal = ModNetworking.findItemInCurios(player, ModItems.UNDEAD_MEDAL);
            if (!undeadMedal.m_41619_()) {
                cir.setReturnValue(false);
            }
        }
    }

    @Inject(method = "heal", at = @At("HEAD"))
    private void reshapes$onHeal(float amount, CallbackInfo ci) {
        // The injector cannot cancel, so every heal call on a wearer reapplies the effect,
        // whatever the amount; duration is in seconds times 20, at the configured amplifier.
        LivingEntity entity = (LivingEntity) (Object) this;
        ModConfig config = ConfigHandler.getConfig();
        if (entity instanceof Player player) {
            ItemStack necklace = ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.REVIVAL_NECKLACE);
            if (!necklace.m_41619_()) {
                player.m_7292_(new net.minecraft.world.effect.MobEffectInstance(net.minecraft.world.effect.MobEffects.f_19606_, config.revivalNecklaceDuration * 20, config.revivalNecklaceLevel));
            }
        }
    }

    @Inject(method = "hurt", at = @At("HEAD"), cancellable = true)
    private void reshapes$onDeath(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        LivingEntity entity = (LivingEntity) (Object) this;
        ModConfig config = ConfigHandler.getConfig();
        if (entity instanceof Player player) {
            // Compares m_21223_ with the amount as this injector receives it.
            if (player.m_21223_() <= amount) {
                net.minecraft.world.item.ItemStack rebirthMedal = ModNetworking.findItemInCurios(player, com.example.reshapes.ModItems.REBIRTH_MEDAL);
                if (!rebirthMedal.m_41619_()) {
                    long currentTime = player.m_9236_().m_46467_();
                    long lastUseTime = rebirthMedal.m_41784_().m_128454_("LastRebirthTime");
                    // Uses the same cooldown scheme as the black king ring: seconds times 20, with
                    // a stored 0 treated as never used.
                    if (currentTime - lastUseTime >= config.rebirthCooldown * 20L || lastUseTime == 0) {
                        // Health is set rather than added: a m_21233_ of 20 with a percent of 0.5
                        // leaves the player at 10.
                        player.m_21153_(player.m_21233_() * (float) config.rebirthHealPercent);
                        rebirthMedal.m_41784_().m_128356_("LastRebirthTime", currentTime);
                        // BuffEndTime is stored as 600 ticks after the rebirth.
                        rebirthMedal.m_41784_().m_128356_("BuffEndTime", currentTime + 600L);
                        // Entity event 35 plays the totem-of-undying animation
                        player.m_9236_().m_7605_(player, (byte) 35);
                        // Setting false cancels hurt, so the lethal hit is never applied.
                        cir.setReturnValue(false);
                    }
                }
            }
        }
    }

    @Inject(method = "getJumpPower", at = @At("RETURN"), cancellable = true)
    private void reshapes$modifyJumpPower(CallbackInfoReturnable<Float> cir) {
        LivingEntity entity = (LivingEntity) (Object) this;
        // An entity without this attribute gets null here and keeps the original jump power.
        AttributeInstance jumpHeightAttr = entity.m_21051_(ModItems.JUMP_HEIGHT.get());
        if (jumpHeightAttr != null) {
            double jumpHeightMult = jumpHeightAttr.m_22135_();
            // A value of exactly 1.0 leaves the return untouched; otherwise it scales, so 0.5 with
            // a multiplier of 1.5 becomes 0.75.
            if (jumpHeightMult != 1.0) {
                cir.setReturnValue((float) (cir.getReturnValue() * jumpHeightMult));
            }
        }
    }
}
