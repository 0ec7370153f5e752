package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Stand-in for Minecraft's DrawContext: records each text drawn, placed and scaled by its matrix stack. */
public final class class_332 {
    /** One text drawn: string, font (null: default), position and scale after the matrix, ARGB colour. */
    public record Drawn(String text, class_2960 font, float x, float y, float scale, int color) {
        @Override
        public String toString() {
            return String.format("\"%s\" at (%.1f, %.1f) scale %.2f colour #%08X font %s", text, x, y, scale, color,
                    font == null ? "default" : font);
        }
    }

    private final class_4587 matrices = new class_4587();
    public final List<Drawn> drawn = new ArrayList<>();

    public class_4587 method_51448() {
        return matrices;
    }

    public int method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        Matrix4f matrix = matrices.method_23760().method_23761();
        Vector3f p = matrix.transformPosition(x, y, 0, new Vector3f());
        drawn.add(new Drawn(text.getString(), text.getStyle().getFont(), p.x, p.y, matrix.getScale(new Vector3f()).x, color));
        return x + font.method_27525(text);
    }
}
