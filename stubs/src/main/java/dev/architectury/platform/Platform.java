package dev.architectury.platform;

import dev.architectury.utils.Env;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the platform's facts: the loaded mods are the mod ids of every META-INF/mods.toml on
 * the class path; the game folder is the system property game.dir (default: the working folder); the
 * side is game.env, "client" or "server" (default).
 */
public final class Platform {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static Set<String> modIds;

    public static synchronized Set<String> getModIds() {
        if (modIds == null) {
            Set<String> ids = new LinkedHashSet<>();
            ids.add("minecraft");
            try {
                for (URL url : Collections.list(Platform.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                    try (InputStream in = url.openStream()) {
                        Matcher m = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                        while (m.find()) ids.add(m.group(1));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            modIds = ids;
        }
        return modIds;
    }

    public static boolean isModLoaded(String id) {
        return getModIds().contains(id);
    }

    public static Path getGameFolder() {
        return Path.of(System.getProperty("game.dir", "."));
    }

    public static Path getConfigFolder() {
        return getGameFolder().resolve("config");
    }

    public static Env getEnvironment() {
        return "client".equals(System.getProperty("game.env")) ? Env.CLIENT : Env.SERVER;
    }
}
