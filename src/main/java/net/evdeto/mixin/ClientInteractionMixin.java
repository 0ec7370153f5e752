package net.evdeto.mixin;

import net.evdeto.config.EvdeToConfig;
import net.evdeto.spark.SparkManager;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3489;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hooks the client-side attack call to spawn hit sparks.
 * <p>
 * Only cosmetic particles are spawned client-side — no server-authoritative
 * effects, no extra network traffic.
 */
@Mixin(class_636.class)
public class ClientInteractionMixin {

    /**
     * At HEAD the player state (fall distance, ground, sprint) is read before the call body runs.
     */
    @Inject(method = "method_2918", at = @At("HEAD"))
    private void evdeto$hitSparks(class_1657 player, class_1297 target, CallbackInfo ci) {
        if (!EvdeToConfig.get().hitSparks) return;
        if (!(target instanceof class_1309 living)) return;

        // The crit filter applies before, and independently of, sparkOnAnyHit.
        if (EvdeToConfig.get().sparkOnlyCrit && !isCriticalHit(player)) return;

        // Otherwise only sword hits on an armored, blocking or armed target spark.
        if (!EvdeToConfig.get().sparkOnAnyHit) {
            // The attacker must hold a sword. Then any one target condition is enough: armor
            // above 0, blocking, or a blade or axe in either hand.
            if (!player.method_6047().method_31573(class_3489.field_42611)) return;
            boolean qualifies = living.method_6096() > 0
                    || living.method_6039()
                    || isBladeOrAxe(living.method_6047())
                    || isBladeOrAxe(living.method_6079());
            if (!qualifies) return;
        }

        // The burst is raised by 0.6 × the target's height. Example: 1.8 gives 1.08 above the
        // target's position.
        class_243 hitCenter = target.method_19538().method_1031(0,
                target.method_17682() * 0.6,
                0);
        SparkManager.getInstance().spawnBurst(
                hitCenter, player.method_19538(), EvdeToConfig.get().sparkCount);
    }

    /** Swords and axes both count as "blade" for spark purposes. */
    private static boolean isBladeOrAxe(class_1799 stack) {
        return stack.method_31573(class_3489.field_42611) || stack.method_31573(class_3489.field_42612);
    }

    /** Reconstructs the vanilla critical-hit conditions from client state. */
    private static boolean isCriticalHit(class_1657 player) {
        // Every condition must hold; one failing means no crit, so no spark when sparkOnlyCrit is
        // set.
        return player.method_7261(0.5f) > 0.9f
                && player.field_6017 > 0.0f
                && !player.method_24828()
                && !player.method_6101()
                && !player.method_5799()
                && !player.method_6059(class_1294.field_5919)
                && !player.method_5765()
                && !player.method_5624();
    }
}
