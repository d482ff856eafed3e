package com.belnevo.server.internal;

import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.internal.ICallbackHandler;
import com.belnevo.sfxnet.internal.IResourceHandler;
import com.belnevo.sfxnet.internal.ResourceRequest;
import com.belnevo.sfxnet.internal.WebContext;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The handlers the chart serves under a name (the command images, the callbacks): a handler is
 * registered once under its name, and its URL is "~/" and the name, relative to the application.
 * Servlet below serves them: map it to the names (or to "/*" of a folder of them); the last part of
 * the request's path names the handler.
 */
public final class ServletRegistry extends com.belnevo.sfxnet.System.Object
{
	private static final Map<String, Object> handlers = new ConcurrentHashMap<String, Object>();

	private ServletRegistry()
	{
	}

	public static void register(String name, IResourceHandler handler)
	{
		handlers.put(name, handler);
	}

	static void registerCallback(String name, ICallbackHandler handler)
	{
		handlers.put(name, handler);
	}

	public static Object getHandler(String name)
	{
		return handlers.get(name);
	}

	/**
	 * The application-relative URL of the named handler ("~/name"), with the given parameters
	 * ("name=value" texts, none when null) as its query.
	 */
	public static String getUrl(String name, IEnumerable parameters)
	{
		StringBuilder url = new StringBuilder("~/").append(name);
		if (parameters != null)
		{
			IEnumerator e = parameters.getEnumerator();
			char separator = '?';
			while (e.moveNext())
			{
				url.append(separator).append(String.valueOf(e.getCurrent()));
				separator = '&';
			}
		}
		return url.toString();
	}

	/** Serves the registered handlers. */
	public static class Servlet extends HttpServlet
	{
		private static final long serialVersionUID = 1L;

		@Override
		protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
		{
			doPost(req, resp);
		}

		@Override
		protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
		{
			String path = req.getPathInfo() != null ? req.getPathInfo() : req.getServletPath();
			Object handler = getHandler(path.substring(path.lastIndexOf('/') + 1));
			if (handler == null)
			{
				resp.sendError(HttpServletResponse.SC_NOT_FOUND);
				return;
			}
			// Buffered as .NET buffers a response, so the headers a handler sets after writing its
			// body (content type, caching) still go out.
			resp.setBufferSize(4 << 20);
			WebContext.setCurrent(getServletContext(), req, resp);
			if (handler instanceof IResourceHandler)
				((IResourceHandler) handler).processRequest(ResourceRequest.getCurrent());
			else
				((ICallbackHandler) handler).handleRequest(ResourceRequest.getCurrent());
		}
	}
}
