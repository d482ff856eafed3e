package com.belnevo.sfxnet.internal;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The request a servlet container is serving on this thread (.NET HttpContext.Current): the servlet
 * context, request and response that a servlet or JSP page hands over before the chart renders. Outside
 * a container there is none, and getCurrent returns null.
 */
public class WebContext extends com.belnevo.sfxnet.System.Object
{
	private static final ThreadLocal<WebContext> CURRENT = new ThreadLocal<WebContext>();

	private final ServletContext servletContext;
	private final WebRequest webRequest;
	/** The container's request (.NET HttpContext.Request as 002's callback code reads it), or null outside a request. */
	public final HttpServletRequest request;
	private final WebResponse response;

	public WebContext(ServletContext servletContext, HttpServletRequest request, HttpServletResponse response)
	{
		this.servletContext = servletContext;
		this.request = request;
		this.webRequest = request == null ? null : new WebRequest(request);
		this.response = response == null ? null : new WebResponse(response);
	}

	public static WebContext getCurrent()
	{
		return CURRENT.get();
	}

	public static WebContext current() { return getCurrent(); }

	/** Makes the given request the current one of this thread. */
	public static void setCurrent(ServletContext servletContext, HttpServletRequest request, HttpServletResponse response)
	{
		CURRENT.set(new WebContext(servletContext, request, response));
	}

	public static void initialize(ServletContext servletContext, HttpServletRequest request, HttpServletResponse response) { setCurrent(servletContext, request, response); }

	public static void register(ServletContext servletContext, HttpServletRequest request, HttpServletResponse response) { setCurrent(servletContext, request, response); }

	/** As setCurrent, for a JSP page: the servlet context is the page's. */
	public static void setCurrentFromPage(javax.servlet.jsp.PageContext pageContext, HttpServletRequest request, HttpServletResponse response)
	{
		setCurrent(pageContext.getServletContext(), request, response);
	}

	/** The application's cache of parsed maps (.NET HttpContext.Cache as the maps extension uses it), kept in the servlet context. */
	public MapCache getMapCache() { synchronized (servletContext) { MapCache cache = (MapCache) servletContext.getAttribute(MapCache.class.getName()); if (cache == null) servletContext.setAttribute(MapCache.class.getName(), cache = new MapCache()); return cache; } }
	public ServletContext getServletContext()
	{
		return servletContext;
	}

	public WebRequest getRequest()
	{
		return webRequest;
	}

	/** The posted form fields, name to first value (.NET HttpRequest.Form); none outside a request. */
	public java.util.Map<java.lang.String, java.lang.String> getForm()
	{
		return webRequest == null ? new java.util.HashMap<java.lang.String, java.lang.String>() : webRequest.getForm();
	}

	public WebResponse getResponse()
	{
		return response;
	}

	public WebSession getSession()
	{
		return request == null ? null : new WebSession(request);
	}

	/** The profile of the request's user (.NET HttpContext.Profile). */
	public PageContext2 getPageContext()
	{
		return new PageContext2(request);
	}

	public PageContext2 pageContext() { return getPageContext(); }

	public PageContext2 getProfile() { return getPageContext(); }

	public PageContext2 getState() { return getPageContext(); }

	public PageContext2 getContextState() { return getPageContext(); }

	public PageContext2 getClientContext() { return getPageContext(); }

	/** The application the request runs in (.NET HttpContext.ApplicationInstance). */
	public WebFormsContext getApplicationInstance()
	{
		return new WebFormsContext(servletContext);
	}

	public WebFormsContext requestState() { return getApplicationInstance(); }

	public WebFormsContext getContextRoot() { return getApplicationInstance(); }

	public WebFormsContext getServerContext() { return getApplicationInstance(); }

	/** The server utilities (.NET HttpServerUtility) are this context's: see mapPath. */
	public WebContext getServer()
	{
		return this;
	}

	/** The file-system path of a path in the web application, or null when the container keeps none. */
	public java.lang.String mapPath(java.lang.String path)
	{
		return servletContext.getRealPath(path);
	}

	public com.belnevo.sfxnet.System.String mapPath(com.belnevo.sfxnet.System.String path)
	{
		return com.belnevo.sfxnet.System.String.fromJavaString(mapPath(path.toString()));
	}

	/** The address the request came from, or null outside a request. */
	public NetAddress getUserAddress()
	{
		return request == null ? null : new NetAddress(request.getRemoteAddr());
	}
}
