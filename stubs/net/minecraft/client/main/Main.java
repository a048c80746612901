// Stand-in for the game's client main class: loads the mods, starts the server, logs the player in, runs 20 ticks a second on typed lines.
package net.minecraft.client.main;

import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraftforge.fml.ModLoader;

public class Main {
    public static MinecraftServer server; static String name;

    /**
     * The game's main opens a window. This stub reads only --username and --gameDir, then plays
     * lines from standard input, each applied before the next tick, about every 50 ms.
     */
    public static void main(String[] args) throws Exception {
        List<String> a = List.of(args);
        start(a.contains("--username") ? a.get(a.indexOf("--username") + 1) : "Player", new File(a.contains("--gameDir") ? a.get(a.indexOf("--gameDir") + 1) : "."));
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(System.in)).lines().forEach(lines::add)); reader.setDaemon(true); reader.start();
        while (Minecraft.m_91087_().running) { for (String line; (line = lines.poll()) != null; ) type(line); tick(); Thread.sleep(50); }
    }
    // Loads the mods, starts the server and logs the player in as the world's owner.
    public static ServerPlayer start(String user, File gameDir) throws Exception {
        gameDir.mkdirs(); new Minecraft(gameDir); name = user;
        server = new MinecraftServer(ModLoader.load()); server.start();
        ServerPlayer p = new ServerPlayer(server, user, 4); server.m_6846_().login(p); return p;
    }
    public static ServerPlayer player() { return server.m_6846_().m_11255_(name); }
    // The server stands still while a screen that pauses the game is open.
    public static void tick() { Minecraft mc = Minecraft.m_91087_(); if (mc.f_91080_ == null || !mc.f_91080_.m_7043_()) server.tick(); mc.f_91074_ = player(); mc.tick(); mc.frame(); }
    public static void type(String line) {
        Minecraft mc = Minecraft.m_91087_(); ServerPlayer p = player(); String[] w = line.trim().split(" ", 2); String arg = w.length > 1 ? w[1] : "";
        try { switch (w[0]) {
            case "/stop" -> mc.m_91395_();
            case "tp" -> { String[] xyz = arg.split(" "); p.m_6021_(Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]), Double.parseDouble(xyz[2])); }
            case "use" -> p.use(nearest(p, arg), InteractionHand.MAIN_HAND);
            case "attack" -> ((LivingEntity) nearest(p, arg)).m_6469_(p.m_269291_().m_269075_(p), 6);
            case "die" -> { p.die(p.m_269291_().m_269075_(null)); server.m_6846_().respawn(p); }
            case "F8" -> KeyMapping.press(297);
            case "F2" -> Screenshot.m_92295_(mc.f_91069_, System.currentTimeMillis() + ".png", mc.m_91385_(), p::m_213846_);
            case "Esc" -> { if (mc.f_91080_ != null) mc.f_91080_.m_7379_(); else mc.m_91152_(new PauseScreen()); }
            case "click" -> { Button b = mc.f_91080_.buttons.stream().filter(c -> c.message.toString().startsWith(arg)).findFirst().orElseThrow(() -> new IllegalArgumentException("No button " + arg)); System.out.println("[click] " + b.message); b.press(); }
            default -> { if (!line.startsWith("/")) throw new IllegalArgumentException("Unknown input: " + line); server.dispatcher.execute(line.substring(1), new CommandSourceStack(p)); }
        } } catch (RuntimeException e) { System.out.println(e.getMessage()); }
    }
    static Entity nearest(ServerPlayer p, String name) { return p.level.entities.stream().filter(e -> e != p && e.name != null && e.name.toString().contains(name)).min(Comparator.comparingDouble(e -> e.m_20275_(p.x, p.y, p.z))).orElseThrow(() -> new IllegalArgumentException("Nothing named " + name + " here")); }
}
