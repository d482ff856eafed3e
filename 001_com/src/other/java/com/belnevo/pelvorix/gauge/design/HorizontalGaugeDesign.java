/*
 * Design-time wrapper for a horizontal gauge. newInstance creates and stores a 250 by 100 gauge,
 * generateRandomData sets its main indicator, and getGauge returns it. The remaining methods
 * supply the file filter for "xml" and "hgfx", the header name, icon and title.
 */
package com.belnevo.pelvorix.gauge.design;

import com.belnevo.pelvorix.gauge.BaseGauge;
import com.belnevo.pelvorix.gauge.HorizontalGauge;
import com.belnevo.sfxdesigner.BaseFileFilter;
import com.belnevo.utils.ImageLoader;
import PelvoRix.internal.WebForms.Gauge.dsg.GaugeDesignObject;

import javax.swing.Icon;
import javax.swing.filechooser.FileFilter;

public class HorizontalGaugeDesign extends GaugeDesignObject
{
  static class HorizontalGaugeFileFilter extends BaseFileFilter
  {
    static final String XML = "xml";
    static final String extension = "hgfx";

    public HorizontalGaugeFileFilter()
    {
      super(new String[]
      {
        HorizontalGaugeFileFilter.XML,
        HorizontalGaugeFileFilter.extension
      });
    }
  }

  /**
   * The filter is static, so every instance shares it.
   */
  private static final HorizontalGaugeFileFilter fileFilter = new HorizontalGaugeFileFilter();
  private static final String docHeader = "HorizontalGauge";
  private static final String displayTitle = "Horizontal Gauge";
  private HorizontalGauge horizontalGauge;

  public FileFilter getFileFilter()
  {
    return HorizontalGaugeDesign.fileFilter;
  }

  public String getDefaultFileExtension()
  {
    // This must stay equal to HorizontalGaugeFileFilter.extension.
    return "hgfx";
  }

  /**
   * Each call builds a fresh gauge and overwrites the stored one.
   */
  public Object newInstance()
  {
    this.horizontalGauge = new HorizontalGauge();
    this.horizontalGauge.setWidth(250);
    this.horizontalGauge.setHeight(100);

    return this.horizontalGauge;
  }

  /**
   * Requires newInstance to have run first. The random value comes from the inherited
   * randomInScale, based on the gauge's main scale, so it follows whatever range that scale has.
   */
  public void generateRandomData()
  {
    this.horizontalGauge.getMainIndicator().setValue(randomInScale(this.horizontalGauge.getMainScale()));
  }

  protected BaseGauge getGauge()
  {
    return this.horizontalGauge;
  }

  public boolean isGoodDocHeader(String value)
  {
    // The comparison ignores case, and a null argument throws NullPointerException.
    return value.equalsIgnoreCase(HorizontalGaugeDesign.docHeader);
  }

  public Icon getImage()
  {
    return ImageLoader.getIcon(getClass(), "resources/horizontalgauge.png");
  }

  public String getViewPaneTitle()
  {
    return HorizontalGaugeDesign.displayTitle;
  }

}
