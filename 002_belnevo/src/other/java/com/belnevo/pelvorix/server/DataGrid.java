/*
 * Wraps an internal grid object so callers can read and change data-grid display settings through
 * Java types. Each property accessor casts netBar to the internal grid type and forwards the call.
 * Colors and fonts are converted between java.awt and the sfxnet drawing types, and enums to and
 * from their int codes. The nested Resolver maps between wrapper and internal object in both
 * directions. Its init call, made from the static initializer, registers the class pair with
 * TypeRegistry when this class is initialized, before any constructor runs.
 */
package com.belnevo.pelvorix.server;

/**
 * Encapsulates the properties related to the DataGrid feature in the PelvoRix library.
 */
public final class DataGrid extends DockableBar
{
	/**
	 * Runs once at class initialization, so the wrapper-to-internal type pair is registered before
	 * the first instance exists.
	 */
	static 
	{
		Resolver.init();
	}

	/**
	 * Creates an instance of the DataGrid class
	 */
	public DataGrid()
	{
		// Builds a fresh internal grid and hands it to the wrapping constructor, so every wrapper
		// made this way starts with its own internal object.
		this(new com.belnevo.pelvorix.server.internal.DataGrid());
	}

	public java.awt.Color getBackColorData() 
	{
		// The internal getter yields an sfxnet color, and the resolver turns it into a
		// java.awt.Color. Every color getter in this class follows this read-then-convert pattern,
		// and each color setter does the reverse.
		final com.belnevo.sfxnet.System.Drawing.Color temp = ((com.belnevo.pelvorix.server.internal.DataGrid)netBar).getBackColorData();
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(temp);
	}

	public void setBackColorData(java.awt.Color value) 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).setBackColorData(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}

	public java.awt.Color getBackColorDataAlternate() 
	{
		final com.belnevo.sfxnet.System.Drawing.Color temp = ((com.belnevo.pelvorix.server.internal.DataGrid)netBar).getBackColorDataAlternate();
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(temp);
	}

	public void setBackColorDataAlternate(java.awt.Color value) 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).setBackColorDataAlternate(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}

	public java.awt.Color getBackColorHeader() 
	{
		final com.belnevo.sfxnet.System.Drawing.Color temp = ((com.belnevo.pelvorix.server.internal.DataGrid)netBar).getBackColorHeader();
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(temp);
	}

	public void setBackColorHeader(java.awt.Color value) 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).setBackColorHeader(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}

	public CellAttributesCollection getCells() 
	{
		// Returns the cell settings as a wrapper produced by the collection's resolver, and the
		// result is cast to CellAttributesCollection.
		final Object temp = ((com.belnevo.pelvorix.server.internal.DataGrid)netBar).getCells();
		return (CellAttributesCollection)CellAttributesCollection.Resolver.getAPIObject(temp);
	}

	public ContentLayout getContentLayout()
	{
		// The internal grid stores the layout as an int code, and the enum's resolver maps it back
		// to a ContentLayout constant.
		final int temp = ((com.belnevo.pelvorix.server.internal.DataGrid)netBar).getContentLayout();
		return ContentLayout.Resolver.getEnumValue(temp);
	}

	public void setContentLayout(ContentLayout value)
	{
		// Null is rejected before the internal grid is touched, so a failed call leaves the
		// current layout unchanged. The same check guards setInterlaced.
		if (value == null)
		{
			throw new IllegalArgumentException();
		}
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).setContentLayout(value.getUnderlyingValue());
	}

	public java.awt.Font getFont() 
	{
		final com.belnevo.sfxnet.System.Drawing.Font temp = ((com.belnevo.pelvorix.server.internal.DataGrid)netBar).getFont();
		return com.belnevo.sfxnet.System.Drawing.Font.Resolver.getAPIObject(temp);
	}

	public void setFont(java.awt.Font value) 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).setFont(com.belnevo.sfxnet.System.Drawing.Font.Resolver.getNETObject(value));
	}

	public boolean isHideXValues() 
	{
		return  ((com.belnevo.pelvorix.server.internal.DataGrid)netBar).isHideXValues();
	}

	public void setHideXValues(boolean value) 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).setHideXValues(value);
	}

	public HighlightDataGridAttributes getHighlight() 
	{
		// The internal getter is named getHighlightAttributes, and its result is wrapped by the
		// HighlightDataGridAttributes resolver before being cast.
		final Object temp = ((com.belnevo.pelvorix.server.internal.DataGrid)netBar).getHighlightAttributes();
		return (HighlightDataGridAttributes)HighlightDataGridAttributes.Resolver.getAPIObject(temp);
	}

	public java.awt.Color getHorizontalGridColor() 
	{
		final com.belnevo.sfxnet.System.Drawing.Color temp = ((com.belnevo.pelvorix.server.internal.DataGrid)netBar).getHorizontalGridColor();
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(temp);
	}

	public void setHorizontalGridColor(java.awt.Color value) 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).setHorizontalGridColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}

	public Interlaced getInterlaced()
	{
		final int temp = ((com.belnevo.pelvorix.server.internal.DataGrid)netBar).getInterlaced();
		return Interlaced.Resolver.getEnumValue(temp);
	}

	public void setInterlaced(Interlaced value)
	{
		if (value == null)
		{
			throw new IllegalArgumentException();
		}
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).setInterlaced(value.getUnderlyingValue());
	}

	public short getMaxSizePercentage() 
	{
		return  ((com.belnevo.pelvorix.server.internal.DataGrid)netBar).getMaxSizePercentage();
	}

	public void setMaxSizePercentage(short value) 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).setMaxSizePercentage(value);
	}

	public boolean isReadOnly() 
	{
		// The Java name is is-prefixed, but the read goes through the internal getReadOnly.
		return  ((com.belnevo.pelvorix.server.internal.DataGrid)netBar).getReadOnly();
	}

	public void setReadOnly(boolean value) 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).setReadOnly(value);
	}

	public int getScrollPosition() 
	{
		// The position is passed through as a plain int in both directions, with no range check in
		// this wrapper.
		return  ((com.belnevo.pelvorix.server.internal.DataGrid)netBar).getScrollPosition();
	}

	public void setScrollPosition(int value) 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).setScrollPosition(value);
	}

	public int getScrollSize() 
	{
		return  ((com.belnevo.pelvorix.server.internal.DataGrid)netBar).getScrollSize();
	}

	public boolean isShowHeader() 
	{
		return  ((com.belnevo.pelvorix.server.internal.DataGrid)netBar).isShowHeader();
	}

	public void setShowHeader(boolean value) 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).setShowHeader(value);
	}

	public boolean isShowHiddenSeries() 
	{
		return  ((com.belnevo.pelvorix.server.internal.DataGrid)netBar).isShowHiddenSeries();
	}

	public void setShowHiddenSeries(boolean value) 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).setShowHiddenSeries(value);
	}

	public boolean isShowMarkers() 
	{
		return  ((com.belnevo.pelvorix.server.internal.DataGrid)netBar).isShowMarkers();
	}

	public void setShowMarkers(boolean value) 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).setShowMarkers(value);
	}

	public java.awt.Color getTextColorData() 
	{
		final com.belnevo.sfxnet.System.Drawing.Color temp = ((com.belnevo.pelvorix.server.internal.DataGrid)netBar).getTextColorData();
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(temp);
	}

	public void setTextColorData(java.awt.Color value) 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).setTextColorData(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}

	public java.awt.Color getTextColorDataAlternate() 
	{
		final com.belnevo.sfxnet.System.Drawing.Color temp = ((com.belnevo.pelvorix.server.internal.DataGrid)netBar).getTextColorDataAlternate();
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(temp);
	}

	public void setTextColorDataAlternate(java.awt.Color value) 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).setTextColorDataAlternate(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}

	public java.awt.Color getTextColorHeader() 
	{
		final com.belnevo.sfxnet.System.Drawing.Color temp = ((com.belnevo.pelvorix.server.internal.DataGrid)netBar).getTextColorHeader();
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(temp);
	}

	public void setTextColorHeader(java.awt.Color value) 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).setTextColorHeader(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}

	public boolean isUseRawData() 
	{
		return  ((com.belnevo.pelvorix.server.internal.DataGrid)netBar).isUseRawData();
	}

	public void setUseRawData(boolean value) 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).setUseRawData(value);
	}

	public java.awt.Color getVerticalGridColor() 
	{
		final com.belnevo.sfxnet.System.Drawing.Color temp = ((com.belnevo.pelvorix.server.internal.DataGrid)netBar).getVerticalGridColor();
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(temp);
	}

	public void setVerticalGridColor(java.awt.Color value) 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).setVerticalGridColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}

	public boolean isXValuesAsHeaders() 
	{
		return  ((com.belnevo.pelvorix.server.internal.DataGrid)netBar).isXValuesAsHeaders();
	}

	public void setXValuesAsHeaders(boolean value) 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).setXValuesAsHeaders(value);
	}

	/**
	 * Each reset method delegates to the internal grid, which decides the value restored. Nothing
	 * is cached in this wrapper, so the next getter call reads the reset value directly.
	 */
	public void resetBackColorData() 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).resetBackColorData();
	}

	public void resetBackColorDataAlternate() 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).resetBackColorDataAlternate();
	}

	public void resetBackColorHeader() 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).resetBackColorHeader();
	}

	public void resetContentLayout() 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).resetContentLayout();
	}

	public void resetFont() 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).resetFont();
	}

	public void resetHideXValues() 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).resetHideXValues();
	}

	public void resetHorizontalGridColor() 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).resetHorizontalGridColor();
	}

	public void resetInterlaced() 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).resetInterlaced();
	}

	public void resetMaxSizePercentage() 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).resetMaxSizePercentage();
	}

	public void resetReadOnly() 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).resetReadOnly();
	}

	public void resetShowHeader() 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).resetShowHeader();
	}

	public void resetShowHiddenSeries() 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).resetShowHiddenSeries();
	}

	public void resetShowMarkers() 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).resetShowMarkers();
	}

	public void resetTextColorData() 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).resetTextColorData();
	}

	public void resetTextColorDataAlternate() 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).resetTextColorDataAlternate();
	}

	public void resetTextColorHeader() 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).resetTextColorHeader();
	}

	public void resetUseRawData() 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).resetUseRawData();
	}

	public void resetVerticalGridColor() 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).resetVerticalGridColor();
	}

	public void resetXValuesAsHeaders() 
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)netBar).resetXValuesAsHeaders();
	}

	@Override
	public String toString()
	{
		// The text comes entirely from the internal grid's ToString.
		return ((com.belnevo.pelvorix.server.internal.DataGrid)netBar).ToString();
	}

	/**
	 * Wraps an existing internal grid as it is. The Resolver uses this to build a wrapper for an
	 * internal object that has none recorded.
	 */
	public DataGrid(com.belnevo.pelvorix.server.internal.DataGrid obj)
	{
		super(obj);
	}

	@Override
	public boolean equals(Object other)
	{
		// A null or non-DataGrid argument fails the instanceof test and yields false.
		final DataGrid dataGrid = (other instanceof DataGrid) ? (DataGrid)other : null;
		if (dataGrid == null)
		{
			return false;
		}
		// Equality is decided by the internal objects' Equals, applied to this wrapper's netBar
		// and the other's. As a result, two distinct wrappers can compare equal when their
		// internal grids do.
		return ((com.belnevo.pelvorix.server.internal.DataGrid)netBar).Equals(dataGrid.netBar);
	}

	public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver
	{
		/**
		 * Lazily created shared instance handed out by getResolver.
		 */
		private static com.belnevo.sfxnet.internal.ObjectResolver resolver = null;

		public static void init()
		{
			com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.server.DataGrid.class, com.belnevo.pelvorix.server.internal.DataGrid.class);
		}

		public static Object getNETObject(Object value)
		{
			// Null maps to null. A wrapper is unwrapped to the same netBar its accessors use, and
			// any other type throws IllegalArgumentException.
			if (value == null)
			{
				return null;
			}
			if (value instanceof DataGrid)
			{
				return (com.belnevo.pelvorix.server.internal.DataGrid)((DataGrid)value).netBar;
			}
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object value)
		{
			if (value == null)
			{
				return null;
			}
			// Reuses a wrapper already recorded on the internal object in mApiObject, so repeated
			// conversions return that same instance.
			if (value instanceof com.belnevo.pelvorix.server.internal.DataGrid && ((com.belnevo.pelvorix.server.internal.DataGrid)value).mApiObject != null)
			{
				return ((com.belnevo.pelvorix.server.internal.DataGrid)value).mApiObject;
			}
			// With no wrapper recorded, a new one is built around the same internal object. Values
			// of any other type fall through to the exception.
			if (value instanceof com.belnevo.pelvorix.server.internal.DataGrid)
			{
				return new DataGrid((com.belnevo.pelvorix.server.internal.DataGrid)value);
			}
			throw new IllegalArgumentException();
		}

		/**
		 * Instance forms of the static conversions, so callers holding an ObjectResolver reach the
		 * same logic.
		 */
		public Object getNetObject(Object value)
		{
			return getNETObject(value);
		}

		public Object getApiObject(Object value)
		{
			return getAPIObject(value);
		}

		public static com.belnevo.sfxnet.internal.ObjectResolver getResolver()
		{
			// Created on the first call and returned unchanged on every later call.
			if (resolver == null)
			{
				resolver = new Resolver();
			}
			return resolver;
		}
	}
}
