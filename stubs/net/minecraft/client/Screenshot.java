// Stand-in for the game's Screenshot: the window image as a PNG in screenshots/.
package net.minecraft.client;

import java.awt.image.BufferedImage;
import java.io.*;
import java.util.function.Consumer;
import javax.imageio.ImageIO;
import net.minecraft.network.chat.Component;

public class Screenshot {
    public static void m_92295_(File gameDir, String name, BufferedImage image, Consumer<Component> message) {
        File file = new File(gameDir, "screenshots/" + name); file.getParentFile().mkdirs();
        // Saves on the calling thread, while the game saves on a background thread.
        try { ImageIO.write(image, "png", file); message.accept(Component.m_237113_("Saved screenshot as " + name)); } catch (IOException e) { message.accept(Component.m_237113_("Couldn't save screenshot: " + e)); }
    }
}
