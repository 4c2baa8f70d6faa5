/*
 * Rewrites each message passed to addMessage before it is stored. Every occurrence of the account
 * name from method_1548().method_1676() is swapped for the nickname, or for an empty placeholder
 * in GIF mode. Control goes from the hook to replaceNameInText, which picks the replacement, and
 * then to rebuildMessage, which walks the message's styled segments and splices the replacement
 * in.
 */
package nickname.nickname.mixin;

import java.util.Optional;
import java.util.regex.Pattern;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_338;
import net.minecraft.class_5250;
import net.minecraft.class_5251;

import nickname.nickname.client.PersonaConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Environment(EnvType.CLIENT)
@Mixin(class_338.class)
public class MixinChatHud {
    /**
     * Runs at the start of addMessage and swaps the message argument for the returned value;
     * returning the same object leaves the message untouched.
     */
    @ModifyVariable(method = "addMessage", at = @At("HEAD"), argsOnly = true)
    private class_2561 hideRealNameInAllMessages(class_2561 message) {
        PersonaConfig config = PersonaConfig.getInstance();
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || message == null) return message;

        String realName = client.method_1548().method_1676();
        String rawText = message.getString();

        // This plain, case-sensitive substring check avoids rebuilding messages that never mention
        // the name.
        if (!rawText.contains(realName)) return message;

        return replaceNameInText(message, realName, config);
    }

    private class_2561 replaceNameInText(class_2561 originalText, String realName, PersonaConfig config) {
        // GIF mode takes priority over the plain nickname: the name is replaced by empty black
        // text, so it simply disappears from chat.
        if (config.useGif) {
            class_5250 gifPlaceholder = class_2561.method_43470("").method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(0x000000)));
            return rebuildMessage(originalText, realName, gifPlaceholder);
        } else if (config.enabled) {
            // The nickname takes the message's top-level style, not the style of the segment where
            // the name appeared.
            class_5250 nicknameText = class_2561.method_43470(config.nickname)
                    .method_10862(originalText.method_10866());
            return rebuildMessage(originalText, realName, nicknameText);
        }
        return originalText;
    }

    // Вспомогательный метод для пересборки сообщения
    private class_2561 rebuildMessage(class_2561 originalText, String targetName, class_5250 replacement) {
        String fullText = originalText.getString();
        int index = fullText.indexOf(targetName);
        if (index == -1) return originalText;

        class_5250 rebuiltMessage = class_2561.method_43470("");

        // Каждая часть сообщения сохраняет свой стиль, каждое вхождение имени заменяется
        originalText.method_27658((style, part) -> {
            // A limit of -1 keeps trailing empty strings, so a name at the end still yields a
            // replacement. For example, "Steve hi Steve" split on "Steve" gives ["", " hi ", ""],
            // which produces replacement, " hi ", replacement.
            String[] pieces = part.split(Pattern.quote(targetName), -1);
            for (int i = 0; i < pieces.length; i++) {
                if (i > 0) {
                    rebuiltMessage.method_10852(replacement);
                }
                // Empty pieces are skipped so no blank siblings are added. A name split across two
                // styled segments is not matched by any single split, so it stays in the rebuilt
                // text.
                if (!pieces[i].isEmpty()) {
                    rebuiltMessage.method_10852(class_2561.method_43470(pieces[i]).method_10862(style));
                }
            }
            // Returning empty tells the visitor to continue with the next segment; a present value
            // would stop the walk early.
            return Optional.empty();
        }, class_2583.field_24360);

        return rebuiltMessage;
    }
}
