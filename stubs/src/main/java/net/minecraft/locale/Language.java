package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import dev.architectury.platform.Platform;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraftforge.resource.ResourcePackLoader;

/**
 * Stand-in for the game's language table: assets/&lt;mod id&gt;/lang/en_us.json of every loaded mod, the
 * game's fallback language, read from the resource packs (the roots that hold pack.mcmeta). A missing
 * key stands for itself.
 */
public final class Language {
    private static Language instance;
    private final Map<String, String> table = new HashMap<>();

    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
            for (Path root : ResourcePackLoader.getPackRoots()) {
                for (String modId : Platform.getModIds()) {
                    Path file = root.resolve("assets/" + modId + "/lang/en_us.json");
                    if (!Files.exists(file)) continue;
                    try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                        Map<String, String> entries = new Gson().fromJson(in, new TypeToken<Map<String, String>>() { }.getType());
                        instance.table.putAll(entries);
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }
            }
        }
        return instance;
    }

    /** The translation of key with %s, %1$s and %% filled in from args, as the game does. */
    public String format(String key, Object... args) {
        String pattern = table.getOrDefault(key, key);
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c != '%' || i + 1 >= pattern.length()) {
                out.append(c);
                continue;
            }
            int end = i + 1;
            while (end < pattern.length() && Character.isDigit(pattern.charAt(end))) end++;
            if (end >= pattern.length()) {
                out.append(c);
            } else if (pattern.charAt(i + 1) == '%') {
                out.append('%');
                i++;
            } else if (pattern.charAt(end) == 's' && end == i + 1) {
                out.append(arg(args, next++));
                i = end;
            } else if (end > i + 1 && pattern.startsWith("$s", end)) {
                out.append(arg(args, Integer.parseInt(pattern.substring(i + 1, end)) - 1));
                i = end + 1;
            } else {
                // A conversion letter other than s, as in %d, keeps the bare % here; the game
                // instead shows the whole translated pattern unfilled.
                out.append(c);
            }
        }
        return out.toString();
    }

    private static String arg(Object[] args, int index) {
        // A missing argument gives an empty string here; the game instead shows the whole
        // translated pattern unfilled.
        if (args == null || index < 0 || index >= args.length) return "";
        return args[index] instanceof Component c ? c.getString() : String.valueOf(args[index]);
    }
}
