package net.minecraft;

/** Stand-in for Minecraft's Camera: position, yaw, pitch and field of view, following the player. */
public final class class_4184 {
    public class_243 pos = class_243.field_1353;
    public float yaw;
    public float pitch;
    public float fov = 70.0f;

    public class_243 method_19326() {
        return pos;
    }

    /** At the entity's eyes in first person, four blocks behind them otherwise. */
    public void update(class_1297 focused, class_5498 perspective) {
        yaw = focused.yaw;
        pitch = focused.pitch;
        pos = perspective.method_31034() ? focused.method_33571()
                : focused.method_33571().method_1020(focused.method_5663().method_1021(4.0));
    }
}
