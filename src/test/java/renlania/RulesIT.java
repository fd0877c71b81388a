package renlania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules and error paths that RenlaNia's jobs rest on.
 */
class RulesIT {
	@TempDir
	Path folder;

	Console console;

	@BeforeEach
	void start() throws Exception { console = new Console(folder); }

	@AfterEach
	void stop() throws Exception { console.close(); }

	@Test
	void belowConditionsPassUnderTheScoreAndNeedTheirObjective() throws Exception {
		console.type("join P", "join Q", "cmdhks condition add c1 deaths below 1 say @t clean", "cmdhks condition add c2 none above -1 say @t none");
		assertEquals("", console.type("tick 10"));
		assertEquals("[CONSOLE] Q clean\n", console.type("scoreboard players set P deaths 1", "tick 10"));
	}

	@Test
	void timersStartAgainAfterRunning() throws Exception {
		assertEquals("[CONSOLE] tick\n[CONSOLE] tick\n", console.type("cmdhks timer add t1 2 say tick", "tick 80"));
	}

	@Test
	void subcommandsNeedTheirOwnPermission() throws Exception {
		assertEquals("[to P] §7[AMP] Insufficient permission.\n§7Conditions:\n",
				console.type("join P", "as P cmdhks condition add c1 kills above 5 say hi", "cmdhks condition list"));
	}

	@Test
	void ifWithoutElseRunsNothingWhenFalse() throws Exception {
		assertEquals("", console.type("join P", "cmdhks if P 3 say yes"));
	}

	@Test
	void aBlockHoldsOneCommandAndRemoveNeedsOne() throws Exception {
		console.type("join P", "op P", "give P stick", "as P cmdhks set add say one", "click P 1 2 3", "as P cmdhks set add say two", "click P 1 2 3",
				"as P cmdhks set remove");
		assertEquals("", console.type("click P 4 5 6"));
		assertEquals("[CONSOLE] two\n", console.type("give P air", "click P 1 2 3"));
	}

	@Test
	void wrongArgumentsPrintTheUsage() throws Exception {
		assertEquals("§7[CmdHks] The player was not found.\n/cmdhks text <player> <text> ～ [END] : Send the text to the player.\n",
				console.type("cmdhks text Z hello"));
		assertEquals("/cmdhks condition add <id> <name> <above/below> <score> <command> : Add the condition.\n",
				console.type("cmdhks condition add c1 kills above 5"));
		assertEquals("/cmdhks timer remove <id> : Remove the command which dispachs at regular intervals.\n", console.type("cmdhks timer remove"));
	}
}
