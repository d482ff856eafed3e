package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;

/**
 * Stand-in for the Windows system colours that palette codes 242-254 stand for. Which Windows
 * colour each code names is not known here and no desktop gives them, so the table holds only the
 * colours set in this run; a code never set gives Color.Empty.
 */
public final class SystemColorTable
{
	private static final java.util.Map<Integer, Color> colors = new java.util.concurrent.ConcurrentHashMap<Integer, Color>();

	private SystemColorTable()
	{
	}

	public static void set(int code, Color color) { colors.put(code, color.copy()); }

	public static Color get(int code) { Color color = colors.get(code); return color != null ? color.copy() : Color.getEmpty(); }
}
