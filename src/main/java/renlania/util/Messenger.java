/*
 * Sends a translated message to a command sender, giving the translator the player when the sender
 * is one and null otherwise.
 */
package renlania.util;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Messenger {
	private Translator translator;
	
	public Messenger(Translator translator) { this.translator = translator; }
	
	public void sendCommandMessage(CommandSender sender, String message) {
		Player player = null;
		if (sender instanceof Player) player = (Player) sender;
		sender.sendMessage(translator.translate(player, message));
	}
}
