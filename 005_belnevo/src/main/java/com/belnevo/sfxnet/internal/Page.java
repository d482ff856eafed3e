package com.belnevo.sfxnet.internal;

/**
 * The page a request renders its controls on (.NET System.Web.UI.Page): the root of the control tree,
 * made for the request of a WebContext.
 */
public class Page extends ControlBase
{
	private final WebContext context;

	public Page(WebContext context)
	{
		this.context = context;
	}

	/** The request the page was made for, or null when it has none. */
	public WebRequest getWebRequest()
	{
		return context == null ? null : context.getRequest();
	}
}
