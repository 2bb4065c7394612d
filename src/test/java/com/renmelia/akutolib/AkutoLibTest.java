/*
 * Reads META-INF/mods.toml from the classpath, asserts that its first modId value equals the id in
 * AkutoLib's @Mod annotation, then constructs the mod so that a throwing constructor fails the
 * test.
 */
package com.renmelia.akutolib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraftforge.fml.common.Mod;

import org.junit.jupiter.api.Test;

class AkutoLibTest {
	@Test
	void loadsUnderTheModIdThatModsTomlDeclares() throws Exception {
		String toml;
		try (InputStream in = AkutoLib.class.getResourceAsStream("/META-INF/mods.toml")) {
			toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// Spaces around = are allowed; the first match is used.
		Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]*)\"").matcher(toml);
		assertTrue(modId.find());
		assertEquals(modId.group(1), AkutoLib.class.getAnnotation(Mod.class).value());
		new AkutoLib();
	}
}
