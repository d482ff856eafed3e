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

	public Page(WebContext context)
	{
		this.context = context;
		this.clientScript = new ClientScriptManager(this);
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
}
