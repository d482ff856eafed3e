/*
 * Exposes the data grid bar's appearance and behaviour settings to Java. Every property reads or
 * writes the internal DataGrid held in the inherited internalBar field, casting it on each access
 * and converting values between Java types (Color, Font, boolean, int, short, enums) and their
 * sfxnet counterparts. Nothing is cached here, so each getter reflects the internal grid's current
 * state and each setter acts on it at once. The nested Resolver registers the API and internal
 * classes with TypeRegistry and wraps or unwraps instances, and the static block performs that
 * registration when the class is loaded.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.awt.Font;

public final class DataGrid extends DockableBar
{
	static
	{
		Resolver.init();
	}

	/**
	 * Creates a new internal grid and passes it up to DockableBar through the wrapping
	 * constructor.
	 */
	public DataGrid()
	{
		this(new com.belnevo.pelvorix.server.internal.DataGrid());
	}

	public Font getFont()
	{
		// The cast is needed on every access because internalBar comes from DockableBar. It relies
		// on the wrapped object being an internal DataGrid, which the wrapping constructor passes
		// up.
		return com.belnevo.sfxnet.System.Drawing.Font.toJava(((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).getFont());
	}

	public void setFont(Font value)
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).setFont(com.belnevo.sfxnet.System.Drawing.Font.fromJava(value));
	}

	/**
	 * Colors pass through sfxnet's Drawing.Color conversion in both directions, and each of the
	 * following colour accessors follows the same pattern.
	 */
	public Color getBackColorData()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.toJava(((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).getBackColorData());
	}

	public void setBackColorData(Color value)
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).setBackColorData(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
	}

	public Color getTextColorData()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.toJava(((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).getTextColorData());
	}

	public void setTextColorData(Color value)
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).setTextColorData(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
	}

	public Color getBackColorDataAlternate()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.toJava(((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).getBackColorDataAlternate());
	}

	public void setBackColorDataAlternate(Color value)
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).setBackColorDataAlternate(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
	}

	public Color getTextColorDataAlternate()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.toJava(((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).getTextColorDataAlternate());
	}

	public void setTextColorDataAlternate(Color value)
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).setTextColorDataAlternate(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
	}

	public Color getBackColorHeader()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.toJava(((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).getBackColorHeader());
	}

	public void setBackColorHeader(Color value)
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).setBackColorHeader(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
	}

	public Color getTextColorHeader()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.toJava(((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).getTextColorHeader());
	}

	public void setTextColorHeader(Color value)
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).setTextColorHeader(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
	}

	public Color getVerticalGridColor()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.toJava(((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).getVerticalGridColor());
	}

	public void setVerticalGridColor(Color value)
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).setVerticalGridColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
	}

	public Color getHorizontalGridColor()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.toJava(((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).getHorizontalGridColor());
	}

	public void setHorizontalGridColor(Color value)
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).setHorizontalGridColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
	}

	public ContentLayout getContentLayout()
	{
		// The internal value arrives as an Underlying wrapper whose integer mValue is mapped to
		// the Java constant by ContentLayout.getEnumValue.
		return ContentLayout.getEnumValue(((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).getContentLayout().mValue);
	}

	/**
	 * The Java constant is turned back into its integer and wrapped in the internal Underlying
	 * type before being set.
	 */
	public void setContentLayout(ContentLayout value)
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).setContentLayout(new com.belnevo.pelvorix.server.internal.ContentLayout.Underlying(ContentLayout.getUnderlyingValue(value)));
	}

	public Interlaced getInterlaced()
	{
		// This is converted the same way as ContentLayout, through the integer held in
		// Underlying.mValue.
		return Interlaced.getEnumValue(((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).getInterlaced().mValue);
	}

	public void setInterlaced(Interlaced value)
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).setInterlaced(new com.belnevo.pelvorix.server.internal.Interlaced.Underlying(Interlaced.getUnderlyingValue(value)));
	}

	public boolean isShowMarkers()
	{
		return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).getShowMarkers());
	}

	public void setShowMarkers(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).setShowMarkers(com.belnevo.sfxnet.System.Boolean.fromJava(value));
	}

	public boolean isShowHeader()
	{
		return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).getShowHeader());
	}

	public void setShowHeader(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).setShowHeader(com.belnevo.sfxnet.System.Boolean.fromJava(value));
	}

	public boolean isShowHiddenSeries()
	{
		return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).getShowHiddenSeries());
	}

	public void setShowHiddenSeries(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).setShowHiddenSeries(com.belnevo.sfxnet.System.Boolean.fromJava(value));
	}

	/**
	 * Scroll position is a plain int converted through Int32, and it is passed on with no range
	 * check here.
	 */
	public int getScrollPosition()
	{
		return Int32.toJava(((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).getScrollPosition());
	}

	public void setScrollPosition(int value)
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).setScrollPosition(Int32.fromJava(value));
	}

	/**
	 * Read-only here: no setter is offered, and the value comes straight from the internal grid.
	 */
	public int getScrollSize()
	{
		return Int32.toJava(((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).getScrollSize());
	}

	/**
	 * Uses a 16-bit value, converted through Int16 in both directions.
	 */
	public short getMaxSizePercentage()
	{
		return Int16.toJava(((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).getMaxSizePercentage());
	}

	public void setMaxSizePercentage(short value)
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).setMaxSizePercentage(Int16.fromJava(value));
	}

	public boolean isHideXValues()
	{
		return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).getHideXValues());
	}

	public void setHideXValues(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).setHideXValues(com.belnevo.sfxnet.System.Boolean.fromJava(value));
	}

	public boolean isXValuesAsHeaders()
	{
		return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).getXValuesAsHeaders());
	}

	public void setXValuesAsHeaders(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).setXValuesAsHeaders(com.belnevo.sfxnet.System.Boolean.fromJava(value));
	}

	public HighlightDataGridAttributes getHighlight()
	{
		// The result is a Java object built by HighlightDataGridAttributes.Resolver around the
		// internal grid's highlight attributes.
		return (HighlightDataGridAttributes)HighlightDataGridAttributes.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).getHighlight());
	}

	public boolean isUseRawData()
	{
		return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).getUseRawData());
	}

	public void setUseRawData(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).setUseRawData(com.belnevo.sfxnet.System.Boolean.fromJava(value));
	}

	public boolean isReadOnly()
	{
		return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).getReadOnly());
	}

	public void setReadOnly(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).setReadOnly(com.belnevo.sfxnet.System.Boolean.fromJava(value));
	}

	public CellAttributesCollection getCells()
	{
		// Like getHighlight, this returns a Java object produced by the collection's Resolver
		// around the internal cell collection.
		return (CellAttributesCollection)CellAttributesCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).getCells());
	}

	@Override
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).ToString());
	}

	/**
	 * Used by Resolver.getAPIObject and the no-argument constructor. The argument is passed to
	 * DockableBar, and every accessor here casts internalBar back to the internal DataGrid type.
	 */
	public DataGrid(com.belnevo.pelvorix.server.internal.DataGrid wrapped)
	{
		super(wrapped);
	}

	@Override
	public boolean equals(Object obj)
	{
		// Null or non-DataGrid arguments give false; otherwise the internal grids' Equals decides.
		DataGrid objAsDataGrid = obj instanceof DataGrid ? (DataGrid)obj : (DataGrid)null;
		if(objAsDataGrid == null)
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.DataGrid)internalBar).Equals(objAsDataGrid.internalBar));
	}

	public static class Resolver
	{
		public static void init()
		{
			// Runs from the outer class's static block, so the pairing is registered when DataGrid
			// is first initialised.
			TypeRegistry.register(DataGrid.class, com.belnevo.pelvorix.server.internal.DataGrid.class);
		}

		public static Object getNETObject(Object obj)
		{
			// Returns the wrapped internal grid; null maps to null and any other type throws
			// IllegalArgumentException.
			if (obj == null)
				return null;
			else if (obj instanceof DataGrid)
				return (com.belnevo.pelvorix.server.internal.DataGrid)((DataGrid)obj).internalBar;
			else
				throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object obj)
		{
			// Each call builds a new wrapper, so two calls with the same internal grid give
			// different Java objects, which equals compares through the wrapped grids.
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.pelvorix.server.internal.DataGrid)
				return new DataGrid((com.belnevo.pelvorix.server.internal.DataGrid)obj);
			else
				throw new IllegalArgumentException();
		}
	}
}
