/*
 * Represents one data analysis view as an entry in a chart's context menu. The constructor makes
 * the item visible, enabled and unmarked, and labels it with the view's name or ID. The icon
 * depends on shared state: getImageUrl asks the chart context for the data analysis's current view
 * and returns an icon URL only for that view, served by DataFieldImageProvider. Most other members
 * report fixed values or plain stored settings.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.UI.DataAnalysisSaveCurrentForm;
import com.belnevo.pelvorix.server.internal.Internal.UI.GalleryForm;
import com.belnevo.server.internal.Internal.IContextMenuItem;
import com.belnevo.server.internal.Internal.WebResourceManager;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Page;

public final class DataAnalysisViewMenuItem extends com.belnevo.sfxnet.System.Object implements IContextMenuItem
{
	private boolean enabled = false;
	private boolean marked = false;
	private int height = 0;
	private int id = 0;
	private int imageIndex = 0;
	private WebResourceManager.DynamicResource webResource = null;
	private boolean selected = false;
	private String text = null;
	private boolean visible = false;
	private int width = 0;
	/**
	 * Gives access to the chart whose data analysis decides, in getImageUrl, whether this view is
	 * the current one.
	 */
	private DataFieldMenuItem.ChartContext chartContext = null;
	private DataAnalysisView view = null;

	public DataAnalysisViewMenuItem(DataAnalysisView view, int id, DataFieldMenuItem.ChartContext context)
	{
		this.chartContext = context;
		this.view = view;
		
		setVisible(true);
		setEnabled(true);
		setMarked(false);
		
		setID(id);

		// The menu text falls back to the view's ID when the view has no name.
		setText(view.getName() == null ? view.getID() : view.getName());
	}
	
	public boolean getEnabled()
	{
		return this.enabled;
	}

	public void setEnabled(boolean value)
	{
		this.enabled = value;
	}

	public boolean getMarked()
	{
		return this.marked;
	}

	private void setMarked(boolean value)
	{
		this.marked = value;
	}

	private int getFlags()
	{
		return 298;
	}

	public int getHeight()
	{
		return this.height;
	}

	public void setHeight(int value)
	{
		this.height = value;
	}

	public int getID()
	{
		return this.id;
	}

	public void setID(int value)
	{
		this.id = value;
	}

	@Override
	public int getImageIndex()
	{
		return this.imageIndex;
	}

	private void setImageIndex(int value)
	{
		this.imageIndex = value;
	}

	@Override
	public String getImageUrl()
	{
		String png = null;

		// Compares by reference: only the exact view object that the chart's data analysis reports
		// as current gets an icon. Every other view returns null, so the icon marks the active
		// view.
		if (this.chartContext.getChart().getDataAnalysis().getCurrentView() != this.view)
		{
			png = null;
		}
		else
		{
			// icon 4 of the data field image strip
			WebResourceManager.DynamicResource resourceInfo = new WebResourceManager.DynamicResource(
				Type.fromClass(DataFieldImageProvider.class), DataFieldMenuItem.DATA_FIELD_IMAGE_NAME, "4");
			// The "4" parameter reaches DataFieldImageProvider, which parses it as a zero-based
			// index into its 16-pixel icon strip and so serves the fifth icon.
			png = resourceInfo.getUrl(new Page());
		}

		return png;
	}

	public WebResourceManager.DynamicResource getWebResource()
	{
		return this.webResource;
	}
	
	public void setWebResource(WebResourceManager.DynamicResource value)
	{
		this.webResource = value;
	}

	@Override
	public String getAlternateText()
	{
		return null;
	}

	@Override
	public boolean getChecked()
	{
		return false;
	}

	public String getControlTypeName()
	{
		return null;
	}

	public int getItemType()
	{
		return 1;
	}

	@Override
	public boolean isClickable()
	{
		return true;
	}

	public void setClickable(boolean value)
	{
	}

	public String getTooltip()
	{
		return null;
	}

	public boolean hasSubMenu()
	{
		return false;
	}

	public int getStateIndex()
	{
		int index;
		// State index 1 goes only to the view whose ID equals "Default View"; every other view
		// gets 0.
		if (com.belnevo.sfxnet.System.String.Equals(view.getID(), "Default View"))
		{
			index = 1;
		}
		else
		{
			index = 0;
		}

		return index;
	}

	public Size getIconSize()
	{
		// 16 by 16 matches the icon cell size that DataFieldImageProvider cuts from its strip.
		return new Size(16, 16);
	}
	
	public Image getIcon()
	{
		return null;
	}

	public String getRedXButtonUrl()
	{
		String png = com.belnevo.server.internal.WebResourceHelper.GetWebResourceUrl(Type.fromClass(GalleryForm.class), "PelvoRix.WebForms.Internal.UI.RedXButton.png");
		return png;
	}

	@Override
	public boolean getSelected()
	{
		return this.selected;
	}
	
	public void setSelected(boolean value)
	{
		this.selected = value;
	}
	
	public boolean isSelectable()
	{
		return true;
	}

	public Type getLogicType()
	{
		return Type.fromClass(DataAnalysisSaveCurrentForm.DataAnalysisSaveCurrentLogic.class);
	}

	@Override
	public String getText()
	{
		return this.text;
	}	
	
	public void setText(String value)
	{
		this.text = value;
	}	
	
	public boolean getVisible()
	{
		return this.visible;
	}
	
	public void setVisible(boolean value)
	{
		this.visible = value;
	}

	public int getWidth()
	{
		return this.width;
	}

	public void setWidth(int value)
	{
		this.width = value;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		// Shallow: the copy shares the source's chart context, view and web resource objects
		// instead of duplicating them, so it reports the same current-view state as the source.
		super._shallowCopyFrom((DataAnalysisViewMenuItem)source);

		this.enabled = ((DataAnalysisViewMenuItem)source).enabled;
		this.marked = ((DataAnalysisViewMenuItem)source).marked;
		this.height = ((DataAnalysisViewMenuItem)source).height;
		this.id = ((DataAnalysisViewMenuItem)source).id;
		this.imageIndex = ((DataAnalysisViewMenuItem)source).imageIndex;
		this.webResource = ((DataAnalysisViewMenuItem)source).webResource;
		this.selected = ((DataAnalysisViewMenuItem)source).selected;
		this.text = ((DataAnalysisViewMenuItem)source).text;
		this.visible = ((DataAnalysisViewMenuItem)source).visible;
		this.width = ((DataAnalysisViewMenuItem)source).width;
		this.chartContext = ((DataAnalysisViewMenuItem)source).chartContext;
		this.view = ((DataAnalysisViewMenuItem)source).view;

		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}
}
