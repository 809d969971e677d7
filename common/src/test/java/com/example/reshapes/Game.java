package com.example.reshapes;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import dev.architectury.platform.Platform;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * The stand-in host's part in the tests: the mod is started once per JVM, as the loader starts it
 * (from an empty config folder), and a server runs the worlds.
 */
final class Game {
    /** The server; each clear() starts a new one, with fresh worlds. */
    static MinecraftServer SERVER;

    static {
        Path config = Platform.getConfigFolder();
        if (Files.exists(config)) {
            try (Stream<Path> files = Files.walk(config)) {
                files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        new ReshapesMod();
        SERVER = new MinecraftServer();
    }

    private Game() {
    }

    /** A new player in the overworld at 0.5 64 0.5, wearing the items. */
    static ServerPlayer player(Item... worn) {
        ServerPlayer player = SERVER.join();
        player.m_20219_(new Vec3(0.5, 64, 0.5));
        for (Item item : worn) wear(player, item);
        return player;
    }

    /** A new mob beside 0 64 0, added to the player's world. */
    static <T extends Mob> T mob(EntityType<T> type, ServerPlayer near) {
        T mob = type.m_20615_(near.m_9236_());
        mob.m_20219_(new Vec3(2.5, 64, 0.5));
        near.m_9236_().m_7967_(mob);
        return mob;
    }

    /** A new server with fresh worlds, so tests do not see each other's players, blocks, time or weather. */
    static void clear() {
        SERVER = new MinecraftServer();
    }

    /** A random source whose draws are the given fractions of their range, in turn, over and over. */
    static RandomSource fixedRandom(float... fractions) {
        return new RandomSource() {
            private int next;

            private float draw() {
                return fractions[next++ % fractions.length];
            }

            @Override
            public int m_188503_(int bound) {
                return (int) (draw() * bound);
            }

            @Override
            public float m_188501_() {
                return draw();
            }
        };
    }

    /** Puts the item into the entity's first free accessory slot that accepts it, as a player does, and returns the worn stack. */
    static ItemStack wear(LivingEntity entity, Item item) {
        ItemStack stack = new ItemStack(item);
        if (!CuriosApi.getCuriosHelper().equip(entity, stack)) throw new IllegalStateException("no free slot takes " + item);
        return stack;
    }

    /** Takes off what the entity wears in the first slot of the type. */
    static void takeOff(LivingEntity entity, String type) {
        CuriosApi.getCuriosHelper().setCurio(entity, type, 0, ItemStack.f_41583_);
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) SERVER.tick();
    }
}
