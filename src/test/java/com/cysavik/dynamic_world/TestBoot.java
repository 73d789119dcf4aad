package com.cysavik.dynamic_world;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLLoader;

/**
 * Boots the mod once per test JVM on the stand-in loader, client side, with a test config: every
 * structure value 4 except brewingAltar 3 and undergroundPond 5; features default except snowman 0 and rock 99999 (out
 * of range, so it reads as its default 100).
 */
public final class TestBoot {
	public static final Path GAME_DIR = Paths.get("target", "test-game");
	public static final Path CONFIG_FILE = GAME_DIR.resolve("config").resolve("dynamic_world-common.toml");

	private static final String[] STRUCTURES = { "hunterHouse", "camp", "tower", "pond", "watchTower", "ruin",
			"undergroundBunker", "snakeFossil", "fossil", "totem", "portalAltar", "smallAltar", "wagon" };

	private static boolean booted;

	private TestBoot() {
	}

	public static synchronized void boot() {
		if (booted) {
			return;
		}
		StringBuilder toml = new StringBuilder("[structure_generation]\n");
		for (String name : STRUCTURES) {
			toml.append(name).append(" = 4\n");
		}
		toml.append("brewingAltar = 3\nundergroundPond = 5\n\n[feature_generation]\nsnowman = 0\nrock = 99999\n");
		try {
			Files.createDirectories(CONFIG_FILE.getParent());
			Files.write(CONFIG_FILE, toml.toString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		FMLLoader.boot(Dist.CLIENT, GAME_DIR);
		booted = true;
	}
}
