/*
 * Boots the plugin in the stub server, overwrites its config.yml, runs its command, a join and two
 * pack statuses, and compares everything printed, in order, with the expected reload message,
 * pack, sound and title.
 */
package net.weltania;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Server;
import org.junit.Test;

public class JoinMusicTest {
	@Test
	public void reloadsThenSendsPackAndPlaysSongOnLoad() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		File plugins = Files.createTempDirectory("plugins").toFile();
		Server server = new Server();
		server.load(getClass().getClassLoader(), plugins);
		String hash = "ab".repeat(20);
		Files.writeString(new File(plugins, "JoinMusic/config.yml").toPath(),
				"pack: http://p\nsong: s.ong\nhash: " + hash + "\ntitle: '&aHi'\nsubtitle: sub\n");
		for (String line : new String[] { "joinmusic", "join Bob", "pack Bob ACCEPTED", "pack Bob SUCCESSFULLY_LOADED" }) {
			server.run(line);
		}
		// stop waits for the tasks the plugin scheduled, so their output exists before the
		// comparison.
		server.stop();
		assertEquals("§aReload thành công.\nBob <- pack http://p " + hash
				+ "\nBob <- sound s.ong 50000.0 1.0\nBob <- title §aHi / sub 5 50 5\n", out.toString("UTF-8"));
	}
}
