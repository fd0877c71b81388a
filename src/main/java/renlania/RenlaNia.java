package renlania;

import renlania.command.basic.CmdHksBasicCommand;
import renlania.listener.CmdHksBlockListener;
import renlania.listener.CmdHksPlayerListener;
import renlania.task.TickTask10;
import renlania.task.TickTask20;
import renlania.util.CommandHolderData;
import renlania.util.ConditionData;
import renlania.util.FlagData;
import renlania.util.Messenger;
import renlania.util.TimerData;
import renlania.util.Translator;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.Scoreboard;

/**
 * CmdHks プラグインのメインクラス
 *
 */
public class RenlaNia extends JavaPlugin {
	/**
	 * Static handle to the running plugin, assigned first in onEnable; command classes such as the
	 * flag command reach the data sets through it.
	 */
	public static RenlaNia plugin;

	// メインロガー
	public Logger logger;

	// メインスコアボード
	public Scoreboard board;

	// スケジューラー
	public BukkitScheduler scheduler;

	// 多言語対応ツール
	public Translator translator;

	// メッセージ送信ツール
	public Messenger messenger;

	// コマンドを実行するメインコマンドのクラス
	public CmdHksBasicCommand command;

	public CommandHolderData dataCommandHolders;
	public FlagData dataFlags;
	public ConditionData dataConditions;
	public TimerData dataTimers;

	/**
	 * プラグインの有効化時のメソッド
	 */
	@Override
	public void onEnable() {
		// Must be assigned before the command tree is built below, because command code reaches
		// the plugin through this static field.
		plugin = this;
		logger = this.getLogger();
		board = this.getServer().getScoreboardManager().getMainScoreboard();
		scheduler = this.getServer().getScheduler();

		// The translator has to exist before the commands are created, since every subcommand
		// constructor registers its en_US and ja_JP default texts with it.
		translator = new Translator(new File(this.getDataFolder(), "lang"));
		messenger = new Messenger(translator);

		command = new CmdHksBasicCommand("cmdhks");

		// The holder data is made once: the listeners keep this object, and reload() loads it again.
		dataCommandHolders = new CommandHolderData(this, new File(
				this.getDataFolder(), "holders.yml"));

		// 各データを読み込む
		reload();

		// リスナーを登録
		this.getServer().getPluginManager().registerEvents(
				new CmdHksBlockListener(dataCommandHolders), this);
		this.getServer().getPluginManager().registerEvents(
				new CmdHksPlayerListener(dataCommandHolders), this);

		// シェデジューラーを登録
		// 10ティックに一回実行する
		scheduler.scheduleSyncRepeatingTask(this, new TickTask10(this), 0, 10);
		// 20ティックに一回実行する
		scheduler.scheduleSyncRepeatingTask(this, new TickTask20(this), 0, 20);

		logger.info("RenlaNia is Enable!");
	}

	/**
	 * 各種データを再読み込みします。
	 */
	public void reload() {
		// The config is refreshed first; then the texts and each data set are loaded from their files
		// in the data folder, the holders into the object that the listeners keep.
		initConfig();
		translator.load();

		dataCommandHolders.load();
		dataFlags = new FlagData(this, new File(this.getDataFolder(),
				"flags.yml"));
		dataFlags.load();
		dataConditions = new ConditionData(this, new File(
				this.getDataFolder(), "conditions.yml"));
		dataConditions.load();
		dataTimers = new TimerData(new File(this.getDataFolder(), "timers.yml"));
		dataTimers.load();
	}

	/**
	 * コンフィグを再読み込み・初期化します。
	 */
	@SuppressWarnings("deprecation")
	public void initConfig() {
		this.reloadConfig();
		FileConfiguration cfg = this.getConfig();

		// Writes the default only when the key is missing or not a string, so a value already set
		// in the config is kept.
		if (!cfg.isString("set.option.break")) {
			cfg.set("set.option.break", "break");
		}

		// Saving here writes the default back to config.yml on first run.
		this.saveConfig();
	}

	/**
	 * 各種データを保存します。
	 */
	public void save() {
		// Writes holders, flags, conditions and timers to their yml files, and the texts.
		dataCommandHolders.save();
		dataFlags.save();
		dataConditions.save();
		dataTimers.save();
		translator.save();
	}

	/**
	 * プラグインの無効化時のメソッド
	 */
	@Override
	public void onDisable() {
		// 各種データを保存する
		save();

		logger.fine("RenlaNia is Disable!");
	}
}
