/*
 * Static helpers that resolve players by UUID, collect players known to the server, and run
 * commands as a player after substituting @p and @a. dispatchCommand and dispatchCommandAll call
 * each other to expand @a.
 */
package renlania.util;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class Utils {
	
    public static Player getPlayer(UUID uuid) {
        Player player = Bukkit.getPlayer(uuid);
        // Fallback through the offline record; the result stays null when that player is not
        // online.
        if (player == null) player = Bukkit.getOfflinePlayer(uuid).getPlayer();
        return player;
    }

    @SuppressWarnings("deprecation")
    public static Player[] getPlayers() {
        List<Player> listPlayers = new ArrayList<Player>();
        listPlayers.addAll(Bukkit.getOnlinePlayers());
        for (OfflinePlayer offlinePlayer : Bukkit.getOfflinePlayers()) {
            // An offline player has no Player, and an online one is listed already.
            Player player = offlinePlayer.getPlayer();
            if (player != null && !listPlayers.contains(player)) listPlayers.add(player);
        }
        return listPlayers.toArray(new Player[listPlayers.size()]);
    }

    public static void dispatchCommand(Player player, String command) {

        command = command.replaceAll("@p", player.getName());
        if (command.contains("@a")) dispatchCommandAll(command);
        else Bukkit.dispatchCommand(player, command);

    }

    public static void dispatchCommandAll(String command) {

        for (Player player : Bukkit.getOnlinePlayers()) {
            // Rewriting @a to @p keeps the nested call from fanning out again, and each command
            // runs with that player as sender.
            dispatchCommand(player, command.replaceAll("@a", "@p"));
        }

    }

}
