/*
 * Abstract renderer that creates a ChartGraphics canvas of a given size from an optional existing
 * one, produces a Bitmap with or without antialiasing and finishes its work; subclasses supply all
 * three steps.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ChartGraphics;
import com.belnevo.sfxnet.internal.Layoutable;

public abstract class ImageRenderer extends com.belnevo.sfxnet.System.Object implements Layoutable
{
	protected ImageRenderer()
	{
	}

	public abstract ChartGraphics createCanvas(ChartGraphics value, int width, int height);
	public abstract Bitmap renderBitmap(boolean enableAntialias);
	public abstract void finish();

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
