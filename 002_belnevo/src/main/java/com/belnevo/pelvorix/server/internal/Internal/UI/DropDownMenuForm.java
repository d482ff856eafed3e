/*
 * Serves as the base for the chart's drop-down menu forms. Subclasses supply the styled panel and
 * the type that handles their postbacks, and may override localizeLabels. bindData stores the data
 * and localizes labels through the ambient taken from the context. render sets the panel's CSS
 * class, renders the form, then writes a menu script from the chart's client ID, the encoded logic
 * key, the menu items and the item indexes. getChart and getAmbient both read the one context set
 * by setContext, so it has to be set before any chart-dependent call.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

public abstract class DropDownMenuForm extends com.belnevo.sfxnet.internal.FormControl
{
	
	
	/**
	 * Panel whose class render sets and whose visibility decides whether the menu script is
	 * written.
	 */
	protected abstract com.belnevo.sfxnet.internal.PanelControl getCssStyle();
	public String getCssClass()
	{
		return this.cssClass;
	}
	public void setCssClass(String value)
	{
		this.cssClass = value;
	}
	public boolean isTopDottedLine()
	{
		return this.topDottedLine;
	}
	public void setTopDottedLine(boolean value)
	{
		this.topDottedLine = value;
	}
	private String cssClass = null;
	private boolean topDottedLine = false;
	/**
	 * Type of the postback handler; its encoded type name becomes the logic key.
	 */
	protected abstract com.belnevo.sfxnet.System.Type getLogicType();
	/**
	 * Computed once and cached. Without a palette, a Page encoder is used. getChart
	 * must not return null here.
	 */
	protected String getLogicKey()
	{
		if (this.logicKey == null)
		{
			this.logicKey = ((this.getChart().palette() == null) ? (new com.belnevo.sfxnet.internal.Page()) : (this.getChart().palette())).getEncoder().encode(this.getLogicType().getTypeName());
		}
		return this.logicKey;
	}
	public com.belnevo.server.internal.Internal.IMenuControl getMenuControl()
	{
		return this.menuControl;
	}
	public void setMenuControl(com.belnevo.server.internal.Internal.IMenuControl value)
	{
		this.menuControl = value;
	}
	private com.belnevo.server.internal.Internal.IMenuControl menuControl = null;
	/**
	 * Returns null when the context is not a Chart, which includes before setContext has been
	 * called.
	 */
	protected com.belnevo.pelvorix.server.internal.Chart getChart()
	{
		return ((this.context instanceof com.belnevo.pelvorix.server.internal.Chart) ? ((com.belnevo.pelvorix.server.internal.Chart) this.context) : null);
	}
	protected com.belnevo.sfxnet.System.Collections.Generic.Dictionary<com.belnevo.sfxnet.internal.ClientPanel, Integer>getItemIndexes()
	{
		return this.itemIndexes;
	}
	private void initItemIndexes(com.belnevo.sfxnet.System.Collections.Generic.Dictionary<com.belnevo.sfxnet.internal.ClientPanel, Integer>value)
	{
		this.itemIndexes = value;
	}
	private com.belnevo.sfxnet.System.Collections.Generic.Dictionary<com.belnevo.sfxnet.internal.ClientPanel, Integer>itemIndexes = null;
	private com.belnevo.server.internal.Data.IDataAnalysisTransformer transformer = null;
	/**
	 * Cached after the first call; that first call needs getChart to return a chart.
	 */
	protected com.belnevo.server.internal.Data.IDataAnalysisTransformer getTransformer()
	{
		if (this.transformer == null)
		{
			this.transformer = (this.getChart().getDataAnalysis()).getTransformer();
		}
		return this.transformer;
	}
	private com.belnevo.sfxnet.System.Collections.Generic.List<com.belnevo.sfxnet.internal.ClientPanel>menuItems = null;
	/**
	 * Created on first use, so subclasses can add items while binding.
	 */
	protected com.belnevo.sfxnet.System.Collections.Generic.List<com.belnevo.sfxnet.internal.ClientPanel>getMenuItems()
	{
		if (this.menuItems == null)
		{
			this.menuItems = new com.belnevo.sfxnet.System.Collections.Generic.List<com.belnevo.sfxnet.internal.ClientPanel>();
		}
		return this.menuItems;
	}
	private String logicKey = null;
	public com.belnevo.pelvorix.server.internal.Internal.IAmbient getAmbient()
	{
		// Reads the same context as getChart; a chart context yields a non-null ambient only if it
		// also implements IAmbient.
		return ((this.context instanceof com.belnevo.pelvorix.server.internal.Internal.IAmbient) ? ((com.belnevo.pelvorix.server.internal.Internal.IAmbient) this.context) : null);
	}
	public com.belnevo.sfxnet.System.Object getMenuControlData()
	{
		// Needs setMenuControl to have been called first.
		return this.menuControl.getData();
	}
	protected com.belnevo.sfxnet.System.Object context = null;
	public void setContext(com.belnevo.sfxnet.System.Object para)
	{
		this.context = para;
	}
	protected com.belnevo.sfxnet.System.Object data = null;
	public String getTitle()
	{
		return this.m_title;
	}
	public void setTitle(String value)
	{
		this.m_title = value;
	}
	private String m_title = null;
	/**
	 * Subclasses call this first, so labels are localized before they bind their own controls; the
	 * ambient passed on is null when the context is not an IAmbient.
	 */
	public void bindData(com.belnevo.sfxnet.System.Object para)
	{
		this.data = para;
		this.localizeLabels(this.getAmbient());
	}
	protected void localizeLabels(com.belnevo.pelvorix.server.internal.Internal.IAmbient ambient)
	{
	}
	@Override
	public void render(com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter writer)
	{
		// The class is the configured class followed by the two dotted-line classes when
		// topDottedLine is set; class "Menu" with no dotted line gives "Menu " with a trailing
		// space.
		this.getCssStyle().setCssClass(com.belnevo.sfxnet.System.String.Format("{0} {1}", new com.belnevo.sfxnet.System.Object[] {
			com.belnevo.sfxnet.System.String.box(this.getCssClass()),
			com.belnevo.sfxnet.System.String.box((this.isTopDottedLine() == true) ? ("SFXRoot SFXSubMenuItemTopDottedLine") : (""))
		}));
		super.render(writer);
		this.writeScript(writer);
	}
	protected void writeScript(com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter writer)
	{
		// Outside design mode the script block is always opened, but the menu script goes inside
		// it only when the panel is visible, so a hidden panel gives an empty block.
		if (super.isDesignMode() != true)
		{
			writer.addAttribute(35, "text/javascript");
			writer.renderBeginTag(73);
			if ((this.getCssStyle()).isVisible())
			{
				com.belnevo.server.internal.MenuScriptWriter.write(new com.belnevo.server.internal.MenuScriptWriter.Args(writer, this.getChart().getClientID(), this.getLogicKey(), this.getMenuItems(), this.getItemIndexes()), this.getCssStyle());
			}
			writer.renderEndTag();
		}
	}
	public void showAt(com.belnevo.sfxnet.System.Drawing.Point point)
	{
	}
	/** Whether the form writes no client script: in design mode, as writeScript decides. */
	protected boolean isClientScriptDisabled()
	{
		return super.isDesignMode();
	}
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		// Every field is copied by reference, so the copy shares its menu items, item index
		// dictionary, context and data with the source.
		super._shallowCopyFrom((com.belnevo.pelvorix.server.internal.Internal.UI.DropDownMenuForm) source);
		
		cssClass = ((DropDownMenuForm) source).cssClass;
		topDottedLine = ((DropDownMenuForm) source).topDottedLine;
		itemIndexes = ((DropDownMenuForm) source).itemIndexes;
		transformer = ((DropDownMenuForm) source).transformer;
		menuItems = ((DropDownMenuForm) source).menuItems;
		logicKey = ((DropDownMenuForm) source).logicKey;
		menuControl = ((DropDownMenuForm) source).menuControl;
		context = ((DropDownMenuForm) source).context;
		data = ((DropDownMenuForm) source).data;
		m_title = ((DropDownMenuForm) source).m_title;
		
		return this;
	}
	
	public DropDownMenuForm()
	{
		// Unlike menuItems, the item index dictionary is created up front in the constructor.
		this.initItemIndexes(new com.belnevo.sfxnet.System.Collections.Generic.Dictionary<com.belnevo.sfxnet.internal.ClientPanel, Integer>());
	}
	
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
	}
}
