package com.belnevo.server.internal;

import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.internal.ICallbackHandler;
import com.belnevo.sfxnet.internal.ResourceRequest;
import com.belnevo.sfxnet.internal.WebRequest;

/**
 * The callback handlers the chart serves under a name, beside the other handlers of
 * ServletRegistry (its Servlet serves them too).
 */
public final class CallbackRegistry extends com.belnevo.sfxnet.System.Object
{
	private CallbackRegistry()
	{
	}

	public static void register(String name, ICallbackHandler handler)
	{
		ServletRegistry.registerCallback(name, handler);
	}

	/**
	 * The URL of the named handler: application-relative ("~/name"), or, for https, the absolute
	 * https URL on the host of the request this thread serves.
	 */
	public static String getUrl(String name, IEnumerable parameters, boolean https)
	{
		String url = ServletRegistry.getUrl(name, parameters);
		ResourceRequest request = ResourceRequest.getCurrent();
		if (!https || request == null || request.getRequest() == null)
			return url;
		WebRequest webRequest = request.getRequest();
		return "https://" + webRequest.servletRequest.getServerName() + webRequest.getApplicationPath() + url.substring(1);
	}
}
