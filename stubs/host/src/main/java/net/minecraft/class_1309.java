package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Minecraft's LivingEntity: health as synced data, armor, hands, item use and effects. */
public class class_1309 extends class_1297 {
    private static final class_2940<Float> field_6247 = new class_2940<>();

    public int armor;
    public boolean blocking;
    public boolean climbing;
    public class_1799 mainHand = class_1799.field_8037;
    public class_1799 offHand = class_1799.field_8037;
    public class_1799 activeItem = class_1799.field_8037;
    public final Set<class_1294> effects = new HashSet<>();

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        trackedData.put(field_6247, 20.0f);
    }

    public float method_6032() {
        return getTracked(field_6247);
    }

    /** Sets health as synced data, as a health update from the server does. */
    public void method_6033(float health) {
        setTracked(field_6247, health);
    }

    public int method_6096() {
        return armor;
    }

    public boolean method_6039() {
        return blocking;
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6079() {
        return offHand;
    }

    public boolean method_6115() {
        return activeItem != class_1799.field_8037;
    }

    public class_1799 method_6030() {
        return activeItem;
    }

    public boolean method_6101() {
        return climbing;
    }

    public boolean method_6059(class_1294 effect) {
        return effects.contains(effect);
    }

    /** Swings a hand; the swing animation itself is not drawn here. */
    public void method_6104(class_1268 hand) {
    }

    /** Declared here, as in the game, so that mixins on living entities find it (as method_5773 below). */
    @Override
    public void method_5674(class_2940<?> data) {
        super.method_5674(data);
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }
}
