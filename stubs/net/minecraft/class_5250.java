// Stand-in for Minecraft 1.20.1's MutableText (class_5250): a string with a style and appended siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Keeps its content as a plain string. On a visit, a style without a colour takes the parent's
 * whole style, where the game merges the two styles field by field.
 */
public class class_5250 implements class_2561 {
    private final String content;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    class_5250(String content) {
        this.content = content;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    @Override
    public String getString() {
        StringBuilder string = new StringBuilder(content);
        siblings.forEach(sibling -> string.append(sibling.getString()));
        return string.toString();
    }

    @Override
    public <T> Optional<T> method_27658(class_5348.class_5246<T> visitor, class_2583 parentStyle) {
        class_2583 merged = style.color() != null ? style : parentStyle;
        Optional<T> result = visitor.method_27696(merged, content);
        for (class_2561 sibling : siblings) {
            if (result.isEmpty()) result = sibling.method_27658(visitor, merged);
        }
        return result;
    }
}
