// Stand-in for the Bukkit server API (not the real Bukkit): reads a YAML file with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** The file's values, and its leading # lines as the header; a missing or unreadable file gives an empty configuration. */
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try {
				String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
				StringBuilder header = new StringBuilder();
				for (String line : text.split("\n")) {
					if (!line.startsWith("#")) {
						break;
					}
					header.append(header.length() > 0 ? "\n" : "").append(line.replaceFirst("^# ?", ""));
				}
				if (header.length() > 0) {
					config.options().header(header.toString());
				}
				Object loaded = new Yaml().load(text);
				if (loaded instanceof Map) {
					config.values.putAll((Map<String, Object>) loaded);
				}
			} catch (Exception e) {
				// Bukkit logs this error; the stub prints it, into captured test output.
				System.out.println("Cannot load " + file + ": " + e);
			}
		}
		return config;
	}
}
