/*
 * Plays each job of the bank plug-in end to end through Play. A test may write data files first,
 * then starts the plug-in and feeds it console lines such as join, eco, cmd, click, chat and kill.
 * It checks what was printed and each player's economy balance. Menu buttons are clicked by slot
 * number, so the expected texts also pin down the menu layouts. Each run() clears the captured
 * output first, so an assertion sees only what its own lines printed.
 */
package me.ag4.bank;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * One test for each job of the plug-in, played on the stand-in server.
 */
class JobsTest {
    /**
     * JUnit makes a new empty folder for each test, so no test sees another test's data files.
     */
    @TempDir
    File folder;

    static void assertHas(String printed, String... parts) {
        // The failure message carries the whole printed text, showing what was printed instead.
        for (String part : parts) assertTrue(printed.contains(part), "missing " + part + " in:\n" + printed);
    }

    @Test
    void startWritesItsFilesAndLoadsTheSavedBank() throws Exception {
        // These are written before Play starts the plug-in, so onEnable loads them into the bank
        // and level maps.
        Play.write(folder, "players.yml", "Al: 250\n");
        Play.write(folder, "levels.yml", "Al: 2\n");
        Play play = new Play(folder);
        assertTrue(play.read("config.yml").contains("max-Level1"));
        assertTrue(play.read("lang.yml").contains("Chat_Prefix"));
        // Bank money 250 comes from players.yml and the $5000 limit from level 2 in levels.yml,
        // while the personal $40 is the economy's.
        assertHas(play.run("join Al", "eco Al 40", "cmd Al bank", "click Al 11"),
                "Personal Money: $40", "Money: $250 | Money limit: $5000");
    }

    @Test
    void bankCommandOpensTheBankMenu() throws Exception {
        Play play = new Play(folder);
        assertHas(play.run("join Al", "eco Al 40", "cmd Al bank"), "[Al] opens \"Bank\"",
                "11: ENDER_CHEST \"Bank Account\"", "Bank Money: $0", "15: CHEST \"Personal Account\"",
                "Personal Money: $40", "31: BARRIER \"Close\"");
        assertHas(play.run("click Al 31"), "[Al] closes the menu");
    }

    @Test
    void bankAccountMenuLeadsToItsMenus() throws Exception {
        Play play = new Play(folder);
        // A new player starts at level 1, whose limit here is $1000.
        assertHas(play.run("join Al", "cmd Al bank", "click Al 11"), "opens \"Bank Account\"",
                "32: REDSTONE_TORCH \"Info\" Keep your money safe in the bank! | Money: $0 | Money limit: $1000");
        assertHas(play.run("click Al 11"), "opens \"Bank Deposit\"");
        // From each submenu, slot 31 leads back to Bank Account, where 13 opens Upgrade and 15
        // opens Withdraw.
        assertHas(play.run("click Al 31", "click Al 13"), "opens \"Bank Upgrade\"");
        assertHas(play.run("click Al 31", "click Al 15"), "opens \"Bank Withdraw\"");
        assertHas(play.run("click Al 31", "click Al 31"), "opens \"Bank\"");
    }

    @Test
    void depositMenuMovesAllOrHalf() throws Exception {
        Play play = new Play(folder);
        play.run("join Al", "eco Al 300", "cmd Al bank", "click Al 11", "click Al 11");
        // Slot 13 moves half, 300 / 2 = 150, and slot 11 then moves the remaining 150.
        assertHas(play.run("click Al 13"), "$150 has been deposited successfully");
        assertHas(play.run("click Al 11"), "$150 has been deposited successfully", "Amount to deposit: $0");
        assertEquals(0, play.balance("Al"));
        // With no personal money left, depositing all is refused as $0.
        assertHas(play.run("click Al 11"), "[Al] You cannot deposit $0");
        assertHas(play.run("click Al 31"), "Money: $300 | Money limit: $1000");
    }

    @Test
    void depositTypedAmount() throws Exception {
        Play play = new Play(folder);
        play.run("join Al", "eco Al 300", "cmd Al bank", "click Al 11", "click Al 11");
        assertHas(play.run("click Al 15"), "Type the amount you want to deposit", "[Al] closes the menu");
        // While an amount is awaited, other commands are cancelled and the prompt is repeated.
        assertHas(play.run("cmd Al bank"), "Please Type Amount or type ## to cancel", "  cancelled");
        // The typed 400 is above the 300 in hand, so nothing moves.
        assertHas(play.run("chat Al 400"), "[Al] BANK > You only have $300");
        assertHas(play.run("chat Al 200"), "$200 has been deposited successfully", "opens \"Bank Deposit\"");
        assertEquals(100, play.balance("Al"));
        assertHas(play.run("chat Al hello"), "<Al> hello");
        // ## ends the wait without moving money and reopens the deposit menu.
        assertHas(play.run("click Al 15", "chat Al ##"), "Deposit canceled", "opens \"Bank Deposit\"");
        assertHas(play.run("cmd Al bank"), "opens \"Bank\"", "Bank Money: $200");
    }

    @Test
    void withdrawMenuMovesAllOrHalf() throws Exception {
        Play.write(folder, "players.yml", "Al: 7\n");
        Play play = new Play(folder);
        play.run("join Al", "cmd Al bank", "click Al 11", "click Al 15");
        // Half of 7 rounds down to 3, leaving 4 in the bank.
        assertHas(play.run("click Al 13"), "$3 has been withdrawn successfully", "Amount to withdraw: $4");
        assertHas(play.run("click Al 11"), "$4 has been withdrawn successfully", "Amount to withdraw: $0");
        // All 7 reached the personal balance, which started at 0.
        assertEquals(7, play.balance("Al"));
        assertHas(play.run("click Al 11"), "[Al] You cannot withdraw $0");
        assertHas(play.run("click Al 31"), "opens \"Bank Account\"");
    }

    @Test
    void withdrawTypedAmount() throws Exception {
        Play.write(folder, "players.yml", "Al: 300\n");
        Play play = new Play(folder);
        play.run("join Al", "cmd Al bank", "click Al 11", "click Al 15");
        assertHas(play.run("click Al 15"), "Type the amount you want to withdraw");
        assertHas(play.run("cmd Al bank"), "Please Type Amount or type ## to cancel", "  cancelled");
        // 301 is above the 300 of bank money, and 0 and words are refused too, each keeping the
        // wait open.
        assertHas(play.run("chat Al 301"), "[Al] BANK > You only have $300");
        assertHas(play.run("chat Al 0"), "[Al] You cannot withdraw $0");
        assertHas(play.run("chat Al many"), "Please Type Amount or type ## to cancel");
        assertHas(play.run("chat Al 120"), "$120 has been withdrawn successfully", "opens \"Bank Withdraw\"");
        assertEquals(120, play.balance("Al"));
        assertHas(play.run("click Al 15", "chat Al ##"), "Draw canceled", "opens \"Bank Withdraw\"");
    }

    @Test
    void upgradeBuysTheNextLevel() throws Exception {
        Play play = new Play(folder);
        // Upgrade lists levels 1 to 4 in slots 10, 12, 14 and 16, with their limits and costs.
        assertHas(play.run("join Al", "eco Al 3000", "cmd Al bank", "click Al 11", "click Al 13"),
                "10: CHEST \"Open\" Level: 1 | Max: $1000 | Cost $0", "12: ENDER_CHEST \"Locked\" Level: 2 | Max: $5000 | Cost $2500",
                "14: ENDER_CHEST \"Locked\" Level: 3", "16: ENDER_CHEST \"Locked\" Level: 4 | Max: $100000 | Cost $50000");
        assertHas(play.run("click Al 12"), "[Al] Level-2 Purchased successfully");
        // 3000 - 2500 for level 2 = 500.
        assertEquals(500, play.balance("Al"));
        // The purchase writes levels.yml right away.
        assertTrue(play.read("levels.yml").contains("Al: 2"));
        assertHas(play.run("click Al 31"), "Level: 2", "Money limit: $5000");
    }

    @Test
    void deathMovesTheRatioToTheKiller() throws Exception {
        Play play = new Play(folder);
        // In kill, the first name dies and the second is the killer, so Bo loses a tenth of 500,
        // $50, which goes to Al.
        assertHas(play.run("join Al", "join Bo", "eco Bo 500", "kill Bo Al"),
                "[Bo] BANK > You lost $50 of your personal money", "[Al] BANK > You got $50");
        assertEquals(450, play.balance("Bo"));
        assertEquals(50, play.balance("Al"));
    }

    @Test
    void bankMoneyAndLevelsAreSavedAndNewPlayersStartAtZero() throws Exception {
        Play play = new Play(folder);
        play.run("join Al", "eco Al 3000", "cmd Al bank", "click Al 11", "click Al 13", "click Al 12");
        play.run("click Al 31", "click Al 11", "click Al 15", "chat Al 200");
        // The deposit made at level 2 is already on disk before the restart.
        assertTrue(play.read("players.yml").contains("Al: 200"));
        play.restart();
        // After the restart both saved values return, and Cy, never saved, starts with $0 at level
        // 1.
        assertHas(play.run("join Al", "cmd Al bank", "click Al 11"), "Money: $200 | Money limit: $5000");
        assertHas(play.run("join Cy", "cmd Cy bank", "click Cy 11"), "Level: 1", "Money: $0 | Money limit: $1000");
    }

    @Test
    void langTextsReplaceTheBuiltInOnes() throws Exception {
        // Owner texts in lang.yml for the Bank title, the chat prefix and the withdraw menu title.
        Play.write(folder, "lang.yml", "Bank: '&8Vault'\nChat_Prefix: '&aSAFE > '\nBank_Withdraw: '&8Take out'\n");
        Play play = new Play(folder);
        assertTrue(play.read("lang.yml").contains("Bank: '&8Vault'"));
        // Keys the owner left out are filled in with the built-in text, and the owner's own keys
        // are kept.
        assertTrue(play.read("lang.yml").contains("Chat_Deposit_Type"));
        assertHas(play.run("join Al", "cmd Al bank"), "[Al] opens \"Vault\"");
        play.restart();
        // The owner's prefix replaces BANK > in chat messages.
        assertHas(play.run("join Al", "cmd Al bank", "click Al 11", "click Al 11", "click Al 15"), "[Al] SAFE > Type the amount");
        // Written between runs, so the next start loads bank money 9.
        Play.write(folder, "players.yml", "Al: 9\n");
        play.restart();
        play.run("join Al", "cmd Al bank", "click Al 11");
        assertHas(play.run("click Al 15"), "opens \"Take out\"");
        // Slot 4 holds no button, so the click is only cancelled.
        assertHas(play.run("click Al 4"), "  cancelled");
        assertHas(play.run("click Al 13"), "$4 has been withdrawn successfully");
    }

    @Test
    void menusHoldTheirItemsAndOwnInventoryClicksPressNoButton() throws Exception {
        Play.write(folder, "players.yml", "Al: 100\n");
        Play play = new Play(folder);
        play.run("join Al", "eco Al 5000");
        // Each pair is the line that opens a menu and the title that menu must show.
        String[][] menus = {{"cmd Al bank", "Bank"}, {"click Al 11", "Bank Account"}, {"click Al 11", "Bank Deposit"},
                {"click Al 31", "Bank Account"}, {"click Al 15", "Bank Withdraw"}, {"click Al 31", "Bank Account"},
                {"click Al 13", "Bank Upgrade"}};
        for (String[] menu : menus) {
            assertHas(play.run(menu[0]), "opens \"" + menu[1] + "\"");
            for (String own : new String[] {"11 own", "12 own", "13 own", "15 own", "31 own"})
                assertEquals("  cancelled\n", play.run("click Al " + own), "own inventory below " + menu[1]);
            assertHas(play.run("click Al 4"), "  cancelled");
            assertHas(play.run("drag Al 4"), "  cancelled");
        }
        // No click moved money, so the personal 5000 and bank 100 are unchanged.
        assertEquals(5000, play.balance("Al"));
        assertHas(play.run("click Al 31"), "Money: $100 | Money limit: $1000");
    }
}
