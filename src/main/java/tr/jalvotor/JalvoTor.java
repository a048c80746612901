/*
 * Turns the server's two floor dimensions into a small adventure. On the first start with no saved
 * progress, it builds a walled town, quest areas and a boss arena on floor one, and a camp on
 * floor two; a built flag in world saved data guards this. Per-player progress (joined flag, quest
 * stage, kill count, boss reward and portal time) sits in a "jalvotor" sub-tag of the player's
 * persistent data, which clone copies to the new entity, while the gate unlock is one shared flag
 * beside built. Enemies carry a "sao_enemy" tag: death pays Col for each tagged kill by a player
 * and counts it toward the current stage, and quest turns three counted kills into a reward and
 * the next stage. Col is an ordinary item whose stacks balance counts and pay removes, and /sao
 * routes to quest, shop, boss and floor travel, while two operator commands check the built world
 * and run a scripted playthrough.
 */
package tr.jalvotor;

import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("jalvotor")
public class JalvoTor {
    /**
     * Both floors are resolved through these keys; started throws if the server has no level for
     * either, and teleport silently does nothing for a missing one.
     */
    public static final ResourceKey<Level> FLOOR1 = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("jalvotor", "floor_1"));
    public static final ResourceKey<Level> FLOOR2 = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("jalvotor", "floor_2"));

    /**
     * COL is a plain item with default properties, so its stacks can be dropped, stored and
     * stacked like any other; balance and pay are what treat those stacks as money.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "jalvotor");
    public static final RegistryObject<Item> COL = ITEMS.register("col", () -> new Item(new Item.Properties()));

    public JalvoTor() {
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Server-wide progress: built stops build from running again, and secondOpen, once any player
     * kills the boss, lets every player through the floor gate and /sao floor. Each change in this
     * file is followed by m_77762_ on the same instance.
     */
    public static class State extends SavedData {
        boolean built; boolean secondOpen;
        /**
         * load reads back exactly the two keys that m_7176_ writes, so a new field has to be added
         * to both.
         */
        static State load(CompoundTag t) { State s = new State(); s.built = t.m_128471_("built"); s.secondOpen = t.m_128471_("secondOpen"); return s; }
        @Override public CompoundTag m_7176_(CompoundTag t) { t.m_128379_("built", built); t.m_128379_("secondOpen", secondOpen); return t; }
    }

    /**
     * The passed level is used only to reach its server; the record named "jalvotor_progress"
     * comes from the level returned by m_129783_, so passing floor one or floor two yields the
     * same State.
     */
    static State state(ServerLevel l) { return l.m_7654_().m_129783_().m_8895_().m_164861_(State::load, State::new, "jalvotor_progress"); }
    /**
     * Creates the "jalvotor" sub-tag on first use so callers always get a writable tag.
     */
    static CompoundTag data(ServerPlayer p) { CompoundTag root = p.getPersistentData(); if (!root.m_128441_("jalvotor")) root.m_128365_("jalvotor", new CompoundTag()); return root.m_128469_("jalvotor"); }
    /**
     * The floor dimensions gate most rules below: break and place protection, player-on-player
     * damage, /sao actions and, through safe, shop access all require one of these two.
     */
    static boolean floor(Level level) { return level.m_46472_().equals(FLOOR1) || level.m_46472_().equals(FLOOR2); }
    // The whole second floor and the starting town square of the first floor are safe zones
    static boolean safe(Entity e) { return floor(e.m_9236_()) && (e.m_9236_().m_46472_().equals(FLOOR2) || (Math.abs(e.m_20185_()) < 46 && Math.abs(e.m_20189_()) < 46)); }
    static void tell(ServerPlayer p, String text) { p.m_213846_(Component.m_237113_("§b[SAO-MC] §f" + text)); }
    /**
     * Splits amount into stacks no larger than the item's m_41459_ and subtracts each stack's
     * count before offering it to the inventory, so the loop ends even if a stack is refused; a
     * refused stack goes to m_36176_. Example: 130 with a limit of 64 gives stacks of 64, 64 and
     * 2, and an amount of zero or less gives nothing.
     */
    static void give(ServerPlayer p, Item item, int amount) { while (amount > 0) { ItemStack stack = new ItemStack(item, Math.min(amount, item.m_41459_())); amount -= stack.m_41613_(); if (!p.m_150109_().m_36054_(stack)) p.m_36176_(stack, false); } }
    /**
     * Only the f_35974_ list of the inventory is scanned, so Col held in any other slot list does
     * not count toward the balance.
     */
    static int balance(ServerPlayer p) { int n = 0; for (ItemStack s : p.m_150109_().f_35974_) if (s.m_150930_(COL.get())) n += s.m_41613_(); return n; }
    /**
     * Checks the total first, so a short balance only sends a message and leaves every stack
     * untouched; saotest relies on this by paying 21 out of 20. Otherwise stacks shrink in list
     * order until n is used up, e.g. stacks of 5 and 20 paying 8 take 5 then 3, leaving 0 and 17,
     * and m_6596_ is called on the inventory afterwards.
     */
    static boolean pay(ServerPlayer p, int n) { if (balance(p) < n) { tell(p, "Yeterli Col yok. Gereken: " + n); return false; } for (ItemStack s : p.m_150109_().f_35974_) if (s.m_150930_(COL.get())) { int take = Math.min(n, s.m_41613_()); s.m_41774_(take); n -= take; if (n == 0) break; } p.m_150109_().m_6596_(); return true; }

    /**
     * Does nothing when the server has no level for the key, so callers get no sign the move
     * failed. Otherwise it places the player at the centre of block 0,66,0, passes 0,66,0 in that
     * level to m_9158_, and stamps "portal" with the destination level's game time, which the tick
     * handler compares with floor one's clock, needing a gap above 100.
     */
    static void teleport(ServerPlayer p, ResourceKey<Level> key) {
        ServerLevel l = p.f_8924_.m_129880_(key);
        if (l != null) {
            p.m_8999_(l, 0.5, 66, 0.5, 0, 0);
            p.m_9158_(key, new BlockPos(0, 66, 0), 0, true, false);
            // Remembered so the floor gate does not fire again right after arrival
            data(p).m_128356_("portal", l.m_46467_());
        }
    }

    /**
     * Runs on every start, not just the first: the same four game rules (one set true, three
     * false) and m_8615_(1000L) are applied to the overworld and both floors each time, while
     * building is left to the saved built flag.
     */
    @SubscribeEvent public void started(ServerStartedEvent e) {
        ServerLevel one = e.getServer().m_129880_(FLOOR1), two = e.getServer().m_129880_(FLOOR2);
        if (one == null || two == null) throw new IllegalStateException("SAO-MC kat boyutlari eksik");
        for (ServerLevel l : new ServerLevel[]{e.getServer().m_129783_(), one, two}) {
            l.m_46469_().m_46170_(GameRules.f_46133_).m_46246_(true, e.getServer());
            l.m_46469_().m_46170_(GameRules.f_46132_).m_46246_(false, e.getServer());
            l.m_46469_().m_46170_(GameRules.f_46134_).m_46246_(false, e.getServer());
            l.m_46469_().m_46170_(GameRules.f_46140_).m_46246_(false, e.getServer());
            l.m_8615_(1000L);
        }
        // built is set only after build returns, so if building throws, the flag stays false and
        // the next start builds again from scratch.
        State s = state(one); if (!s.built) { build(one, two); s.built = true; s.m_77762_(); }
        // Floor one and the overworld both get 0,65,0 passed to m_8733_, the block build places at
        // the centre of the town plaza.
        one.m_8733_(new BlockPos(0, 65, 0), 0);
        e.getServer().m_129783_().m_8733_(new BlockPos(0, 65, 0), 0);
    }

    /**
     * Flag 2 goes to m_7731_ for every block this file writes, since fill, house and build all
     * place blocks through set.
     */
    static void set(ServerLevel l, int x, int y, int z, BlockState b) { l.m_7731_(new BlockPos(x, y, z), b, 2); }
    /**
     * Bounds are inclusive and must be given low to high; with x1 > x2 the loop writes nothing.
     * Example: -44..44 on x and z at one height writes 89 × 89 = 7921 blocks, the town floor in
     * build.
     */
    static void fill(ServerLevel l, int x1, int y1, int z1, int x2, int y2, int z2, BlockState b) { for (int x = x1; x <= x2; x++) for (int z = z1; z <= z2; z++) for (int y = y1; y <= y2; y++) set(l, x, y, z, b); }
    /**
     * Labels are armor stands at block centre, height 65, carrying the text as a custom name; if
     * m_20615_ gives null, nothing is placed.
     */
    static void sign(ServerLevel l, int x, int z, String name) { ArmorStand stand = EntityType.f_20529_.m_20615_(l); if (stand == null) return; stand.m_7678_(x + 0.5, 65, z + 0.5, 0, 0); stand.m_6593_(Component.m_237113_(name)); stand.m_20340_(true); stand.m_6842_(true); stand.m_20331_(true); stand.m_20242_(true); l.m_7967_(stand); }
    /**
     * The role stored under "sao_npc" is what interact switches on: "shop", "heal" and "boss" have
     * their own cases, and any other role, including "guide", runs quest.
     */
    static void npc(ServerLevel l, int x, int z, String name, String role) { Villager v = EntityType.f_20492_.m_20615_(l); if (v == null) return; v.m_7678_(x + 0.5, 65, z + 0.5, 0, 0); v.m_21557_(true); v.m_20331_(true); v.m_6593_(Component.m_237113_(name)); v.m_20340_(true); v.getPersistentData().m_128359_("sao_npc", role); v.m_21530_(); l.m_7967_(v); }
    /**
     * Lays a floor at y 64, then walls from y 65 to 69 on border cells only (dx or dz at 0 or at
     * the far edge), using f_50185_ at y 67 where dx % 3 == 1 or dz % 3 == 1, and clears a
     * one-wide doorway from y 65 to 67 at the middle of the wall at z. The roof is four layers
     * from y 70, each one block shorter at both x ends but all spanning z - 1 to z + d + 1; for w
     * = 10 they run x - 1 to x + 11, x to x + 10, x + 1 to x + 9 and x + 2 to x + 8.
     */
    static void house(ServerLevel l, int x, int z, int w, int d) { fill(l, x, 64, z, x + w, 64, z + d, Blocks.f_50222_.m_49966_()); for (int y = 65; y < 70; y++) for (int dx = 0; dx <= w; dx++) for (int dz = 0; dz <= d; dz++) if (dx == 0 || dz == 0 || dx == w || dz == d) set(l, x + dx, y, z + dz, (y == 67 && (dx % 3 == 1 || dz % 3 == 1) ? Blocks.f_50185_ : Blocks.f_50741_).m_49966_()); fill(l, x + w / 2, 65, z, x + w / 2, 67, z, Blocks.f_50016_.m_49966_()); for (int step = 0; step < 4; step++) fill(l, x - 1 + step, 70 + step, z - 1, x + w + 1 - step, 70 + step, z + d + 1, Blocks.f_50745_.m_49966_()); set(l, x + w / 2, 69, z - 1, Blocks.f_50681_.m_49966_()); }

    /**
     * Floor one gets 90, 0 and 480 through m_6857_, floor two 0, 0 and 160; the town spans -44 to
     * 44, with one road strip at x -4..4 running to z 210 and another at z -3..3 running to x 210.
     */
    static void build(ServerLevel one, ServerLevel two) {
        one.m_6857_().m_61949_(90, 0); one.m_6857_().m_61917_(480);
        two.m_6857_().m_61949_(0, 0); two.m_6857_().m_61917_(160);
        fill(one, -44, 64, -44, 44, 64, 44, Blocks.f_50222_.m_49966_());
        fill(one, -4, 64, -44, 4, 64, 210, Blocks.f_50387_.m_49966_());
        fill(one, -44, 64, -3, 210, 64, 3, Blocks.f_50387_.m_49966_());
        // Walls the town on all four sides from y 65 to 69 but skips cells with |i| ≤ 5, leaving
        // an 11-block gap (-5 to 5) in the middle of each side, wide enough for both road strips.
        for (int i = -44; i <= 44; i++) for (int y = 65; y <= 69; y++) if (Math.abs(i) > 5) { set(one, i, y, -44, Blocks.f_50222_.m_49966_()); set(one, i, y, 44, Blocks.f_50222_.m_49966_()); set(one, -44, y, i, Blocks.f_50222_.m_49966_()); set(one, 44, y, i, Blocks.f_50222_.m_49966_()); }
        // Eight 10 × 10 houses, four x positions in two rows at z -32 and 20; even the widest roof
        // layer stays inside the walls at ±44.
        for (int x : new int[]{-34, -18, 12, 28}) for (int z : new int[]{-32, 20}) house(one, x, z, 10, 10);
        // Each plaza fill is written over the previous one: an 11 × 11 layer, then a 7 × 7 inner
        // square, then a single block at 0,65,0.
        fill(one, -5, 65, -5, 5, 65, 5, Blocks.f_50333_.m_49966_()); fill(one, -3, 65, -3, 3, 65, 3, Blocks.f_49990_.m_49966_()); set(one, 0, 65, 0, Blocks.f_50386_.m_49966_());
        // These three villagers are what saoverify counts; it expects exactly three in the box
        // from -45 to 45.
        npc(one, -9, -8, "§eRehber · Argo", "guide"); npc(one, 10, -8, "§6Tüccar · Agil", "shop"); npc(one, -9, 9, "§aŞifacı", "heal");
        sign(one, 0, -16, "§bBAŞLANGIÇ ŞEHRİ · 1. KAT"); sign(one, 0, 48, "§aGÜNEY · Slime Çayırı"); sign(one, 48, 0, "§eDOĞU · Örümcek Ormanı / Harabeler");
        // x from 65 in steps of 13 below 145 gives 7 columns (65 to 143), and z from -36 in steps
        // of 15 below 40 gives 6 rows (-36 to 39), so 42 trunks of height 5, each under a 5 × 5 ×
        // 3 canopy, around the spider spawn point at x 100.
        for (int x = 65; x < 145; x += 13) for (int z = -36; z < 40; z += 15) { fill(one, x, 65, z, x, 69, z, Blocks.f_49999_.m_49966_()); fill(one, x - 2, 70, z - 2, x + 2, 72, z + 2, Blocks.f_50050_.m_49966_()); }
        // x 150, 162 and 174 each get a 6-long, 3-high strip at z 12, with one block on top at the
        // strip's starting x.
        for (int x = 150; x < 180; x += 12) { fill(one, x, 65, 12, x + 5, 67, 12, Blocks.f_50223_.m_49966_()); set(one, x, 68, 12, Blocks.f_50683_.m_49966_()); }
        // The arena floor at y 64 covers 190..230 by -24..24; saoverify checks the block at
        // 200,64,0 against this same block.
        fill(one, 190, 64, -24, 230, 64, 24, Blocks.f_152589_.m_49966_());
        // Perimeter walls from y 65 to 69 close the arena; the next fill opens a 7-wide entrance
        // at x 190, z -3 to 3, up to y 68.
        for (int x = 190; x <= 230; x++) for (int z = -24; z <= 24; z++) if (x == 190 || x == 230 || z == -24 || z == 24) fill(one, x, 65, z, x, 69, z, Blocks.f_152555_.m_49966_());
        fill(one, 190, 65, -3, 190, 68, 3, Blocks.f_50016_.m_49966_());
        // The guard stands at 185,6, outside the entrance but inside the x 175 to 235, |z| ≤ 40
        // window that boss requires.
        npc(one, 185, 6, "§cBoss Muhafızı", "boss"); sign(one, 198, 0, "§cHARABE MUHAFIZI · KAT BOSSU");
        // The gate frame at z -38 spans x -3 to 3; the tick handler treats players with |x| < 3
        // and z between -40 and -36 as standing in it.
        fill(one, -3, 65, -38, 3, 70, -38, Blocks.f_50283_.m_49966_()); fill(one, -2, 65, -38, 2, 69, -38, Blocks.f_50203_.m_49966_()); sign(one, 0, -35, "§b2. KAT GEÇİDİ · Boss sonrası açılır");
        // Floor two is a 41 × 41 pad with one 8 × 8 house, a "guide" villager (which runs quest
        // when used) and a label.
        fill(two, -20, 64, -20, 20, 64, 20, Blocks.f_50333_.m_49966_()); house(two, -12, -12, 8, 8); npc(two, 4, 4, "§b2. Kat · Geçiş Kampı", "guide"); sign(two, 0, 10, "§b2. KAT · Sonraki macera hazırlanıyor");
    }

    /**
     * The joined flag in the jalvotor tag makes the starter kit, including 20 Col, a one-time
     * gift; returning players are moved only if they are outside both floors, and every login gets
     * the greeting.
     */
    @SubscribeEvent public void login(PlayerEvent.PlayerLoggedInEvent e) { if (e.getEntity() instanceof ServerPlayer p) { CompoundTag d = data(p); if (!d.m_128471_("joined")) { d.m_128379_("joined", true); give(p, Items.f_42420_, 1); give(p, Items.f_42406_, 12); give(p, COL.get(), 20); teleport(p, FLOOR1); } else if (!floor(p.m_9236_())) teleport(p, FLOOR1); tell(p, "Link start! F8: grafikler · /sao: rehber · Argo ile konuşarak göreve başla."); } }
    /**
     * Copies the "jalvotor" tag to the new player entity so quest progress and the joined flag
     * survive death.
     */
    @SubscribeEvent public void clone(PlayerEvent.Clone e) { if (e.getOriginal().getPersistentData().m_128441_("jalvotor")) e.getEntity().getPersistentData().m_128365_("jalvotor", e.getOriginal().getPersistentData().m_128469_("jalvotor").m_6426_()); }
    /**
     * loss is capped by the current balance, so pay never reaches its shortfall message: with 7
     * Col the player loses 7, with 25 loses 10, and with none nothing is taken.
     */
    @SubscribeEvent public void respawn(PlayerEvent.PlayerRespawnEvent e) { if (e.getEntity() instanceof ServerPlayer p) { teleport(p, FLOOR1); int loss = Math.min(10, balance(p)); if (loss > 0) pay(p, loss); tell(p, "Şehre döndün. Col kaybı: " + loss + ". Ekipmanın korundu."); } }
    /**
     * Three checks in order. In a safe zone, damage is cancelled unless its source entity is a
     * ServerPlayer passing m_20310_(2). Anywhere on a floor, player-on-player damage is cancelled
     * with no exception. Only damage that survives both and comes from a living entity stamps
     * "sao_hurt", which sits in the root persistent data rather than the jalvotor sub-tag, so
     * clone does not carry it over.
     */
    @SubscribeEvent public void hurt(LivingHurtEvent e) { if (safe(e.getEntity()) && !(e.getSource().m_7639_() instanceof ServerPlayer p && p.m_20310_(2))) e.setCanceled(true); if (floor(e.getEntity().m_9236_()) && e.getEntity() instanceof ServerPlayer && e.getSource().m_7639_() instanceof ServerPlayer) e.setCanceled(true); if (!e.isCanceled() && e.getEntity() instanceof ServerPlayer p && e.getSource().m_7639_() instanceof LivingEntity) p.getPersistentData().m_128356_("sao_hurt", p.m_284548_().m_46467_()); }
    /**
     * The event's level is used when it is a Level, otherwise the player's own; breaking is
     * blocked on the floors for anyone failing m_20310_(2).
     */
    @SubscribeEvent public void broken(BlockEvent.BreakEvent e) { if (floor(e.getLevel() instanceof Level l ? l : e.getPlayer().m_9236_()) && !e.getPlayer().m_20310_(2)) e.setCanceled(true); }
    /**
     * Only placements by a ServerPlayer are checked, so blocks placed by other entities pass
     * through this handler.
     */
    @SubscribeEvent public void placed(BlockEvent.EntityPlaceEvent e) { if (e.getEntity() instanceof ServerPlayer p && floor(p.m_9236_()) && !p.m_20310_(2)) e.setCanceled(true); }
    /**
     * Only main-hand events are handled, so one click does not run a role twice. Any entity with a
     * non-empty "sao_npc" tag has the event cancelled. The healer restores health and passes 20 to
     * m_38705_ at no cost, unlike the 8-Col heal in shop, and "boss" calls boss, which makes its
     * own position and stage checks.
     */
    @SubscribeEvent public void interact(PlayerInteractEvent.EntityInteract e) { if (e.getHand() != InteractionHand.MAIN_HAND || !(e.getEntity() instanceof ServerPlayer p)) return; String role = e.getTarget().getPersistentData().m_128461_("sao_npc"); if (role.isEmpty()) return; e.setCanceled(true); switch (role) { case "shop" -> tell(p, "Dükkân: /sao shop food (5 Col), sword (35 Col), heal (8 Col). Bakiye: " + balance(p)); case "heal" -> { p.m_21153_(p.m_21233_()); p.m_36324_().m_38705_(20); tell(p, "Şifacı seni iyileştirdi."); } case "boss" -> boss(p); default -> quest(p); } }

    @SubscribeEvent public void commands(RegisterCommandsEvent e) {
        // /sao alone shows the guide; one word runs action with an empty value, which shop answers
        // with its price list; a second word is passed as value, as in /sao shop sword.
        e.getDispatcher().register(Commands.m_82127_("sao").executes(c -> { guide(c.getSource().m_81375_()); return 1; })
            .then(Commands.m_82129_("action", StringArgumentType.word()).executes(c -> { action(c.getSource().m_81375_(), StringArgumentType.getString(c, "action"), ""); return 1; })
                .then(Commands.m_82129_("value", StringArgumentType.word()).executes(c -> { action(c.getSource().m_81375_(), StringArgumentType.getString(c, "action"), StringArgumentType.getString(c, "value")); return 1; }))));
        // Passes only if both floors exist, built is set, the block at 200,64,0 matches the arena
        // floor, and exactly three villagers stand in the town box; the command returns 1 on pass
        // and 0 otherwise.
        e.getDispatcher().register(Commands.m_82127_("saoverify").requires(c -> c.m_6761_(2)).executes(c -> { MinecraftServer server = c.getSource().m_81377_(); ServerLevel one = server.m_129880_(FLOOR1); ServerLevel two = server.m_129880_(FLOOR2); boolean passed = one != null && two != null && state(one).built && one.m_8055_(new BlockPos(200, 64, 0)).m_60713_(Blocks.f_152589_) && one.m_45976_(Villager.class, new AABB(-45,60,-45,45,80,45)).size() == 3; c.getSource().m_288197_(() -> Component.m_237113_("SAO-MC WORLD VERIFY: " + passed), false); return passed ? 1 : 0; }));
        // Scripted gameplay self-test run against a connected probe player; progress is reset afterwards
        e.getDispatcher().register(Commands.m_82127_("saotest").requires(c -> c.m_6761_(2)).executes(c -> { ServerPlayer p = c.getSource().m_81377_().m_6846_().m_11255_("SAOProbe"); if (p == null) { c.getSource().m_81352_(Component.m_237113_("SAOProbe must be connected")); return 0; } boolean opened = state(p.m_284548_()).secondOpen; try { p.m_150109_().m_6211_(); p.getPersistentData().m_128365_("jalvotor", new CompoundTag()); teleport(p, FLOOR1); give(p, COL.get(), 20); if (pay(p, 21) || balance(p) != 20) throw new IllegalStateException("Insufficient balance changed inventory"); for (int stage = 0; stage < 3; stage++) { for (int i = 0; i < 3; i++) { Zombie mob = EntityType.f_20501_.m_20615_(p.m_284548_()); mob.getPersistentData().m_128359_("sao_enemy", stage == 0 ? "slime" : stage == 1 ? "spider" : "warrior"); mob.m_7678_(160, 65, 0, 0, 0); p.m_284548_().m_7967_(mob); mob.m_6469_(p.m_269291_().m_269075_(p), 1000); } quest(p); if (data(p).m_128451_("stage") != stage + 1) throw new IllegalStateException("Quest stage failed"); int coins = balance(p); quest(p); if (balance(p) != coins) throw new IllegalStateException("Duplicate quest reward"); } teleport(p, FLOOR1); shop(p, "sword"); if (!p.m_150109_().m_36063_(new ItemStack(Items.f_42383_))) throw new IllegalStateException("Shop failed"); p.m_6021_(185, 65, 6); boss(p); var bosses = p.m_284548_().m_6443_(Zombie.class, new AABB(188,60,-26,232,85,26), z -> z.getPersistentData().m_128471_("sao_boss")); if (bosses.size() != 1) throw new IllegalStateException("Boss spawn failed"); bosses.get(0).m_6469_(p.m_269291_().m_269075_(p), 1000); if (!state(p.m_284548_()).secondOpen) throw new IllegalStateException("Gate not unlocked"); teleport(p, FLOOR2); if (!p.m_9236_().m_46472_().equals(FLOOR2)) throw new IllegalStateException("Second floor teleport failed"); c.getSource().m_288197_(() -> Component.m_237113_("SAO-MC GAMEPLAY VERIFY: PASS (currency, 3 quests, duplicate rewards, shop, boss, floor gate)"), false); return 1; } catch (Exception error) { error.printStackTrace(); c.getSource().m_81352_(Component.m_237113_("SAO-MC TEST FAILED: " + error)); return 0; } finally { State s = state(p.m_284548_()); s.secondOpen = opened; s.m_77762_(); p.m_150109_().m_6211_(); p.getPersistentData().m_128365_("jalvotor", new CompoundTag()); teleport(p, FLOOR1); } }));
    }

    /**
     * Static text; its order matches the stage targets death uses: slime, then spider, then
     * warrior, then the boss.
     */
    static void guide(ServerPlayer p) { tell(p, "1. Kat: Argo → 3 slime → 3 örümcek → 3 harabe savaşçısı → kat bossu. /sao quest: ilerleme ve ödül. /sao spawn: şehre dön. /sao shop food|sword|heal. /sao floor: 2. kat geçidi. Col fiziksel eşya; yerde bırakılabilir ve sandıkta saklanabilir."); }
    /**
     * Players outside both floors are sent to floor one and their action is dropped. spawn waits
     * 200 ticks after the last "sao_hurt" stamp: hurt at 5000 and /sao spawn at 5150 gives 150 <
     * 200 and is refused, while at 5200 it goes through. floor checks the shared secondOpen flag,
     * not the player's own boss kill.
     */
    static void action(ServerPlayer p, String action, String value) { if (!floor(p.m_9236_())) { teleport(p, FLOOR1); return; } switch (action) { case "quest" -> quest(p); case "spawn" -> { if (p.getPersistentData().m_128441_("sao_hurt") && p.m_284548_().m_46467_() - p.getPersistentData().m_128454_("sao_hurt") < 200) { tell(p, "Savaştan sonra 10 saniye bekle."); return; } teleport(p, FLOOR1); } case "shop" -> shop(p, value); case "boss" -> boss(p); case "floor" -> { if (state(p.m_284548_()).secondOpen) { teleport(p, FLOOR2); tell(p, "2. Kat geçiş kampı. /sao spawn ile dön."); } else tell(p, "Geçit kilitli. Önce kat bossunu yenin."); } default -> guide(p); } }
    /**
     * Stage runs from 0 to 3 and kills from 0 to 3; three counted kills pay 20 + stage × 10 Col
     * (20, 30 and 40, so 90 over the three quests), advance the stage and reset kills. A second
     * call right after finds kills at 0 and pays nothing, which saotest checks; at stage 3 only
     * the boss hint is shown.
     */
    static void quest(ServerPlayer p) { CompoundTag d = data(p); int stage = d.m_128451_("stage"); int kills = d.m_128451_("kills"); String[] names = {"Slime Çayırı: 3 slime yen (güney, Z=85)", "Örümcek Ormanı: 3 örümcek yen (doğu, X=100)", "Harabeler: 3 savaşçı yen (doğu, X=165)"}; if (stage >= 3) { tell(p, "Kat bossuna hazırsın. Doğu yolunu X=185'e kadar izle. /sao boss"); return; } if (kills >= 3) { give(p, COL.get(), 20 + stage * 10); stage++; d.m_128405_("stage", stage); d.m_128405_("kills", 0); tell(p, "Görev tamamlandı! Col ödülün envanterinde."); } if (stage < 3) tell(p, names[stage] + " · " + d.m_128451_("kills") + "/3"); else tell(p, "Üç görev tamam! Boss muhafızı doğuda X=185."); }
    /**
     * Purchases need safe, so they work anywhere on floor two or inside the town square; each
     * price goes through pay, which leaves the inventory unchanged when Col is short, and an
     * unknown or empty item name shows the price list.
     */
    static void shop(ServerPlayer p, String item) { if (!safe(p)) { tell(p, "Alışveriş için şehre dön."); return; } switch (item) { case "food" -> { if (pay(p, 5)) give(p, Items.f_42406_, 8); } case "sword" -> { if (pay(p, 35)) give(p, Items.f_42383_, 1); } case "heal" -> { if (pay(p, 8)) { p.m_21153_(p.m_21233_()); p.m_36324_().m_38705_(20); } } default -> tell(p, "/sao shop food (5), sword (35), heal (8 Col)"); } }
    /**
     * The player must be on floor one with x from 175 to 235 and |z| ≤ 40, and at stage 3; at most
     * one zombie tagged "sao_boss" is allowed in the arena box, and a second call only reports it.
     * The new boss stands at 213,65,0 with max health and health both 140, and both tags are set
     * before it is added so that death and this lookup can find it.
     */
    static void boss(ServerPlayer p) { if (!p.m_9236_().m_46472_().equals(FLOOR1) || p.m_20185_() < 175 || p.m_20185_() > 235 || Math.abs(p.m_20189_()) > 40) { tell(p, "Boss girişine git: X=185, Z=6."); return; } if (data(p).m_128451_("stage") < 3) { tell(p, "Önce Argo'nun üç görevini tamamla."); return; } var existing = p.m_284548_().m_6443_(Zombie.class, new AABB(188,60,-26,232,85,26), z -> z.getPersistentData().m_128471_("sao_boss")); if (!existing.isEmpty()) { tell(p, "Boss arenada sizi bekliyor."); return; } Zombie z = EntityType.f_20501_.m_20615_(p.m_284548_()); if (z == null) return; z.m_7678_(213, 65, 0, 90, 0); z.m_6863_(false); z.m_21530_(); z.m_6593_(Component.m_237113_("§cHarabe Muhafızı · 1. Kat Bossu")); z.m_20340_(true); z.m_21051_(Attributes.f_22276_).m_22100_(140); z.m_21153_(140); z.m_21051_(Attributes.f_22281_).m_22100_(6); z.m_21051_(Attributes.f_22279_).m_22100_(0.23); z.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42468_)); z.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42386_)); z.getPersistentData().m_128379_("sao_boss", true); z.getPersistentData().m_128359_("sao_enemy", "boss"); p.m_284548_().m_7967_(z); tell(p, "Boss çağrıldı. Partinle arenaya gir!"); }

    /**
     * Pays out only for entities tagged "sao_enemy" whose source's m_7639_ is a ServerPlayer: 3
     * Col each, or 100 for the boss. A kill counts toward the quest only when its tag matches the
     * stage target and the stage is below 3, and the count is capped at three. A boss kill opens
     * the gate for everyone and saves it, while the f_42388_ item is given once per player,
     * tracked by bossReward.
     */
    @SubscribeEvent public void death(LivingDeathEvent e) { String enemy = e.getEntity().getPersistentData().m_128461_("sao_enemy"); if (enemy.isEmpty() || !(e.getSource().m_7639_() instanceof ServerPlayer p)) return; boolean boss = enemy.equals("boss"); give(p, COL.get(), boss ? 100 : 3); CompoundTag d = data(p); int stage = d.m_128451_("stage"); String target = stage == 0 ? "slime" : stage == 1 ? "spider" : "warrior"; if (stage < 3 && enemy.equals(target)) { d.m_128405_("kills", Math.min(3, d.m_128451_("kills") + 1)); tell(p, "Görev: " + d.m_128451_("kills") + "/3 · /sao quest"); } if (boss) { State s = state(p.m_284548_()); s.secondOpen = true; s.m_77762_(); if (!d.m_128471_("bossReward")) { give(p, Items.f_42388_, 1); d.m_128379_("bossReward", true); } p.f_8924_.m_6846_().m_240416_(Component.m_237113_("§bSAO-MC · Harabe Muhafızı yenildi! 2. kat geçidi açıldı."), false); } }

    // Spawns a named quest enemy near the given point unless five of that kind are already there
    static void spawn(ServerLevel l, EntityType<? extends Mob> type, String id, String name, int x, int z) { if (l.m_6443_(Mob.class, new AABB(x - 24, 60, z - 24, x + 24, 85, z + 24), m -> m.getPersistentData().m_128461_("sao_enemy").equals(id)).size() >= 5) return; Mob m = type.m_20615_(l); if (m == null) return; m.m_7678_(x + l.f_46441_.m_188503_(15) - 7, 65, z + l.f_46441_.m_188503_(15) - 7, 0, 0); m.m_6593_(Component.m_237113_(name)); m.m_20340_(true); m.getPersistentData().m_128359_("sao_enemy", id); if (m instanceof Slime slime) slime.m_7839_(2, true); if (m instanceof Zombie) { m.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42407_)); m.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42425_)); } l.m_7967_(m); }
    // Every 5 s spawns enemies near players in the quest areas; every second checks players standing in the floor gate
    @SubscribeEvent public void tick(TickEvent.ServerTickEvent e) { if (e.phase != TickEvent.Phase.END) return; ServerLevel l = e.getServer().m_129880_(FLOOR1); if (l == null) return; if (l.m_46467_() % 100 == 0) for (ServerPlayer p : l.m_6907_()) { if (p.m_20275_(0, 65, 85) < 2500) spawn(l, EntityType.f_20526_, "slime", "§aÇayır Slime'ı", 0, 85); if (p.m_20275_(100, 65, 0) < 2500) spawn(l, EntityType.f_20479_, "spider", "§eOrman Örümceği", 100, 0); if (p.m_20275_(165, 65, 0) < 1600) spawn(l, EntityType.f_20501_, "warrior", "§6Harabe Savaşçısı", 165, 0); } if (l.m_46467_() % 20 == 0) for (ServerPlayer p : l.m_6907_()) if (Math.abs(p.m_20185_()) < 3 && p.m_20189_() < -36 && p.m_20189_() > -40 && l.m_46467_() - data(p).m_128454_("portal") > 100) { if (state(l).secondOpen) teleport(p, FLOOR2); else tell(p, "Geçit kilitli: kat bossunu yenin."); } }
}
