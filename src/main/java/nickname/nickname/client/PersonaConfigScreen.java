/*
 * Settings screen that edits the shared PersonaConfig instance in place. The toggles, chrome
 * button, speed slider and color wheel write to the config as soon as they are used, while the
 * nickname text reaches the config only when Save & Exit copies it and writes the file. The two
 * animated toggles are mutually exclusive: turning either on turns the other off, and
 * updateButtons then sets both buttons' target states. The inner button class draws its own
 * background, state tint, an optional GIF preview and a label that it rewrites every frame.
 */
package nickname.nickname.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3532;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7919;

@Environment(EnvType.CLIENT)
public class PersonaConfigScreen extends class_437 {
    /**
     * The screen opened after saving; it can be null, which returns to the game view.
     */
    private final class_437 parent;
    /**
     * The same object the renderer reads, so changes show in game before they are saved.
     */
    private final PersonaConfig config;
    private class_342 nicknameField;
    private AnimatedToggleButton nicknameStatusButton;
    private AnimatedToggleButton avatarButton;

    public PersonaConfigScreen(class_437 parent) {
        super(class_2561.method_43470("PersonaName Settings"));
        this.parent = parent;
        this.config = PersonaConfig.getInstance();
    }

    @Override
    protected void method_25426() {
        // Rows are 28 px tall with 8 px gaps starting at y 50, which puts row 1 at 50, row 2 at
        // 86, the text field at 128 and the save button at 172.
        int centerX = this.field_22789 / 2;
        int rowHeight = 28;
        int startY = 50;
        int spacing = 8;
        int buttonWidth = 150;
        int fieldWidth = 200;
        int sliderWidth = 150;
        int smallGap = 10;

        // === ROW 1: Nickname Status + Hide Name ===
        int row1Y = startY;

        // Nickname Status Toggle (Active / Inactive)
        this.nicknameStatusButton = new AnimatedToggleButton(centerX - buttonWidth - smallGap / 2, row1Y, buttonWidth, rowHeight,
                class_2561.method_43470("Nickname Status"), config.enabled, button -> {
            // Turning the nickname on forces the GIF option off; turning it off leaves the GIF
            // option as it is, so both can end up off.
            config.enabled = !config.enabled;
            if (config.enabled) config.useGif = false;
            updateButtons();
        }, false);
        nicknameStatusButton.method_47400(class_7919.method_47407(
                class_2561.method_43470("Enable or disable custom nickname")));
        this.method_37063(nicknameStatusButton);

        // Hide Name (GIF avatar) Toggle
        this.avatarButton = new AnimatedToggleButton(centerX + smallGap / 2, row1Y, buttonWidth, rowHeight,
                class_2561.method_43470("Hide Name"), config.useGif, button -> {
            config.useGif = !config.useGif;
            if (config.useGif) config.enabled = false;
            updateButtons();
        }, true);
        avatarButton.method_47400(class_7919.method_47407(
                class_2561.method_43470("Replace name with GIF avatar")));
        this.method_37063(avatarButton);

        // === ROW 2: Chrome RGB + RGB Speed ===
        int row2Y = row1Y + rowHeight + spacing;

        // Chrome RGB Button
        class_4185 chromeButton = class_4185.method_46430(
                class_2561.method_43470("Chrome (RGB): " + (config.chromeEnabled ? "ON" : "OFF")),
                button -> {
                    config.chromeEnabled = !config.chromeEnabled;
                    // The label is rebuilt after each toggle so it shows the new state.
                    button.method_25355(class_2561.method_43470("Chrome (RGB): " + (config.chromeEnabled ? "ON" : "OFF")));
                }
        ).method_46434(centerX - buttonWidth - smallGap / 2, row2Y, buttonWidth, rowHeight).method_46436(
                class_7919.method_47407(class_2561.method_43470("Toggle rainbow color effect"))
        ).method_46431();
        this.method_37063(chromeButton);

        // RGB Speed Slider
        class_357 speedSlider = new class_357(centerX + smallGap / 2, row2Y, sliderWidth, rowHeight,
                class_2561.method_43470("RGB Speed: " + String.format("%.1fx", config.rgbSpeed)),
                (config.rgbSpeed - 0.1f) / 2.9f) {
            @Override
            protected void method_25346() {
                // Shows the speed to one decimal, for example "RGB Speed: 1.0x".
                this.method_25355(class_2561.method_43470("RGB Speed: " + String.format("%.1fx", config.rgbSpeed)));
            }
            @Override
            protected void method_25344() {
                // Inverse of the starting-value formula: slider 0 gives 0.1x and slider 1 gives
                // 3.0x, and the default 1.0 starts the slider at (1.0 - 0.1) / 2.9, about 0.31.
                config.rgbSpeed = 0.1f + (float) this.field_22753 * 2.9f;
            }
        };
        speedSlider.method_47400(class_7919.method_47407(
                class_2561.method_43470("Adjust RGB animation speed")));
        this.method_37063(speedSlider);

        // === ROW 3: Nickname Text Field ===
        int row3Y = row2Y + rowHeight + spacing + 6;
        
        // Horizontally centered nickname field
        int fieldX = centerX - fieldWidth / 2;
        
        this.nicknameField = new class_342(this.field_22793, fieldX, row3Y, fieldWidth, rowHeight, class_2561.method_43470("Nickname"));
        // Input is limited to 16 characters.
        this.nicknameField.method_1880(16);
        // Prefilled from the config; edits stay in the field until Save & Exit copies them.
        this.nicknameField.method_1852(config.nickname);
        this.nicknameField.method_47400(class_7919.method_47407(class_2561.method_43470("Enter your nickname")));
        this.method_37063(this.nicknameField);

        // Color Wheel in the bottom right corner
        int wheelRadius = 45;
        // Anchors the wheel 20 px from the right edge and 30 px from the bottom; on a 427x240
        // screen its corner sits at (317, 120).
        int wheelX = this.field_22789 - wheelRadius * 2 - 20;
        int wheelY = this.field_22790 - wheelRadius * 2 - 30;
        // Each pick writes the color to the config immediately.
        ColorWheelWidget colorWheel = new ColorWheelWidget(wheelX, wheelY, wheelRadius, selectedColor -> config.nicknameColor = selectedColor);
        colorWheel.method_47400(class_7919.method_47407(class_2561.method_43470("Pick nickname color")));
        this.method_37063(colorWheel);

        // === Save Button ===
        int row4Y = row3Y + rowHeight + spacing + 8;
        class_4185 saveButton = class_4185.method_46430(class_2561.method_43470("Save & Exit"), button -> {
            // The text field is read only here, so leaving the screen any other way discards the
            // typed nickname.
            config.nickname = nicknameField.method_1882();
            config.save();
            // Runs after the save, so the file is written before the parent screen appears.
            this.field_22787.method_1507(parent);
        }).method_46434(centerX - fieldWidth / 2, row4Y, fieldWidth, rowHeight + 2)
                .method_46436(class_7919.method_47407(class_2561.method_43470("Save and return"))).method_46431();
        this.method_37063(saveButton);
    }

    private void updateButtons() {
        // Sets only the target states; each button animates toward its target in its own render.
        nicknameStatusButton.activeState = config.enabled;
        avatarButton.activeState = config.useGif;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Draws the background first, then the title and label, and last the widgets through
        // super, so the widgets appear on top.
        this.method_25434(context);
        int centerX = this.field_22789 / 2;
        int titleY = 20;
        context.method_27534(this.field_22793, class_2561.method_43470("PersonaName Settings"), centerX, titleY, 0xFFFFFF);

        // Draw "Nickname" label to the left of the text field
        int fieldX = centerX - 100;
        // These values are hard-coded here rather than read from the layout in init, so they must
        // be changed together with the sizes used there (the field x is center - 100 because the
        // field is 200 wide).
        int row3Y = 133;
        int rowHeight = 28;
        // Right-aligns the label so it ends 8 px left of the text field.
        int labelX = fieldX - this.field_22793.method_1727("Nickname:") - 8;
        // (28 - 8) / 2 = 10 centers an 8 px text line in the row.
        int labelY = row3Y + (rowHeight - 8) / 2;
        context.method_25303(this.field_22793, "Nickname:", labelX, labelY, 0xAAAAAA);

        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Environment(EnvType.CLIENT)
    private class AnimatedToggleButton extends class_4185 {
        public boolean activeState;
        private float animationProgress = 0f;
        private final boolean isGifButton;
        private float hoverTime = 0f;

        public AnimatedToggleButton(int x, int y, int w, int h, class_2561 text, boolean initialState, class_4185.class_4241 onPress, boolean isGif) {
            super(x, y, w, h, text, onPress, field_40754);
            this.activeState = initialState;
            // Starts at its end state, so the button does not animate when the screen opens.
            this.animationProgress = initialState ? 1.0f : 0.0f;
            this.isGifButton = isGif;
        }

        @Override
        public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
            float target = activeState ? 1.0f : 0.0f;
            // Each frame moves the progress toward the target by an amount scaled by delta, so the
            // tint fades in and out over several frames.
            animationProgress = class_3532.method_16439(delta * 0.6f, animationProgress, target);

            boolean hovered = this.method_49606();
            if (hovered) {
                // hoverTime moves 0.15 per unit of delta and stays within 0 to 1, reaching full
                // after about seven units of delta.
                hoverTime = Math.min(hoverTime + delta * 0.15f, 1.0f);
            } else {
                hoverTime = Math.max(hoverTime - delta * 0.15f, 0.0f);
            }

            int baseX = this.method_46426();
            int baseY = this.method_46427();
            int w = this.method_25368();
            int h = this.method_25364();

            // === Background: Subtle semi-transparent backdrop ===
            int bgColor = 0xAA1A1A2E;
            // Past 0.1 the alpha becomes hoverTime * 35, at most 35, well below the base 0xAA, so
            // hovering makes the backdrop more transparent.
            if (hoverTime > 0.1f) {
                int hoverAlpha = (int)(hoverTime * 35);
                bgColor = (bgColor & 0x00FFFFFF) | (hoverAlpha << 24);
            }
            context.method_25294(baseX, baseY, baseX + w, baseY + h, bgColor);

            // === Border: Thin clean border ===
            int borderColor = 0xFF555577;
            if (hoverTime > 0.3f) {
                borderColor = 0xFF99AADD;
            }
            context.method_49601(baseX, baseY, w, h, borderColor);

            // === GIF preview ===
            if (isGifButton && animationProgress > 0.05f) {
                class_2960 gifFrame = GifDecoder.getInstance().getCurrentFrame();
                if (gifFrame != null) {
                    // Draws the whole frame texture scaled into a (w - 6) x (h - 6) area, 144x22
                    // for a 150x28 button.
                    context.method_25290(gifFrame, baseX + 3, baseY + 3, 0.0F, 0.0F, w - 6, h - 6, w - 6, h - 6);
                }
            }

            // === State tint: green when on, red when off ===
            int alpha = (int)(Math.min(animationProgress + 0.4f, 1.0f) * 160);
            // Both states come to rest at alpha 160, which the min below caps at 150. Turning the
            // button off switches the color to red at once, and the red fades out as the progress
            // falls: at progress 0.4 the alpha is 96.
            if (!activeState) alpha = (int)((1.0f - animationProgress) * 160);
            
            // Alpha values of 5 or less skip the fill entirely.
            if (alpha > 5) {
                int color = activeState ? 0xCC00FF44 : 0xCCFF4444;
                context.method_25294(baseX + 2, baseY + 2, baseX + w - 2, baseY + h - 2,
                        (color & 0x00FFFFFF) | (Math.min(alpha, 150) << 24));
            }

            // === Text with clean shadow ===
            class_2561 msg = this.method_25369();
            // Centers the label, then draws it twice: a half-transparent black copy offset by 1 px
            // as a shadow, and the white text on top.
            int textWidth = PersonaConfigScreen.this.field_22793.method_27525(msg);
            int textX = baseX + (w - textWidth) / 2;
            int textY = baseY + (h - 8) / 2;
            
            context.method_27535(PersonaConfigScreen.this.field_22793, msg,
                    textX + 1, textY + 1, 0x88000000);
            context.method_27535(PersonaConfigScreen.this.field_22793, msg,
                    textX, textY, 0xFFFFFF);

            // Keeps the text before the first colon and appends the current state, so "Hide Name"
            // becomes "Hide Name: ON". The text drawn above is the previous label, so the suffix
            // first appears on the second frame.
            String baseText = msg.getString().split(":")[0];
            this.method_25355(class_2561.method_43470(baseText + ": " + (activeState ? "ON" : "OFF")));
        }
    }
}
