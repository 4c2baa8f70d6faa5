// Stand-in for Minecraft 1.20.1's ScoreboardObjective (class_266): a title and the points of each line.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_266 {
    final class_2561 title = class_2561.method_43470("Score");
    final Map<String, Integer> scores = new LinkedHashMap<>();
}
