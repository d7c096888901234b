// Stand-in for the Bukkit server API (not the real Bukkit): what a plug-in's plugin.yml says.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yml;

	/**
	 * Unlike Bukkit, nothing is checked here; a missing field throws only when read.
	 */
	public PluginDescriptionFile(InputStream in) {
		yml = new Yaml().load(in);
	}

	public String getName() {
		return yml.get("name").toString();
	}

	public String getMain() {
		return yml.get("main").toString();
	}

	public String getVersion() {
		return yml.get("version").toString();
	}

	/** The name of the command that the label (a name or an alias, in any case) stands for, or null. */
	public String getCommandName(String label) {
		Map<?, ?> commands = (Map<?, ?>) yml.getOrDefault("commands", Collections.emptyMap());
		for (Map.Entry<?, ?> command : commands.entrySet()) {
			Object aliases = command.getValue() instanceof Map ? ((Map<?, ?>) command.getValue()).get("aliases") : null;
			boolean alias = aliases instanceof List && ((List<?>) aliases).stream().anyMatch(a -> a.toString().equalsIgnoreCase(label));
			if (alias || command.getKey().toString().equalsIgnoreCase(label)) {
				return command.getKey().toString();
			}
		}
		return null;
	}
}
