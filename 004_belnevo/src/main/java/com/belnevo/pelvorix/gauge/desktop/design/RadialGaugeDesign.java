/*
 * Works like the other gauge designs, but for a radial gauge: it supplies a filter for xml and
 * rgfx files, an icon, a title and a header check. newInstance builds a square 250 by 250
 * RadialGauge and stores it. generateRandomData and getGauge read that stored gauge, so they rely
 * on newInstance having been called first.
 */
package com.belnevo.pelvorix.gauge.desktop.design;

import com.belnevo.pelvorix.gauge.desktop.BaseGauge;
import com.belnevo.pelvorix.gauge.desktop.RadialGauge;
import com.belnevo.sfxdesigner.BaseFileFilter;
import com.belnevo.utils.ImageLoader;

import javax.swing.Icon;
import javax.swing.filechooser.FileFilter;

public class RadialGaugeDesign extends com.belnevo.pelvorix.desktop.design.internal.BaseGaugeDesign 
{
	/**
	 * One static filter is shared by all instances and accepts the xml and rgfx extensions.
	 */
	private static final RadialGaugeFileFilter fileFilter = new RadialGaugeFileFilter();
	private static final String typeName = "RadialGauge";
	private static final String displayName = "Radial Gauge";

	public FileFilter getFileFilter()
	{
		return fileFilter;
	}

	public String getDefaultFileExtension()
	{
		return "rgfx";
	}

	static class RadialGaugeFileFilter extends BaseFileFilter
	{
		static final String XML = "xml";
		static final String EXTENSION = "rgfx";

		public RadialGaugeFileFilter()
		{
			super(new String[] { XML, EXTENSION });
		}
	}
	
	private RadialGauge gauge;

	public Object newInstance() 
	{
		gauge = new RadialGauge();
		gauge.setWidth(250);
		// Both sides are set to the same size, giving a square default that fits a round dial.
		gauge.setHeight(250);
		return gauge;
	}

	public void generateRandomData() 
	{
		// The random value comes from the main scale's own range and is set on the main indicator.
		gauge.getMainIndicator().setValue(randomScaleValue(gauge.getMainScale()));
	}

	@Override
	protected BaseGauge getGauge()
	{
		return gauge;
	}

	public boolean isGoodDocHeader(String docHeaderText) 
	{
		// Ignores case, so "radialgauge" also matches; a null argument throws.
		return docHeaderText.equalsIgnoreCase(typeName);
	}

	public Icon getImage()
	{
		return ImageLoader.getIcon(getClass(), "resources/radialgauge.png");
	}

	public String getViewPaneTitle() 
	{ 
		return displayName; 
	}
}
