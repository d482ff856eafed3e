package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Image;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * The drawing surface the server and desktop code pass around by this name: a Graphics on a
 * Java2D Graphics2D, made from an image or from the API's Graphics2D and handed back as one.
 */
public class GraphicsHandle extends Graphics
{
	public GraphicsHandle(Graphics2D g)
	{
		super(g);
	}

	/**
	 * Draws into the image's pixels; the image must hold a BufferedImage (every Bitmap does).
	 */
	public static GraphicsHandle fromImage(Image image)
	{
		return new GraphicsHandle(((BufferedImage) image.getNativeImage()).createGraphics());
	}

	public static GraphicsHandle fromGraphics(Graphics2D g) { return g == null ? null : new GraphicsHandle(g); }

	public static Graphics2D toGraphics2D(GraphicsHandle handle) { return handle == null ? null : handle.getGraphics2D(); }

	// Handles compare by reference.
	public static Boolean notEquals(GraphicsHandle a, GraphicsHandle b) { return new Boolean(a != b); }
	public static Boolean opInequality(GraphicsHandle a, GraphicsHandle b) { return notEquals(a, b); }
}
