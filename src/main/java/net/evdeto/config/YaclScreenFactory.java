/*
 * Builds a YACL settings screen whose controls read and write the fields of the shared
 * EvdeToConfig object. create fetches that object once and adds four categories of options. Each
 * option gets a reset default, a getter lambda and a setter lambda that touch one config field
 * directly. Colour fields are stored as strings, so they go through colorOption, which converts to
 * and from java.awt.Color using EvdeToConfig.parseColor and EvdeToConfig.toHex. Writing to disk is
 * left to EvdeToConfig.save, passed to YACL as the save action. The class holds no state and
 * cannot be instantiated.
 */
package net.evdeto.config;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.ColorControllerBuilder;
import dev.isxander.yacl3.api.controller.EnumControllerBuilder;
import dev.isxander.yacl3.api.controller.FloatSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.IntegerSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import java.awt.Color;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Builds the YACL config screen for Combat Flair, grouped into categories.
 */
public final class YaclScreenFactory {
    /**
     * Builds a colour option for a config field kept as a string and reached only through get and
     * set. The option's name comes from key and its description from key + ".desc", so each colour
     * needs both keys. defaultHex plays two roles: it is the option's reset value, and it is the
     * second argument to EvdeToConfig.parseColor when the stored string is read. Every Color here
     * is built with hasAlpha false, so any bits above the low 24 are ignored and alpha is fixed at
     * 255; allowAlpha(false) keeps the picker from offering an alpha channel, so the two sides
     * agree.
     */
    private static Option<Color> colorOption(String key, int defaultHex, Supplier<String> get, Consumer<String> set) {
        // Example of the conversion: defaultHex 0xFFCE1D gives a Color with red 0xFF, green 0xCE,
        // blue 0x1D and full opacity. When the user confirms a colour, color.getRGB() returns
        // alpha in the top byte, so opaque 0xFFCE1D arrives at toHex as 0xFFFFCE1D, a negative
        // int. Whatever string toHex makes from that is what set stores and what parseColor must
        // read back on the next get.
        return Option.<Color>createBuilder()
                .name(class_2561.method_43471(key))
                .description(OptionDescription.of(class_2561.method_43471(key + ".desc")))
                .binding(new Color(defaultHex, false), () -> new Color(EvdeToConfig.parseColor(get.get(), defaultHex), false),
                        color -> set.accept(EvdeToConfig.toHex(color.getRGB())))
                .controller(opt -> ColorControllerBuilder.create(opt).allowAlpha(false))
                .build();
    }

    /**
     * Returns a fresh YACL screen bound to the shared EvdeToConfig instance. parent is the
     * screen YACL goes back to when this one is closed. Each call builds every option again, so
     * the controls always start from the config's current field values.
     */
    public static class_437 create(class_437 parent) {
        // c is fetched once and captured by every getter, setter and the save reference below. The
        // whole screen therefore edits this single object for as long as it exists. If
        // EvdeToConfig.get() returned a different instance later, an open screen would keep
        // reading, writing and saving the old one.
        EvdeToConfig c = EvdeToConfig.get();

        return YetAnotherConfigLib.createBuilder()
                .title(class_2561.method_43471("combat_flair.config.title"))
                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43471("combat_flair.config.category.damage_numbers"))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("combat_flair.config.damage_numbers"))
                                .description(OptionDescription.of(class_2561.method_43471("combat_flair.config.damage_numbers.desc")))
                                .binding(true, () -> c.damageNumbers, v -> c.damageNumbers = v)
                                .controller(TickBoxControllerBuilder::create).build())
                        .option(colorOption("combat_flair.config.color", 0xFFCE1D, () -> c.damageColor, v -> c.damageColor = v))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("combat_flair.config.emphasize"))
                                .description(OptionDescription.of(class_2561.method_43471("combat_flair.config.emphasize.desc")))
                                .binding(true, () -> c.emphasizeStrongHits, v -> c.emphasizeStrongHits = v)
                                .controller(TickBoxControllerBuilder::create).build())
                        .option(colorOption("combat_flair.config.strong_color", 0xFF3333, () -> c.strongColor, v -> c.strongColor = v))
                        .option(Option.<Float>createBuilder()
                                .name(class_2561.method_43471("combat_flair.config.strong_damage"))
                                .description(OptionDescription.of(class_2561.method_43471("combat_flair.config.strong_damage.desc")))
                                .binding(20f, () -> c.strongHitDamage, v -> c.strongHitDamage = v)
                                .controller(opt -> FloatSliderControllerBuilder.create(opt)
                                        .range(1f, 40f).step(1f)
                                        .formatValue(v -> class_2561.method_43470(String.format("%.0f", v)))).build())
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("combat_flair.config.show_self"))
                                .description(OptionDescription.of(class_2561.method_43471("combat_flair.config.show_self.desc")))
                                .binding(true, () -> c.showForSelf, v -> c.showForSelf = v)
                                .controller(TickBoxControllerBuilder::create).build())
                        .option(Option.<Float>createBuilder()
                                .name(class_2561.method_43471("combat_flair.config.size"))
                                .description(OptionDescription.of(class_2561.method_43471("combat_flair.config.size.desc")))
                                .binding(0.5f, () -> c.sizeMultiplier, v -> c.sizeMultiplier = v)
                                .controller(opt -> FloatSliderControllerBuilder.create(opt)
                                        .range(0.2f, 3.0f).step(0.1f)
                                        .formatValue(v -> class_2561.method_43470(String.format("%.1f\u00d7", v)))).build())
                        .option(Option.<Integer>createBuilder()
                                .name(class_2561.method_43471("combat_flair.config.lifetime"))
                                .description(OptionDescription.of(class_2561.method_43471("combat_flair.config.lifetime.desc")))
                                .binding(20, () -> c.lifetimeTicks, v -> c.lifetimeTicks = v)
                                .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                                        .range(10, 60).step(2)
                                        .formatValue(v -> class_2561.method_43470(String.format("%.1fs", v / 20f)))).build())
                        .option(Option.<DamageFont>createBuilder()
                                .name(class_2561.method_43471("combat_flair.config.font"))
                                .description(OptionDescription.of(class_2561.method_43471("combat_flair.config.font.desc")))
                                .binding(DamageFont.TOONY, c::font, v -> c.damageFont = v)
                                .controller(opt -> EnumControllerBuilder.create(opt)
                                        .enumClass(DamageFont.class)
                                        .formatValue(v -> class_2561.method_43471("combat_flair.config.font." + v.name().toLowerCase()))).build())
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("combat_flair.config.through_walls"))
                                .description(OptionDescription.of(class_2561.method_43471("combat_flair.config.through_walls.desc")))
                                .binding(false, () -> c.damageThroughWalls, v -> c.damageThroughWalls = v)
                                .controller(TickBoxControllerBuilder::create).build())
                        .build())
                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43471("combat_flair.config.category.charge"))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("combat_flair.config.charge"))
                                .description(OptionDescription.of(class_2561.method_43471("combat_flair.config.charge.desc")))
                                .binding(true, () -> c.chargeParticles, v -> c.chargeParticles = v)
                                .controller(TickBoxControllerBuilder::create).build())
                        .option(colorOption("combat_flair.config.charge_color", 0x5FD5F5, () -> c.chargeColor, v -> c.chargeColor = v))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("combat_flair.config.charge_square"))
                                .description(OptionDescription.of(class_2561.method_43471("combat_flair.config.charge_square.desc")))
                                .binding(true, () -> c.chargeSquareStyle, v -> c.chargeSquareStyle = v)
                                .controller(TickBoxControllerBuilder::create).build())
                        .option(Option.<Integer>createBuilder()
                                .name(class_2561.method_43471("combat_flair.config.charge_count"))
                                .description(OptionDescription.of(class_2561.method_43471("combat_flair.config.charge_count.desc")))
                                .binding(2, () -> c.chargeCount, v -> c.chargeCount = v)
                                .controller(opt -> IntegerSliderControllerBuilder.create(opt).range(1, 12).step(1)).build())
                        .option(Option.<Integer>createBuilder()
                                .name(class_2561.method_43471("combat_flair.config.charge_intensity"))
                                .description(OptionDescription.of(class_2561.method_43471("combat_flair.config.charge_intensity.desc")))
                                .binding(6, () -> c.chargeIntensity, v -> c.chargeIntensity = v)
                                .controller(opt -> IntegerSliderControllerBuilder.create(opt).range(1, 10).step(1)).build())
                        .option(Option.<Float>createBuilder()
                                .name(class_2561.method_43471("combat_flair.config.charge_size"))
                                .description(OptionDescription.of(class_2561.method_43471("combat_flair.config.charge_size.desc")))
                                .binding(0.2f, () -> c.chargeSize, v -> c.chargeSize = v)
                                .controller(opt -> FloatSliderControllerBuilder.create(opt)
                                        .range(0.1f, 3.0f).step(0.1f)
                                        .formatValue(v -> class_2561.method_43470(String.format("%.1f\u00d7", v)))).build())
                        .build())
                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43471("combat_flair.config.category.sparks"))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("combat_flair.config.sparks"))
                                .description(OptionDescription.of(class_2561.method_43471("combat_flair.config.sparks.desc")))
                                .binding(true, () -> c.hitSparks, v -> c.hitSparks = v)
                                .controller(TickBoxControllerBuilder::create).build())
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("combat_flair.config.spark_any"))
                                .description(OptionDescription.of(class_2561.method_43471("combat_flair.config.spark_any.desc")))
                                .binding(false, () -> c.sparkOnAnyHit, v -> c.sparkOnAnyHit = v)
                                .controller(TickBoxControllerBuilder::create).build())
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("combat_flair.config.spark_crit"))
                                .description(OptionDescription.of(class_2561.method_43471("combat_flair.config.spark_crit.desc")))
                                .binding(true, () -> c.sparkOnlyCrit, v -> c.sparkOnlyCrit = v)
                                .controller(TickBoxControllerBuilder::create).build())
                        .option(Option.<Integer>createBuilder()
                                .name(class_2561.method_43471("combat_flair.config.spark_count"))
                                .description(OptionDescription.of(class_2561.method_43471("combat_flair.config.spark_count.desc")))
                                .binding(8, () -> c.sparkCount, v -> c.sparkCount = v)
                                .controller(opt -> IntegerSliderControllerBuilder.create(opt).range(1, 40).step(1)).build())
                        .option(colorOption("combat_flair.config.spark_color", 0xFFE426, () -> c.sparkColor, v -> c.sparkColor = v))
                        .option(Option.<Float>createBuilder()
                                .name(class_2561.method_43471("combat_flair.config.spark_size"))
                                .description(OptionDescription.of(class_2561.method_43471("combat_flair.config.spark_size.desc")))
                                .binding(0.3f, () -> c.sparkSize, v -> c.sparkSize = v)
                                .controller(opt -> FloatSliderControllerBuilder.create(opt)
                                        .range(0.1f, 3.0f).step(0.1f)
                                        .formatValue(v -> class_2561.method_43470(String.format("%.1f\u00d7", v)))).build())
                        .option(Option.<Float>createBuilder()
                                .name(class_2561.method_43471("combat_flair.config.spark_length"))
                                .description(OptionDescription.of(class_2561.method_43471("combat_flair.config.spark_length.desc")))
                                .binding(2.0f, () -> c.sparkLength, v -> c.sparkLength = v)
                                .controller(opt -> FloatSliderControllerBuilder.create(opt)
                                        .range(0.5f, 8.0f).step(0.5f)
                                        .formatValue(v -> class_2561.method_43470(String.format("%.1f\u00d7", v)))).build())
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("combat_flair.config.spark_trail"))
                                .description(OptionDescription.of(class_2561.method_43471("combat_flair.config.spark_trail.desc")))
                                .binding(false, () -> c.sparkTrail, v -> c.sparkTrail = v)
                                .controller(TickBoxControllerBuilder::create).build())
                        .build())
                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43471("combat_flair.config.category.sweep"))
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("combat_flair.config.sweep"))
                                .description(OptionDescription.of(class_2561.method_43471("combat_flair.config.sweep.desc")))
                                .binding(true, () -> c.recolorSweep, v -> c.recolorSweep = v)
                                .controller(TickBoxControllerBuilder::create).build())
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("combat_flair.config.sweep_material"))
                                .description(OptionDescription.of(class_2561.method_43471("combat_flair.config.sweep_material.desc")))
                                .binding(true, () -> c.sweepByMaterial, v -> c.sweepByMaterial = v)
                                .controller(TickBoxControllerBuilder::create).build())
                        .option(colorOption("combat_flair.config.sweep_color", 0xFFDB2B, () -> c.sweepColor, v -> c.sweepColor = v))
                        .option(Option.<Float>createBuilder()
                                .name(class_2561.method_43471("combat_flair.config.sweep_offset_y"))
                                .description(OptionDescription.of(class_2561.method_43471("combat_flair.config.sweep_offset_y.desc")))
                                .binding(0.15f, () -> c.sweepOffsetY, v -> c.sweepOffsetY = v)
                                .controller(opt -> FloatSliderControllerBuilder.create(opt)
                                        .range(-2.0f, 2.0f).step(0.05f)
                                        .formatValue(v -> class_2561.method_43470(String.format("%+.2f", v)))).build())
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("combat_flair.config.sweep_mirror"))
                                .description(OptionDescription.of(class_2561.method_43471("combat_flair.config.sweep_mirror.desc")))
                                .binding(true, () -> c.sweepMirrorAlternate, v -> c.sweepMirrorAlternate = v)
                                .controller(TickBoxControllerBuilder::create).build())
                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("combat_flair.config.sweep_mirror_invert"))
                                .description(OptionDescription.of(class_2561.method_43471("combat_flair.config.sweep_mirror_invert.desc")))
                                .binding(true, () -> c.sweepMirrorInvert, v -> c.sweepMirrorInvert = v)
                                .controller(TickBoxControllerBuilder::create).build())
                        .option(Option.<Float>createBuilder()
                                .name(class_2561.method_43471("combat_flair.config.sweep_offset_forward"))
                                .description(OptionDescription.of(class_2561.method_43471("combat_flair.config.sweep_offset_forward.desc")))
                                .binding(0f, () -> c.sweepOffsetForward, v -> c.sweepOffsetForward = v)
                                .controller(opt -> FloatSliderControllerBuilder.create(opt)
                                        .range(-2.0f, 2.0f).step(0.05f)
                                        .formatValue(v -> class_2561.method_43470(String.format("%+.2f", v)))).build())
                        .build())
                .save(c::save)
                .build()
                .generateScreen(parent);
    }

    /**
     * The empty private constructor stops instances from being made. create is the class's one
     * public entry point, and colorOption is a static helper used only by it.
     */
    private YaclScreenFactory() {
    }
}
