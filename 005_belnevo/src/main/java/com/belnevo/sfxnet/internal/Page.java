package com.belnevo.sfxnet.internal;

/**
 * The page a request renders its controls on (.NET System.Web.UI.Page): the root of the control tree,
 * made for the request of a WebContext.
 */
public class Page extends ControlBase
{
	private final WebContext context;
	private final ClientScriptManager clientScript;
	private final HtmlHead header = new HtmlHead();
	private HtmlForm form;
	private final com.belnevo.sfxnet.System.Collections.Hashtable items = new com.belnevo.sfxnet.System.Collections.Hashtable();
	private final java.util.List<com.belnevo.sfxnet.System.EventHandler> disposedHandlers = new java.util.ArrayList<com.belnevo.sfxnet.System.EventHandler>();

	public Page(WebContext context)
	{
		this.context = context;
		this.clientScript = new ClientScriptManager(this);
	}

	/** A page for the request of this thread (one without a request outside a container). */
	public Page()
	{
		this(WebContext.getCurrent());
	}

	/** .NET Control.Disposed: the handler runs when the page is disposed, with the page as sender. */
	public void addDisposedHandler(com.belnevo.sfxnet.System.EventHandler handler)
	{
		disposedHandlers.add(handler);
	}

	/** The request is done with the page: its Disposed handlers run, in the order they were added. */
	@Override
	public void dispose()
	{
		super.dispose();
		for (com.belnevo.sfxnet.System.EventHandler handler : disposedHandlers)
		{
			handler.invoke(this, com.belnevo.sfxnet.System.EventArgs.Empty);
		}
		disposedHandlers.clear();
	}

	/** Whether the page has run its PreRender stage. */
	private boolean preRendered;
	public boolean isPreRendered() { return preRendered; }
	@Override protected void onPreRender(com.belnevo.sfxnet.System.EventArgs e) { super.onPreRender(e); preRendered = true; }

	/** What the page's controls keep for the length of the request (.NET Page.Items). */
	public com.belnevo.sfxnet.System.Collections.Hashtable getItems()
	{
		return items;
	}

	public ClientScriptManager getScriptManager()
	{
		return getClientScript();
	}

	/** The page's server utility (.NET Page.Server), which URL-encodes text. */
	public ServerUtility getEncoder()
	{
		return new ServerUtility();
	}

	public static class ServerUtility
	{
		/** The text as a URL query value: UTF-8, a space as '+'. */
		public String encode(String text)
		{
			return text == null ? null : java.net.URLEncoder.encode(text, java.nio.charset.StandardCharsets.UTF_8);
		}

		public String encode(com.belnevo.sfxnet.System.String text)
		{
			return text == null ? null : encode(text.mValue);
		}

		/** The text a URL query value stands for (the inverse of encode). */
		public String decode(String text)
		{
			return text == null ? null : java.net.URLDecoder.decode(text, java.nio.charset.StandardCharsets.UTF_8);
		}
	}

	/** The request the page was made for, or null when it has none. */
	public WebRequest getWebRequest()
	{
		return context == null ? null : context.getRequest();
	}

	public WebRequest getRequest()
	{
		return getWebRequest();
	}

	/** The response the page is written to (.NET Page.Response), or null when it has no request. */
	public WebResponse getResponse()
	{
		return context == null ? null : context.getResponse();
	}

	/** The scripts and hidden fields the page's controls register. */
	public ClientScriptManager getClientScript()
	{
		return clientScript;
	}

	public HtmlHead getHeader()
	{
		return header;
	}

	public HtmlForm getForm()
	{
		return form;
	}

	/** The form the page writes its controls in; without one they are written as they are. */
	public void setForm(HtmlForm form)
	{
		this.form = form;
	}

	/**
	 * Writes the head controls, then the form with the hidden fields, the page's controls and the
	 * registered scripts inside it (without a form, the same without the form element).
	 */
	@Override
	public void render(com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter writer)
	{
		header.renderHeader(writer);
		if (form != null)
		{
			form.addAttributesToRender(writer);
			writer.renderBeginTag(form.getTagName());
		}
		clientScript.renderHiddenFields(writer);
		renderChildren(writer);
		clientScript.renderScripts(writer);
		if (form != null)
			writer.renderEndTag();
	}

	/** The URL for the browser (.NET Control.ResolveUrl): "~/" stands for the application's root. */
	public String resolveUrl(String url)
	{
		if (url == null || !url.startsWith("~/"))
			return url;
		WebRequest request = getRequest();
		return (request == null ? "" : request.getApplicationPath()) + url.substring(1);
	}

}
