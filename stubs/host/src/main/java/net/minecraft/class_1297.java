package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's Entity: position, facing, movement state and synced (tracked) data. */
public class class_1297 {
    protected final Map<class_2940<?>, Object> trackedData = new HashMap<>();
    private final class_1937 world;
    private final class_5819 random = new class_5819();

    public class_243 pos = class_243.field_1353;
    public float yaw;
    public float pitch;
    public float height = 1.8f;
    public float field_6017;
    public boolean onGround = true;
    public boolean touchingWater;
    public boolean riding;
    public boolean sprinting;

    /**
     * The type argument is ignored in this stub, unlike Minecraft's Entity, which keeps it.
     */
    public class_1297(class_1299<?> type, class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_243 method_19538() {
        return pos;
    }

    public float method_17682() {
        return height;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public double method_23323(double heightScale) {
        return pos.field_1351 + height * heightScale;
    }

    public float method_36454() {
        return yaw;
    }

    public class_243 method_33571() {
        // Eye height here is always 0.9 of the height, where the game uses each entity's own eye
        // height.
        return pos.method_1031(0, height * 0.9, 0);
    }

    /** The look vector: yaw 0 faces +Z, yaw 90 faces -X, pitch 90 faces down. */
    public class_243 method_5663() {
        double p = Math.toRadians(pitch);
        double y = Math.toRadians(-yaw);
        return new class_243(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    public class_5819 method_59922() {
        return random;
    }

    public boolean method_24828() {
        return onGround;
    }

    public boolean method_5799() {
        return touchingWater;
    }

    public boolean method_5765() {
        return riding;
    }

    public boolean method_5624() {
        return sprinting;
    }

    /** Stores a synced value as the data tracker does when the server sends it, then reports the change. */
    public <T> void setTracked(class_2940<T> key, T value) {
        trackedData.put(key, value);
        method_5674(key);
    }

    @SuppressWarnings("unchecked")
    public <T> T getTracked(class_2940<T> key) {
        return (T) trackedData.get(key);
    }

    /**
     * Empty in this stub, unlike Minecraft's Entity, which reacts to some changes, such as a pose
     * change resizing the entity.
     */
    public void method_5674(class_2940<?> data) {
    }

    /**
     * Empty in this stub; Minecraft's Entity runs its base tick here.
     */
    public void method_5773() {
    }
}
