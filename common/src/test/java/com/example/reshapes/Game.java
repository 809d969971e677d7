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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * The stand-in host's part in the tests: the mod is started once per JVM, as the loader starts it
 * (from an empty config folder), and a server runs the worlds.
 */
final class Game {
    static final MinecraftServer SERVER;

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

    /** A new player in the overworld, at noon's position 0 64 0. */
    static ServerPlayer player() {
        ServerPlayer player = SERVER.join();
        player.m_20219_(new Vec3(0.5, 64, 0.5));
        return player;
    }

    /** Puts the item into the entity's accessory slot and returns the worn stack. */
    static ItemStack wear(LivingEntity entity, String slot, Item item) {
        ItemStack stack = new ItemStack(item);
        CuriosApi.getCuriosHelper().setCurio(entity, slot, stack);
        return stack;
    }

    static void takeOff(LivingEntity entity, String slot) {
        CuriosApi.getCuriosHelper().setCurio(entity, slot, ItemStack.f_41583_);
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) SERVER.tick();
    }
}
