/*
 * Singleton that reads a GIF from the mod's resources, re-encodes each frame as PNG in memory,
 * registers each frame as a texture under its own id, and then picks the frame to show from
 * wall-clock time. Every frame gets a fixed 100 ms delay whatever timing the GIF holds, so the
 * animation cycles at ten frames per second. getCurrentFrame starts the load itself when no frames
 * exist yet, so callers need no separate load step.
 */
package nickname.nickname.client;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class GifDecoder {
    /**
     * Created on the first getInstance call.
     */
    private static GifDecoder instance;
    /**
     * Texture ids in frame order, kept index-aligned with delays.
     */
    private final List<class_2960> frames = new ArrayList<>();
    private final List<Integer> delays = new ArrayList<>();
    /**
     * Sum of all delays; 12 frames give 1200 ms.
     */
    private int totalDuration = 0;
    private boolean loaded = false;

    public static GifDecoder getInstance() {
        if (instance == null) {
            instance = new GifDecoder();
        }
        return instance;
    }

    public void loadGifFromAssets() {
        // Skips reloading after a successful load; after a failure loaded stays false and a later
        // call tries again.
        if (loaded) return;

        try {
            class_310 client = class_310.method_1551();
            class_2960 resourceLocation = new class_2960("nickname", "textures/persona_avatar.gif");
            // Any exception from this lookup chain or the decoding below is caught at the end,
            // leaving loaded false.
            InputStream inputStream = client.method_1478().method_14486(resourceLocation).get().method_14482();
            // next() throws NoSuchElementException if no GIF reader is installed, and the catch
            // below handles it.
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            try (ImageInputStream in = ImageIO.createImageInputStream(inputStream)) {
                reader.setInput(in);
                // Passing true lets the reader scan the whole stream to count the frames.
                int count = reader.getNumImages(true);
                
                for (int i = 0; i < count; i++) {
                    BufferedImage frameImg = reader.read(i);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // The frame is written as PNG bytes and read back from them into the game's
                    // image type.
                    ImageIO.write(frameImg, "png", baos);

                    class_1011 nativeImage = class_1011.method_4309(new ByteArrayInputStream(baos.toByteArray()));
                    class_1043 texture = new class_1043(nativeImage);
                    // Ids run gif_frame_0, gif_frame_1 and so on, one per frame index.
                    class_2960 textureId = new class_2960("nickname", "gif_frame_" + i);
                    client.method_1531().method_4616(textureId, texture);
                    
                    frames.add(textureId);
                    // A fixed 100 ms per frame; any delays stored in the GIF are not read.
                    delays.add(100);
                    totalDuration += 100;
                }
            }
            // The decoder counts as loaded only if at least one frame was registered.
            loaded = !frames.isEmpty();
        } catch (Exception e) {
            e.printStackTrace();
            loaded = false;
        }
    }

    public class_2960 getCurrentFrame() {
        // If decoding failed partway, frames holds a partial list with loaded false; the first
        // frame is then shown as a still image and no reload is tried.
        if (!loaded && !frames.isEmpty()) return frames.get(0);
        if (frames.isEmpty()) {
            loadGifFromAssets();
            if (frames.isEmpty()) return null;
        }

        // With 3 frames, totalDuration is 300; a time of 250 ms passes the sums 100 and 200 and
        // stops at 300, returning frame 2. The max avoids a modulo by zero.
        long time = System.currentTimeMillis() % Math.max(1, totalDuration);
        long currentSum = 0;
        for (int i = 0; i < frames.size(); i++) {
            currentSum += delays.get(i);
            if (time < currentSum) {
                return frames.get(i);
            }
        }
        // Reached only if no running sum exceeds the time.
        return frames.get(0);
    }
    
    public boolean isLoaded() {
        return loaded;
    }
}
