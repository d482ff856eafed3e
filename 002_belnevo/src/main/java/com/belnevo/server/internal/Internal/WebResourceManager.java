package com.belnevo.server.internal.Internal;

import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Page;
import com.belnevo.sfxnet.internal.ResourceRequest;
import com.belnevo.sfxnet.internal.WebContext;
import com.belnevo.sfxnet.internal.WebRequest;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The resources a page makes on request (colour picker images, palette and marker previews, data
 * field icons). A DynamicResource names the IDynamicResourceProvider type, the resource name and
 * the parameters; its URL asks the application's ChartDynamicResourceServlet (Servlet below), which
 * creates the provider and lets it write the resource.
 */
public class WebResourceManager extends com.belnevo.sfxnet.System.Object
{
	/** The path the Servlet is mapped to in the application. */
	public static final String SERVLET_PATH = "/ChartDynamicResourceServlet";

	private final Resources resources = new Resources();

	public Resources getResources()
	{
		return resources;
	}

	public Resources getDynamicResources()
	{
		return resources;
	}

	/** The dynamic resources of the manager, in the order they were added. */
	public static class Resources extends ArrayList<DynamicResource>
	{
		private static final long serialVersionUID = 1L;

		public void addResource(DynamicResource resource)
		{
			add(resource);
		}
	}

	/** One resource made by a provider type from its parameters. */
	public static class DynamicResource extends com.belnevo.sfxnet.System.Object
	{
		private final Type providerType;
		private final String name;
		private String parameters = "";

		public DynamicResource(Type providerType, String name)
		{
			this.providerType = providerType;
			this.name = name;
		}

		public DynamicResource(Type providerType, String name, String parameters)
		{
			this(providerType, name);
			setParameters(parameters);
		}

		public Type getProviderType()
		{
			return providerType;
		}

		public String getName()
		{
			return name;
		}

		public String getParameters()
		{
			return parameters;
		}

		public void setParameters(String value)
		{
			parameters = value == null ? "" : value;
		}

		public void setParameter(String value)
		{
			setParameters(value);
		}

		/** The URL of the resource for the request the page serves. */
		public String getUrl(Page page)
		{
			WebRequest request = page == null ? null : page.getRequest();
			String path = request == null ? "" : request.getApplicationPath();
			return path + SERVLET_PATH + "?t=" + encode(providerType.getFullName().mValue) + "&n=" + encode(name) + "&p=" + encode(parameters);
		}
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
	 * Writes the resource a DynamicResource URL asks for: creates the provider of the named type
	 * and lets it write to the response of this request.
	 */
	public static void writeResource(String providerTypeName, String name, String parameters)
	{
		Type type = Type.forName(new com.belnevo.sfxnet.System.String(providerTypeName));
		if (type == null || !IDynamicResourceProvider.class.isAssignableFrom(type.getRuntimeClass()))
			throw new IllegalArgumentException("No dynamic resource provider: " + providerTypeName);
		IDynamicResourceProvider provider;
		try
		{
			provider = (IDynamicResourceProvider) type.getRuntimeClass().getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
		provider.writeResource(ResourceRequest.getCurrent(), name, parameters);
	}

	/** The servlet that serves the dynamic resources (map it to SERVLET_PATH). */
	public static class Servlet extends HttpServlet
	{
		private static final long serialVersionUID = 1L;

		@Override
		protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
		{
			String typeName = req.getParameter("t");
			if (typeName == null)
			{
				resp.sendError(HttpServletResponse.SC_NOT_FOUND);
				return;
			}
			// Buffered as .NET buffers a response, so the headers a handler sets after writing its
			// body (content type, caching) still go out.
			resp.setBufferSize(4 << 20);
			WebContext.setCurrent(getServletContext(), req, resp);
			try
			{
				writeResource(typeName, req.getParameter("n"), req.getParameter("p") == null ? "" : req.getParameter("p"));
			}
			catch (IllegalArgumentException e)
			{
				resp.sendError(HttpServletResponse.SC_NOT_FOUND);
			}
		}
	}
}
