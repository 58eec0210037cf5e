// Stand-in for Minecraft's World: block states (air where unset), block entities with their tickers,
// entities as points, a time and a random; particles and sounds are recorded.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1922 {
	public final boolean field_9236;
	public final Map<class_2338, class_2680> blocks = new LinkedHashMap<>();
	public final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
	public final Map<class_2338, class_5558<class_2586>> tickers = new LinkedHashMap<>();
	public final List<class_1297> entities = new ArrayList<>();
	public final List<Emitted> particles = new ArrayList<>();
	public final List<class_3414> sounds = new ArrayList<>();
	/** The client's copy of this world, which block changes with flag 2 reach. */
	public class_1937 mirror;
	public long time;
	private final class_5321<class_1937> key;
	private final int bottomY, height;
	private final class_5819 random = new class_5819();
	private final class_8109 damageSources = new class_8109();

	protected class_1937(boolean isClient, class_2960 dimension, int bottomY, int height) {
		this.field_9236 = isClient;
		this.key = new class_5321<>(dimension);
		this.bottomY = bottomY;
		this.height = height;
	}

	public record Emitted(class_2394 type, double x, double y, double z, int count) {
	}

	public boolean method_8608() { return field_9236; }

	public class_5321<class_1937> method_27983() { return key; }

	public class_5819 method_8409() { return random; }

	public long method_8510() { return time; }

	public int method_31607() { return bottomY; }

	public int method_31605() { return height; }

	public class_8109 method_48963() { return damageSources; }

	@Override
	public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }

	public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

	@SuppressWarnings({"unchecked", "rawtypes"})
	public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		// There is no height check, unlike Minecraft, which returns false for a position outside
		// the world's height.
		class_2680 old = method_8320(pos);
		if (old == state) return false;
		if (state.method_26215()) blocks.remove(pos); else blocks.put(pos, state);
		old.method_26204().method_9536(old, this, pos, state, false);
		if (old.method_26204() != state.method_26204()) {
			blockEntities.remove(pos);
			tickers.remove(pos);
			if (state.method_26204() instanceof class_2343 provider) {
				class_2586 blockEntity = provider.method_10123(pos, state);
				blockEntity.method_31662(this);
				blockEntities.put(pos, blockEntity);
				class_5558 ticker = provider.method_31645(this, state, (class_2591) blockEntity.method_11017());
				if (ticker != null) tickers.put(pos, ticker);
			}
		}
		if ((flags & 2) != 0 && mirror != null) mirror.method_8652(pos, state, flags);
		return true;
	}

	public boolean method_8649(class_1297 entity) { return entities.add(entity); }

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		// Only each entity's position is tested, unlike Minecraft, which tests the entity's
		// bounding box against the box.
		return entities.stream().filter(type::isInstance).map(type::cast)
				.filter(e -> box.method_1008(e.method_23317(), e.method_23318(), e.method_23321())).filter(predicate).toList();
	}

	public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
		return method_8390(type, box, e -> !e.method_7325());
	}

	/**
	 * ignoreCreative is unused, unlike Minecraft, which with it also passes over creative players.
	 */
	public class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative) {
		class_1657 closest = null;
		double best = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
		for (class_1297 entity : entities) {
			if (entity instanceof class_1657 player && player.method_5649(x, y, z) < best) {
				closest = player;
				best = player.method_5649(x, y, z);
			}
		}
		return closest;
	}

	public void method_8406(class_2394 type, double x, double y, double z, double vx, double vy, double vz) {
		// Recorded on either side, unlike Minecraft, where a server world's call does nothing.
		particles.add(new Emitted(type, x, y, z, 1));
	}

	public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
		sounds.add(sound);
	}
}
