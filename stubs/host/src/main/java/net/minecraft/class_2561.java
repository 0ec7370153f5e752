package net.minecraft;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Stand-in for Minecraft's Text: a literal or a translatable string, with a style. A translatable
 * text shows the string from assets/&lt;mod id&gt;/lang/en_us.json on the class path, or its key.
 */
public final class class_2561 {
    private static Map<String, String> translations;

    private final String literal;
    private final String key;
    private final class_2583 style;

    private class_2561(String literal, String key, class_2583 style) {
        this.literal = literal;
        this.key = key;
        this.style = style;
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal, null, class_2583.field_24360);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(null, key, class_2583.field_24360);
    }

    public class_2561 method_27694(UnaryOperator<class_2583> restyle) {
        return new class_2561(literal, key, restyle.apply(style));
    }

    public class_2583 getStyle() {
        return style;
    }

    public String getString() {
        return key == null ? literal : translations().getOrDefault(key, key);
    }

    @Override
    public String toString() {
        return getString();
    }

    /**
     * Loads only en_us files, once, through the system class loader, and a later mod's key
     * replaces an earlier one; the game loads the chosen language from resource packs.
     */
    private static synchronized Map<String, String> translations() {
        if (translations == null) {
            translations = new HashMap<>();
            for (String id : FabricLoader.getInstance().getModIds()) {
                InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + id + "/lang/en_us.json");
                if (in == null) continue;
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    Map<?, ?> file = new Gson().fromJson(reader, Map.class);
                    file.forEach((k, v) -> translations.put((String) k, (String) v));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return translations;
    }
}
