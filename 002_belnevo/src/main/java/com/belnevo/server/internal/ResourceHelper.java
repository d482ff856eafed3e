package com.belnevo.server.internal;

import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ImageFormat;
import com.belnevo.sfxnet.internal.ResourceManager;
import com.belnevo.sfxnet.internal.ResourceRequest;
import com.belnevo.sfxnet.internal.ResourceResponse;
import com.belnevo.sfxnet.internal.ResourceSet;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URLs of the registered handlers with a parameter, and the image strips they serve from the
 * chart's resource tables.
 */
public final class ResourceHelper extends com.belnevo.sfxnet.System.Object
{
	private ResourceHelper()
	{
	}

	/** The URL of the named handler (ServletRegistry) asking for name=value. */
	public static String getResourceUrl(String servletName, String name, String value)
	{
		return ServletRegistry.getUrl(servletName, null) + "?" + encode(name) + "=" + encode(value);
	}

	private static String encode(String text)
	{
		try
		{
			return URLEncoder.encode(text == null ? "" : text, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Writes the picture strip (row "Image", pictures of the given size side by side) of the
	 * resource table named beside the type, as PNG; the page's script shows each picture as a slice
	 * of it.
	 */
	public static void writeResourceImages(ResourceRequest request, Type type, String resourceName, int size)
	{
		ResourceManager manager = new ResourceManager(new com.belnevo.sfxnet.System.String(type.getNamespace() + "." + resourceName), type.getAssembly());
		ResourceSet resources = manager.getResourceSet(CultureInfo.getInvariantCulture(), true, true);
		Object strip = resources.getObject(new com.belnevo.sfxnet.System.String("Image"));
		ResourceResponse response = request.getResponse();
		if (!(strip instanceof Image))
		{
			response.servletResponse.setStatus(404);
			return;
		}
		response.setContentType("image/png");
		((Image) strip).save(response.getOutputStream(), ImageFormat.getPng());
		response.end();
	}
}
