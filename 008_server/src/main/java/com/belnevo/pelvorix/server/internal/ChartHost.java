package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Drawing.Rectangle;

/**
 * What a chart needs from its host: culture, palette, localization, series state, axis changes,
 * invalidation and deferred drawing.
 */
public interface ChartHost extends Drawable, Bindings, com.belnevo.pelvorix.server.internal.Internal.IAmbient
{
	boolean isInitialized();

	CultureInfo getCultureForDisplay();

	boolean isCultureDesignable();

	boolean isLinkEnabled();

	boolean hasExtensions();

	com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightManager getHighlight();

	ScaleInfo getScaleInfo();
	DataPointAttributes getStyleAttributes();

	ItemRenderer[] getSerializableItems();
	Color getPaletteEntry( int index );
	Color getPaletteColor( int index );
	String localize( String value );
	MenuItem getObject( int condition );
	boolean isSeriesEnabled( int series );
	boolean isSeriesSelected( int series );
	void setAxisSelection( AxisSelection selection );
	void clearSeries( int series );
	void replaceAxis( Axis oldAxis, Axis newAxis );
	boolean canHandle( Object sender, int eventKind );
	void applyRenderFlags( Canvas target );

	/** Whether text is drawn smoothed (antialias flag Text). */
	boolean isHighQualityText();
	void invalidate( int flags );
	void onPreRender();
	void clearTileCache();
	void drawDeferred( Canvas target, boolean bFirstPass, Rectangle window );
	/** Brings the layout up to date on the target (a measuring one when null) within bounds. */
	void prepareLayout( Canvas target, boolean scale, Rectangle bounds );
	void resetView();
	/** The licence check of an extension (the statistical one) attaching to this host. */
	com.belnevo.pelvorix.server.internal.Internal.LicenseTypes.Underlying checkLicense( LicenseRequest request );
	void invalidate();
	/** The gallery type object the chart keeps for a built-in gallery (GalleryView's); the statistical galleries draw through it. */
	com.belnevo.pelvorix.server.internal.Internal.IGalleryType getGalleryType( int gallery );
	default com.belnevo.pelvorix.server.internal.Internal.IGalleryType getGalleryType( Gallery.Underlying gallery ) { return getGalleryType( gallery.mValue ); }
	default com.belnevo.pelvorix.server.internal.Internal.IGalleryType getLineType( Gallery.Underlying gallery ) { return getGalleryType( gallery ); }

	/**
	 * Names the extension whose licence checkLicense checks; details is set by the check: the
	 * reason when the licence is missing or expired, null otherwise.
	 */
	public static class LicenseRequest
	{
		public com.belnevo.sfxnet.System.String name = null;
		public com.belnevo.sfxnet.System.String details = null;
		public LicenseRequest( com.belnevo.sfxnet.System.String name, com.belnevo.sfxnet.System.String details )
			{
				this.name = name;
				this.details = details;
			}
	}

	/**
	 * Pairs an axis index with its X and Y axes for setAxisSelection.
	 */
	public static class AxisSelection
	{
		public int index = 0;
		public AxisX xAxis = null;
		public AxisY yAxis = null;
		public AxisSelection( int index, AxisX xAxis, AxisY yAxis )
			{
				this.index = index;
				this.xAxis = xAxis;
				this.yAxis = yAxis;
			}
	}

	/**
	 * Holds GetAssembly in a nested class because the interface itself has no static body here.
	 */
	public static class AsObject
	{
		public static Assembly GetAssembly()
			{
				return new PelvoRix_WebForms();
			}
	}

}
