// Stand-in for the Bukkit server API (not the real Bukkit): only the materials the plug-in uses.
package org.bukkit;

public enum Material {
	COMPASS, EMERALD, GRASS, SAND, SIGN, SNOW_BALL, SNOW_BLOCK, THIN_GLASS
}
