// Stand-in for a Spigot 1.16.5 server: it loads one plug-in jar from its plugin.yml, hands the plug-in
// the stand-in API and an economy, and turns console lines into the players' actions.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.PluginClassLoader;

public class StandInServer implements Server, PluginManager, ServicesManager {
    static final String USAGE = "Console lines: join <player> | eco <player> <amount> | cmd <player> <command> | "
            + "chat <player> <text> | click <player> <slot> [own] | drag <player> <slot> | kill <player> [<killer>] | stop";

    private final File folder;
    private final PrintStream out;
    private final StandInEconomy economy = new StandInEconomy();
    private final Map<Class<?>, Object> services = new HashMap<>();
    private final Map<Class<?>, List<Handler>> handlers = new HashMap<>();
    private final Map<String, StandInPlayer> players = new HashMap<>();
    private PluginClassLoader plugin;

    /** A server whose plug-ins keep their data in folder/plugins, printing on out. */
    public StandInServer(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        services.put(Economy.class, economy);
        Bukkit.setServer(this);
    }

    /** java -jar bank-stubs.jar <plug-in jar>: plays the plug-in from standard input, in this folder. */
    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("Usage: java -jar bank-stubs-1.0.jar <plug-in jar>");
            System.exit(2);
        }
        StandInServer server = new StandInServer(new File("."), System.out);
        server.enable(new File(args[0]).toURI().toURL());
        System.out.println(USAGE);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine())
            server.handle(line);
        server.disable();
    }

    public StandInEconomy getEconomy() {
        return economy;
    }

    /** Loads the plug-in at location, a jar or a folder of classes with its plugin.yml, and enables it. */
    public void enable(URL location) throws Exception {
        plugin = new PluginClassLoader(location, getClass().getClassLoader(), this, new File(folder, "plugins"));
        out.println("[" + plugin.getPluginName() + "] Enabling " + plugin.getPluginName() + " v" + plugin.getVersion());
        plugin.getPlugin().onEnable();
    }

    public void disable() throws IOException {
        out.println("[" + plugin.getPluginName() + "] Disabling " + plugin.getPluginName() + " v" + plugin.getVersion());
        plugin.getPlugin().onDisable();
        plugin.close();
    }

    /** Runs one console line. */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+", 3);
        try {
            switch (words[0]) {
                case "join":
                    join(words[1]);
                    break;
                case "eco":
                    economy.setBalance(words[1], Double.parseDouble(words[2]));
                    out.println(words[1] + " has " + economy.getBalance(words[1]));
                    break;
                case "cmd":
                    command(player(words[1]), words[2]);
                    break;
                case "chat":
                    chat(player(words[1]), words[2]);
                    break;
                case "click":
                    String[] slot = words[2].split("\\s+");
                    click(player(words[1]), Integer.parseInt(slot[0]), slot.length > 1 && slot[1].equals("own"));
                    break;
                case "drag":
                    drag(player(words[1]), Integer.parseInt(words[2]));
                    break;
                case "kill":
                    kill(player(words[1]), words.length > 2 ? player(words[2]) : null);
                    break;
                case "":
                    break;
                default:
                    out.println(USAGE);
            }
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            out.println(USAGE);
        } catch (IllegalArgumentException e) {
            out.println(e.getMessage());
        }
    }

    private StandInPlayer player(String name) {
        StandInPlayer player = players.get(name);
        if (player == null) throw new IllegalArgumentException(name + " is not online");
        return player;
    }

    private void join(String name) {
        if (players.containsKey(name)) throw new IllegalArgumentException(name + " is already online");
        StandInPlayer player = new StandInPlayer(name, out);
        players.put(name, player);
        out.println(name + " joined the game");
        call(new PlayerJoinEvent(player));
    }

    /** The command line, without its slash, goes to the plug-in unless a listener cancels it. */
    private void command(StandInPlayer player, String text) {
        PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, "/" + text);
        if (call(event)) return;
        String[] words = event.getMessage().substring(1).split(" ");
        // Only names listed in plugin.yml match, exactly as typed; Spigot also accepts their
        // aliases and any letter case, which here get the unknown-command reply.
        if (!plugin.getCommands().containsKey(words[0])) {
            player.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        // The boolean from onCommand is dropped; on false, Spigot sends the player the command's
        // usage from plugin.yml.
        plugin.getPlugin().onCommand(player, new Command() { }, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    private void chat(StandInPlayer player, String text) {
        // Only the deprecated PlayerChatEvent is called; Spigot calls AsyncPlayerChatEvent first,
        // so a listener for that never hears chat here.
        PlayerChatEvent event = new PlayerChatEvent(player, text);
        if (!call(event)) out.println("<" + player.getName() + "> " + event.getMessage());
    }

    /** A click on the slot of the open menu, or of the player's own inventory below it. */
    private void click(StandInPlayer player, int slot, boolean own) {
        if (player.view == null) throw new IllegalArgumentException(player.getName() + " has no menu open");
        Inventory clicked = own ? player.view.getBottomInventory() : player.view.getTopInventory();
        if (slot < 0 || slot >= clicked.getSize()) throw new IllegalArgumentException("No slot " + slot + " there");
        call(new InventoryClickEvent(player.view, clicked, slot));
    }

    private void drag(StandInPlayer player, int slot) {
        if (player.view == null) throw new IllegalArgumentException(player.getName() + " has no menu open");
        if (slot < 0 || slot >= player.view.getTopInventory().getSize())
            throw new IllegalArgumentException("No slot " + slot + " in the menu");
        // The slot is only checked: the event gets the view alone, with none of the dragged slots
        // or items that Spigot's carries.
        call(new InventoryDragEvent(player.view));
    }

    private void kill(StandInPlayer player, StandInPlayer killer) {
        out.println(player.getName() + (killer == null ? " died" : " was slain by " + killer.getName()));
        player.killer = killer;
        call(new PlayerDeathEvent(player));
        player.killer = null;
    }

    /** Hands the event to each handler kept for its type, LOWEST priority first; true when it ends cancelled. */
    private boolean call(Event event) {
        // Handlers are looked up by the event's exact class, so one kept for a supertype such as
        // InventoryEvent never runs; Spigot refuses to register such a handler unless that class
        // has its own handler list.
        for (Handler handler : handlers.getOrDefault(event.getClass(), Collections.<Handler>emptyList())) {
            try {
                handler.method.invoke(handler.listener, event);
            } catch (InvocationTargetException e) {
                out.println("Could not pass event " + event.getEventName() + " to " + plugin.getPluginName() + ":");
                e.getCause().printStackTrace(out);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        boolean cancelled = event instanceof Cancellable && ((Cancellable) event).isCancelled();
        if (cancelled) out.println("  cancelled");
        return cancelled;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // Only methods declared on the listener's own class are kept, and ignoreCancelled is never
        // read, so unlike on Spigot a cancelled event still reaches handlers that set it.
        for (Method method : listener.getClass().getDeclaredMethods()) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            if (annotation == null || method.getParameterCount() != 1) continue;
            List<Handler> list = handlers.computeIfAbsent(method.getParameterTypes()[0], type -> new ArrayList<>());
            list.add(new Handler(listener, method, annotation.priority()));
            list.sort(Comparator.comparing(handler -> handler.priority));
        }
    }

    public <T> T load(Class<T> service) {
        return service.cast(services.get(service));
    }

    public String getVersion() {
        return "stand-in (MC: 1.16.5)";
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public ServicesManager getServicesManager() {
        return this;
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // Any size is taken; Spigot throws IllegalArgumentException unless it is a multiple of 9.
        return new StandInInventory(owner, size, title);
    }

    private static final class Handler {
        final Listener listener;
        final Method method;
        final EventPriority priority;

        Handler(Listener listener, Method method, EventPriority priority) {
            this.listener = listener;
            this.method = method;
            this.priority = priority;
        }
    }
}
