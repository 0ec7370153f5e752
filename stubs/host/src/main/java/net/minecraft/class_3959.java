package net.minecraft;

/** Stand-in for Minecraft's RaycastContext: a segment and what it collides with. */
public record class_3959(class_243 from, class_243 to, class_3960 shape, class_242 fluid, class_1297 entity) {
    public enum class_3960 {
        field_17558
    }

    public enum class_242 {
        field_1348
    }
}
