// Stand-in for the server API's ChatColor.
package org.bukkit;

public enum ChatColor {
	DARK_AQUA, RED, AQUA;

	public String toString() {
		return "§" + "3cb".charAt(ordinal());
	}
}
