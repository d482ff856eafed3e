package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A web control that writes one HTML element (.NET WebControl): its id, CSS class, tool tip, size,
 * inline style and the attributes set by name go on the element, and its child controls inside.
 * A "style" attribute is read into the inline style, as .NET keeps it.
 */
public class ClientPanel extends ControlBase implements ControlContainer, StyledControl
{
	private final String tagName;
	private final Map<String, String> attributes = new LinkedHashMap<String, String>();
	private boolean enabled = true;

	public ClientPanel()
	{
		this("span");
	}

	public ClientPanel(String tagName)
	{
		this.tagName = tagName;
	}

	public String getTagName()
	{
		return tagName;
	}

	public String getClientID()
	{
		return getControlId();
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	/** The version-8 dialogs' names: getClientId, mP (isEnabled), getContainer (the control holding this one on the form, this one when none). */
	public String getClientId() { return getClientID(); }
	public Control getContainer() { return getParentOrOwner() != null ? getParentOrOwner() : this; }

	/** The version-8 server's short names of the size properties: b/rj Height, c/rk Width (0 pixels when unset, as .NET's Unit.Empty). */
	public void setHeightValue(com.belnevo.sfxnet.System.Web.UI.WebControls.Unit value) { setHeight(value); }
	public void setWidthValue(com.belnevo.sfxnet.System.Web.UI.WebControls.Unit value) { setWidth(value); }
	public com.belnevo.sfxnet.System.Web.UI.WebControls.Unit getHeightValue() { return getHeight() == null ? new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(0) : getHeight().ro(); }
	public com.belnevo.sfxnet.System.Web.UI.WebControls.Unit getWidthValue() { return getWidth() == null ? new com.belnevo.sfxnet.System.Web.UI.WebControls.Unit(0) : getWidth().ro(); }

	public void setEnabled(boolean value)
	{
		enabled = value;
	}

	/**
	 * Applies the page's style sheet theme to the control. The pages served here have no theme, so
	 * the control keeps the settings it has.
	 */
	public void applyStyleSheetSkin(Page page)
	{
	}

	// attributes

	/** The markup attributes set by name (.NET AttributeCollection). */
	public class Attributes
	{
		public void add(String name, String value)
		{
			setAttribute(name, value);
		}

		public void put(String name, String value)
		{
			setAttribute(name, value);
		}

		public String get(String name)
		{
			return getAttribute(name);
		}
	}

	public Attributes getAttributes()
	{
		return new Attributes();
	}

	public String getAttribute(String name)
	{
		if ("style".equalsIgnoreCase(name))
			return styleText();
		return attributes.get(name.toLowerCase());
	}

	public void setAttribute(String name, String value)
	{
		if ("style".equalsIgnoreCase(name))
		{
			for (String declaration : value.split(";"))
			{
				int colon = declaration.indexOf(':');
				if (colon > 0)
					getStyle().put(declaration.substring(0, colon).trim().toLowerCase(), declaration.substring(colon + 1).trim());
			}
			return;
		}
		attributes.put(name.toLowerCase(), value);
	}

	private String styleText()
	{
		StringBuilder text = new StringBuilder();
		ArrayList keys = getStyle().getKeys();
		for (int i = 0; i < keys.getCount().mValue; i++)
		{
			String key = ((com.belnevo.sfxnet.System.String) keys.getItemObject(new com.belnevo.sfxnet.System.Int32(i))).mValue;
			text.append(key).append(':').append(getStyle().get(key)).append(';');
		}
		return text.toString();
	}

	// rendering

	/**
	 * Writes the element: the opening tag with its attributes, the contents, the closing tag.
	 */
	@Override
	public void render(HtmlTextWriter writer)
	{
		addAttributesToRender(writer);
		writer.renderBeginTag(tagName);
		renderContents(writer);
		writer.renderEndTag();
	}

	protected void addAttributesToRender(HtmlTextWriter writer)
	{
		if (getID() != null)
			writer.addAttribute("id", getClientID());
		if (getCssClass().length() != 0)
			writer.addAttribute("class", getCssClass());
		if (!enabled)
			writer.addAttribute("disabled", "disabled");
		if (getToolTip().length() != 0)
			writer.addAttribute("title", getToolTip());
		for (Map.Entry<String, String> attribute : attributes.entrySet())
			writer.addAttribute(attribute.getKey(), attribute.getValue());
		CultureInfo invariant = CultureInfo.getInvariantCulture();
		if (getWidth() != null && getWidth().getValue() != 0.0)
			writer.addStyleAttribute("width", getWidth().format(invariant));
		if (getHeight() != null && getHeight().getValue() != 0.0)
			writer.addStyleAttribute("height", getHeight().format(invariant));
		ArrayList keys = getStyle().getKeys();
		for (int i = 0; i < keys.getCount().mValue; i++)
		{
			String key = ((com.belnevo.sfxnet.System.String) keys.getItemObject(new com.belnevo.sfxnet.System.Int32(i))).mValue;
			writer.addStyleAttribute(key, getStyle().get(key));
		}
	}

	protected void renderContents(HtmlTextWriter writer)
	{
		renderChildren(writer);
	}

	/** The page the control is on (.NET Control.Page). */
	public Page getPageContext()
	{
		return getPage();
	}
}
