/*
 * Adds a client-side screen with four graphics profiles that rewrite video options, swap resource
 * packs and toggle Iris shaders, plus the hooks that open it. A key mapping registered on the mod
 * bus is polled each client tick, and a button added to the pause screen also opens the menu; both
 * pass the current screen as parent. apply writes the options for a profile, reselects packs,
 * calls shader and sets the status text drawn under the buttons. When the verify property is set,
 * the tick handler also runs a timed script through apply, writing screenshots and JSON results
 * into the game directory.
 */
package tr.jalvotor;

import com.mojang.blaze3d.platform.InputConstants;

import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.client.CloudStatus;
import net.minecraft.client.GraphicsStatus;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.ParticleStatus;
import net.minecraft.client.Screenshot;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class GraphicsMenu extends Screen {
    // 297 = F8
    static final KeyMapping KEY = new KeyMapping("key.jalvotor.graphics", InputConstants.Type.KEYSYM, 297, "key.categories.jalvotor");
    /**
     * May be null, as in the verification script, in which case closing passes null to m_91152_.
     */
    final Screen parent;
    /**
     * Replaced by apply and shaderScreen and redrawn every frame, so the latest message stays
     * visible until the menu closes.
     */
    String status = "Profil se\u00e7. Doku de\u011fi\u015fiminde k\u0131sa s\u00fcreli y\u00fckleme olur.";

    public GraphicsMenu(Screen parent) { super(Component.m_237113_("SAO-MC \u00b7 Grafik ve FPS")); this.parent = parent; }

    @Mod.EventBusSubscriber(modid = "jalvotor", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class Registration {
        /**
         * KEY must be registered here on the mod bus before the tick handler can poll it.
         */
        @SubscribeEvent public static void keys(RegisterKeyMappingsEvent e) { e.register(KEY); }
    }

    @Mod.EventBusSubscriber(modid = "jalvotor", value = Dist.CLIENT)
    public static class Events {
        @SubscribeEvent
        public static void tick(TickEvent.ClientTickEvent e) {
            // Limits the handler to one run per tick, in the END phase.
            if (e.phase != TickEvent.Phase.END) return;
            Minecraft mc = Minecraft.m_91087_();
            // The instanceof guard stops the menu from reopening over itself; passing the current
            // screen as parent makes closing return to it.
            if (KEY.m_90859_() && !(mc.f_91080_ instanceof GraphicsMenu)) mc.m_91152_(new GraphicsMenu(mc.f_91080_));
            // Scripted self-check run when started with -Djalvotor.verify=true
            if (Boolean.getBoolean("jalvotor.verify") && mc.f_91074_ != null && mc.f_91073_ != null) {
                // Advances only on ticks where both fields are set, so the schedule below counts
                // time in the world and stalls otherwise.
                verificationTicks++;
                if (verificationTicks == 100) mc.m_91152_(new GraphicsMenu(null));
                if (verificationTicks == 140) Screenshot.m_92295_(mc.f_91069_, "jalvotor-fps-menu.png", mc.m_91385_(), component -> {});
                // The pattern match skips apply if something else replaced the menu opened at tick
                // 100.
                if (verificationTicks == 180 && mc.f_91080_ instanceof GraphicsMenu menu) menu.apply(0);
                // low is true only if the option read here equals 4 and a selected pack id
                // contains the 8x name; write errors are swallowed so the script continues.
                if (verificationTicks == 300) { boolean low = mc.f_91066_.m_231984_().m_231551_() == 4 && mc.m_91099_().m_10523_().stream().anyMatch(id -> id.contains("Vanilla 8x")); try { Files.writeString(mc.f_91069_.toPath().resolve("jalvotor-client-verification.json"), "{\"joined\":true,\"dimension\":\"" + mc.f_91073_.m_46472_().m_135782_() + "\",\"lowProfile\":" + low + ",\"fps\":" + mc.m_260875_() + "}"); } catch (Exception ignored) {} mc.m_91152_(null); }
                if (verificationTicks == 400) Screenshot.m_92295_(mc.f_91069_, "jalvotor-floor-1.png", mc.m_91385_(), component -> {});
                // The cast relies on m_91152_ making the new menu the current screen at once; here
                // profile 2 is applied.
                if (verificationTicks == 500) { mc.m_91152_(new GraphicsMenu(null)); ((GraphicsMenu) mc.f_91080_).apply(2); }
                // Assumes the menu opened at tick 500 is still current, then switches to profile 3
                // for the 1100 screenshot.
                if (verificationTicks == 700) { boolean high = mc.m_91099_().m_10523_().stream().anyMatch(id -> id.contains("Default HD 128x")); try { Files.writeString(mc.f_91069_.toPath().resolve("jalvotor-high-verification.json"), "{\"highProfile\":" + high + ",\"distance\":" + mc.f_91066_.m_231984_().m_231551_() + "}"); } catch (Exception ignored) {} ((GraphicsMenu) mc.f_91080_).apply(3); }
                if (verificationTicks == 1100) { mc.m_91152_(null); Screenshot.m_92295_(mc.f_91069_, "jalvotor-cinematic.png", mc.m_91385_(), component -> {}); }
                if (verificationTicks == 1300) { mc.m_91152_(new GraphicsMenu(null)); ((GraphicsMenu) mc.f_91080_).apply(0); }
                if (verificationTicks == 1500) Screenshot.m_92295_(mc.f_91069_, "jalvotor-fps-menu-clean.png", mc.m_91385_(), component -> {});
                // Final step, reached 1800 counted ticks after the script starts.
                if (verificationTicks == 1800) mc.m_91395_();
            }
        }
        @SubscribeEvent
        public static void pause(ScreenEvent.Init.Post e) {
            if (e.getScreen() instanceof PauseScreen) {
                int w = e.getScreen().f_96543_, h = e.getScreen().f_96544_;
                // 196 wide at w - 202 and 20 high at h - 26 leaves a 6 pixel margin at the right
                // and bottom edges.
                e.addListener(Button.m_253074_(Component.m_237113_("SAO-MC \u00b7 Grafik / FPS [F8]"), b -> Minecraft.m_91087_().m_91152_(new GraphicsMenu(e.getScreen()))).m_252987_(w - 202, h - 26, 196, 20).m_253136_());
            }
        }
    }

    @Override
    protected void m_7856_() {
        // Centres a 280 pixel column; rows sit 25 pixels apart, so the four profile buttons fill y
        // to y + 95 and the bottom pair starts at y + 108.
        int x = f_96543_ / 2 - 140, y = f_96544_ / 2 - 68;
        String[] names = {"D\u00dc\u015e\u00dcK \u00b7 8x / 4 chunk", "DENGEL\u0130 \u00b7 16x / 8 chunk", "Y\u00dcKSEK \u00b7 128x Demo / 12 chunk", "S\u0130NEMAT\u0130K \u00b7 128x Demo + shader"};
        // profile copies i into an effectively final local so each lambda keeps its own index.
        for (int i = 0; i < 4; i++) { int profile = i; m_142416_(Button.m_253074_(Component.m_237113_(names[i]), b -> apply(profile)).m_252987_(x, y + i * 25, 280, 20).m_253136_()); }
        m_142416_(Button.m_253074_(Component.m_237113_("Shader ayarlar\u0131"), b -> shaderScreen()).m_252987_(x, y + 108, 137, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("Geri"), b -> m_7379_()).m_252987_(x + 143, y + 108, 137, 20).m_253136_());
    }

    /**
     * profile must be 0 to 3; the array lookup below throws for anything else.
     */
    void apply(int profile) {
        Minecraft mc = Minecraft.m_91087_();
        Options options = mc.f_91066_;
        // Example: profile 2 picks index 2 of {4, 8, 12, 16}, giving 12.
        options.m_231984_().m_231514_(new int[]{4, 8, 12, 16}[profile]);
        options.m_232001_().m_231514_(profile == 0 ? 5 : 6);
        options.m_232060_().m_231514_(profile == 0 ? GraphicsStatus.FAST : GraphicsStatus.FANCY);
        options.m_231929_().m_231514_(profile == 0 ? ParticleStatus.MINIMAL : profile == 1 ? ParticleStatus.DECREASED : ParticleStatus.ALL);
        options.m_232050_().m_231514_(profile < 2 ? CloudStatus.OFF : CloudStatus.FANCY);
        options.m_232018_().m_231514_(profile == 0 ? 0.5 : 1.0);
        options.m_231817_().m_231514_(false);
        options.m_232035_().m_231514_(profile == 0 ? 120 : 260);
        options.m_232121_().m_231514_(profile < 2 ? 0 : 3);
        options.m_92169_();
        // m_10506_ runs before the selected ids are copied, so the list reflects the repository's
        // current state.
        PackRepository repo = mc.m_91099_(); repo.m_10506_();
        List<String> packs = new ArrayList<>(repo.m_10523_());
        // Both managed packs are dropped first so at most one of them is reselected.
        packs.removeIf(id -> id.contains("Vanilla 8x") || id.contains("Default HD 128x"));
        // Profile 1 has no target pack, so found starts true and both packs simply stay removed;
        // profiles 0, 2 and 3 start false.
        String find = profile == 0 ? "Vanilla 8x" : profile >= 2 ? "Default HD 128x" : null; boolean found = find == null;
        // Adds only the first available pack whose id matches; if none matches, found stays false.
        for (Pack pack : repo.m_10519_()) if (find != null && pack.m_10446_().contains(find)) { packs.add(pack.m_10446_()); found = true; break; }
        // The options pack list is rebuilt from the repository so the saved options match the new
        // selection before m_91391_ is called.
        repo.m_10509_(packs); options.f_92117_.clear(); options.f_92117_.addAll(repo.m_10523_()); options.m_92169_(); mc.m_91391_();
        // A missing pack takes priority; the shader hint appears only for profile 3 when shader
        // failed.
        boolean shaderOk = shader(profile == 3); status = !found ? "Doku paketi bulunamad\u0131. Launcher ile dosyalar\u0131 g\u00fcncelle." : (!shaderOk && profile == 3 ? "128x etkin. Shader ayarlar\u0131ndan paketi se\u00e7 ve etkinle\u015ftir." : "Profil kaydedildi. FPS donan\u0131ma ve sahneye ba\u011fl\u0131d\u0131r.");
    }

    // Toggles Iris shaders via reflection; tries both the old and new Iris package names
    boolean shader(boolean enabled) {
        // Any exception for one package name moves on to the next; the older name is tried first.
        for (String name : new String[]{"net.coderbot.iris.Iris", "net.irisshaders.iris.Iris"}) try {
            Class<?> iris = Class.forName(name); Object config = iris.getMethod("getIrisConfig").invoke(null);
            config.getClass().getMethod("setShadersEnabled", boolean.class).invoke(config, enabled);
            // A missing shaderpacks folder is ignored and the config is still saved; only the
            // first zip with the matching prefix is chosen.
            if (enabled) try (Stream<Path> stream = Files.list(Minecraft.m_91087_().f_91069_.toPath().resolve("shaderpacks"))) { Optional<Path> file = stream.filter(p -> p.getFileName().toString().startsWith("ComplementaryReimagined") && p.toString().endsWith(".zip")).findFirst(); if (file.isPresent()) config.getClass().getMethod("setShaderPackName", String.class).invoke(config, file.get().getFileName().toString()); } catch (NoSuchFileException missing) {}
            // Returns true only after save and reload both succeed; if neither class works,
            // disabling counts as success and enabling as failure.
            config.getClass().getMethod("save").invoke(config); iris.getMethod("reload").invoke(null); return true;
        } catch (Exception ignored) {} return !enabled;
    }

    void shaderScreen() {
        // Each candidate is built with this menu as its parent; the first that succeeds ends the
        // method, otherwise the status explains the fallback.
        for (String name : new String[]{"net.coderbot.iris.gui.screen.ShaderPackScreen", "net.irisshaders.iris.gui.screen.ShaderPackScreen"}) try { Screen screen = (Screen) Class.forName(name).getConstructor(Screen.class).newInstance(this); Minecraft.m_91087_().m_91152_(screen); return; } catch (Exception ignored) {}
        status = "Shader ekran\u0131 a\u00e7\u0131lamad\u0131. Se\u00e7enekler > G\u00f6r\u00fcnt\u00fc Ayarlar\u0131'n\u0131 kullan.";
    }

    /**
     * Returns to parent rather than simply closing, so a menu opened from the pause screen goes
     * back to it.
     */
    @Override public void m_7379_() { Minecraft.m_91087_().m_91152_(parent); }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float delta) {
        m_280273_(g);
        // Title and subtitle are drawn above the button column, which begins 68 pixels above
        // centre.
        g.m_280653_(f_96547_, f_96539_, f_96543_ / 2, f_96544_ / 2 - 105, 0x70E8FF);
        g.m_280137_(f_96547_, "8x / 16x / 128x \u00b7 Ayn\u0131 sunucu, ki\u015fisel grafikler", f_96543_ / 2, f_96544_ / 2 - 88, 0xCED9E5);
        super.m_88315_(g, mx, my, delta);
        // Drawn after super so the status and FPS lines sit below the bottom buttons, which end 60
        // pixels below centre.
        g.m_280137_(f_96547_, status, f_96543_ / 2, f_96544_ / 2 + 80, 0xCED9E5);
        g.m_280137_(f_96547_, "FPS: " + Minecraft.m_91087_().m_260875_() + " \u00b7 F8 tu\u015fu ayarlardan de\u011fi\u015ftirilebilir", f_96543_ / 2, f_96544_ / 2 + 96, 0x70E8FF);
    }

    @Override public boolean m_7043_() { return false; }

    /**
     * Static and never reset, so the verification schedule runs once per game session across all
     * menu instances.
     */
    static int verificationTicks = 0;
}
