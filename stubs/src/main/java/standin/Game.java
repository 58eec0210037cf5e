// Stand-in for the game itself (the host's part): boots the mod from fabric.mod.json, then opens a
// world with its client twin and one joined player, places blocks, ticks, draws frames, saves and reopens.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_827;
import net.minecraft.server.MinecraftServer;

public final class Game {
	private static boolean booted;
	private static final Map<Object, class_827<class_2586>> RENDERERS = new HashMap<>();

	public final MinecraftServer server = new MinecraftServer();
	public final class_3218 world;
	public final class_638 clientWorld;
	public final class_3222 player;
	public final class_746 clientPlayer;
	private final String dimension;
	private final Map<String, class_2487> savedData;

	/** What one frame drew: vertices per render layer, the HUD's text, and whether every matrix stack was left as found. */
	public record Frame(Map<String, Integer> vertices, List<String> hud, boolean balanced) {
	}

	public Game(String dimension, int bottomY, int height) { this(dimension, bottomY, height, new HashMap<>(), new class_2487()); }

	private Game(String dimension, int bottomY, int height, Map<String, class_2487> savedData, class_2487 playerData) {
		boot();
		this.dimension = dimension;
		this.savedData = savedData;
		String[] id = dimension.split(":");
		world = new class_3218(server, new class_2960(id[0], id[1]), bottomY, height, savedData);
		clientWorld = new class_638(new class_2960(id[0], id[1]), bottomY, height);
		world.mirror = clientWorld;
		player = new class_3222(server, world);
		player.field_13987 = new class_3244(player);
		player.method_5749(playerData);
		world.method_8649(player);
		clientPlayer = new class_746(clientWorld);
		clientWorld.method_8649(clientPlayer);
		class_310.method_1551().field_1724 = clientPlayer;
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, new PacketSender() {}, server);
	}

	/** Loads the mod once per JVM: every main entrypoint, then every client entrypoint, then fills the item groups. */
	public static synchronized void boot() {
		if (booted) return;
		booted = true;
		try (Reader reader = new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
			JsonObject entrypoints = new JsonParser().parse(reader).getAsJsonObject().getAsJsonObject("entrypoints");
			for (JsonElement main : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(main.getAsString())).onInitialize();
			for (JsonElement client : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(client.getAsString())).onInitializeClient();
		} catch (Exception e) {
			throw new IllegalStateException("Mod failed to load", e);
		}
		// Each item group is filled once here, with a default display context; Minecraft refills
		// group entries whenever the creative inventory's display context changes.
		for (class_2960 id : class_7923.field_44687.method_10235()) class_7923.field_44687.method_10223(id).method_47306(new class_1761.class_8128());
	}

	private static Object create(String className) throws ReflectiveOperationException {
		return Class.forName(className).getDeclaredConstructor().newInstance();
	}

	/** Places a block as its item does: the state is set, then the block is told it was placed. */
	public void place(class_2338 pos, class_2248 block) {
		// Uses the block's default state, whereas Minecraft's block items ask the block for a
		// placement state built from the player's aim and surroundings.
		class_2680 state = block.method_9564();
		world.method_8652(pos, state, 3);
		block.method_9567(world, pos, state, player, new class_1799(block));
	}

	public void breakBlock(class_2338 pos) { world.method_8652(pos, class_2246.field_10124.method_9564(), 3); }

	public void tick() {
		world.time++;
		for (class_1297 entity : new ArrayList<>(world.entities)) entity.method_5773();
		world.tickers.forEach((pos, ticker) -> ticker.tick(world, pos, world.method_8320(pos), world.method_8321(pos)));
		Set<class_1923> chunks = new LinkedHashSet<>();
		world.blocks.keySet().forEach(pos -> chunks.add(new class_1923(pos)));
		world.entities.forEach(e -> chunks.add(new class_1923(new class_2338((int) Math.floor(e.method_23317()), 0, (int) Math.floor(e.method_23321())))));
		// Only chunks that hold a block or an entity get a chunk tick here, at the default random
		// tick speed of three; Minecraft ticks every loaded chunk within simulation distance of a
		// player.
		for (class_1923 chunk : chunks) world.method_18203(new class_2818(world, chunk), 3);

		clientWorld.time++;
		for (class_1297 entity : new ArrayList<>(clientWorld.entities)) entity.method_5773();
		clientWorld.tickers.forEach((pos, ticker) -> ticker.tick(clientWorld, pos, clientWorld.method_8320(pos), clientWorld.method_8321(pos)));
		// Every client block gets a display tick on each tick here; Minecraft instead samples
		// random positions around the player, so a block's effects appear only now and then.
		new LinkedHashMap<>(clientWorld.blocks).forEach((pos, state) -> state.method_26204().method_9496(state, clientWorld, pos, clientWorld.method_8409()));
	}

	@SuppressWarnings("unchecked")
	public Frame render() {
		Map<String, class_4588> buffers = new LinkedHashMap<>();
		class_4597 provider = layer -> buffers.computeIfAbsent(layer.toString(), k -> new class_4588());
		boolean balanced = true;
		for (class_2586 blockEntity : clientWorld.blockEntities.values()) {
			class_5614<class_2586> factory = (class_5614<class_2586>) BlockEntityRendererRegistry.FACTORIES.get(blockEntity.method_11017());
			if (factory == null) continue;
			class_827<class_2586> renderer = RENDERERS.computeIfAbsent(factory, f -> factory.create(new class_5614.class_5615()));
			class_4587 matrices = new class_4587();
			// Block entities are drawn here with a fixed light value and no partial tick, rather
			// than with the light at their position and the frame's tick delta.
			renderer.method_3569(blockEntity, 0.0f, matrices, provider, 15728880, class_4608.field_21444);
			balanced &= matrices.method_22911();
		}
		class_332 context = new class_332();
		HudRenderCallback.EVENT.invoker().onHudRender(context, 0.0f);
		Map<String, Integer> vertices = new LinkedHashMap<>();
		buffers.forEach((layer, buffer) -> vertices.put(layer, buffer.vertices));
		return new Frame(vertices, context.drawn, balanced);
	}

	/** Saves the world and its player, then opens them again: the blocks, the saved data and the player's NBT. */
	public Game reopen() {
		world.method_17983().method_17916();
		class_2487 playerData = new class_2487();
		player.method_5652(playerData);
		Game reopened = new Game(dimension, world.method_31607(), world.method_31605(), savedData, playerData);
		world.blocks.forEach((pos, state) -> reopened.world.method_8652(pos, state, 2));
		return reopened;
	}

	public static void main(String[] args) {
		boot();
		Game game = new Game("minecraft:overworld", -64, 384);
		class_2338 beacon = new class_2338(0, 64, 0);
		game.place(beacon, class_7923.field_41175.method_10223(new class_2960("dejavu", "resonant_beacon")));
		game.player.method_5814(3, 64, 3);
		for (int i = 0; i < 40; i++) game.tick();
		Frame frame = game.render();
		System.out.println("Registered blocks: " + class_7923.field_41175.method_10235());
		System.out.println("Registered items: " + class_7923.field_41178.method_10235());
		System.out.println("Item groups: " + class_7923.field_44687.method_10235());
		System.out.println("Particle types: " + class_7923.field_41180.method_10235());
		System.out.println("Entity types: " + class_7923.field_41177.method_10235());
		System.out.println("Block entity types: " + class_7923.field_41181.method_10235());
		System.out.println("Ticked " + game.world.time + " ticks; server particles " + game.world.particles.size() + ", client particles " + game.clientWorld.particles.size());
		System.out.println("Frame vertices: " + frame.vertices() + (frame.balanced() ? ", matrix stacks balanced" : ", matrix stacks NOT balanced"));
		System.out.println("HUD drew: " + frame.hud());
	}
}
