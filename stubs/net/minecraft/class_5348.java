// Stand-in for Minecraft 1.20.1's StringVisitable (class_5348): only its visitor of styled parts.
package net.minecraft;

import java.util.Optional;

public interface class_5348 {
    interface class_5246<T> {
        Optional<T> method_27696(class_2583 style, String string);
    }
}
