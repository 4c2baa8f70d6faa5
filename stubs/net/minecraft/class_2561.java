// Stand-in for Minecraft 1.20.1's Text (class_2561).
package net.minecraft;

import java.util.Optional;

public interface class_2561 {
    String getString();

    class_2583 method_10866();

    /** Hands each part to the visitor with its style, the parent's where it has none; stops at a result. */
    <T> Optional<T> method_27658(class_5348.class_5246<T> visitor, class_2583 style);

    static class_5250 method_43470(String string) {
        return new class_5250(string);
    }
}
