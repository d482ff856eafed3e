package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;

import java.util.ArrayList;
import java.util.List;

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

	/**
	 * .NET HttpApplication.Disposed: the handler runs once when the application stops (the
	 * WebApplicationListener the web application declares tells it so). The handlers are kept in
	 * the servlet context, which every request of the application shares.
	 */
	@SuppressWarnings("unchecked")
	public void addDisposedHandler(EventHandler handler)
	{
		synchronized (servletContext)
		{
			List<EventHandler> handlers = (List<EventHandler>) servletContext.getAttribute(DISPOSED_HANDLERS);
			if (handlers == null)
			{
				handlers = new ArrayList<EventHandler>();
				servletContext.setAttribute(DISPOSED_HANDLERS, handlers);
			}
			handlers.add(handler);
		}
	}

	/** The application stops: its Disposed handlers run, in the order they were added. */
	@SuppressWarnings("unchecked")
	public void dispose()
	{
		List<EventHandler> handlers;
		synchronized (servletContext)
		{
			handlers = (List<EventHandler>) servletContext.getAttribute(DISPOSED_HANDLERS);
			servletContext.removeAttribute(DISPOSED_HANDLERS);
		}
		if (handlers != null)
		{
			for (EventHandler handler : handlers)
			{
				handler.invoke(this, EventArgs.Empty);
			}
		}
	}

	private static final String DISPOSED_HANDLERS = WebFormsContext.class.getName() + ".disposed";
}
