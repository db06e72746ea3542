/*
 * Stand-in for the outside org.whatisjava utility library, which no registry serves: only the
 * members that this project calls.
 */
package org.whatisjava.swing.css;

public class Color extends java.awt.Color {
	private static final long serialVersionUID = 1L;

	public Color(int r, int g, int b) {
		super(r, g, b);
	}

	public static Color valueOf(java.awt.Color color) {
		return new Color(color.getRed(), color.getGreen(), color.getBlue());
	}

	/**
	 * Six uppercase hex digits RRGGBB, with no '#'.
	 */
	public String to16RadixColorString() {
		return String.format("%06X", getRGB() & 0xFFFFFF);
	}

	/**
	 * Reads the RRGGBB form that to16RadixColorString writes.
	 */
	public static Color valueOf16Radix(String rrggbb) {
		int rgb = Integer.parseInt(rrggbb, 16);
		return new Color((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF);
	}
}
