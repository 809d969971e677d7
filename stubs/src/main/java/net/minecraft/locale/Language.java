package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import dev.architectury.platform.Platform;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for the game's language table: assets/&lt;mod id&gt;/lang/en_us.json of every loaded mod, the
 * game's fallback language. A missing key stands for itself.
 */
public final class Language {
    private static Language instance;
    private final Map<String, String> table = new HashMap<>();

    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
            for (String modId : Platform.getModIds()) {
                try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
                    if (in != null) {
                        Map<String, String> entries = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() { }.getType());
                        instance.table.putAll(entries);
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return instance;
    }

    public boolean has(String key) {
        return table.containsKey(key);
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
                out.append(c);
            }
        }
        return out.toString();
    }

    private static String arg(Object[] args, int index) {
        if (args == null || index < 0 || index >= args.length) return "";
        return args[index] instanceof Component c ? c.getString() : String.valueOf(args[index]);
    }
}
