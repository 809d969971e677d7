package com.example.reshapes.config;

import com.example.reshapes.CommonClass;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import dev.architectury.platform.Platform;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * ConfigHandler - 配置加载
 *
 * Reads config/reshapes.json into a ModConfig. Only @Expose fields are read and written, so each value
 * travels with its _comment_ string. Fields missing from the file keep their defaults.
 */
public class ConfigHandler {
    private static final Gson GSON = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .setPrettyPrinting()
            .disableHtmlEscaping()
            .create();

    private static ModConfig config = new ModConfig();

    /**
     * Loads the file, or writes the defaults to it when it is missing. A file that cannot be read or
     * parsed leaves the defaults in force and is logged, so the start goes on.
     */
    public static void load() {
        Path file = Platform.getConfigFolder().resolve(CommonClass.MOD_ID + ".json");
        config = new ModConfig();
        try {
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    ModConfig loaded = GSON.fromJson(reader, ModConfig.class);
                    if (loaded != null) config = loaded;
                }
            } else {
                Files.createDirectories(file.getParent());
                try (Writer writer = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
                    GSON.toJson(config, writer);
                }
            }
        } catch (IOException | JsonParseException e) {
            CommonClass.LOGGER.error("Could not load {}, using the default config", file, e);
        }
    }

    /**
     * The config loaded last; the defaults before the first load.
     */
    public static ModConfig getConfig() {
        return config;
    }
}
