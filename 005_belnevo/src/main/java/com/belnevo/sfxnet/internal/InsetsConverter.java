package com.belnevo.sfxnet.internal;

/**
 * .NET's System.Drawing.Printing.Margins as the version-7 server printer holds it: the left, top, right and
 * bottom page margins in hundredths of an inch, and the conversions to and from java.awt.Insets that the API
 * wrapper makes (top, left, bottom, right in Insets' order).
 */
public class InsetsConverter extends com.belnevo.sfxnet.System.Object
{
	private int left;
	private int top;
	private int right;
	private int bottom;

	public InsetsConverter(int left, int top, int right, int bottom)
	{
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public int getLeft() { return left; }
	public void setLeft(int value) { left = value; }
	public int getTop() { return top; }
	public void setTop(int value) { top = value; }
	public int getRight() { return right; }
	public void setRight(int value) { right = value; }
	public int getBottom() { return bottom; }
	public void setBottom(int value) { bottom = value; }

	/** Null gives null. */
	public static java.awt.Insets toAwtInsets(InsetsConverter margins)
	{
		return margins == null ? null : new java.awt.Insets(margins.top, margins.left, margins.bottom, margins.right);
	}

	/** Null gives null. */
	public static InsetsConverter fromAwtInsets(java.awt.Insets insets)
	{
		return insets == null ? null : new InsetsConverter(insets.left, insets.top, insets.right, insets.bottom);
	}
}
