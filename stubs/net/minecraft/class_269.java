// Stand-in for Minecraft 1.20.1's Scoreboard (class_269): its sidebar objective.
package net.minecraft;

public class class_269 {
    final class_266 sidebar = new class_266();
}
