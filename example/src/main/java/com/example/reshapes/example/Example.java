/*
 * Runs the mod with server and client in one JVM: the mod is built, one player joins the server,
 * and the client joins a world whose connection is that server player. Requested accessories are
 * equipped through the Curios helper, the speed ring goes into both players' main hands, and three
 * = presses are queued for one client tick to consume. After 100 server ticks a zombie and the
 * player trade one hit each, and the player's health, attributes and effects are printed.
 */
package com.example.reshapes.example;

import com.example.reshapes.ModItems;
import com.example.reshapes.ReshapesMod;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * The README's example: it plays the host for the mod. It starts the mod as the loader does, lets a
 * player wear the accessories named in its argument (comma-separated item ids), raises a held ring with
 * the = key, runs the server for five seconds, lets a zombie and the player trade hits, and prints what
 * came of it.
 */
public final class Example {
    public static void main(String[] args) {
        // A blank or missing argument uses the defaults; "life_heart, power_belt" gives
        // "life_heart" and " power_belt", which the loop below trims.
        List<String> wear = args.length > 0 && !args[0].isBlank()
                ? List.of(args[0].split(",")) : List.of("undead_scabbard", "life_heart", "power_belt");

        // Constructed before anything reads the registries or calls get() on ModItems entries,
        // which fail until registered.
        new ReshapesMod();
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = server.join();
        player.m_20219_(new Vec3(0.5, 64, 0.5));
        Level clientLevel = new Level(Level.f_46428_, true);
        LocalPlayer local = new LocalPlayer(clientLevel);
        // Gives the client its world, its player and the server player behind its connection
        // before the client tick below needs them.
        Minecraft.m_91087_().join(clientLevel, local, player);

        List<String> worn = new ArrayList<>();
        for (String id : wear) {
            // Looks up the trimmed id under the reshapes namespace; a null result is reported with
            // the id as typed and skipped.
            Item item = Registry.of(Registries.f_256913_).get(new ResourceLocation("reshapes", id.trim()));
            if (item == null) {
                System.out.println("No such accessory: " + id);
                continue;
            }
            // On false the id is reported instead of being added to worn, so a repeated id is
            // listed again only if equip succeeds for it too.
            if (CuriosApi.getCuriosHelper().equip(player, new ItemStack(item))) {
                worn.add(id.trim());
            } else {
                System.out.println("No free slot takes: " + id);
            }
        }
        System.out.println("Worn: " + worn);

        // The held speed ring, raised three levels by key on the client.
        ItemStack ring = new ItemStack(ModItems.SPEED_HEALTH_ITEM.get());
        player.m_21008_(InteractionHand.MAIN_HAND, ring);
        // A separate stack for the client player, which is a different object living in the client
        // world.
        local.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SPEED_HEALTH_ITEM.get()));
        // Each click adds one pending press to every registered mapping bound to =; none is
        // consumed before the tick below.
        for (int i = 0; i < 3; i++) KeyMapping.click(InputConstants.KEY_EQUALS);
        // Ticks the client world, then fires the client-tick event, whose listeners can consume
        // the three pending presses.
        Minecraft.m_91087_().tick();
        System.out.println("Action bar: " + (player.actionBar == null ? "-" : player.actionBar.getString()));
        System.out.println("Held ring tooltip:");
        List<Component> lines = new ArrayList<>();
        ring.m_41720_().m_7373_(ring, clientLevel, lines, TooltipFlag.NORMAL);
        lines.forEach(line -> System.out.println("  " + line.getString()));

        for (int i = 0; i < 100; i++) server.tick();

        Mob zombie = EntityType.ZOMBIE.m_20615_(player.m_9236_());
        zombie.m_20219_(new Vec3(2.5, 64, 0.5));
        player.m_9236_().m_7967_(zombie);
        // Loss is the value before the hit minus the value after, e.g. 20.00 then 17.50 prints
        // 2.50.
        float health = player.m_21223_();
        // doHurtTarget runs either way; targeted only chooses the printed wording.
        boolean targeted = zombie.setTarget(player);
        zombie.doHurtTarget();
        System.out.printf("Zombie %s the player; the player lost %.2f health%n", targeted ? "hit" : "could not target", health - player.m_21223_());
        float zombieHealth = zombie.m_21223_();
        player.m_5706_(zombie);
        System.out.printf("The player hit the zombie for %.2f%n", zombieHealth - zombie.m_21223_());

        System.out.printf("Health %.2f / %.2f%n", player.m_21223_(), player.m_21233_());
        System.out.printf("Movement speed %.4f, attack damage %.2f, attack speed %.2f, armor %.2f%n",
                player.m_21133_(Attributes.f_22279_), player.m_21133_(Attributes.f_22281_),
                player.m_21133_(Attributes.f_22283_), player.m_21133_(Attributes.f_22284_));
        System.out.printf("Critical damage %.2f, critical chance %.2f, jump height %.2f%n",
                player.m_21133_(ModItems.CRITICAL_DAMAGE.get()), player.m_21133_(ModItems.CRITICAL_CHANCE.get()),
                player.m_21133_(ModItems.JUMP_HEIGHT.get()));
        System.out.println("Effects: " + player.m_21220_());
    }
}
