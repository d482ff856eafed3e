/*
 * Declares what a chart element can ask of its hosting chart, adding to the display, frame, link
 * and string ambients the render state, series colors and visibility, highlight and legend access,
 * overlay items and layout invalidation. AxisSelection bundles an index with an X and Y axis for
 * hitTest.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Axis;
import com.belnevo.pelvorix.server.internal.AxisX;
import com.belnevo.pelvorix.server.internal.AxisY;
import com.belnevo.pelvorix.server.internal.ChartElementBase;
import com.belnevo.pelvorix.server.internal.ElementAttributes;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightManager;
import com.belnevo.pelvorix.server.internal.SeriesStatisticsCalculator;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Internal.ICommand;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.ILinkHost;
import com.belnevo.server.internal.Internal.IStringAmbient;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IAmbient extends IDisplayAmbient, IFrameAmbient, ILinkHost, IStringAmbient
{
	/**
	 * Carries an index and an X/Y axis pair into hitTest; the fields are public as well as exposed
	 * through getters, and the constructor stores the axes without checking them for null.
	 */
	public static class AxisSelection
	{
		public AxisSelection(int index, AxisX axisX, AxisY axisY)
		{
			this.index = index;
			this.axisX = axisX;
			this.axisY = axisY;
		}
		
		public AxisX getAxisX()
		{
			return this.axisX;
		}
		
		public AxisY getAxisY()
		{
			return this.axisY;
		}
		
		/**
		 * These defaults are always overwritten, because the only constructor assigns all three
		 * fields.
		 */
		public int index = 0;
		public AxisX axisX = null;
		public AxisY axisY = null;
	}

	SeriesStatisticsCalculator getRenderState();

	boolean isDesignMode();

	com.belnevo.pelvorix.server.internal.DataPointAttributes getPointDescriptor();
	
	boolean isAnimating();

	boolean isSelectionEnabled();
	
	IHighlightManager getHighlightManager();
	
	ILegendItemCollection[] getLegendItems();
	
	com.belnevo.pelvorix.server.internal.ScaleInfo getLayoutInfo();
	
	com.belnevo.pelvorix.server.internal.MenuItem getCommand(int id);
	
	Color getSeriesColor(int index);
	
	Color getSeriesBorderColor(int index);
	
	/**
	 * Returns nothing, so any result can only come back through the fields of the AxisSelection
	 * passed in.
	 */
	void hitTest(AxisSelection as);

	boolean isSeriesVisible(int index);

	boolean isSeriesEnabled(int index);

	void bindDataField(DataField field);

	void paintGraphics(IGraphicsEx graphics);

	void addOverlayItem(IOverlayItem item);

	void refreshLayout();
	
	void selectSeries(int index);
	
	void setActiveIndex(int index);
	
	/**
	 * The Y axis comes before the X axis in this signature.
	 */
	void bindAxes(Axis axisY, Axis axisX);
	
	void invalidateLayout();
	
	void removeOverlayItem(IOverlayItem item);
	
	/**
	 * delta and clipRect let an implementation limit the overlay painting to part of the graphics.
	 */
	void drawOverlay(IGraphicsEx graphics, boolean delta, Rectangle clipRect);
	void registerField(DataField field);
	/**
	 * Two overloads: one takes flags that say what to invalidate, the other takes no argument.
	 */
	void invalidate(int flags);
	void invalidate();
	void onChanged();
	Color getAmbientColor(int index);
	Color getColor(int index);
	
	/**
	 * Gives the interface an assembly lookup, returning a new assembly object on each call.
	 */
	class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}
}
