package net.minecraft;

/** Stand-in for Minecraft's ItemStack: one item, or empty. */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(new class_1792("air"));

    private final class_1792 item;

    /**
     * No count is kept in this stub, unlike Minecraft's ItemStack.
     */
    public class_1799(class_1792 item) {
        this.item = item;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return tag.entries().contains(item);
    }

    @Override
    public String toString() {
        return item.name();
    }
}
