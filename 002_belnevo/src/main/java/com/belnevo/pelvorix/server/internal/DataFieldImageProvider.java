/*
 * Serves single 16 by 16 icons cut from one embedded PNG strip as image/png responses.
 * writeResource hands the parameter string to writeImage, which parses it as an icon index, loads
 * the icons once into a static array shared by every instance, and writes the chosen icon as PNG.
 * writeResource then sets long-lived caching and ends the response. Menu items build its URLs with
 * an icon index as the parameter.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.IDynamicResourceProvider;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.internal.ImageFormat;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.Monitor;
import com.belnevo.sfxnet.internal.ResourceRequest;
import com.belnevo.sfxnet.internal.ResourceResponse;

public final class DataFieldImageProvider extends com.belnevo.sfxnet.System.Object implements IDynamicResourceProvider
{
	/**
	 * Shared by all instances and requests, and filled once by loadImages.
	 */
	private static Image[] images = null;
	private static boolean loaded = false;
	private static com.belnevo.sfxnet.System.Object lock = new com.belnevo.sfxnet.System.Object();

	private static final int ICON_WIDTH = 16;
	private static final int ICON_HEIGHT = 16;

	public DataFieldImageProvider()
	{
	}

	private static void loadImages()
	{
		Image baseImage = new Bitmap(Assembly.getExecutingAssembly().getManifestResourceStream("PelvoRix.WebForms.Internal.UI.DataFieldType.png"));
		// Integer division drops any partial column: a 100-pixel-wide strip yields 6 icons.
		int count = baseImage.getWidth().mValue / ICON_WIDTH;
		
		Image[] imageArray = new Image[count];
		for (int i = 0; i < count; i++)
		{
			Bitmap image = new Bitmap(ICON_WIDTH, ICON_HEIGHT);
			
			Graphics g = Graphics.a(image);
			try
			{
				g.drawImage(baseImage, 0, 0, new Rectangle(i * ICON_WIDTH, 0, ICON_WIDTH, ICON_HEIGHT), 2);
			}
			finally
			{
				g.dispose();
			}
			
			imageArray[i] = image;
		}
		
		baseImage.release();
		
		// images is assigned only after every icon is built, so other readers see either no array
		// or a complete one.
		images = imageArray;
	}

	private static void ensureLoaded()
	{
		// Double-checked: the unlocked test skips the monitor once the icons are loaded, and the
		// second test inside the lock stops two first callers from both loading.
		if (!loaded)
		{
			com.belnevo.sfxnet.System.Object lockObject = lock;
			Monitor.enter(lockObject);
			try
			{
				if (!loaded)
				{
					loadImages();
					loaded = true;
				}
			}
			finally
			{
				Monitor.exit(lockObject);
			}
		}
	}

	public void writeResource(
		ResourceRequest request,
		String resourceName,
		String parameters)
	{
		ResourceResponse response = request.getResponse();

		writeImage(response, parameters);

		// set caching
		response.getCache().getVaryByParams().set("*",true);
		response.getCache().setValidUntilExpires(true);
		response.getCache().setCacheability(4);
		response.getCache().setExpires(
			DateTime.getNow().addDays(364.0).copyValue());
		response.getCache().setAllowResponseInBrowserHistory(true);

		response.setContentType("image/png");
		response.end();
	}

	private void writeImage(ResourceResponse response, String parameters)
	{
		Int32.a indexArg = new Int32.a(parameters, 0);
		// A non-numeric parameter writes no image, yet writeResource still sets the cache headers
		// and ends the response.
		if (Int32.tryParse(indexArg))
		{
			int index = indexArg.result;

			ensureLoaded();
			// The index must lie between 0 and the icon count minus one.
			Image image = images[index];
			
			// Each Image object is shared across requests, so saving it is serialized by locking
			// on the image itself.
			Monitor.enter(image);
			try
			{
				MemoryStream stream = new MemoryStream();
				image.save(stream, ImageFormat.getPng());
				stream.seek(0L, 0);
				stream.writeTo(response.of());
				stream.close();
			}
			finally
			{
				Monitor.exit(image);
			}
		}
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}
}
