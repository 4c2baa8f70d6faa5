// Stand-in for Minecraft 1.20.1's ButtonWidget (class_4185), its PressAction (class_4241) and Builder (class_7840).
package net.minecraft;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Its builder has no way to set a narration supplier, so it always passes the default one, where
 * the game's builder lets one be set.
 */
public class class_4185 extends class_339 {
    protected static final NarrationSupplier field_40754 = Supplier::get;
    private final class_4241 onPress;

    /**
     * narrationSupplier is dropped here, where the game's button keeps it for narration.
     */
    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress,
                         NarrationSupplier narrationSupplier) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        onPress.onPress(this);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public interface NarrationSupplier extends Function<Supplier<class_5250>, class_5250> {
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x, y, width = 150, height = 20;
        private class_7919 tooltip;

        class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_7840 method_46436(class_7919 tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public class_4185 method_46431() {
            class_4185 button = new class_4185(x, y, width, height, message, onPress, field_40754);
            button.method_47400(tooltip);
            return button;
        }
    }
}
