/*
 * Supplies the designer with everything it needs for a digital panel: a file filter, the default
 * extension, an icon, a pane title and a check on document headers. newInstance builds a
 * DigitalPanel 250 wide and 100 high and stores it in the panel field. generateRandomData and
 * getGauge both work on that stored panel. Because the field is null until newInstance runs,
 * generateRandomData must be called after it.
 */
package com.belnevo.pelvorix.gauge.desktop.design;

import com.belnevo.pelvorix.gauge.desktop.BaseGauge;
import com.belnevo.pelvorix.gauge.desktop.DigitalPanel;
import com.belnevo.sfxdesigner.BaseFileFilter;
import com.belnevo.utils.ImageLoader;

import javax.swing.Icon;
import javax.swing.filechooser.FileFilter;

public class DigitalPanelDesign extends com.belnevo.pelvorix.desktop.design.internal.BaseGaugeDesign 
{
	/**
	 * One static filter instance is shared by every DigitalPanelDesign; it accepts both the
	 * generic xml extension and this type's own dpfx extension.
	 */
	private static final DigitalPanelFileFilter fileFilter = new DigitalPanelFileFilter();
	private static final String typeName = "DigitalPanel";
	private static final String displayName = "Digital Panel";

	public FileFilter getFileFilter()
	{
		return fileFilter;
	}

	public String getDefaultFileExtension()
	{
		return "dpfx";
	}

	static class DigitalPanelFileFilter extends BaseFileFilter
	{
		static final String XML = "xml";
		static final String EXTENSION = "dpfx";

		public DigitalPanelFileFilter()
		{
			super(new String[] { XML, EXTENSION });
		}
	}
	
	private DigitalPanel panel;

	public Object newInstance() 
	{
		// Each call replaces the stored panel, so getGauge and generateRandomData then act on the
		// newest instance only.
		panel = new DigitalPanel();
		panel.setWidth(250);
		panel.setHeight(100);
		return panel;
	}

	public void generateRandomData() 
	{
		// Unlike the scale-based designs, the value comes from a fixed range with bounds 0.0 and
		// 100.0.
		panel.setValue(randomValue(0.0, 100.0));
	}

	@Override
	protected BaseGauge getGauge()
	{
		return panel;
	}
	
	public boolean isGoodDocHeader(String docHeaderText) 
	{
		// The match ignores case, so "digitalpanel" is accepted; a null header throws
		// NullPointerException.
		return docHeaderText.equalsIgnoreCase(DigitalPanelDesign.typeName);
	}

	public Icon getImage()
	{
		return ImageLoader.getIcon(getClass(), "resources/digitalpanel.png");
	}

	public String getViewPaneTitle() 
	{ 
		return displayName; 
	}
}
