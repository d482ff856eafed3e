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
}
