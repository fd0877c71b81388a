package renlania;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;

/**
 * Starts the built plug-in jar on the stand-in server in a folder, as the README does, and types console lines at it.
 */
final class Console implements AutoCloseable {
	private static final String MARK = "[CONSOLE] --";

	private final Process process;
	private final Writer input;
	private final BufferedReader output;

	/**
	 * What the server printed while starting
	 */
	final String started;

	Console(Path folder) throws IOException, URISyntaxException {
		String server = Path.of(Bukkit.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
		process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-jar", server,
				System.getProperty("plugin.jar")).directory(folder.toFile()).redirectErrorStream(true).start();
		input = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
		output = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
		started = type();
	}

	/**
	 * @return What the server printed until the lines had run
	 */
	String type(String... lines) throws IOException {
		for (String line : lines) input.write(line + "\n");
		input.write("say --\n");
		input.flush();
		StringBuilder printed = new StringBuilder();
		for (String line; (line = output.readLine()) != null && !line.equals(MARK);) printed.append(line).append('\n');
		return printed.toString();
	}

	/**
	 * @return What the server printed while stopping
	 */
	String stop() throws IOException, InterruptedException {
		input.write("stop\n");
		input.close();
		String printed = output.lines().collect(Collectors.joining("\n"));
		process.waitFor();
		return printed;
	}

	@Override
	public void close() throws IOException, InterruptedException { if (process.isAlive()) stop(); }
}
