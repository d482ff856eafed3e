package com.belnevo.sfxnet.internal;

import javax.servlet.http.HttpServletRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The HTTP request being served (.NET HttpRequest), over the container's servlet request.
 */
public class WebRequest extends com.belnevo.sfxnet.System.Object
{
	public final HttpServletRequest servletRequest;

	public WebRequest(HttpServletRequest servletRequest)
	{
		this.servletRequest = servletRequest;
	}

	/** The web application's root path, e.g. "/app" (empty for the root application). */
	public java.lang.String getApplicationPath()
	{
		return servletRequest.getContextPath();
	}

	public java.lang.String getUserAgent()
	{
		return servletRequest.getHeader("User-Agent");
	}

	public com.belnevo.sfxnet.System.String getUserHostAddress()
	{
		return com.belnevo.sfxnet.System.String.fromJavaString(servletRequest.getRemoteAddr());
	}

	public com.belnevo.sfxnet.System.Web.HttpCookieCollection getCookies()
	{
		javax.servlet.http.Cookie[] cookies = servletRequest.getCookies();
		return new com.belnevo.sfxnet.System.Web.HttpCookieCollection(cookies == null ? new javax.servlet.http.Cookie[0] : cookies);
	}

	/** The posted form fields: name to first value. */
	public Map<java.lang.String, java.lang.String> getForm()
	{
		Map<java.lang.String, java.lang.String> form = new HashMap<java.lang.String, java.lang.String>();
		for (Map.Entry<java.lang.String, java.lang.String[]> field : servletRequest.getParameterMap().entrySet())
			form.put(field.getKey(), field.getValue().length == 0 ? null : field.getValue()[0]);
		return form;
	}
	/** Whether the browser runs ActiveX controls (.NET Browser.ActiveXControls), so plug-ins go in an OBJECT tag: Internet Explorer, known by its user agent. */
	public boolean supportsObjectTag() { java.lang.String agent = getUserAgent(); return agent != null && (agent.contains("MSIE") || agent.contains("Trident/")); }
	/** The browser the User-Agent header names (.NET Request.Browser). */
	public com.belnevo.sfxnet.System.Web.HttpBrowserCapabilities getBrowser() { return new com.belnevo.sfxnet.System.Web.HttpBrowserCapabilities(getUserAgent()); }

	/**
	 * The files the request uploads (.NET HttpRequest.Files): the parts of a multipart request
	 * that carry a file name; none for any other request, or where the container does not read
	 * multipart bodies.
	 */
	public PostedFile.Collection getFiles()
	{
		java.util.List<PostedFile> files = new java.util.ArrayList<PostedFile>();
		java.lang.String type = servletRequest.getContentType();
		if (type != null && type.toLowerCase(java.util.Locale.ROOT).startsWith("multipart/"))
		{
			try
			{
				for (javax.servlet.http.Part part : servletRequest.getParts())
					if (part.getSubmittedFileName() != null)
						files.add(new PostedFile(part));
			}
			catch (java.io.IOException | javax.servlet.ServletException | IllegalStateException e)
			{
				files.clear();
			}
		}
		return new PostedFile.Collection(files);
	}

	/** The values of the query string, by name. */
	public Values getQueryValues()
	{
		Map<java.lang.String, java.lang.String> values = new HashMap<java.lang.String, java.lang.String>();
		java.lang.String query = servletRequest.getQueryString();
		if (query != null)
		{
			for (java.lang.String pair : query.split("&"))
			{
				int equals = pair.indexOf('=');
				java.lang.String name = decode(equals < 0 ? pair : pair.substring(0, equals));
				if (!values.containsKey(name))
					values.put(name, equals < 0 ? "" : decode(pair.substring(equals + 1)));
			}
		}
		return new Values(values);
	}

	/** The members of the JSON object the request's body holds (none when the body is no JSON). */
	public Values getJsonValues()
	{
		Map<java.lang.String, java.lang.String> values = new HashMap<java.lang.String, java.lang.String>();
		java.lang.String contentType = servletRequest.getContentType();
		if (contentType != null && contentType.toLowerCase().contains("json"))
		{
			if (jsonBody == null)
			{
				try
				{
					StringBuilder body = new StringBuilder();
					java.io.BufferedReader reader = servletRequest.getReader();
					for (int c = reader.read(); c >= 0; c = reader.read())
						body.append((char) c);
					jsonBody = body.toString();
				}
				catch (java.io.IOException e)
				{
					throw new IOExceptionWrapper(e);
				}
			}
			java.lang.Object parsed = jsonBody.trim().length() == 0 ? null : new ScriptEncoder().deserialize(jsonBody, java.lang.Object.class);
			if (parsed instanceof com.belnevo.sfxnet.System.Collections.Generic.Dictionary)
			{
				@SuppressWarnings("unchecked")
				com.belnevo.sfxnet.System.Collections.Generic.Dictionary<java.lang.String, java.lang.Object> members = (com.belnevo.sfxnet.System.Collections.Generic.Dictionary<java.lang.String, java.lang.Object>) parsed;
				Enumerator entries = members.getEnumerator();
				while (entries.moveNext().mValue)
				{
					@SuppressWarnings("unchecked")
					KeyValueEntry<java.lang.String, java.lang.Object> entry = (KeyValueEntry<java.lang.String, java.lang.Object>) entries.getCurrent();
					values.put(entry.getKey(), entry.getValue() == null ? null : entry.getValue().toString());
				}
			}
		}
		return new Values(values);
	}

	private java.lang.String jsonBody;

	private static java.lang.String decode(java.lang.String text)
	{
		return java.net.URLDecoder.decode(text, java.nio.charset.StandardCharsets.UTF_8);
	}

	/** Named text values of a request (.NET NameValueCollection). */
	public static class Values
	{
		private final Map<java.lang.String, java.lang.String> values;

		public Values(Map<java.lang.String, java.lang.String> values)
		{
			this.values = values;
		}

		public int getCount()
		{
			return values.size();
		}

		public java.lang.String get(java.lang.String name)
		{
			return values.get(name);
		}
	}
}
