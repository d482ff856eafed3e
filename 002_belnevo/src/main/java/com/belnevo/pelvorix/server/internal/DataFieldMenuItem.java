/*
 * Abstract base for context menu entries that each stand for one data field of a chart. The
 * constructor stores the field and its ChartContext, then derives the icon index from the field's
 * kind. getImageUrl turns that index into a DataFieldImageProvider URL, and getStateIndex reports
 * the subclass's enabled state. Subclasses supply getEnabled, getControlTypeName and getLogicType.
 * Static helpers walk a field's parent chain to find its descendants in a collection and the
 * ancestors a collection still lacks.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.UI.GalleryForm;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.server.internal.Internal.IContextMenuItem;
import com.belnevo.server.internal.Internal.WebResourceManager;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Page;

public abstract class DataFieldMenuItem extends com.belnevo.sfxnet.System.Object implements IContextMenuItem
{	
	/**
	 * This resource name is passed with each icon index to DataFieldImageProvider;
	 * DataAnalysisViewMenuItem uses it too.
	 */
	public static final String DATA_FIELD_IMAGE_NAME = "DataFieldImage";
	private boolean marked = false;
	private DataField dataField = null;
	private ChartContext chartContext = null;
	private boolean clickable = false;
	private int id = 0;
	private int imageIndex = 0;
	private Point location = new Point();
	private WebResourceManager.DynamicResource webResource = null;
	private boolean selected = false;
	private boolean visible = false;

	public DataFieldMenuItem()
	{
	}

	protected DataFieldMenuItem(
		DataField dataField,
		int id,
		ChartContext context)
	{
		setChartContext(context);
		setDataField(dataField);
		setID(id);
		// Runs after setDataField, because getFieldKind reads the field through getDataField().
		// The kind then serves as the icon index into the image strip.
		setImageIndex(DataFieldUtils.getFieldKind(getDataField()));
		setClickable(true);
		setVisible(true);

		initialize();
	}

	public abstract boolean getEnabled();

	@Override
	public String getAlternateText()
	{
		return null;
	}

	public Chart getChart()
	{
		return getChartContext().getChart();
	}

	@Override
	public boolean getChecked()
	{
		return false;
	}

	public boolean getMarked()
	{
		return this.marked;
	}

	public void setMarked(boolean value)
	{
		this.marked = value;
	}

	public abstract String getControlTypeName();

	public DataField getDataField()
	{
		return this.dataField;
	}
	
	private void setDataField(DataField value)
	{
		this.dataField = value;
	}
	
	public int getItemType()
	{
		return 1;
	}

	public ChartContext getChartContext()
	{
		return this.chartContext;
	}
	
	private void setChartContext(ChartContext value)
	{
		this.chartContext = value;
	}
	
	@Override
	public boolean isClickable()
	{
		return this.clickable;
	}
	
	public void setClickable(boolean value)
	{
		this.clickable = value;
	}
	
	public int getID()
	{
		return this.id;
	}
	
	private void setID(int value)
	{
		this.id = value;
	}

	public String getTooltip()
	{
		return null;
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
		// The image index is sent as a decimal string parameter. For example, 3 becomes "3", which
		// DataFieldImageProvider parses back to pick the fourth icon.
		String index = Int32.box(getImageIndex()).ToString();

		WebResourceManager.DynamicResource resourceInfo = new WebResourceManager.DynamicResource(
			Type.fromClass(DataFieldImageProvider.class), DATA_FIELD_IMAGE_NAME, index);
		String png = resourceInfo.getUrl(new Page());
		return png;
	}

	public Point getLocation()
	{
		return this.location;
	}
	
	public void setLocation(Point value)
	{
		// Copies into the held Point, so later changes to the caller's point leave this item
		// unaffected.
		this.location.copyPoint(value);
	}

	public WebResourceManager.DynamicResource getWebResource()
	{
		return this.webResource;
	}
	
	public void setWebResource(WebResourceManager.DynamicResource value)
	{
		this.webResource = value;
	}
	
	public Image getLargeIcon()
	{
		return null;
	}

	public int getStateIndex()
	{
		int index;
		// Gives 0 for a disabled item and 1 for an enabled one, as decided by the subclass's
		// getEnabled.
		if (!getEnabled())
		{
			index = 0;
		}
		else
		{
			index = 1;
		}

		return index;
	}

	public Size getIconSize()
	{
		// Same 16-pixel size as each icon cell that DataFieldImageProvider cuts.
		return new Size(ICON_WIDTH, ICON_HEIGHT);
	}
	
	public Image getIcon()
	{
		return null;
	}

	public String getRedXButtonUrl()
	{
		String png = com.belnevo.server.internal.WebResourceHelper.GetWebResourceUrl(Type.fromClass(GalleryForm.class),
			"PelvoRix.WebForms.Internal.UI.RedXButton.png");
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
	
	public abstract Type getLogicType();

	public boolean hasSubMenu()
	{
		return false;
	}

	@Override
	public String getText()
	{
		// A null data field is checked before its display name is read.
		return com.belnevo.sfxnet.System.String.toJavaOrEmpty(getDataField() == null ? null
			: com.belnevo.sfxnet.System.String.box(getDataField().getDisplayName()));
	}

	public boolean getVisible()
	{
		return this.visible;
	}
	
	public void setVisible(boolean value)
	{
		this.visible = value;
	}

	public static boolean isAncestor(DataField ancestor, DataField descendant)
	{
		DataField current = null;
		// Starts at the descendant's parent, so a field is never its own ancestor. With A parent
		// of B and B parent of C, isAncestor(A, C) checks B, then A, and returns true. A null
		// descendant throws NullPointerException.
		for (current = descendant.getParent(); current != null; current = current.getParent())
		{
			if (ancestor == current)
			{
				return true;
			}
		}
		return false;
	}

	public static List<DataField> getDescendantsIn(DataField parent, DataFieldCollection collection)
	{
		List<DataField> descendants = new List<DataField>();

		// Keeps the collection's enumeration order and adds only strict descendants of parent at
		// any depth; for parent A, both B and C are added.
		IEnumerator enumerator = ((IEnumerable) collection).x();
		while (enumerator.MoveNext())
		{
			DataField field = (DataField) enumerator.getGenericCurrent();
			if (field != parent && isAncestor(parent, field))
			{
				descendants.Add(field);
			}
		}

		return descendants;
	}

	public static List<DataField> getAncestorsNotIn(DataField field, DataFieldCollection collection)
	{
		List<DataField> ancestors = new List<DataField>();
		
		for (DataField parent = field.getParent(); parent != null; parent = parent.getParent())
		{
			// Stops at the first ancestor already in the collection, so ancestors above it are
			// never examined. With R above P above F and R in the collection, only P is collected.
			if (collection.contains(parent))
			{
				break;
			}

			ancestors.notEqual(0, parent);
		}

		return ancestors;
	}

	/**
	 * The fields that must come before field in collection: its ancestors that collection lacks,
	 * root side first (getAncestorsNotIn as a field collection).
	 */
	public static DataFieldCollection getRequiredFields(DataField field, DataFieldCollection collection)
	{
		DataFieldCollection required = new DataFieldCollection();
		// Copies the ancestor list into a new DataFieldCollection in its enumeration order.
		IEnumerator enumerator = IEnumerator.fromEnumerator(getAncestorsNotIn(field, collection).getEnumerator());
		while (enumerator.moveNext())
			required.add((DataField) enumerator.getCurrent());
		return required;
	}

	/** The fields of collection that depend on field: its descendants there. */
	public static List<DataField> getDependentFields(DataField field, DataFieldCollection collection)
	{
		return getDescendantsIn(field, collection);
	}

	private void initialize()
	{
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom((DataFieldMenuItem)source);

		this.marked = ((DataFieldMenuItem)source).marked;
		this.dataField = ((DataFieldMenuItem)source).dataField;
		this.chartContext = ((DataFieldMenuItem)source).chartContext;
		this.clickable = ((DataFieldMenuItem)source).clickable;
		this.id = ((DataFieldMenuItem)source).id;
		this.imageIndex = ((DataFieldMenuItem)source).imageIndex;
		// location is copied by value into this item's own Point, while the other reference
		// fields, such as dataField and chartContext, are shared with the source.
		this.location.copyPoint(((DataFieldMenuItem)source).location);
		this.webResource = ((DataFieldMenuItem)source).webResource;
		this.selected = ((DataFieldMenuItem)source).selected;
		this.visible = ((DataFieldMenuItem)source).visible;

		return this;
	}
 
	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();
		resetLocation();
	}
	
	public void resetLocation()
	{
		// Replaces the Point instead of zeroing it, so anything still holding the old location
		// object keeps its values.
		this.location = new Point();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}
	
	public static final String REMOVE_ICON_NAME = "removeIcon";
	public static final String REMOVE_ICON_MOUSE_OVER_NAME = "removeIconMouseOver";

	private static final int ICON_WIDTH = 16;
	private static final int ICON_HEIGHT = 16;
	
	/**
	 * Wraps one Chart so that items built with the same context share it: setChart changes what
	 * getChart returns on every such item.
	 */
	public static class ChartContext extends com.belnevo.sfxnet.System.Object
	{
		private Chart chart = null;
		
		public ChartContext(Chart chart)
		{
			setChart(chart);
		}
		
		public Chart getChart()
		{
			return this.chart;
		}
		
		public void setChart(Chart value)
		{
			this.chart = value;
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
		{
			super._shallowCopyFrom((ChartContext)source);

			this.chart = ((ChartContext)source).chart;

			return this;
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}
}
