package renlania.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Translator {

	public static final String JAPANESE = "ja_JP";
	public static final String ENGLISH = "en_US";

	private File folder;

	/*
	 * Nouveau Buffer contenant chaque langue et leur clés/valeurs.
	 * Ex : Fr en Anglais -> French
	 */
	private Map<String, Map<String, String>> mapLanguages = new LinkedHashMap<String, Map<String, String>>();

	/**
	 * Un nouveau traducteur qui chargera les fichiers .lang depuis <b>folder</b>.
	 * @param folder
	 */
	public Translator(File folder) {
		this.folder = folder;
	}

	/**
	 * Sauvegarde la clé et la valeur par défaut dans la langue.
	 * @param lang Langue en format non—ISO 639
	 * @param key Clé de traduction
	 * @param value Valeur ou clé traduite selon la langue
	 */
	public void addDefault(String lang, String key, String value) {
		Map<String, String> mapKeys = getKeys(lang);

		/*
		 * Ne remplace pas une valeur déjà présente pour cette clé
		 */
		if (!mapKeys.containsKey(key))
			mapKeys.put(key, value);
	}

	/**
	 * Traduit la clé fournie selon la langue du joueur.
	 * @param player Joueur à adresser
	 * @param key Clé traduite
	 * @return key La clé traduite ou la clé same-key si clé non trouvé.
	 */
	public String translate(Player player, String key) {
		return this.translate(this.getLanguage(player), key);
	}
	
	/**
	 * Traduit la clé fournie à une langue déjà connue
	 * @param lang Langue (FORMAT NON ISO 639 !)
	 * @param key Clé à traduire
	 * @return La valeur traduite, sinon la valeur anglaise, sinon la clé elle-même
	 */
	public String translate(String lang, String key){
		// Lookup falls back from the requested language to en_US, then to the key itself. The
		// recursion stops because the en_US call returns the key instead of recursing.
		String value = this.getKeys(lang).get(key);//On cherche la valeur dans la langue demandée
		
		if (value == null) {
			/*
			 * La valeur n'existe pas. On va la chercher en anglais !
			 */
			if (lang.equals(ENGLISH))// Aucune traduction anglaise : on renvoie la clé
				return key;
			else
				return this.translate(ENGLISH, key);
		}

		return value;
	}

	/**
	 * Renvoie la locale du joueur
	 * @param player Joueur pour lequel on souhaite avoir la langue
	 * @return Langue de la machine du joueur, en_US si erreur
	 */
	public String getLanguage(Player player) {
		if (player == null)
			return ENGLISH;//Play with default locale !

		try {

			// Reads the "locale" field of the handle object through reflection. Any reflective
			// failure falls back to en_US rather than throwing.
			Class<? extends Player> classPlayer = player.getClass();
			Method methodGetHandle = classPlayer.getMethod("getHandle");
			Object eplayer = methodGetHandle.invoke(player);
			Class<? extends Object> classEntityPlayer = eplayer.getClass();
			// getDeclaredField searches only the runtime class itself, not its superclasses, and
			// setAccessible is needed for non-public fields.
			Field fieldLocale = classEntityPlayer.getDeclaredField("locale");
			fieldLocale.setAccessible(true);

			return (String) fieldLocale.get(eplayer);//Langue de la machine du joueur

		} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException | NoSuchFieldException e) {
			return ENGLISH;//Erreur
		}

	}

	/**
	 * Renvoie le Buffer contenant les clés et valeurs correspondantes à la langue fournie.
	 * @param lang
	 * @return Tous les couples clé/valeurs pour la langue lang. 
	 * Renvoi les clés correspondantes à la langue par défaut (EN) si <b>lang</b> est null.
	 */
	private Map<String, String> getKeys(String lang) {
		if(lang == null)
			return this.getKeys(ENGLISH);
		
		// Asking for an unknown language creates an empty entry for it, so save() will later write
		// a file for that language too.
		if (!mapLanguages.containsKey(lang))
			mapLanguages.put(lang, new LinkedHashMap<String, String>());

		return mapLanguages.get(lang);
	}

	/**
	 * Charge les traductions depuis les fichiers clé-valeur
	 */
	public void load() {
		if (!this.folder.exists())
			return;

		for (File file : this.folder.listFiles()) {
			String lang = file.getName();
			if (lang.endsWith(".lang")) {
				try (BufferedReader br = new BufferedReader(new FileReader(file))) {
					lang = lang.replaceAll(".lang", new String());
					String line;
					while ((line = br.readLine()) != null) {
						// Text after "//" is dropped before splitting, so keys and values cannot
						// contain "//".
						line = line.split("//")[0];
						String[] keyAndValue = line.split("=", 2);
						// Ignore les lignes vides ou sans "="
						if (keyAndValue.length < 2)
							continue;
						// Loaded lines overwrite existing entries, while addDefault never does.
						// File values therefore win whichever runs first.
						this.getKeys(lang).put(keyAndValue[0], keyAndValue[1]);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Enregistre les .lang des langues chargées dans le dossier par défaut.
	 */
	public void save() {
		if (!this.folder.exists())
			this.folder.mkdirs();

		for (String lang : mapLanguages.keySet()) {
			try {
				File file = null;
				for (File original : this.folder.listFiles()) {
					if (original.getName().equals(lang + ".lang"))
						file = original;
				}
				if (file == null)
					file = new File(folder, lang + ".lang");

				// FileWriter truncates the file. Entries are written as key=value in insertion
				// order.
				try (BufferedWriter bw = new BufferedWriter(new FileWriter(file))) {

					Map<String, String> mapKeys = this.getKeys(lang);

					for (String key : mapKeys.keySet()) {
						bw.write(key + "=" + mapKeys.get(key) + "\n");
					}
				}

				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

}
