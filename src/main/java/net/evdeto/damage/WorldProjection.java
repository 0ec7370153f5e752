package net.evdeto.damage;

import net.minecraft.class_243;

import org.joml.Matrix4f;
import org.joml.Vector4f;

/**
 * Captures the world-space → screen-space projection so floating numbers can
 * be drawn as HUD overlays at projected positions.
 */
public final class WorldProjection {
    /**
     * set() copies the values, so callers may reuse their own matrices after capture.
     */
    private static final Matrix4f positionMatrix = new Matrix4f();
    private static final Matrix4f projectionMatrix = new Matrix4f();
    private static class_243 cameraPos = class_243.field_1353;
    private static boolean valid;

    private WorldProjection() {
    }

    /** Stores the matrices and camera position of the current world render. */
    public static void capture(Matrix4f position, Matrix4f projection, class_243 camera) {
        // All three are static and written without locking, so capture and project must run on the
        // same thread.
        positionMatrix.set(position);
        projectionMatrix.set(projection);
        cameraPos = camera;
        valid = true;
    }

    /** Marks the captured projection as stale; pairs with {@link #capture}. */
    public static void invalidate() {
        valid = false;
    }

    public static boolean isValid() {
        return valid;
    }

    public static class_243 cameraPos() {
        return cameraPos;
    }

    /**
     * Projects a world position to scaled-screen coordinates.
     *
     * @return {@code float[]{x, y}} in scaled HUD pixels, or {@code null} when
     *         the point is behind the camera or the projection isn't captured.
     */
    public static float[] project(double wx, double wy, double wz, int scaledWidth, int scaledHeight) {
        if (!valid) return null;

        // Camera-relative coordinates; the captured position matrix already has
        // the camera rotation baked in, and the projection matrix has the FOV.
        var v = new Vector4f(
                (float) (wx - cameraPos.field_1352),
                (float) (wy - cameraPos.field_1351),
                (float) (wz - cameraPos.field_1350),
                1f);
        positionMatrix.transform(v);
        projectionMatrix.transform(v);

        // Behind (or on) the camera plane — w is view depth, positive in front.
        if (v.w() <= 1e-4f) return null;

        float inv = 1f / v.w();
        float ndcX = v.x() * inv;
        float ndcY = v.y() * inv;

        // NDC → screen. NDC y is up-positive; screen y is down-positive.
        float sx = (ndcX * 0.5f + 0.5f) * scaledWidth;
        float sy = (1f - (ndcY * 0.5f + 0.5f)) * scaledHeight;
        return new float[] {sx, sy};
    }
}
