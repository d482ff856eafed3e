/*
 * Follows the same pattern as the other gauge designs, but for a vertical gauge: it supplies a
 * filter for xml and vgfx files, an icon, a title and a header check. newInstance creates a
 * VerticalGauge 100 wide and 250 high, which is the horizontal gauge's size turned on its side,
 * and keeps it in a field. generateRandomData and getGauge depend on that field being set by
 * newInstance first.
 */
package com.belnevo.pelvorix.gauge.desktop.design;

import com.belnevo.pelvorix.gauge.desktop.BaseGauge;
import com.belnevo.pelvorix.gauge.desktop.VerticalGauge;
import com.belnevo.sfxdesigner.BaseFileFilter;
import com.belnevo.utils.ImageLoader;

import javax.swing.Icon;
import javax.swing.filechooser.FileFilter;

public class VerticalGaugeDesign extends com.belnevo.pelvorix.desktop.design.internal.BaseGaugeDesign 
{
	/**
	 * A single static filter, shared by every instance, accepts the xml and vgfx extensions.
	 */
	private static final VerticalGaugeFileFilter fileFilter = new VerticalGaugeFileFilter();
	private static final String typeName = "VerticalGauge";
	private static final String displayName = "Vertical Gauge";

	public FileFilter getFileFilter()
	{
		return fileFilter;
	}

	public String getDefaultFileExtension()
	{
		return "vgfx";
	}

	static class VerticalGaugeFileFilter extends BaseFileFilter
	{
		static final String XML = "xml";
		static final String EXTENSION = "vgfx";

		public VerticalGaugeFileFilter()
		{
			super(new String[] { XML, EXTENSION });
		}
	}
	
	private VerticalGauge gauge;

	public Object newInstance() 
	{
		gauge = new VerticalGauge();
		// The height is larger than the width, the reverse of the horizontal design's 250 by 100.
		gauge.setWidth(100);
		gauge.setHeight(250);
		return gauge;
	}

	public void generateRandomData() 
	{
		// The value is picked from the main scale's range, so it always fits whatever scale the
		// user has set.
		gauge.getMainIndicator().setValue(randomScaleValue(gauge.getMainScale()));
	}

	@Override
	protected BaseGauge getGauge()
	{
		return gauge;
	}
	
	public boolean isGoodDocHeader(String docHeaderText) 
	{
		// Matches "VerticalGauge" without regard to case; a null header throws.
		return docHeaderText.equalsIgnoreCase(typeName);
	}

	public Icon getImage()
	{
		return ImageLoader.getIcon(getClass(), "resources/verticalgauge.png");
	}

	public String getViewPaneTitle() 
	{ 
		return displayName; 
	}
}
