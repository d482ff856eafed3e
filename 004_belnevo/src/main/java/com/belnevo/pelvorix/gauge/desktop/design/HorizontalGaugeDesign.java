/*
 * Does the same job as the other gauge designs, but for a horizontal gauge: it supplies a filter
 * for xml and hgfx files, an icon, a title and a header check. newInstance creates a
 * HorizontalGauge 250 wide and 100 high and keeps it in the gauge field. generateRandomData and
 * getGauge use that field, so newInstance has to run first or they see null.
 */
package com.belnevo.pelvorix.gauge.desktop.design;

import com.belnevo.pelvorix.gauge.desktop.BaseGauge;
import com.belnevo.pelvorix.gauge.desktop.HorizontalGauge;
import com.belnevo.sfxdesigner.BaseFileFilter;
import com.belnevo.utils.ImageLoader;

import javax.swing.Icon;
import javax.swing.filechooser.FileFilter;

public class HorizontalGaugeDesign extends com.belnevo.pelvorix.desktop.design.internal.BaseGaugeDesign 
{
	/**
	 * A single static filter serves every instance and accepts xml and hgfx files.
	 */
	private static final HorizontalGaugeFileFilter fileFilter = new HorizontalGaugeFileFilter();
	private static final String typeName = "HorizontalGauge";
	private static final String displayName = "Horizontal Gauge";

	public FileFilter getFileFilter()
	{
		return fileFilter;
	}

	public String getDefaultFileExtension()
	{
		return "hgfx";
	}

	static class HorizontalGaugeFileFilter extends BaseFileFilter
	{
		static final String XML = "xml";
		static final String EXTENSION = "hgfx";

		public HorizontalGaugeFileFilter()
		{
			super(new String[] { XML, EXTENSION });
		}
	}
	
	private HorizontalGauge gauge;

	public Object newInstance() 
	{
		gauge = new HorizontalGauge();
		// The width is larger than the height, which gives the horizontal layout its wide default
		// shape.
		gauge.setWidth(250);
		gauge.setHeight(100);
		return gauge;
	}

	public void generateRandomData() 
	{
		// The value is drawn from the main scale rather than from fixed bounds, so it follows
		// whatever range that scale is set to.
		gauge.getMainIndicator().setValue(randomScaleValue(gauge.getMainScale()));
	}

	@Override
	protected BaseGauge getGauge()
	{
		return gauge;
	}
	
	public boolean isGoodDocHeader(String docHeaderText) 
	{
		// A case-insensitive comparison against "HorizontalGauge"; a null header throws.
		return docHeaderText.equalsIgnoreCase(typeName);
	}

	public Icon getImage()
	{
		return ImageLoader.getIcon(getClass(), "resources/horizontalgauge.png");
	}

	public String getViewPaneTitle() 
	{ 
		return displayName; 
	}
}
