package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ChartGraphics;

/**
 * Off-screen renderer: makes a canvas over a new bitmap of a given size, hands the bitmap out, then
 * releases what it still holds.
 */
public class BitmapImageRenderer extends com.belnevo.sfxnet.System.Object
{
	private Bitmap bitmap = null;
	private ChartGraphics canvas = null;

	/**
	 * Every call replaces both fields with new objects of width by height; the canvas draws on the
	 * bitmap. Java2D bitmaps all share one ARGB format, so the container graphics is not read.
	 */
	public ChartGraphics createCanvas(ChartGraphics container, int width, int height)
	{
		this.bitmap = new Bitmap(width, height);
		this.canvas = new ChartGraphics(Graphics.fromImage(this.bitmap));
		return this.canvas;
	}

	/**
	 * With detach set the caller takes the bitmap over and finish no longer disposes it; otherwise
	 * it still belongs here.
	 */
	public Bitmap renderBitmap(boolean detach)
	{
		Bitmap bitmap = this.bitmap;
		if (detach)
			this.bitmap = null;
		return bitmap;
	}

	/**
	 * The canvas is disposed before the bitmap it draws on; both fields end null.
	 */
	public void finish()
	{
		if (this.canvas != null)
		{
			this.canvas.dispose();
			this.canvas = null;
		}
		if (this.bitmap != null)
		{
			this.bitmap.dispose();
			this.bitmap = null;
		}
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
