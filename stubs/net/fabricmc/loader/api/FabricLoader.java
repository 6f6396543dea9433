// Stand-in.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
	public static FabricLoader getInstance() { return new FabricLoader(); }
	/**
	 * Relative to the working directory, not Fabric's game directory.
	 */
	public Path getConfigDir() { return Path.of("config"); }
}
