// Bukkit API stand-in: YAML settings read by dotted path.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

/**
 * Concrete and built straight from a stream here; Bukkit's FileConfiguration is abstract.
 */
public class FileConfiguration {
	Object root;
	public FileConfiguration(InputStream in) { root = new Yaml().load(in); }
	public void save(File file) throws IOException {
		try (Writer writer = Files.newBufferedWriter(file.toPath())) { new Yaml().dump(root, writer); }
	}
	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value;
	}
	public String getString(String path) { return get(path) == null ? null : get(path).toString(); }
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List) for (Object item : (List<?>) get(path)) list.add(String.valueOf(item));
		return list;
	}
}
