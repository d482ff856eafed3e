package com.belnevo.sfxnet.internal;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Tells the web application's Disposed handlers (WebFormsContext.addDisposedHandler) that it
 * stops. A web application that wants them run declares this listener in its web.xml.
 */
public class WebApplicationListener implements ServletContextListener
{
	@Override
	public void contextInitialized(ServletContextEvent event)
	{
	}

	@Override
	public void contextDestroyed(ServletContextEvent event)
	{
		new WebFormsContext(event.getServletContext()).dispose();
	}
}
