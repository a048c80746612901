/*
 * Runs the mod on the server stub through the client Main. Each test starts a fresh world in its
 * own folder with SAOProbe logged in at permission 4, then acts through typed lines, direct entity
 * calls and server ticks. Printed output is captured so tests can match chat text, while balances,
 * persistent player data and floor state come from JalvoTor's static helpers.
 */
package tr.jalvotor;

import static org.junit.jupiter.api.Assertions.*;
import static tr.jalvotor.JalvoTor.*;

import java.io.*;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.main.Main;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class JalvoTorTest {
    static final PrintStream STDOUT = System.out;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    @TempDir Path dir;
    ServerPlayer p; MinecraftServer server; ServerLevel one;

    @BeforeEach void start() throws Exception { System.setOut(new PrintStream(out, true, "UTF-8")); p = Main.start("SAOProbe", dir.toFile()); server = Main.server; one = server.m_129880_(FLOOR1); }
    @AfterEach void restore() { System.setOut(STDOUT); }

    /**
     * Clears the capture, runs the action and returns only what it printed, including the errors
     * Main.type catches and prints.
     */
    String said(Runnable action) { out.reset(); action.run(); return out.toString(); }
    String said(String line) { return said(() -> Main.type(line)); }
    ServerPlayer login(String name, int permission) { ServerPlayer q = new ServerPlayer(server, name, permission); server.m_6846_().login(q); return q; }
    ResourceKey<Level> where(ServerPlayer q) { return q.m_9236_().m_46472_(); }
    /**
     * A zombie tagged with the given sao_enemy kind at height 65 on floor one; tests pass an empty
     * kind where the kind does not matter.
     */
    Zombie enemy(String kind, int x, int z) { Zombie e = EntityType.f_20501_.m_20615_(one); e.getPersistentData().m_128359_("sao_enemy", kind); e.m_6021_(x, 65, z); one.m_7967_(e); return e; }
    /**
     * True when the damage was accepted, with by as the attacker.
     */
    boolean hit(LivingEntity target, Entity by, int amount) { return target.m_6469_(by.m_269291_().m_269075_(by), amount); }
    void ticks(int n) { for (int i = 0; i < n; i++) server.tick(); }
    /**
     * The first zombie inside the arena box; get(0) throws when no boss is there.
     */
    Zombie boss() { return one.m_6443_(Zombie.class, new AABB(188, 60, -26, 232, 85, 26), e -> true).get(0); }

    @Test void loadingRegistersColAndHandlers() {
        assertSame(COL.get(), ForgeRegistries.ITEMS.get(new ResourceLocation("jalvotor", "col")));
        assertTrue(out.toString().contains("Link start!"));
    }

    @Test void serverStartBuildsFloorsOnceAndSetsRules() throws Exception {
        for (ServerLevel l : List.of(server.m_129783_(), one, server.m_129880_(FLOOR2))) { assertTrue(l.m_46469_().m_46170_(GameRules.f_46133_).value); assertFalse(l.m_46469_().m_46170_(GameRules.f_46140_).value); assertEquals(1000, l.dayTime); }
        assertEquals(new BlockPos(0, 65, 0), one.spawn); assertEquals(480, one.m_6857_().size);
        int built = one.entities.size(); server.start(); assertEquals(built, one.entities.size());
        assertThrows(IllegalStateException.class, () -> new MinecraftServer(List.of()).start());
    }

    @Test void loginGivesKitOnceAndReturnsToFloorOneFromElsewhere() {
        assertEquals(20, balance(p)); assertTrue(p.m_150109_().m_36063_(new ItemStack(Items.f_42420_))); assertEquals(FLOOR1, where(p));
        // Logging in again from the overworld brings the player back to floor one without a second
        // kit, as the balance stays 20.
        p.m_8999_(server.m_129783_(), 5, 70, 5, 0, 0); server.m_6846_().logout(p); server.m_6846_().login(p);
        assertEquals(FLOOR1, where(p)); assertEquals(20, balance(p));
        teleport(p, FLOOR2); server.m_6846_().logout(p); server.m_6846_().login(p); assertEquals(FLOOR2, where(p));
    }

    @Test void respawnKeepsProgressAndCostsUpToTenCol() {
        data(p).m_128405_("stage", 2); p.m_6021_(100, 65, 0);
        assertTrue(said("die").contains("Col kaybı: 10")); ServerPlayer q = Main.player();
        // Stage and floor survive, the player is back at x 0.5, and 20 - 10 leaves 10 Col.
        assertNotSame(p, q); assertEquals(2, data(q).m_128451_("stage")); assertEquals(FLOOR1, where(q)); assertEquals(0.5, q.x); assertEquals(10, balance(q));
        // Paying 6 leaves 4, and the next death takes all 4, since the loss is capped by what the
        // player holds.
        pay(q, 6); said("die"); assertEquals(0, balance(Main.player()));
    }

    @Test void floorsAreProtected() {
        ServerPlayer guest = login("Guest", 0); Zombie z = enemy("", 0, 10);
        // Near the spawn at (0, 10) the level-0 guest cannot hurt an enemy, while the operator
        // can.
        assertFalse(hit(z, guest, 1)); assertTrue(hit(z, p, 1));
        // At x 100 one player cannot hurt another, yet an enemy can still hurt the guest.
        guest.m_6021_(100, 65, 0); assertFalse(hit(guest, p, 1)); assertTrue(hit(guest, z, 1));
        BlockPos pos = new BlockPos(0, 64, 0);
        // Neither breaking nor placing works for the guest near spawn, and the block stays.
        assertFalse(guest.breakBlock(pos)); assertFalse(guest.place(pos, Blocks.f_50016_.m_49966_())); assertFalse(one.m_8055_(pos).m_60713_(Blocks.f_50016_));
        assertTrue(p.breakBlock(pos)); assertTrue(one.m_8055_(pos).m_60713_(Blocks.f_50016_));
    }

    @Test void npcsAnswerByRole() {
        assertTrue(said("use Agil").contains("Bakiye: 20"));
        p.health = 5; p.m_36324_().level = 3; said("use Şifacı"); assertEquals(20, p.health); assertEquals(20, p.m_36324_().level);
        assertTrue(said("use Argo").contains("3 slime yen"));
        assertTrue(said("use Boss Muhafızı").contains("Boss girişine git"));
        Entity shop = one.entities.stream().filter(e -> e.getPersistentData().m_128461_("sao_npc").equals("shop")).findFirst().get();
        assertEquals("", said(() -> { p.use(shop, InteractionHand.OFF_HAND); p.use(enemy("", 0, 10), InteractionHand.MAIN_HAND); }));
    }

    @Test void saoCommandActions() {
        assertTrue(said("/sao").contains("1. Kat: Argo")); assertTrue(said("/sao dance").contains("1. Kat: Argo"));
        // The sword request leaves the balance at 20, while food costs 5.
        said("/sao shop sword"); assertEquals(20, balance(p)); said("/sao shop food"); assertEquals(15, balance(p));
        p.m_6021_(100, 65, 0); assertTrue(said("/sao shop food").contains("şehre dön")); assertEquals(15, balance(p));
        // Being hit by an enemy blocks /sao spawn for ten seconds.
        assertTrue(hit(p, enemy("", 100, 2), 1)); assertTrue(said("/sao spawn").contains("10 saniye")); assertEquals(100, p.x);
        // After 110 ticks it is still refused; after 90 more, 200 ticks or ten seconds at 20 a
        // second, the player goes to x 0.5.
        ticks(110); assertTrue(said("/sao spawn").contains("10 saniye")); ticks(90); said("/sao spawn"); assertEquals(0.5, p.x);
        assertTrue(said("/sao floor").contains("Geçit kilitli")); state(one).secondOpen = true; said("/sao floor"); assertEquals(FLOOR2, where(p));
        p.m_8999_(server.m_129783_(), 0, 70, 0, 0, 0); said("/sao quest"); assertEquals(FLOOR1, where(p));
    }

    @Test void questsCountTheirOwnEnemyAndPayOnce() {
        String[] kinds = {"slime", "spider", "warrior"};
        for (int stage = 0; stage < 3; stage++) {
            hit(enemy(kinds[(stage + 1) % 3], 160, 0), p, 99); assertEquals(0, data(p).m_128451_("kills"));
            for (int i = 0; i < 4; i++) hit(enemy(kinds[stage], 160, 0), p, 99);
            // The reward is 20 + 10 * stage on top of what the kills earned, so stage 1 pays 30,
            // and the second call must pay nothing.
            int paid = balance(p) + 20 + 10 * stage; said("/sao quest"); said("/sao quest");
            assertEquals(paid, balance(p)); assertEquals(stage + 1, data(p).m_128451_("stage"));
        }
        // 20 starting Col plus 90 from the rewards (20 + 30 + 40) plus 45 earned over the fifteen
        // kills.
        assertEquals(20 + 15 * 3 + 90, balance(p)); assertTrue(said("/sao quest").contains("/sao boss"));
    }

    @Test void bossNeedsQuestsAndOpensTheGateForEveryone() {
        login("Other", 0); p.m_6021_(185, 65, 6); assertTrue(said("/sao boss").contains("Önce Argo"));
        // At stage 3 the first call starts the fight and a second only gets the arena reply.
        data(p).m_128405_("stage", 3); said("/sao boss"); assertTrue(said("/sao boss").contains("arenada"));
        assertTrue(said(() -> hit(boss(), p, 999)).contains("[Other] SAO-MC · Harabe Muhafızı yenildi!"));
        // 120 is the starting 20 plus 100 for the win.
        assertTrue(state(one).secondOpen); assertEquals(120, balance(p));
        // A second win gives no second Items.f_42388_.
        said("/sao boss"); hit(boss(), p, 999); assertEquals(1, p.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(Items.f_42388_)).count());
        p.m_6021_(0, 65, 0); assertTrue(said("/sao boss").contains("Boss girişine git"));
    }

    @Test void tickSpawnsQuestEnemiesAndRunsTheGate() {
        p.m_6021_(0, 65, 85); ticks(700);
        // 700 ticks near the slime area leave exactly five slimes in the box around (0, 85).
        assertEquals(5, one.m_6443_(Mob.class, new AABB(-24, 60, 61, 24, 85, 109), e -> e.getPersistentData().m_128461_("sao_enemy").equals("slime")).size());
        p.m_6021_(0, 65, -38); assertTrue(said(() -> ticks(20)).contains("Geçit kilitli"));
        state(one).secondOpen = true; teleport(p, FLOOR1); p.m_6021_(0, 65, -38); ticks(60); assertEquals(FLOOR1, where(p));
        // With the passage open, the move to floor two comes after more than 60 and at most 120
        // ticks at the gate.
        ticks(60); assertEquals(FLOOR2, where(p));
    }

    @Test void verifyChecksTheWorldForOperators() {
        assertTrue(said("/saoverify").contains("WORLD VERIFY: true"));
        // The guest fails the command's requirement, so the dispatcher throws instead of printing.
        assertThrows(IllegalArgumentException.class, () -> server.dispatcher.execute("saoverify", new CommandSourceStack(login("Guest", 0))));
        Villager extra = EntityType.f_20492_.m_20615_(one); extra.m_6021_(1, 65, 1); one.m_7967_(extra);
        // One extra villager is enough to fail the check.
        assertTrue(said("/saoverify").contains("WORLD VERIFY: false"));
    }

    @Test void gameplayTestPassesAndRestoresProgress() {
        assertTrue(said("/saotest").contains("GAMEPLAY VERIFY: PASS"));
        assertFalse(state(one).secondOpen); assertEquals(0, data(p).m_128451_("stage"));
        ServerPlayer op = login("Op", 4); server.m_6846_().logout(p);
        assertTrue(said(() -> server.dispatcher.execute("saotest", new CommandSourceStack(op))).contains("SAOProbe must be connected"));
    }

    @Test void giveSplitsStacksAndPayNeverTakesPart() {
        p.m_150109_().m_6211_(); give(p, COL.get(), 100);
        assertEquals(64, p.m_150109_().f_35974_.get(0).m_41613_()); assertEquals(36, p.m_150109_().f_35974_.get(1).m_41613_());
        assertFalse(pay(p, 101)); assertEquals(100, balance(p));
        // Paying 70 empties the 64 stack and takes 6 from the 36 one, leaving 30.
        assertTrue(pay(p, 70)); assertEquals(0, p.m_150109_().f_35974_.get(0).m_41613_()); assertEquals(30, balance(p));
        // After 35 full stacks of another item, the 40 Col can only top the 30-Col stack up to 64.
        give(p, Items.f_42406_, 35 * 64); give(p, COL.get(), 40); assertEquals(64, balance(p));
        // The remaining 6 are dropped as an item entity near the player.
        assertEquals(6, one.m_45976_(ServerPlayer.ItemEntity.class, new AABB(-9, 0, -9, 9, 99, 9)).get(0).stack.m_41613_());
    }
}
