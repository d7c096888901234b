// Stand-in for the Bukkit server API (not the real Bukkit): the chat colours the plug-in uses, as their § codes.
package org.bukkit;

public enum ChatColor {
	DARK_RED('4'), GOLD('6'), BOLD('l');

	private static final String CODES = "0123456789abcdefklmnor";
	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}

	/** Turns each altColorChar that stands before a colour or format code into §. */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i + 1 < chars.length; i++) {
			char next = Character.toLowerCase(chars[i + 1]);
			if (chars[i] == altColorChar && CODES.indexOf(next) >= 0) {
				chars[i] = '§';
				chars[i + 1] = next;
			}
		}
		return new String(chars);
	}
}
