package net.evdeto.mixin;

import net.evdeto.charge.ChargeEffect;
import net.evdeto.config.EvdeToConfig;
import net.evdeto.damage.DamageNumberManager;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2940;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin extends class_1297 {
    @Shadow
    @Final
    private static class_2940<Float> field_6247;

    @Shadow
    public abstract float method_6032();

    /**
     * Last known health, in client-side health-data sync terms. Seeded lazily
     * on the first sync ({@link Float#NaN} sentinel) so a fresh spawn — where
     * the "delta" would just be spawn-time health — never produces a number.
     */
    @Unique
    private float evdeto$lastHealth = Float.NaN;

    public LivingEntityMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Inject(method = "method_5674", at = @At("TAIL"))
    private void evdeto$onHealthSync(class_2940<?> data, CallbackInfo ci) {
        // Only client-world entities track health deltas or spawn numbers.
        if (!this.method_37908().method_8608()) return;
        // Ignores every synced field except health.
        if (!field_6247.equals(data)) return;

        float health = this.method_6032();
        float last = evdeto$lastHealth;
        // The baseline is updated before any early return, so heals, tiny changes and disabled
        // settings still move it. The next hit is then measured from current health.
        evdeto$lastHealth = health;

        if (Float.isNaN(last)) return;                        // first sync — baseline only
        float damage = last - health;                         // > 0 means we lost HP
        // Example: 20 → 14.5 yields 5.5. A 0.04 drop shows no number but still becomes the new
        // baseline.
        if (!EvdeToConfig.get().damageNumbers || damage < 0.05f) return; // a heal, or too small

        class_1309 self = (class_1309) (Object) this;

        // The local player's own damage is hidden in first person unless
        // showForSelf is set.
        class_310 client = class_310.method_1551();
        if (self == client.field_1724
                && client.field_1690.method_31044().method_31034()
                && !EvdeToConfig.get().showForSelf) {
            return;
        }

        // Spawns 0.5 above the top of the body; the number itself adds jitter and rise.
        DamageNumberManager.getInstance().add(
                self.method_23317(),
                self.method_23323(1.0) + 0.5,
                self.method_23321(),
                damage);
    }

    /**
     * Runs every tick for each living entity on a client world, forwarding it to ChargeEffect.
     */
    @Inject(method = "method_5773", at = @At("TAIL"))
    private void evdeto$clientTick(CallbackInfo ci) {
        if (!this.method_37908().method_8608()) return;
        ChargeEffect.tick((class_1309) (Object) this);
    }
}
