package net.minecraft;

/** Stand-in for Minecraft's ClientPlayerInteractionManager: the client's attack call. */
public class class_636 {
    /** The attack is the server's to resolve; the game sends it there, which has no part here. */
    public void method_2918(class_1657 player, class_1297 target) {
    }
}
