package net.minecraft;

/** Stand-in for Minecraft's Screen: a titled screen that draws itself and takes mouse clicks. */
public class class_437 {
    protected final class_2561 field_22785;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public class_2561 method_25440() {
        return field_22785;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_51439(class_310.method_1551().field_1772, field_22785, 0, 0, 0xFFFFFFFF, true);
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }
}
