package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's SpriteProvider: the sprites listed by assets/&lt;namespace&gt;/particles/&lt;path&gt;.json
 * for a particle type, each given its own U range in one row of the particle atlas.
 */
public final class class_4002 {
    private final List<class_1058> sprites = new ArrayList<>();

    /**
     * Reads the definition straight from the class path, where the game takes its sprites from the
     * atlas after resource loading.
     */
    public class_4002(class_2960 particleId) {
        String path = "assets/" + particleId.namespace() + "/particles/" + particleId.path() + ".json";
        InputStream in = ClassLoader.getSystemResourceAsStream(path);
        if (in == null) throw new IllegalStateException("Missing particle definition " + path);
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject definition = JsonParser.parseReader(reader).getAsJsonObject();
            var textures = definition.getAsJsonArray("textures");
            for (int i = 0; i < textures.size(); i++) {
                // A texture with no namespace fails here, where the game reads it as minecraft.
                String[] id = textures.get(i).getAsString().split(":", 2);
                sprites.add(new class_1058(class_2960.method_60655(id[0], id[1]),
                        i / (float) textures.size(), (i + 1) / (float) textures.size()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public class_1058 method_18138(class_5819 random) {
        return sprites.get(random.method_43048(sprites.size()));
    }
}
