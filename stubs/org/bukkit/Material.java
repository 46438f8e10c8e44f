// Stand-in for the server API's Material.
package org.bukkit;

public enum Material {
	AIR, STONE, TNT, BEDROCK, BARRIER, COMMAND_BLOCK, SPAWNER;

	public static Material getMaterial(String name) {
		for (Material m : values()) {
			if (m.name().equals(name)) return m;
		}
		return null;
	}
}
