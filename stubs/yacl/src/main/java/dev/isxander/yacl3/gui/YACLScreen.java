package dev.isxander.yacl3.gui;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

/**
 * Stand-in for YACL's config screen: one line each for the title, each category and each option
 * ("  name: value"), then a Save Changes line. Clicking a tick box's line flips it; clicking Save
 * Changes saves, as the real Save button does.
 */
public class YACLScreen extends class_437 {
    public static final int LINE_HEIGHT = 10;

    private final YetAnotherConfigLib config;
    private final class_437 parent;
    /** The option shown on each line, or null for the title, a category or Save Changes. */
    private final List<Option<?>> rows = new ArrayList<>();

    public YACLScreen(YetAnotherConfigLib config, class_437 parent) {
        super(config.title());
        this.config = config;
        this.parent = parent;
        rows.add(null);
        for (ConfigCategory category : config.categories()) {
            rows.add(null);
            rows.addAll(category.options());
        }
        rows.add(null);
    }

    public YetAnotherConfigLib config() {
        return config;
    }

    public List<String> lines() {
        List<String> lines = new ArrayList<>();
        lines.add(method_25440().getString());
        for (ConfigCategory category : config.categories()) {
            lines.add(category.name().getString());
            for (Option<?> option : category.options()) {
                lines.add("  " + option.name().getString() + ": " + formatted(option));
            }
        }
        lines.add("[Save Changes]");
        return lines;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        List<String> lines = lines();
        for (int i = 0; i < lines.size(); i++) {
            context.method_51439(class_310.method_1551().field_1772, class_2561.method_43470(lines.get(i)), 0, i * LINE_HEIGHT, 0xFFFFFFFF, false);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean method_25402(double mouseX, double mouseY, int button) {
        int row = (int) (mouseY / LINE_HEIGHT);
        if (row == rows.size() - 1) {
            save();
            return true;
        }
        Option<?> option = row >= 0 && row < rows.size() ? rows.get(row) : null;
        if (option == null || !(option.controller() instanceof TickBoxControllerBuilder)) return false;
        Option<Boolean> tickBox = (Option<Boolean>) option;
        tickBox.requestSet(!tickBox.pendingValue());
        return true;
    }

    /** Applies every option's pending value through its binding, then runs the save action. */
    public void save() {
        for (ConfigCategory category : config.categories()) {
            category.options().forEach(Option::applyValue);
        }
        config.saveFunction().run();
    }

    private static <T> String formatted(Option<T> option) {
        return option.controller().format(option.pendingValue()).getString();
    }
}
