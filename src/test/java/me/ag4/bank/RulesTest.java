/*
 * Pushes the bank rules to their edges through Play, as JobsTest does. It covers the level's cap
 * on bank money, which typed amounts count, and halves that round down to nothing. It also covers
 * buying levels strictly in order and deaths below ten or with no killer.
 */
package me.ag4.bank;

import static me.ag4.bank.JobsTest.assertHas;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules that the jobs rest on: limits, amounts, levels and deaths at their edges.
 */
class RulesTest {
    @TempDir
    File folder;

    @Test
    void depositsStopAtTheLevelLimit() throws Exception {
        Play play = new Play(folder);
        play.run("join Al", "eco Al 1500", "cmd Al bank", "click Al 11", "click Al 11");
        // Depositing all 1500 would pass the level-1 limit of 1000, so it is refused rather than
        // cut down.
        assertHas(play.run("click Al 11"), "[Al] BANK > You only have $1000 space");
        assertHas(play.run("click Al 13"), "$750 has been deposited successfully");
        // After 750, only 250 fits, so half of the remaining 750 (375) is refused.
        assertHas(play.run("click Al 13"), "[Al] BANK > You only have $250 space");
        assertHas(play.run("click Al 15", "chat Al 251"), "[Al] BANK > You only have $250 space");
        // Exactly the space left is accepted, and 1500 - 750 - 250 = 500 stays in hand.
        assertHas(play.run("chat Al 250"), "$250 has been deposited successfully");
        assertEquals(500, play.balance("Al"));
    }

    @Test
    void typedAmountsMustBeWholeNumbersAboveZero() throws Exception {
        Play play = new Play(folder);
        play.run("join Al", "eco Al 100", "cmd Al bank", "click Al 11", "click Al 11", "click Al 15");
        assertHas(play.run("chat Al 1.5"), "Please Type Amount or type ## to cancel", "  cancelled");
        // 3000000000 is above Java's int maximum, 2147483647, and is asked again like 1.5.
        assertHas(play.run("chat Al 3000000000"), "Please Type Amount or type ## to cancel");
        assertHas(play.run("chat Al 0"), "[Al] You cannot deposit $0");
        assertHas(play.run("chat Al 10"), "$10 has been deposited successfully");
        assertEquals(90, play.balance("Al"));
    }

    @Test
    void halfOfOneIsNothingToMove() throws Exception {
        Play.write(folder, "players.yml", "Al: 1\n");
        Play play = new Play(folder);
        play.run("join Al", "eco Al 1.9", "cmd Al bank", "click Al 11", "click Al 11");
        // Half of the 1.9 personal money and half of the 1 in the bank both come out as $0.
        assertHas(play.run("click Al 13"), "[Al] You cannot deposit $0");
        assertHas(play.run("click Al 31", "click Al 15", "click Al 13"), "[Al] You cannot withdraw $0");
        assertEquals(1.9, play.balance("Al"));
        assertHas(play.run("click Al 31"), "Money: $1 |");
    }

    @Test
    void onlyTheNextLevelCanBeBoughtAndOnlyWithItsCost() throws Exception {
        Play play = new Play(folder);
        play.run("join Al", "eco Al 2499.5", "cmd Al bank", "click Al 11", "click Al 13");
        // The balance is 0.5 short of the 2500 cost and prints with its decimals.
        assertHas(play.run("click Al 12"), "[Al] BANK > You only have $2499.5");
        assertEquals("  cancelled\n", play.run("click Al 14"));
        play.run("eco Al 13000");
        assertHas(play.run("click Al 12"), "Level-2 Purchased successfully");
        // Owned levels and skips beyond the next level do nothing.
        assertEquals("  cancelled\n", play.run("click Al 12"));
        assertEquals("  cancelled\n", play.run("click Al 16"));
        // 13000 - 2500 - 10000 = 500, so level 3 costs 10000 here.
        assertHas(play.run("click Al 14"), "Level-3 Purchased successfully");
        assertEquals(500, play.balance("Al"));
    }

    @Test
    void deathTakesNothingBelowTenAndNeedsNoKiller() throws Exception {
        Play play = new Play(folder);
        play.run("join Al", "join Bo", "eco Al 9", "eco Bo 100");
        // Al's 9 is under ten, so only the death line is printed.
        assertEquals("Al was slain by Bo\n", play.run("kill Al Bo"));
        assertEquals(9, play.balance("Al"));
        // A death with no killer still takes a tenth, $10 of 100, and pays nobody.
        String printed = play.run("kill Bo");
        assertHas(printed, "[Bo] BANK > You lost $10 of your personal money");
        assertFalse(printed.contains("You got"));
        assertEquals(90, play.balance("Bo"));
    }
}
