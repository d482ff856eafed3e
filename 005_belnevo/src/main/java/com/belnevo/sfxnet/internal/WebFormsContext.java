package com.belnevo.sfxnet.internal;

import javax.servlet.ServletContext;

/**
 * The web application a request runs in (.NET HttpApplication, a form's ApplicationInstance): the
 * servlet context of the application.
 */
public class WebFormsContext extends com.belnevo.sfxnet.System.Object
{
	private final ServletContext servletContext;

	public WebFormsContext(ServletContext servletContext)
	{
		this.servletContext = servletContext;
	}

	public ServletContext getServletContext()
	{
		return servletContext;
	}
}
