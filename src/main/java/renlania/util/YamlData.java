package renlania.util;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A data set kept in a yml file.
 */
public abstract class YamlData {
	private File file;
	
	public YamlData(File file) { this.file = file; }
	
	/**
	 * Reads the file; a missing file reads as empty.
	 */
	public void load() { read(YamlConfiguration.loadConfiguration(file)); }
	
	public void save() {
		YamlConfiguration yaml = new YamlConfiguration();
		write(yaml);
		try {
			yaml.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public abstract void read(YamlConfiguration yaml);
	
	public abstract void write(YamlConfiguration yaml);
}
