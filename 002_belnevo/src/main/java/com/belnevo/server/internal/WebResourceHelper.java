package com.belnevo.server.internal;

import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Page;

/**
 * The URL of a web resource shipped beside a type (an image of the browser dialogs), for the
 * request this thread is serving: the page's client script manager names it, as a page asks for
 * the resources of its controls.
 */
public final class WebResourceHelper extends com.belnevo.sfxnet.System.Object
{
	private WebResourceHelper()
	{
	}

	public static String GetWebResourceUrl(Type type, String resourceName)
	{
		return new Page().getClientScript().getWebResourceUrl(type, resourceName);
	}
}
