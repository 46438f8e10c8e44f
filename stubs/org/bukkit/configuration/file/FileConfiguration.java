// Stand-in for the server API's FileConfiguration: a YAML file's values over the plug-in's defaults.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values, defaults;
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfiguration(File file, InputStream resource) {
		try (InputStream in = file.exists() ? new FileInputStream(file) : InputStream.nullInputStream(); resource) {
			values = load(in);
			defaults = load(resource);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static Map<String, Object> load(InputStream in) {
		Map<String, Object> map = new Yaml().load(in);
		return map == null ? new LinkedHashMap<>() : map;
	}

	public String getString(String path) {
		// Paths are read only as top-level keys, whereas Bukkit splits a dotted path into nested
		// sections.
		return Objects.toString(values.getOrDefault(path, defaults.get(path)), null);
	}

	public boolean getBoolean(String path, boolean def) {
		return values.get(path) instanceof Boolean value ? value : def;
	}

	public FileConfigurationOptions options() {
		return options;
	}

	public void save(File file) throws IOException {
		Map<String, Object> out = new LinkedHashMap<>(options.copyDefaults ? defaults : Map.of());
		out.putAll(values);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml().dumpAsMap(out));
	}
}
