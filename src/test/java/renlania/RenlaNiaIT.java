/*
 * Runs the plug-in end to end: each test starts a server through Console in its own empty folder,
 * types console lines at it and checks the printed text or the files written under
 * plugins/RenlaNia. Console.type returns only what was printed before its end mark, so
 * assertEquals pins the exact output of the lines typed in that one call. Lines such as join, op,
 * give, click, interact, break and tick act out players, items and time; text sent to player P
 * shows as "[to P]", and a say shows its sender in brackets. Data pass from one server to the next
 * only through the folder, which restart relies on.
 */
package renlania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * One test for each job of RenlaNia, then the rules and error paths that they rest on, typed at the stand-in
 * server's console.
 */
class RenlaNiaIT {
	/**
	 * JUnit gives each test a new empty folder, so every test starts from the plug-in's defaults
	 * with no saved data.
	 */
	@TempDir
	Path folder;

	Console console;

	@BeforeEach
	void start() throws Exception { console = new Console(folder); }

	/**
	 * Console.close stops the server only while it still runs, so this is harmless after a test
	 * has stopped it itself.
	 */
	@AfterEach
	void stop() throws Exception { console.close(); }

	/**
	 * For example, data("holders.yml") is plugins/RenlaNia/holders.yml inside the server folder.
	 */
	Path data(String name) { return folder.resolve("plugins/RenlaNia/" + name); }

	/**
	 * The old server must stop first, because stopping saves the plug-in's data, which the new one
	 * then reads from the same folder.
	 */
	void restart() throws Exception { console.stop(); console = new Console(folder); }

	@Test
	void startWritesConfigAndStopSaves() throws Exception {
		String printed = console.started;
		// An empty folder has no data, so each of the three stores loads zero entries.
		assertTrue(printed.contains("Loaded 0 holders.") && printed.contains("Loaded 0 flags.") && printed.contains("Loaded 0 conditions."));
		assertEquals("set:\n  option:\n    break: break\n", Files.readString(data("config.yml")));
		assertTrue(console.stop().contains("Saved 0 conditions."));
		assertTrue(Files.exists(data("holders.yml")) && Files.exists(data("flags.yml")));
		// Edited while no server runs; the check below shows that a later start keeps an existing
		// config instead of writing the default over it.
		Files.writeString(data("config.yml"), "set:\n  option:\n    break: smash\n");
		console = new Console(folder);
		assertTrue(Files.readString(data("config.yml")).contains("break: smash"));
	}

	@Test
	void helpPrintsEveryUsageInTheSendersLanguage() throws Exception {
		// A bare cmdhks, help and an unknown subcommand each print the command list, so the help
		// line appears three times.
		String printed = console.type("cmdhks", "cmdhks help", "cmdhks nothing");
		assertEquals(3, printed.lines().filter(line -> line.equals("/cmdhks help : View commands list.")).count());
		assertTrue(printed.contains("/cmdhks let <player> <command> : Let the player dispatch the command."));
		assertTrue(console.type("join J ja_JP", "as J cmdhks").contains("[to J] /cmdhks : 基本コマンドです。"));
	}

	@Test
	void onlyOperatorsRunCommands() throws Exception {
		// P is not an operator yet, so the command is refused; after op P the same line succeeds.
		assertTrue(console.type("join P", "as P cmdhks save").contains("[to P] §7[AMP] Insufficient permission."));
		assertTrue(console.type("op P", "as P cmdhks save").contains("[to P] §7[AMP] Saved the plugin."));
	}

	@Test
	void reloadReadsTheDataAgain() throws Exception {
		// The flag is saved as true, then set to false in memory only; reload must read the saved
		// true back, so if picks yes.
		console.type("join P", "cmdhks flag P 3 true", "cmdhks save", "cmdhks flag P 3 false");
		assertTrue(console.type("cmdhks reload").contains("Reloaded the plugin."));
		assertTrue(console.type("cmdhks if P 3 say yes : say no").contains("[CONSOLE] yes"));
	}

	@Test
	void saveKeepsHoldersFlagsAndConditions() throws Exception {
		// P makes the stick a command item and hangs say kept on block 1 2 3; c1 then passes for P
		// at 6 kills, above 5, and marks P as done.
		console.type("join P", "op P", "give P stick", "as P cmdhks set add say kept", "click P 1 2 3", "give P air",
				"cmdhks flag P 3 true", "cmdhks condition add c1 kills above 5 say @t wins", "scoreboard players set P kills 6", "tick 10");
		assertTrue(console.type("cmdhks save").contains("Saved the plugin."));
		assertTrue(Files.readString(data("conditions.yml")).contains("completedPlayers:\n    P: true"));
		// After the restart the hung command, the flag and the condition all come back, and P's
		// saved done mark keeps c1 from running for P again.
		restart();
		String printed = console.type("join P", "click P 1 2 3", "cmdhks if P 3 say yes : say no", "cmdhks condition list",
				"scoreboard players set P kills 6", "tick 10");
		assertTrue(printed.contains("[CONSOLE] kept") && printed.contains("[CONSOLE] yes") && printed.contains("c1: kills-above 5"));
		assertFalse(printed.contains("[CONSOLE] P wins"));
	}

	@Test
	void listenersKeepTheHoldersThatReloadAndSaveUse() throws Exception {
		// The reload comes before the item is used, so the listeners must work on the holders that
		// reload built, and save must write those same holders.
		console.type("join P", "op P", "cmdhks reload", "give P stick", "as P cmdhks set add say kept", "click P 1 2 3", "cmdhks save");
		assertTrue(Files.readString(data("holders.yml")).contains("command: say kept"));
		// Block holders are keyed by world name and x y z joined with underscores, so this adds
		// one for block 4 5 6.
		Files.writeString(data("holders.yml"), "world_4_5_6:\n  command: say read\n  option: ''\n");
		assertTrue(console.type("cmdhks reload", "give P air", "click P 4 5 6").contains("[CONSOLE] read"));
	}

	@Test
	void saveKeepsTimers() throws Exception {
		// The timer must survive both a reload and a full restart; the list prints only its id.
		console.type("cmdhks timer add t1 2 say tick", "cmdhks save", "cmdhks reload");
		assertEquals("t1\n", console.type("cmdhks timer list"));
		restart();
		assertEquals("t1\n", console.type("cmdhks timer list"));
	}

	@Test
	void setPutsCommandItems() throws Exception {
		console.type("join P", "join Q", "op P");
		// P has joined but holds nothing, so set add prints its usage and set remove fails.
		assertTrue(console.type("as P cmdhks set add say hi").contains("[to P] /cmdhks set add <command> :"));
		assertTrue(console.type("as P cmdhks set remove").contains("[to P] §7[CmdHks] Could not remove the command."));
		assertEquals("§7[AMP] Player only.\n§7[AMP] Player only.\n", console.type("cmdhks set add say hi", "cmdhks set remove"));
		assertTrue(console.type("give P stick", "as P cmdhks set add say hi").contains("[to P] §7[CmdHks] Added the command."));
		// P's click with the command item hangs the command on the block; Q's plain click then
		// runs it.
		assertTrue(console.type("click P 1 2 3", "click Q 1 2 3").contains("[CONSOLE] hi"));
		assertTrue(console.type("as P cmdhks set remove").contains("[to P] §7[CmdHks] Removed the command."));
	}

	@Test
	void commandItemsHangAndTakeOffCommands() throws Exception {
		console.type("join P", "join Q", "op P", "give P stick", "as P cmdhks set add say hung");
		// While P holds the command item, clicking a block or the entity Q hangs the command on
		// each.
		assertEquals("[to P] §7[CmdHks] Added the command.\n[to P] §7[CmdHks] Added the command.\n", console.type("click P 1 2 3", "interact P Q"));
		// As a non-operator, P's command item does nothing, so clicking another block prints
		// nothing.
		assertEquals("", console.type("deop P", "click P 4 5 6", "op P"));
		console.type("as P cmdhks set remove");
		// Without operator rights P's click just runs the hung command, even though set remove
		// made the stick a removal item.
		assertEquals("[CONSOLE] hung\n", console.type("deop P", "click P 1 2 3", "op P"));
		// Back as an operator, the removal item takes the command off the block and off Q.
		assertEquals(2, console.type("click P 1 2 3", "interact P Q").lines().filter(line -> line.equals("[to P] §7[CmdHks] Removed the command.")).count());
		assertFalse(console.type("give P air", "click P 1 2 3", "interact P Q").contains("hung"));
	}

	@Test
	void clickingABlockRunsItsCommandForTheClicker() throws Exception {
		console.type("join P", "join Q", "op P", "give P stick", "as P cmdhks set add say hello @p", "click P 1 2 3");
		// @p becomes the clicker, so Q's click prints hello Q; the block at 1 2 4 holds nothing.
		assertTrue(console.type("click Q 1 2 3").contains("[CONSOLE] hello Q"));
		assertFalse(console.type("click Q 1 2 4").contains("hello"));
	}

	@Test
	void entitiesRunTheirCommands() throws Exception {
		console.type("join P", "join Q", "join R", "npc Guide", "op P", "give P stick", "as P cmdhks set add say met @p",
				"interact P Guide", "interact P Q", "give P air", "cmdhks save");
		String holders = Files.readString(data("holders.yml"));
		// The NPC is kept under its name and the player Q under the UUID that offline-mode servers
		// derive from "OfflinePlayer:" and the name.
		assertTrue(holders.contains("Guide:") && holders.contains(UUID.nameUUIDFromBytes("OfflinePlayer:Q".getBytes()) + ":"));
		assertTrue(console.type("interact R Guide").contains("[CONSOLE] met R"));
		assertTrue(console.type("interact R Q").contains("[CONSOLE] met R"));
	}

	@Test
	void breakingABlockWithTheBreakOptionRunsItsCommand() throws Exception {
		console.stop();
		// Written while no server runs, so the next start loads a holder with the BREAK option
		// directly.
		Files.writeString(data("holders.yml"), "world_1_2_3:\n  command: say boom @p\n  option: BREAK\n");
		console = new Console(folder);
		// Each break prints cancelled or broken: the holder's block runs its command with @p as
		// the breaker and the break is cancelled, while 4 5 6 breaks normally.
		assertEquals("[CONSOLE] boom P\ncancelled\n", console.type("join P", "break P 1 2 3"));
		assertEquals("broken\n", console.type("break P 4 5 6"));
		assertFalse(console.type("click P 1 2 3").contains("boom"));
	}

	@Test
	void optionItemsHangCommandsThatRunOnBreak() throws Exception {
		console.type("join P", "op P", "give P stick");
		// A :break prefix sets the item's option, and the holder hung by the next click carries
		// it.
		assertTrue(console.type("as P cmdhks set add :break say boom").contains("[to P] §7[CmdHks] Added the command."));
		assertEquals("[to P] §7[CmdHks] Added the command.\n", console.type("click P 1 2 3"));
		assertEquals("[CONSOLE] boom\ncancelled\n", console.type("give P air", "break P 1 2 3"));
	}

	@Test
	void multiRunsEachCommand() throws Exception {
		// The line is split at the comma and each part runs on its own: say a, then say b c.
		assertEquals("[CONSOLE] a\n[CONSOLE] b c\n", console.type("cmdhks multi say a , say b c"));
	}

	@Test
	void flagSetsAPlayersFlag() throws Exception {
		console.type("join P", "cmdhks flag P 3 true");
		assertTrue(console.type("cmdhks if P 3 say yes : say no").contains("[CONSOLE] yes"));
		// An unknown player prints the error followed by the usage.
		assertEquals("§7[CmdHks] The player was not found.\n/cmdhks flag <player> <id> <true/false> : Change the flag status.\n",
				console.type("cmdhks flag Z 3 true"));
		// A non-numeric flag id prints the usage alone.
		assertEquals("/cmdhks flag <player> <id> <true/false> : Change the flag status.\n", console.type("cmdhks flag P x true"));
	}

	@Test
	void ifRunsTheCommandThatTheFlagOrPermissionChooses() throws Exception {
		console.type("join P", "cmdhks flag P 3 true");
		// A numeric second word is a flag id: flag 3 is true and flag 4 was never set, so the else
		// branch runs.
		assertEquals("[CONSOLE] yes\n[CONSOLE] no\n", console.type("cmdhks if P 3 say yes : say no", "cmdhks if P 4 say yes : say no"));
		// A non-numeric second word is checked as a permission, which P holds only once it is an
		// operator.
		assertEquals("[CONSOLE] no\n", console.type("cmdhks if P some.permission say yes : say no"));
		assertEquals("[CONSOLE] yes\n", console.type("op P", "cmdhks if P some.permission say yes : say no"));
		// With no player found the command stops at the error and runs neither branch.
		assertEquals("§7[CmdHks] The player was not found.\n", console.type("cmdhks if Z 3 say yes"));
	}

	@Test
	void textIsSentToThePlayer() throws Exception {
		// The text ends at [END], so the x after it is dropped.
		assertEquals("[to P] hello world\n", console.type("join P", "cmdhks text P hello world [END] x"));
	}

	@Test
	void conditionsRunOnceForEachPlayerThatPasses() throws Exception {
		assertTrue(console.type("cmdhks condition add c1 kills above 5 say @t wins").contains("Added the condition."));
		assertTrue(console.type("cmdhks condition list").contains("§7c1: kills-above 5 command: say @t wins"));
		console.type("join P", "join Q", "scoreboard players set P kills 6", "scoreboard players set Q kills 5");
		// P's 6 is above 5 and Q's 5 is not, so only P wins, with @t replaced by P.
		assertEquals("[CONSOLE] P wins\n", console.type("tick 20"));
		assertTrue(console.type("cmdhks condition remove c1").contains("Removed the condition."));
		assertEquals("§7Conditions:\n", console.type("cmdhks condition list"));
	}

	@Test
	void timersRunTheirCommandEachCycle() throws Exception {
		console.type("cmdhks timer add t1 2 say tick");
		assertEquals("t1\n", console.type("cmdhks timer list"));
		// A period of 2 comes to 40 ticks here: 39 ticks print nothing and the 40th runs the
		// command.
		assertEquals("", console.type("tick 39"));
		assertEquals("[CONSOLE] tick\n", console.type("tick 1"));
		console.type("cmdhks timer remove t1");
		assertEquals("", console.type("tick 40", "cmdhks timer list"));
	}

	@Test
	void letMakesThePlayerRunTheCommand() throws Exception {
		assertEquals("[P] hi P\n", console.type("join P", "cmdhks let P say hi @p"));
		// With @a there is one run per online player, each with that player as sender and name.
		assertEquals("[P] hi P\n[Q] hi Q\n", console.type("join Q", "cmdhks let P say hi @a"));
		assertEquals("§7[CmdHks] The player was not found.\n", console.type("cmdhks let Z say hi"));
	}

	@Test
	void playersGetTextsInTheirLanguage() throws Exception {
		String printed = console.type("join J ja_JP", "join P", "as J cmdhks save", "as P cmdhks save");
		// Each player gets the refusal in its own locale; P, joined without one, gets English.
		assertTrue(printed.contains("[to J] §7[AMP] 権限がありません。") && printed.contains("[to P] §7[AMP] Insufficient permission."));
	}

	@Test
	void changedTextsAreReadAgain() throws Exception {
		console.type("cmdhks save");
		// Save writes the language files, the Japanese one among them.
		assertTrue(Files.readString(data("lang/ja_JP.lang")).contains("error.insufficient_permission=§7[AMP] 権限がありません。"));
		Path english = data("lang/en_US.lang");
		// Changes the English refusal on disk; reload and a later restart must both use the edited
		// text rather than writing the bundled one back.
		Files.writeString(english, Files.readString(english).replace("Insufficient permission.", "Not allowed."));
		assertTrue(console.type("cmdhks reload", "join P", "as P cmdhks save").contains("[to P] §7[AMP] Not allowed."));
		restart();
		assertTrue(console.type("join P", "as P cmdhks save").contains("[to P] §7[AMP] Not allowed."));
	}

	// The rules and error paths that the jobs rest on

	@Test
	void belowConditionsPassUnderTheScoreAndNeedTheirObjective() throws Exception {
		// deaths has no objective until a score is set, and none never gets one, so the first ten
		// ticks run nothing.
		console.type("join P", "join Q", "cmdhks condition add c1 deaths below 1 say @t clean", "cmdhks condition add c2 none above -1 say @t none");
		assertEquals("", console.type("tick 10"));
		// Once deaths exists, P's 1 is not below 1 while Q passes.
		assertEquals("[CONSOLE] Q clean\n", console.type("scoreboard players set P deaths 1", "tick 10"));
	}

	@Test
	void timersStartAgainAfterRunning() throws Exception {
		// 80 ticks are two 40-tick periods, so the timer must start again after its first run.
		assertEquals("[CONSOLE] tick\n[CONSOLE] tick\n", console.type("cmdhks timer add t1 2 say tick", "tick 80"));
	}

	@Test
	void subcommandsNeedTheirOwnPermission() throws Exception {
		// Non-operator P is refused the add, so the list stays empty.
		assertEquals("[to P] §7[AMP] Insufficient permission.\n§7Conditions:\n",
				console.type("join P", "as P cmdhks condition add c1 kills above 5 say hi", "cmdhks condition list"));
	}

	@Test
	void ifWithoutElseRunsNothingWhenFalse() throws Exception {
		assertEquals("", console.type("join P", "cmdhks if P 3 say yes"));
	}

	@Test
	void aBlockHoldsOneCommandAndRemoveNeedsOne() throws Exception {
		// Hanging say two on the same block replaces say one; set remove then makes the stick a
		// removal item.
		console.type("join P", "op P", "give P stick", "as P cmdhks set add say one", "click P 1 2 3", "as P cmdhks set add say two", "click P 1 2 3",
				"as P cmdhks set remove");
		// The removal item on a block without a command prints nothing.
		assertEquals("", console.type("click P 4 5 6"));
		assertEquals("[CONSOLE] two\n", console.type("give P air", "click P 1 2 3"));
	}

	@Test
	void wrongArgumentsPrintTheUsage() throws Exception {
		// An unknown player prints the error followed by the usage.
		assertEquals("§7[CmdHks] The player was not found.\n/cmdhks text <player> <text> ～ [END] : Send the text to the player.\n",
				console.type("cmdhks text Z hello"));
		assertEquals("/cmdhks condition add <id> <name> <above/below> <score> <command> : Add the condition.\n",
				console.type("cmdhks condition add c1 kills above 5"));
		assertEquals("/cmdhks timer remove <id> : Remove the command which dispachs at regular intervals.\n", console.type("cmdhks timer remove"));
	}
}
