package net.evdeto.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.evdeto.EvdeTo;
import net.fabricmc.loader.api.FabricLoader;

/** All client-side settings. Use {@link #get()} to read and {@link #save()} after changing values. */
public final class EvdeToConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Holds the field defaults until load() replaces it.
     */
    private static EvdeToConfig instance = new EvdeToConfig();

    // --- Damage numbers ---
    public boolean damageNumbers = true;
    public String damageColor = "#FFCE1D";
    public boolean emphasizeStrongHits = true;
    public String strongColor = "#FF3333";
    public float strongHitDamage = 20;
    /** When true, damage numbers also show above the local player. */
    public boolean showForSelf = true;
    public float sizeMultiplier = 0.5f;
    public int lifetimeTicks = 20;
    public DamageFont damageFont = DamageFont.TOONY;
    /**
     * When false, damage numbers on occluded targets are hidden behind walls/terrain. When true, they are drawn through
     * obstructions.
     */
    public boolean damageThroughWalls = false;

    // --- Charge particles ---
    public boolean chargeParticles = true;
    public String chargeColor = "#5FD5F5";
    public boolean chargeSquareStyle = true;
    public int chargeCount = 2;
    public int chargeIntensity = 6;
    public float chargeSize = 0.2f;

    // --- Hit sparks ---
    public boolean hitSparks = true;
    public boolean sparkOnAnyHit = false;
    public boolean sparkOnlyCrit = true;
    public int sparkCount = 8;
    public String sparkColor = "#FFE426";
    public float sparkSize = 0.3f;
    public float sparkLength = 2.0f;
    public boolean sparkTrail = false;

    // --- Sweep ---
    /** Recolors the sweep attack effect. */
    public boolean recolorSweep = true;
    /** When true the sweep color follows the held weapon's material; when false every sweep uses {@link #sweepColor}. */
    public boolean sweepByMaterial = true;
    /** The tint used only when {@link #sweepByMaterial} is off. */
    public String sweepColor = "#FFDB2B";
    public float sweepOffsetY = 0.15f;
    public float sweepOffsetForward = 0.0f;
    public boolean sweepMirrorAlternate = true;
    public boolean sweepMirrorInvert = true;

    // --- Derived colors ---
    public float[] baseRgb() {
        // The fallback applies only when damageColor fails to parse. It is white, not the field
        // default.
        return rgb(damageColor, 0xFFFFFF);
    }

    public float[] strongRgb() {
        // This fallback also differs from the strongColor default.
        return rgb(strongColor, 0xFF4033);
    }

    public float[] chargeRgb() {
        return rgb(chargeColor, 0x5FD5F5);
    }

    public float[] sparkRgb() {
        return rgb(sparkColor, 0xFFE426);
    }

    public float[] sweepRgb() {
        return rgb(sweepColor, 0xFFDB2B);
    }

    private static float[] rgb(String hex, int fallback) {
        int color = parseColor(hex, fallback);
        // Only the low 24 bits are used and alpha is dropped. For example, "#FFCE1D" gives {1.0,
        // 0.808, 0.114}.
        return new float[] { ((color >> 16) & 0xFF) / 255f, ((color >> 8) & 0xFF) / 255f, (color & 0xFF) / 255f };
    }

    public static String toHex(int rgb) {
        // Masks off alpha, so 0xFF5FD5F5 gives "#5FD5F5".
        return String.format("#%06X", rgb & 0xFFFFFF);
    }

    /**
     * Returns ARGB with alpha forced to 0xFF, and the leading '#' is optional. Null or non-hex
     * input, or a value beyond int range, returns the fallback instead.
     */
    public static int parseColor(String hex, int fallback) {
        try {
            String clean = hex.startsWith("#") ? hex.substring(1) : hex;
            return 0xFF000000 | Integer.parseInt(clean, 16);
        } catch (RuntimeException e) {
            return 0xFF000000 | fallback;
        }
    }

    // --- Persistence ---
    private static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve("combat_flair.json");
    }

    public static EvdeToConfig get() {
        return instance;
    }

    public static void load() {
        try {
            if (Files.exists(path())) {
                // Gson builds the object with the no-arg constructor, so fields absent from the
                // file keep their initializer values. A file whose content parses to null falls
                // back to defaults.
                instance = GSON.fromJson(Files.readString(path()), EvdeToConfig.class);
                if (instance == null) instance = new EvdeToConfig();
            }
        } catch (Exception e) {
            // Any read or parse failure resets every setting to defaults.
            EvdeTo.LOGGER.warn("Could not read config, using defaults", e);
            instance = new EvdeToConfig();
        }
        // Also runs after a failed read, so an unreadable file is overwritten with defaults.
        instance.save(); // also writes out any newly-added defaults
    }

    public void save() {
        try {
            Files.writeString(path(), GSON.toJson(this));
        } catch (IOException e) {
            EvdeTo.LOGGER.warn("Could not save config", e);
        }
    }

    public DamageFont font() {
        // damageFont can be null after load, for example from an explicit null in the file. TOONY
        // is used then.
        return damageFont != null ? damageFont : DamageFont.TOONY;
    }
}
