/*
 * Tests the mod's COMMON config end to end. It finds the registered ModConfig and checks the
 * values read from TestBoot's file. It then loads a fresh file in a temporary directory, checks
 * the generated layout, edits the file on disk and reloads it. A log4j appender on
 * DynamicWorld.LOGGER captures what the load and the reload log. The finally block restores the
 * logger and loads the boot file again, because every test in the JVM shares this config.
 */
package com.cysavik.dynamic_world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.cysavik.dynamic_world.config.Config;
import com.google.common.collect.ImmutableList;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

class ConfigTest {

	@BeforeAll
	static void boot() {
		TestBoot.boot();
	}

	@Test
	void commonConfigIsWrittenReadAndReloaded(@TempDir Path dir) throws Exception {
		ModConfig config = ModLoadingContext.get().getConfigs().stream()
				.filter(c -> c.getModId().equals("dynamic_world") && c.getType() == ModConfig.Type.COMMON).findFirst().get();
		assertEquals(TestBoot.CONFIG_FILE.toAbsolutePath(), config.getFullPath().toAbsolutePath());
		// the boot's file: values read, missing ones default, rock 99999 out of range reads its default
		assertEquals(4, (int) Config.COMMON.camp.get());
		assertEquals(3, (int) Config.COMMON.brewingAltar.get());
		assertEquals(0, (int) Config.COMMON.snowman.get());
		assertEquals(3000, (int) Config.COMMON.meteor.get());
		assertEquals(100, (int) Config.COMMON.rock.get());

		List<String> messages = new CopyOnWriteArrayList<>();
		// A copy-on-write list lets the final assertion see appends made from any thread.
		AbstractAppender appender = new AbstractAppender("capture", null, null, true, Property.EMPTY_ARRAY) {
			@Override
			public void append(LogEvent event) {
				messages.add(event.getMessage().getFormattedMessage());
			}
		};
		appender.start();
		Logger logger = (Logger) DynamicWorld.LOGGER;
		Level level = logger.getLevel();
		// Forcing INFO lets both config messages reach the appender whatever level the logger had;
		// finally restores the old level.
		Configurator.setLevel(logger.getName(), Level.INFO);
		logger.addAppender(appender);
		Path file = dir.resolve("config").resolve(config.getFileName());
		try {
			// Loading from a path where no file exists yet writes one with default values, so camp
			// reads 28 here.
			config.load(file);
			String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
			int structures = text.indexOf("[structure_generation]");
			int features = text.indexOf("[feature_generation]");
			assertTrue(structures >= 0 && features > structures, text);
			// The bounded lastIndexOf calls check that the header comment comes before the
			// structure section and that the feature comment lies between the two sections.
			assertTrue(text.lastIndexOf("#Dynamic World configuration", structures) >= 0, text);
			assertTrue(text.lastIndexOf("#The values below indicate how common the feature is", features) > structures, text);
			assertTrue(text.contains("#Categories: PLAINS, FOREST, default: 28"), text);
			assertTrue(text.indexOf("camp = 28") > structures && text.indexOf("camp = 28") < features, text);
			assertTrue(text.indexOf("meteor = 3000") > features, text);
			assertEquals(28, (int) Config.COMMON.camp.get());

			// meteor 10001 is out of range, so after the reload camp reads the new 9 while meteor
			// falls back to its default 3000.
			Files.write(file, text.replace("camp = 28", "camp = 9").replace("meteor = 3000", "meteor = 10001")
					.getBytes(StandardCharsets.UTF_8));
			config.reload();
			assertEquals(9, (int) Config.COMMON.camp.get());
			assertEquals(3000, (int) Config.COMMON.meteor.get());
			// Exactly two messages, one from the load and one from the reload.
			assertEquals(ImmutableList.of("Dynamic World config file loaded.",
					"The config file for Dynamic World has changed, reload Minecraft for the changes to take effect!"), messages);
		} finally {
			logger.removeAppender(appender);
			Configurator.setLevel(logger.getName(), level);
			config.load(TestBoot.CONFIG_FILE);
		}
	}
}
