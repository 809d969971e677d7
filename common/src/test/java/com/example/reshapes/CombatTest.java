package com.example.reshapes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.reshapes.item.CriticalDamageItem;
import com.example.reshapes.item.LeapArmorItem;
import com.example.reshapes.network.ModNetworking;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** Jobs 8 to 15: the combat, death and attribute rules that the mixins put into the game. */
class CombatTest {
    /** A target that survives any test hit: 1000 health, all of it left. */
    private static <T extends Mob> T target(EntityType<T> type, ServerPlayer near) {
        T mob = Game.mob(type, near);
        mob.m_21051_(Attributes.f_22276_).setBaseValue(1000);
        mob.m_21153_(1000);
        return mob;
    }

    /** The health the victim loses to one hit that comes after the last hit's cooldown. */
    private static float lost(LivingEntity victim, DamageSource source, float amount) {
        victim.f_19802_ = 0;
        float before = victim.m_21223_();
        victim.m_6469_(source, amount);
        return before - victim.m_21223_();
    }

    /** The health a mob of the type loses to one 10-point hit from a ticked player who wears the items. */
    private static float dealt(EntityType<? extends Mob> type, Item... worn) {
        Game.clear();
        ServerPlayer player = Game.player(worn);
        Game.tick(1);
        return lost(target(type, player), player.m_269291_().playerAttack(player), 10);
    }

    @Test
    void wornItemsChangeTheDamageDealt() {
        assertEquals(10, dealt(EntityType.ZOMBIE), 1e-4);
        assertEquals(12.5, dealt(EntityType.ZOMBIE, ModItems.UNDEAD_SCABBARD.get()), 1e-4);
        assertEquals(10, dealt(EntityType.COW, ModItems.UNDEAD_SCABBARD.get()), 1e-4);
        assertEquals(15, dealt(EntityType.WARDEN, ModItems.SCULK_BRACELET.get()), 1e-4);
        assertEquals(13, dealt(EntityType.f_20566_, ModItems.ENDER_NECKLACE.get()), 1e-4);
        assertEquals(13, dealt(EntityType.f_20512_, ModItems.NETHER_MEDAL.get()), 1e-4);
        assertEquals(13, dealt(EntityType.ENDER_DRAGON, ModItems.DRAGON_GRACE_NECKLACE.get()), 1e-4);
        assertEquals(10, dealt(EntityType.ZOMBIE, ModItems.DRAGON_GRACE_NECKLACE.get()), 1e-4);
        assertEquals(11, dealt(EntityType.ZOMBIE, ModItems.VOID_HEADBAND.get()), 1e-4);
        // By day the solar ring raises attack damage to 1.5; a tenth of it is added as fire.
        assertEquals(10.15, dealt(EntityType.COW, ModItems.SOLAR_RING.get()), 1e-4);

        // Critical damage above 1.5: the critical ring at level 50 makes it 2.25, so hits are 1.5 times.
        Game.clear();
        ServerPlayer critter = Game.player();
        CriticalDamageItem.setLevel(Game.wear(critter, ModItems.CRITICAL_DAMAGE_ITEM.get()), 50);
        Game.tick(1);
        assertEquals(15, lost(target(EntityType.COW, critter), critter.m_269291_().playerAttack(critter), 10), 1e-4);

        // Power belt: double against full health, less against a hurt target.
        Game.clear();
        ServerPlayer belted = Game.player(ModItems.POWER_BELT.get());
        Mob cow = target(EntityType.COW, belted);
        assertEquals(20, lost(cow, belted.m_269291_().playerAttack(belted), 10), 1e-4);
        assertEquals(7.5, lost(cow, belted.m_269291_().playerAttack(belted), 10), 1e-4);

        // Elf necklace: projectiles up; a melee attack deals 75 % of the unworn one (attack damage 1).
        Game.clear();
        ServerPlayer archer = Game.player(ModItems.ELF_NECKLACE.get());
        Game.tick(1);
        Mob target = target(EntityType.COW, archer);
        Projectile arrow = new Projectile(archer.m_9236_());
        assertEquals(12.5, lost(target, archer.m_269291_().arrow(arrow, archer), 10), 1e-4);
        Game.tick(10); // past the target's hurt cooldown
        float before = target.m_21223_();
        archer.m_5706_(target);
        assertEquals(0.75, before - target.m_21223_(), 1e-4);

        // Effects and blocks on the target; certain rolls.
        Game.clear();
        ServerPlayer striker = Game.player(ModItems.POISON_NECKLACE.get(), ModItems.BLAZE_SCABBARD.get(),
                ModItems.SUPERCONDUCTOR_GLOVES.get(), ModItems.SUPERCONDUCTOR_RING.get());
        striker.f_19796_ = Game.fixedRandom(0);
        striker.m_9236_().setWeather(true, true);
        Mob struck = target(EntityType.COW, striker);
        // The gloves add a lightning hit of 15 % of attack damage, half as much again in a thunderstorm.
        assertEquals(10 + 0.15 * 1.5, lost(struck, striker.m_269291_().playerAttack(striker), 10), 1e-4);
        assertTrue(struck.m_21023_(MobEffects.f_19614_));
        assertTrue(struck.m_6060_());
        assertEquals(1, striker.m_9236_().m_45976_(LightningBolt.class, struck.m_20191_().m_82400_(1)).size());
        striker.m_9236_().setWeather(false, false);

        // Venom scabbard and fang gloves against a target poisoned by the scabbard.
        Game.clear();
        ServerPlayer venomous = Game.player(ModItems.VENOM_SCABBARD.get(), ModItems.VENOM_FANG_GLOVES.get());
        venomous.f_19796_ = Game.fixedRandom(0);
        Mob victim = target(EntityType.COW, venomous);
        assertEquals(12, lost(victim, venomous.m_269291_().playerAttack(venomous), 10), 1e-4);
        assertEquals(1, victim.getEffect(MobEffects.f_19614_).getAmplifier());
        venomous.f_19796_ = Game.fixedRandom(0.99F);
        assertEquals(10, lost(target(EntityType.COW, venomous), venomous.m_269291_().playerAttack(venomous), 10), 1e-4);

        // Reshaping ring: no hit above half the target's maximum health.
        Game.clear();
        ServerPlayer reshaper = Game.player(ModItems.RESHAPING_RING.get());
        Mob zombie = Game.mob(EntityType.ZOMBIE, reshaper);
        assertEquals(10, lost(zombie, reshaper.m_269291_().playerAttack(reshaper), 15), 1e-4);

        // A burning undead takes more fire damage near a solar ring's wearer, whoever set the fire.
        Game.clear();
        ServerPlayer sun = Game.player(ModItems.SOLAR_RING.get());
        Mob undead = target(EntityType.ZOMBIE, sun);
        assertEquals(6, lost(undead, undead.m_269291_().m_269549_(), 4), 1e-4);
        assertEquals(4, lost(target(EntityType.COW, sun), sun.m_269291_().m_269549_(), 4), 1e-4);
    }

    @Test
    void setsChangeTheDamageDealt() {
        // Venom set: lifesteal from a poisoned target.
        Game.clear();
        ServerPlayer venom = Game.player(ModItems.VENOM_SCABBARD.get(), ModItems.POISON_CURE_RING.get(), ModItems.VENOM_FANG_GLOVES.get());
        venom.m_21153_(10);
        Mob poisoned = target(EntityType.COW, venom);
        poisoned.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0));
        lost(poisoned, venom.m_269291_().playerAttack(venom), 10);
        assertEquals(10 + 12 * 0.1, venom.m_21223_(), 1e-4);

        // Poseidon set: half as much again in water (the scabbard's certain roll puts water on the target only).
        Game.clear();
        ServerPlayer poseidon = Game.player(ModItems.POSEIDON_NECKLACE.get(), ModItems.POSEIDON_SCABBARD.get(), ModItems.SEA_GOD_RING.get());
        poseidon.f_19796_ = Game.fixedRandom(0);
        Mob fish = target(EntityType.COW, poseidon);
        assertEquals(10, lost(fish, poseidon.m_269291_().playerAttack(poseidon), 10), 1e-4);
        assertEquals(Blocks.f_49990_, poseidon.m_9236_().m_8055_(fish.m_20183_()).block());
        poseidon.m_9236_().m_46597_(poseidon.m_20183_(), Blocks.f_49990_.m_49966_());
        assertEquals(15, lost(fish, poseidon.m_269291_().playerAttack(poseidon), 10), 1e-4);

        // Dragon soul set: one percent more per percent of health lost.
        Game.clear();
        ServerPlayer dragon = Game.player(ModItems.DRAGON_GRACE_RING.get(), ModItems.DRAGON_GRACE_NECKLACE.get(), ModItems.DRAGON_GRACE_BELT.get());
        dragon.m_21153_(dragon.m_21233_() * 0.6F);
        assertEquals(14, lost(target(EntityType.COW, dragon), dragon.m_269291_().playerAttack(dragon), 10), 1e-4);
    }

    /** The health a ticked player who wears the items loses to one hit made by the source. */
    private static float taken(ServerPlayer player, DamageSource source, float amount) {
        Game.tick(1);
        return lost(player, source, amount);
    }

    @Test
    void wornItemsChangeTheDamageTaken() {
        Game.clear();
        ServerPlayer plain = Game.player();
        Mob zombie = Game.mob(EntityType.ZOMBIE, plain);
        assertEquals(8, taken(plain, zombie.m_269291_().mobAttack(zombie), 8), 1e-4);
        assertEquals(6, taken(Game.player(ModItems.UNDEAD_SCABBARD.get()), zombie.m_269291_().mobAttack(zombie), 8), 1e-4);
        assertEquals(0, taken(Game.player(ModItems.BLAZE_BRACELET.get()), zombie.m_269291_().m_269549_(), 4), 1e-4);
        assertEquals(9, taken(Game.player(ModItems.VOID_HEADBAND.get()), zombie.m_269291_().m_269341_(), 10), 1e-4);
        assertEquals(9.6F, taken(Game.player(ModItems.CHRONO_WATCH.get()), zombie.m_269291_().mobAttack(zombie), 8), 1e-4);

        // Poison cure ring: magic damage while poisoned heals instead.
        ServerPlayer cured = Game.player(ModItems.POISON_CURE_RING.get());
        cured.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0));
        cured.m_21153_(10);
        assertEquals(-4, taken(cured, cured.m_269291_().magic(), 4), 1e-4);

        // Certain rolls: the poison necklace poisons its wearer, the psychic slippers stop magic, the
        // dragon grace ring gives regeneration.
        ServerPlayer lucky = Game.player(ModItems.POISON_NECKLACE.get(), ModItems.PSYCHIC_SLIPPERS.get(), ModItems.DRAGON_GRACE_RING.get());
        lucky.f_19796_ = Game.fixedRandom(0);
        assertEquals(0, taken(lucky, lucky.m_269291_().magic(), 4), 1e-4);
        assertTrue(lucky.m_21023_(MobEffects.f_19614_));
        assertTrue(lucky.m_21023_(MobEffects.f_19605_));

        // Solar ring: the attacker burns and takes a tenth of the wearer's attack damage; burning, the wearer takes less.
        ServerPlayer solar = Game.player(ModItems.SOLAR_RING.get());
        Mob attacker = target(EntityType.ZOMBIE, solar);
        assertEquals(8, taken(solar, attacker.m_269291_().mobAttack(attacker), 8), 1e-4);
        assertTrue(attacker.m_6060_());
        // (a burning undead near the ring takes half as much again from fire)
        assertEquals(1000 - 0.15F * 1.5F, attacker.m_21223_(), 1e-3);
        solar.m_20254_(5);
        solar.m_21153_(20);
        assertEquals(6, taken(solar, attacker.m_269291_().mobAttack(attacker), 8), 1e-4);

        // Black king ring: the first physical hit is shielded, the next within the cooldown is not.
        ServerPlayer king = Game.player(ModItems.BLACK_KING_RING.get());
        assertEquals(0, taken(king, zombie.m_269291_().mobAttack(zombie), 8), 1e-4);
        assertEquals(Byte.valueOf((byte) 35), king.m_9236_().entityEvents.get(king.m_9236_().entityEvents.size() - 1));
        assertEquals(8, taken(king, zombie.m_269291_().mobAttack(zombie), 8), 1e-4);

        // Black king boots: less while moving.
        ServerPlayer boots = Game.player(ModItems.BLACK_KING_BOOTS.get());
        assertEquals(8, taken(boots, zombie.m_269291_().mobAttack(zombie), 8), 1e-4);
        boots.m_20256_(new Vec3(0.2, 0, 0));
        assertEquals(6.8F, taken(boots, zombie.m_269291_().mobAttack(zombie), 8), 1e-4);

        // Purple heart helmet in the End; the reshaping ring's cap, and blasphemy outside the overworld.
        ServerPlayer purple = Game.player(ModItems.PURPLE_HEART_HELMET.get());
        ServerLevel end = Game.SERVER.getLevel(Level.f_46430_);
        end.m_7967_(purple);
        assertEquals(8, taken(purple, zombie.m_269291_().mobAttack(zombie), 10), 1e-4);
        ServerPlayer reshaped = Game.player(ModItems.RESHAPING_RING.get());
        assertEquals(15, taken(reshaped, zombie.m_269291_().mobAttack(zombie), 20), 1e-4);
        reshaped.m_21153_(30);
        Game.SERVER.getLevel(Level.f_46429_).m_7967_(reshaped);
        // In the Nether the maximum health drops to 25 (base +50 %, blasphemy -25 %): the cap is 12.5, then +25 %.
        assertEquals(12.5F * 1.25F, taken(reshaped, zombie.m_269291_().mobAttack(zombie), 20), 1e-3);
    }

    @Test
    void setsChangeTheDamageTaken() {
        Game.clear();
        // Superconductor set: lightning gives the buff and heals; the charm then stops the hit.
        ServerPlayer charged = Game.player(ModItems.SUPERCONDUCTOR_GLOVES.get(), ModItems.SUPERCONDUCTOR_CHARM.get(), ModItems.SUPERCONDUCTOR_RING.get());
        charged.m_21153_(10);
        assertEquals(-0.6F, taken(charged, charged.m_269291_().m_269548_(), 5), 1e-4);
        Game.tick(1);
        assertEquals(0.1 * 1.25, charged.m_21133_(Attributes.f_22279_), 1e-9);
        Game.tick(15 * 20);
        assertEquals(0.1, charged.m_21133_(Attributes.f_22279_), 1e-9);

        // Venom set: less from a poisoned attacker.
        ServerPlayer venom = Game.player(ModItems.VENOM_SCABBARD.get(), ModItems.POISON_CURE_RING.get(), ModItems.POISON_NECKLACE.get());
        venom.f_19796_ = Game.fixedRandom(0.99F);
        Mob spider = Game.mob(EntityType.ZOMBIE, venom);
        assertEquals(10, taken(venom, spider.m_269291_().mobAttack(spider), 10), 1e-4);
        spider.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0));
        assertEquals(8, taken(venom, spider.m_269291_().mobAttack(spider), 10), 1e-4);
    }

    @Test
    void rebirthMedalCancelsALethalHit() {
        Game.clear();
        ServerPlayer player = Game.player(ModItems.REBIRTH_MEDAL.get());
        Game.tick(1);
        assertFalse(player.m_6469_(player.m_269291_().magic(), 50));
        assertEquals(4, player.m_21223_(), 1e-4);
        assertFalse(player.isDeadOrDying());
        ItemStack medal = ModNetworking.findItemInCurios(player, ModItems.REBIRTH_MEDAL);
        long now = player.m_9236_().m_46467_();
        assertEquals(now, medal.m_41783_().m_128454_("LastRebirthTime"));
        assertEquals(now + 600, medal.m_41783_().m_128454_("BuffEndTime"));
        Game.tick(1);
        assertEquals(4.0 * 1.2, player.m_21133_(Attributes.f_22283_), 1e-9);
        assertEquals(1.0 * 1.2, player.m_21133_(Attributes.f_22281_), 1e-9);
        // On cooldown the next lethal hit kills.
        assertTrue(player.m_6469_(player.m_269291_().magic(), 50));
        assertTrue(player.isDeadOrDying());
        Game.tick(600);
        assertEquals(4.0, player.m_21133_(Attributes.f_22283_), 1e-9);
    }

    @Test
    void deathAndRespawn() {
        Game.clear();
        // A lucky roll: the solar ring's calamity burns the helmet, and so spares the inventory.
        ServerPlayer solar = Game.player(ModItems.SOLAR_RING.get());
        solar.m_150109_().f_35975_.set(3, new ItemStack(Items.IRON_HELMET));
        solar.m_150109_().f_35974_.set(5, new ItemStack(Items.BREAD));
        solar.f_19796_ = Game.fixedRandom(0);
        assertTrue(solar.m_6469_(solar.m_269291_().magic(), 100));
        assertTrue(solar.m_150109_().f_35975_.get(3).m_41619_());
        assertFalse(solar.m_150109_().f_35974_.get(5).m_41619_());
        assertEquals(1, solar.messages.size());
        // With no armor the calamity burns one inventory stack.
        ServerPlayer bare = Game.player(ModItems.SOLAR_RING.get());
        bare.m_150109_().f_35974_.set(5, new ItemStack(Items.BREAD));
        bare.f_19796_ = Game.fixedRandom(0.1F, 0);
        bare.m_6469_(bare.m_269291_().magic(), 100);
        assertTrue(bare.m_150109_().f_35974_.get(5).m_41619_());

        // The reshaping ring: a lucky roll takes one death off the count, experience levels shrink, and
        // the respawned player keeps them. (The ring caps a hit at half the maximum health, so the
        // wearer is hurt first.)
        ServerPlayer player = Game.player();
        ItemStack ring = Game.wear(player, ModItems.RESHAPING_RING.get());
        ring.m_41784_().m_128405_("DeathCount", 3);
        player.f_36078_ = 17;
        player.f_36079_ = 500;
        player.f_19796_ = Game.fixedRandom(0);
        player.m_21153_(1);
        assertTrue(player.m_6469_(player.m_269291_().magic(), 100));
        assertEquals(2, ring.m_41783_().m_128451_("DeathCount"));
        assertEquals(8, player.f_36078_);
        ServerPlayer reborn = Game.SERVER.respawn(player);
        assertEquals(8, reborn.f_36078_);
        assertEquals(500, reborn.f_36079_);
        // An unlucky roll adds two deaths.
        ServerPlayer other = Game.player(ModItems.RESHAPING_RING.get());
        other.f_19796_ = Game.fixedRandom(0.9F);
        other.m_21153_(1);
        other.m_6469_(other.m_269291_().magic(), 100);
        assertEquals(2, ModNetworking.findItemInCurios(other, ModItems.RESHAPING_RING).m_41783_().m_128451_("DeathCount"));
        // Without the ring at death, nothing is carried over.
        ServerPlayer plain = Game.player();
        plain.f_36078_ = 5;
        plain.m_6469_(plain.m_269291_().magic(), 100);
        assertEquals(0, Game.SERVER.respawn(plain).f_36078_);
    }

    @Test
    void undeadMedalKeepsUndeadFromTargeting() {
        Game.clear();
        ServerPlayer wearer = Game.player(ModItems.UNDEAD_MEDAL.get());
        ServerPlayer other = Game.player();
        Mob zombie = Game.mob(EntityType.ZOMBIE, wearer);
        Mob piglin = Game.mob(EntityType.f_20511_, wearer);
        assertFalse(zombie.setTarget(wearer));
        assertTrue(zombie.setTarget(other));
        assertTrue(piglin.setTarget(wearer));
    }

    @Test
    void revivalNecklaceGivesResistanceOnEveryHeal() {
        Game.clear();
        ServerPlayer player = Game.player(ModItems.REVIVAL_NECKLACE.get());
        assertFalse(player.m_21023_(MobEffects.f_19606_));
        player.m_5634_(0);
        MobEffectInstance resistance = player.getEffect(MobEffects.f_19606_);
        assertNotNull(resistance);
        assertEquals(5 * 20, resistance.getDuration());
        assertEquals(0, resistance.getAmplifier());
    }

    @Test
    void jumpHeightScalesTheJumpPower() {
        Game.clear();
        ServerPlayer player = Game.player();
        assertEquals(0.42F, player.m_6118_(), 1e-6);
        ItemStack ring = Game.wear(player, ModItems.LEAP_ARMOR_RING.get());
        LeapArmorItem.setLevel(ring, 50);
        Game.tick(1);
        assertEquals(0.42F * 1.5F, player.m_6118_(), 1e-6);
    }

    @Test
    void critChanceTurnsSomeHitsCritical() {
        Game.clear();
        ServerPlayer player = Game.player();
        Mob cow = target(EntityType.COW, player);
        // A standing hit: not critical with chance 0; with chance 1, critical through the loader's hook.
        player.m_5706_(cow);
        assertEquals(1, 1000 - cow.m_21223_(), 1e-4);
        player.m_21051_(ModItems.CRITICAL_CHANCE.get()).setBaseValue(1);
        Game.tick(10); // past the cow's hurt cooldown
        player.m_5706_(cow);
        assertEquals(1 + 1.5, 1000 - cow.m_21223_(), 1e-4);
    }
}
