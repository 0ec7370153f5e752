package net.minecraft;

import java.util.Set;

/** Stand-in for Minecraft's ItemTags: swords and axes. */
public final class class_3489 {
    /**
     * The game's tag holds more swords, such as wooden and stone ones.
     */
    public static final class_6862<class_1792> field_42611 = new class_6862<>(Set.of(
            class_1802.field_8802, class_1802.field_8845, class_1802.field_8371, class_1802.field_22022));
    public static final class_6862<class_1792> field_42612 = new class_6862<>(Set.of(class_1802.field_8475));

    private class_3489() {}
}
