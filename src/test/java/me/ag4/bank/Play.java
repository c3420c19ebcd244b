package me.ag4.bank;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandInServer;

/**
 * The plug-in on the stand-in server, loaded from its plugin.yml on the class path, played by
 * console lines; what the server prints is what the players see.
 */
class Play {
    private final File folder;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private StandInServer server;

    Play(File folder) throws Exception {
        this.folder = folder;
        start();
    }

    private void start() throws Exception {
        // Everything the server prints is caught here, so run() can return it.
        server = new StandInServer(folder, new PrintStream(printed, true, "UTF-8"));
        // "." against plugin.yml's URL gives the folder that holds it, from where the plug-in is
        // loaded.
        server.enable(new URL(Play.class.getClassLoader().getResource("plugin.yml"), "."));
    }

    void restart() throws Exception {
        // The old server is disabled before a new one starts on the same folder, so saved files
        // are read back.
        server.disable();
        start();
    }

    /** Runs the console lines and gives what they printed. */
    String run(String... lines) throws UnsupportedEncodingException {
        // run() returns only the output of its own lines.
        printed.reset();
        for (String line : lines) server.handle(line);
        return printed.toString("UTF-8");
    }

    double balance(String player) {
        return server.getEconomy().getBalance(player);
    }

    /** A file of the plug-in's data folder. */
    String read(String name) throws IOException {
        // The plug-in's data folder is plugins/Bank inside the test folder.
        return new String(Files.readAllBytes(new File(folder, "plugins/Bank/" + name).toPath()), StandardCharsets.UTF_8);
    }

    /** Writes a data file before the plug-in starts, as an owner would. */
    static void write(File folder, String name, String text) throws IOException {
        File file = new File(folder, "plugins/Bank/" + name);
        // The folders must be made here because the plug-in has not run yet to create them.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
