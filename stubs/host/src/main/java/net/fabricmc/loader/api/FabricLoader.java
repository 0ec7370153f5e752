package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Fabric Loader's FabricLoader: reads every fabric.mod.json on the class path for mod ids,
 * entrypoints and mixin configs. The game directory is the working directory.
 */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private final List<JsonObject> mods = new ArrayList<>();

    private FabricLoader() {
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        try {
            return Files.createDirectories(Path.of("config"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public List<String> getModIds() {
        return mods.stream().map(mod -> mod.get("id").getAsString()).toList();
    }

    /**
     * Only ids read from fabric.mod.json count here, whereas Fabric Loader also reports built-in
     * mods such as minecraft, java and fabricloader.
     */
    public boolean isModLoaded(String id) {
        return getModIds().contains(id);
    }

    /** A new instance of each class that a mod names under {@code key}, in class-path order. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (String name : strings("entrypoints", key)) {
            try {
                // Each entry must be a class name with a no-argument constructor; Fabric Loader
                // also accepts Class::member references, which here end in IllegalStateException.
                entrypoints.add(type.cast(Class.forName(name).getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not create entrypoint " + name, e);
            }
        }
        return entrypoints;
    }

    public List<String> getMixinConfigs() {
        return strings("mixins", null);
    }

    private List<String> strings(String member, String key) {
        List<String> values = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonElement element = mod.get(member);
            if (element != null && key != null) element = element.getAsJsonObject().get(key);
            if (element != null) element.getAsJsonArray().forEach(value -> values.add(value.getAsString()));
        }
        return values;
    }
}
