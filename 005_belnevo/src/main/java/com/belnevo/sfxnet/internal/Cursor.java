package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * The mouse pointer's shape over a control (.NET's Cursor), on a java.awt.Cursor.
 */
public class Cursor extends com.belnevo.sfxnet.System.Object
{
	private final java.awt.Cursor cursor;

	public Cursor(java.awt.Cursor cursor)
	{
		this.cursor = cursor;
	}

	/**
	 * One of java.awt.Cursor's predefined types.
	 */
	public Cursor(int type)
	{
		this(java.awt.Cursor.getPredefinedCursor(type));
	}

	/**
	 * A cursor from an icon resource beside the type's class (the desktop chart's zoom cursor);
	 * Java reads no .ico cursor, so it shows the crosshair. dispose() lets it go: nothing to release.
	 */
	public Cursor(com.belnevo.sfxnet.System.Type type, com.belnevo.sfxnet.System.String resource) { this(java.awt.Cursor.CROSSHAIR_CURSOR); }

	public void dispose() { }

	public java.awt.Cursor getAwtCursor() { return cursor; }

	/**
	 * The java.awt.Cursor the API hands out for a runtime cursor, and back.
	 */
	public static java.lang.Object getAPIObject(java.lang.Object value) { return value instanceof Cursor ? ((Cursor) value).cursor : value; }

	public static Cursor toNETObject(java.awt.Cursor value) { return value == null ? null : new Cursor(value); }

	/**
	 * Cursors are equal when they show the same java.awt.Cursor.
	 */
	public static Boolean areEqual(Cursor a, Cursor b)
	{
		return new Boolean(a == b || (a != null && b != null && a.cursor.equals(b.cursor)));
	}

	@Override
	public boolean equals(java.lang.Object obj) { return obj instanceof Cursor && ((Cursor) obj).cursor.equals(cursor); }

	@Override
	public int hashCode() { return cursor.hashCode(); }
}
