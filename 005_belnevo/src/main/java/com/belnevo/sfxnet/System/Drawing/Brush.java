package com.belnevo.sfxnet.System.Drawing;

import java.awt.Paint;

/**
 * Fills areas. Each brush gives the Java2D Paint that Graphics fills with.
 */
public abstract class Brush extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.internal.ql
{
	public abstract Paint getPaint();

	@Override
	public abstract com.belnevo.sfxnet.System.Object clone();

	/**
	 * Lets go of what the brush holds; it is not used afterwards.
	 */
	public abstract void flush();

	public void dispose()
	{
		flush();
	}

	// The obfuscated name the server (002) and the annotation extension (006) dispose a brush by.

	// Brushes compare by reference, as .NET's do.
	public static com.belnevo.sfxnet.System.Boolean equal(Brush a, Brush b) { return new com.belnevo.sfxnet.System.Boolean(a == b); }
	public static com.belnevo.sfxnet.System.Boolean notEqual(Brush a, Brush b) { return new com.belnevo.sfxnet.System.Boolean(a != b); }
	public static com.belnevo.sfxnet.System.Boolean isNotEqual(Brush a, Brush b) { return notEqual(a, b); }
	public static com.belnevo.sfxnet.System.Boolean referenceNotEquals(Brush a, Brush b) { return notEqual(a, b); }
	public static com.belnevo.sfxnet.System.Boolean differsFrom(Brush a, Brush b) { return notEqual(a, b); }
	public com.belnevo.sfxnet.System.Boolean equalsObject(Brush other) { return equal(this, other); }
	public com.belnevo.sfxnet.System.Int32 hashValue() { return getHashCodeValue(); }
	public com.belnevo.sfxnet.System.Int32 getHash() { return getHashCodeValue(); }
	public void release() { dispose(); }
}
