// Stand-in for the Bukkit server API, which no registry serves here: a plug-in's config.yml, through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.util.Vector;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private String header;

	public class Options {
		public Options header(String value) {
			header = value;
			return this;
		}

		/** Copies the defaults into the values; no defaults are ever added here, so there is nothing to copy. */
		public Options copyDefaults(boolean value) {
			return this;
		}
	}

	/** The file's values and its leading comment lines as the header; empty when there is no file. */
	public static FileConfiguration load(File file) {
		FileConfiguration config = new FileConfiguration();
		if (!file.exists()) {
			return config;
		}
		try {
			String text = Files.readString(file.toPath(), StandardCharsets.UTF_8);
			StringBuilder header = new StringBuilder();
			for (String line : text.split("\n")) {
				if (!line.startsWith("#")) {
					break;
				}
				header.append(header.length() > 0 ? "\n" : "").append(line.replaceFirst("^# ?", ""));
			}
			config.header = header.length() > 0 ? header.toString() : null;
			Map<String, Object> loaded = new Yaml().load(text);
			if (loaded != null) {
				config.values.putAll(loaded);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return config;
	}

	public void save(File file) {
		Map<String, Object> plain = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof Vector) {
				Vector vector = (Vector) value;
				Map<String, Object> xyz = new LinkedHashMap<String, Object>();
				xyz.put("x", vector.getX());
				xyz.put("y", vector.getY());
				xyz.put("z", vector.getZ());
				value = xyz;
			}
			plain.put(entry.getKey(), value);
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String text = header == null ? "" : "# " + header.replace("\n", "\n# ") + "\n";
		try {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), text + new Yaml(options).dump(plain), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public Options options() {
		return new Options();
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public String getString(String path, String def) {
		Object value = values.get(path);
		return value == null ? def : value.toString();
	}

	public boolean getBoolean(String path, boolean def) {
		Object value = values.get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}

	/** A vector set here, or one saved as its x, y and z; null for any other value. */
	public Vector getVector(String path) {
		Object value = values.get(path);
		if (value instanceof Map) {
			Map<?, ?> map = (Map<?, ?>) value;
			if (map.get("x") instanceof Number && map.get("y") instanceof Number && map.get("z") instanceof Number) {
				return new Vector(((Number) map.get("x")).doubleValue(), ((Number) map.get("y")).doubleValue(), ((Number) map.get("z")).doubleValue());
			}
		}
		return value instanceof Vector ? (Vector) value : null;
	}
}
