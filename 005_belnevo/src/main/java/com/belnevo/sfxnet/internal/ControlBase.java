package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Web.UI.ControlCollection;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the server's web controls (the part of a .NET WebControl / DataBoundControl the chart
 * stands on): its id and the names derived from it, the page and parent it sits in, size, colours,
 * border, CSS class and inline style, tool tip, visibility, the data source it binds to, design
 * mode, and the life-cycle hooks (init, load, pre-render) a subclass extends.
 */
public class ControlBase extends Control
{
	private static int nextAutoId;

	private String id;
	private String autoId;
	private Page page;
	private ControlCollection controls;
	private Unit width;
	private Unit height;
	private Unit borderWidth;
	private Color backColor;
	private Color borderColor;
	private int borderStyle;
	private String cssClass;
	private String toolTip;
	private boolean visible = true;
	private String dataMember;
	private String dataSourceID;
	private boolean designMode;
	private boolean loaded;
	private final CssStyle style = new CssStyle();

	public ControlBase()
	{
		width = new Unit(0.0, 0);
		height = new Unit(0.0, 0);
		borderWidth = new Unit(0.0, 0);
		backColor = new Color();
		borderColor = new Color();
	}

	/**
	 * The inline CSS style of the control: name/value pairs in the order they were set.
	 */
	public static class CssStyle
	{
		private final Map<String, String> entries = new LinkedHashMap<String, String>();

		public int getCount()
		{
			return entries.size();
		}

		public ArrayList getKeys()
		{
			ArrayList keys = new ArrayList();
			for (String key : entries.keySet())
				keys.add(new com.belnevo.sfxnet.System.String(key));
			return keys;
		}

		public String get(String key)
		{
			return entries.get(key);
		}

		public void put(String key, String value)
		{
			if (value == null)
				entries.remove(key);
			else
				entries.put(key, value);
		}

		public void add(String key, String value)
		{
			put(key, value);
		}

		/** Sets the property named by .NET's HtmlTextWriterStyle number (13 width, 35 position, …). */
		public void add(int style, String value)
		{
			put(STYLE_NAMES[style], value);
		}

		public void Add(int style, String value)
		{
			add(style, value);
		}

		/** By .NET's HtmlTextWriterStyle number, as add(int, String) takes it; a background image (1) given as a URL is written as .NET writes it, url(...). */
		public void put(int style, String value) { add(style, style == 1 && value != null && !value.startsWith("url(") ? "url(" + value + ")" : value); }
		public String get(int style) { return get(STYLE_NAMES[style]); }

		public void addStyle(int style, String value)
		{
			put(style, value);
		}

		private static final String[] STYLE_NAMES = { "background-color", "background-image", "border-collapse",
			"border-color", "border-style", "border-width", "color", "font-family", "font-size", "font-style",
			"font-weight", "height", "text-decoration", "width", "list-style-image", "list-style-type", "cursor",
			"direction", "display", "filter", "font-variant", "left", "margin", "margin-bottom", "margin-left",
			"margin-right", "margin-top", "overflow", "overflow-x", "overflow-y", "padding", "padding-bottom",
			"padding-left", "padding-right", "padding-top", "position", "text-align", "vertical-align", "text-overflow",
			"top", "visibility", "white-space", "z-index" };
	}

	/**
	 * Puts back the value fields (colours, lengths) to their empty defaults.
	 */
	public void resetState()
	{
		width = new Unit(0.0, 0);
		height = new Unit(0.0, 0);
		borderWidth = new Unit(0.0, 0);
		backColor = new Color();
		borderColor = new Color();
	}

	public void initFields()
	{
		resetState();
	}

	public void _initializeValueTypeFields()
	{
		resetState();
	}

	/**
	 * Copies the base control's settings from another control (references, as a shallow copy).
	 */
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		ControlBase other = (ControlBase) obj;
		id = other.id;
		page = other.page;
		width = other.width;
		height = other.height;
		borderWidth = other.borderWidth;
		backColor = other.backColor;
		borderColor = other.borderColor;
		borderStyle = other.borderStyle;
		cssClass = other.cssClass;
		toolTip = other.toolTip;
		visible = other.visible;
		dataMember = other.dataMember;
		dataSourceID = other.dataSourceID;
		designMode = other.designMode;
		return this;
	}

	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		return copyFrom(obj);
	}

	// ids

	public String getID()
	{
		return id;
	}

	public void setID(String id)
	{
		this.id = id;
	}

	/**
	 * The id that names the control on its page: the unique id of the control holding it and this
	 * control's id joined by '$'; a control without an id gets one of the form "ctlN" the first time it is asked.
	 */
	public String getUniqueId()
	{
		String own = id;
		if (own == null || own.length() == 0)
		{
			if (autoId == null)
				autoId = "ctl" + (nextAutoId++);
			own = autoId;
		}
		if (owner instanceof ControlBase && !(owner instanceof Page))
			return ((ControlBase) owner).getUniqueId() + "$" + own;
		return own;
	}

	/**
	 * The id written to the client (HTML id and script references): the unique id with '_' for '$'.
	 */
	public String getControlId()
	{
		return getUniqueId().replace('$', '_');
	}

	// place in the page

	/**
	 * The page the control was put on; a control without one of its own takes the page of the
	 * control that holds it, and a page is its own page.
	 */
	public Page getPage()
	{
		if (page == null && this instanceof Page)
			return (Page) this;
		if (page == null && owner instanceof ControlBase)
			return ((ControlBase) owner).getPage();
		return page;
	}

	public void setPage(Page page)
	{
		this.page = page;
	}

	public Page getOwnerPage() { return getPage(); }

	/**
	 * The control whose controls hold this one.
	 */
	public Control getParentNode()
	{
		return owner;
	}

	public ControlCollection getControls()
	{
		if (controls == null)
			controls = new ControlCollection(this);
		return controls;
	}

	/**
	 * The control with the given id among this control's controls and, depth first, theirs (.NET
	 * FindControl); null when none has it.
	 */
	public ControlBase findControl(String id)
	{
		for (Enumerator e = getControls().getEnumerator(); e.moveNext().mValue;)
		{
			if (!(e.getCurrent() instanceof ControlBase))
				continue;
			ControlBase control = (ControlBase) e.getCurrent();
			if (id.equals(control.getID()))
				return control;
			ControlBase found = control.findControl(id);
			if (found != null)
				return found;
		}
		return null;
	}

	/**
	 * The request and response being served on this thread.
	 */
	public WebContext getHttpContext()
	{
		return WebContext.getCurrent();
	}

	public boolean isDesignTime()
	{
		return designMode;
	}

	public void setDesignMode(boolean designMode)
	{
		this.designMode = designMode;
	}

	// appearance

	public Unit getWidth()
	{
		return width;
	}

	public void setWidth(Unit value)
	{
		width = value;
	}

	public Unit getHeight()
	{
		return height;
	}

	public void setHeight(Unit value)
	{
		height = value;
	}

	public Unit getBorderWidth()
	{
		return borderWidth;
	}

	public void setBorderWidth(Unit value)
	{
		borderWidth = value;
	}

	public Color getBackground()
	{
		return backColor;
	}

	/** RectangleToScreen under the annotation extension's name: a page control's client area is laid on the page as is. */
	public com.belnevo.sfxnet.System.Drawing.Rectangle m(com.belnevo.sfxnet.System.Drawing.Rectangle r) { return r.copy(); }

	public void setBackground(Color value)
	{
		backColor = value;
	}

	public Color getBorderColor()
	{
		return borderColor;
	}

	public void setBorderColor(Color value)
	{
		borderColor = value;
	}

	public int getBorderStyle()
	{
		return borderStyle;
	}

	public void setBorderStyle(int value)
	{
		borderStyle = value;
	}

	public String getCssClass()
	{
		return cssClass == null ? "" : cssClass;
	}

	public void setCssClass(String value)
	{
		cssClass = value;
	}

	public CssStyle getStyle()
	{
		return style;
	}

	public String getToolTip()
	{
		return toolTip == null ? "" : toolTip;
	}

	public void setToolTip(String value)
	{
		toolTip = value;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setVisible(boolean value)
	{
		visible = value;
	}

	// data binding

	public String getDataMember()
	{
		return dataMember == null ? "" : dataMember;
	}

	public void setDataMember(String value)
	{
		dataMember = value;
		onBindingChanged(new EventArgs());
	}

	public String getDataSourceID()
	{
		return dataSourceID == null ? "" : dataSourceID;
	}

	public void setDataSourceID(String value)
	{
		dataSourceID = value;
		onBindingChanged(new EventArgs());
	}

	/**
	 * True when the control takes its data from a data source control named by DataSourceID.
	 */
	public boolean isBoundUsingDataSourceID()
	{
		return getDataSourceID().length() != 0;
	}

	// life cycle

	public boolean isLoaded()
	{
		return loaded;
	}

	protected void onInit(EventArgs e)
	{
	}

	protected void onLoad(EventArgs e)
	{
		loaded = true;
	}

	protected void onPreRender(EventArgs e)
	{
	}

	protected void onLayout(EventArgs e)
	{
	}

	/**
	 * Called when DataMember or DataSourceID changed; a subclass marks its data for binding again.
	 */
	protected void onBindingChanged(EventArgs e)
	{
	}

	// rendering

	private Control templateControl;

	/**
	 * The page or user control whose markup made this control; a control not given one takes its
	 * owner's.
	 */
	public Control getTemplateControl()
	{
		if (templateControl == null && owner instanceof ControlBase)
			return ((ControlBase) owner).getTemplateControl();
		return templateControl;
	}

	public void setTemplateControl(Control value)
	{
		templateControl = value;
	}

	/**
	 * Writes the control's markup; a plain control writes its child controls in order.
	 */
	public void render(com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter writer)
	{
		renderChildren(writer);
	}

	protected void renderChildren(com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter writer)
	{
		if (controls == null)
			return;
		Enumerator e = controls.getEnumerator();
		while (e.moveNext().mValue)
		{
			java.lang.Object child = e.getCurrent();
			if (child instanceof ControlBase && ((ControlBase) child).isVisible())
				((ControlBase) child).render(writer);
		}
	}
}
