// Stand-in for a Minecraft server: plugin loader, events, scheduler and console.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();
	private JavaPlugin plugin;
	private Map<?, ?> commands;

	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.put(method, listener);
			}
		}
	}

	public void runTask(JavaPlugin plugin, Runnable task) {
		runTaskLater(plugin, task, 1);
	}

	public void runTaskLater(JavaPlugin plugin, Runnable task, long ticks) {
		// Runs on one background thread after ticks times 50 ms, not on the main thread as
		// Bukkit's scheduler does.
		scheduler.schedule(task, ticks * 50, TimeUnit.MILLISECONDS);
	}

	public void load(ClassLoader loader, File pluginsFolder) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		File dataFolder = new File(pluginsFolder, (String) description.get("name"));
		dataFolder.mkdirs();
		plugin.init(this, dataFolder);
		commands = (Map<?, ?>) description.get("commands");
		Bukkit.server = this;
		plugin.onEnable();
	}

	public void run(String line) throws ReflectiveOperationException {
		String[] words = line.split(" ");
		if (commands.containsKey(words[0])) {
			plugin.onCommand(System.out::println, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
		} else if (words[0].equals("join")) {
			fire(new PlayerJoinEvent(new Player(words[1])));
		} else if (words[0].equals("pack")) {
			fire(new PlayerResourcePackStatusEvent(new Player(words[1]), PlayerResourcePackStatusEvent.Status.valueOf(words[2])));
		}
	}

	private void fire(Object event) throws ReflectiveOperationException {
		// Handlers fire in registration order with no priorities, unlike Bukkit, which orders them
		// by EventPriority.
		for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
			if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
				handler.getKey().invoke(handler.getValue(), event);
			}
		}
	}

	public void stop() throws InterruptedException {
		scheduler.shutdown();
		scheduler.awaitTermination(1, TimeUnit.MINUTES);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(Server.class.getClassLoader(), new File("plugins"));
		Scanner console = new Scanner(System.in);
		while (console.hasNextLine()) {
			server.run(console.nextLine());
		}
		server.stop();
	}
}
