package net.evdeto.config;

import net.evdeto.EvdeTo;
import net.minecraft.class_2960;

/**
 * The font used to render floating damage numbers. The first entry uses the vanilla font; the rest are fonts bundled
 * with the mod.
 */
public enum DamageFont {
    /**
     * Saved configs store these by constant name, so renaming one breaks existing files. VANILLA
     * must keep its null path.
     */
    VANILLA(null), MINECRAFT_TEN("damage"), DRIP("damage_drip"), TOONY("damage_toony");

    private final String path;

    DamageFont(String path) {
        this.path = path;
    }

    /** Resource identifier of the font to render with, or null when using the vanilla Minecraft font. */
    public class_2960 fontId() {
        // The other fonts resolve in the mod's namespace. For example, TOONY gives
        // combat_flair:damage_toony.
        return path == null ? null : class_2960.method_60655(EvdeTo.MOD_ID, path);
    }
}
