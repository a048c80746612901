/*
 * Drives the client stub like a player to test the F8 graphics menu. Each test gets a fresh game
 * folder holding two empty resource-pack zips and one shader-pack zip, starts the game there, and
 * feeds input lines through Main.type with a tick after each. Assertions then read the open screen
 * and its parent, the live options, options.txt, config/iris.properties, the window image and the
 * verification files.
 */
package tr.jalvotor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.*;
import net.irisshaders.iris.gui.screen.ShaderPackScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class GraphicsMenuTest {
    @TempDir Path dir;
    Minecraft mc;

    /**
     * The packs are empty files because only their names and presence matter; tests delete them to
     * reach the missing-pack paths.
     */
    @BeforeEach void start() throws Exception { for (String f : new String[]{"resourcepacks/Vanilla 8x.zip", "resourcepacks/Default HD 128x.zip", "shaderpacks/ComplementaryReimagined_r5.zip"}) { Files.createDirectories(dir.resolve(f).getParent()); Files.createFile(dir.resolve(f)); } Main.start("Tester", dir.toFile()); mc = Minecraft.m_91087_(); }

    /**
     * Ticking after every line lets the client tick act on a queued key press before the next
     * line, since KeyMapping.press only counts clicks that are consumed later.
     */
    void type(String... lines) { for (String line : lines) { Main.type(line); Main.tick(); } }
    /**
     * Throws ClassCastException while another screen is open and gives null when none is.
     */
    GraphicsMenu menu() { return (GraphicsMenu) mc.f_91080_; }
    String file(String name) throws Exception { return Files.readString(dir.resolve(name)); }

    @Test void f8OpensOneMenuOverTheOpenScreen() {
        type("Esc", "F8"); Screen pause = menu().parent; assertTrue(pause instanceof PauseScreen);
        // A second F8 with the menu up keeps the same instance rather than stacking a new one.
        GraphicsMenu open = menu(); type("F8"); assertSame(open, mc.f_91080_);
    }

    @Test void pauseScreenButtonOpensTheMenuAndReturns() {
        type("Esc"); Screen pause = mc.f_91080_; type("click SAO-MC · Grafik / FPS [F8]");
        // Returning re-runs Screen.init, which clears the buttons before the init event adds the
        // menu button again, so a count of one shows it is not stacked.
        assertSame(pause, menu().parent); type("click Geri"); assertSame(pause, mc.f_91080_); assertEquals(1, pause.buttons.size());
    }

    @Test void profilesSetOptionsAndSwapPacks() throws Exception {
        type("F8", "click DÜŞÜK"); assertEquals(4, mc.f_91066_.m_231984_().m_231551_()); assertTrue(file("options.txt").contains("resourcePacks:[vanilla, file/Vanilla 8x.zip]"));
        assertTrue(menu().status.startsWith("Profil kaydedildi"));
        type("click YÜKSEK"); assertEquals("[vanilla, file/Default HD 128x.zip]", mc.f_91066_.f_92117_.toString());
        Files.delete(dir.resolve("resourcepacks/Vanilla 8x.zip")); type("click DÜŞÜK");
        // With the low profile's pack file gone, the selection falls back to vanilla alone and the
        // status reports it.
        assertEquals("[vanilla]", mc.m_91099_().m_10523_().toString()); assertTrue(menu().status.startsWith("Doku paketi bulunamad"));
    }

    @Test void cinematicProfileTurnsShadersOn() throws Exception {
        type("F8", "click SİNEMATİK"); assertTrue(file("config/iris.properties").contains("enableShaders=true"));
        assertTrue(file("config/iris.properties").contains("shaderPack=ComplementaryReimagined_r5.zip"));
        type("click DENGELİ"); assertTrue(file("config/iris.properties").contains("enableShaders=false"));
        Files.delete(dir.resolve("shaderpacks/ComplementaryReimagined_r5.zip")); Files.delete(dir.resolve("shaderpacks")); type("click SİNEMATİK"); assertTrue(file("config/iris.properties").contains("enableShaders=true"));
        GraphicsMenu open = menu(); type("click Shader"); assertSame(open, ((ShaderPackScreen) mc.f_91080_).parent);
    }

    @Test void menuDrawsLiveAndKeepsTheGameRunning() {
        type("F8"); long time = Main.server.m_129783_().m_46467_(); Main.tick();
        // Main.tick runs the server only when no screen is open or the open one does not pause, so
        // one tick of game time here shows the menu does not pause.
        assertEquals(time + 1, Main.server.m_129783_().m_46467_());
        assertTrue(java.util.Arrays.stream(mc.m_91385_().getRGB(0, 0, 854, 480, null, 0, 854)).anyMatch(c -> (c & 0xFFFFFF) == 0x70E8FF));
        type("click Geri"); assertNull(mc.f_91080_);
    }

    @Test void verifyRunWritesReportsAndStops() throws Exception {
        System.setProperty("jalvotor.verify", "true");
        // At most 2000 ticks, 100 seconds at 20 a second, for the verification run to stop the
        // client.
        for (int i = 0; i < 2000 && mc.running; i++) Main.tick();
        System.clearProperty("jalvotor.verify");
        assertFalse(mc.running); assertTrue(file("jalvotor-client-verification.json").contains("\"lowProfile\":true")); assertTrue(file("jalvotor-high-verification.json").contains("\"highProfile\":true"));
        assertEquals(4, new File(dir.toFile(), "screenshots").list().length);
    }
}
