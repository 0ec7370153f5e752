package net.evdeto.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;

/** Hooks the config screen into Mod Menu when available. */
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The config screen is built with YACL; without it no screen is offered.
        if (FabricLoader.getInstance().isModLoaded("yet_another_config_lib_v3")) {
            // YaclScreenFactory is referenced only on this branch, so it is linked only when YACL
            // is loaded.
            return YaclScreenFactory::create;
        }
        // The factory yields null, so no screen is opened.
        return parent -> null;
    }
}
