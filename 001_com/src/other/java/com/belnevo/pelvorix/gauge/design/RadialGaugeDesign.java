/*
 * Design-time wrapper for a radial gauge. newInstance creates a 250 by 250 gauge and stores it;
 * generateRandomData and getGauge then work on that stored instance. Static members supply the
 * "xml"/"rgfx" file filter, header name and title.
 */
package com.belnevo.pelvorix.gauge.design;

import com.belnevo.pelvorix.gauge.BaseGauge;
import com.belnevo.pelvorix.gauge.RadialGauge;
import com.belnevo.sfxdesigner.BaseFileFilter;
import com.belnevo.utils.ImageLoader;
import PelvoRix.internal.WebForms.Gauge.dsg.GaugeDesignObject;

import javax.swing.Icon;
import javax.swing.filechooser.FileFilter;

public class RadialGaugeDesign extends GaugeDesignObject
{
  static class RadialGaugeFileFilter extends BaseFileFilter
  {
    static final String XML = "xml";
    static final String extension = "rgfx";

    public RadialGaugeFileFilter()
    {
      super(new String[]
      {
        RadialGaugeFileFilter.XML,
        RadialGaugeFileFilter.extension
      });
    }
  }

  /**
   * One static filter serves every RadialGaugeDesign.
   */
  private static final RadialGaugeFileFilter fileFilter = new RadialGaugeFileFilter();
  private static final String docHeader = "RadialGauge";
  private static final String displayTitle = "Radial Gauge";
  private RadialGauge radialGauge;

  public FileFilter getFileFilter()
  {
    return RadialGaugeDesign.fileFilter;
  }

  public String getDefaultFileExtension()
  {
    // This repeats RadialGaugeFileFilter.extension, so keep both the same.
    return "rgfx";
  }

  /**
   * The width and height are equal, giving a square area, unlike the 250 by 100 digital and
   * horizontal designs.
   */
  public Object newInstance()
  {
    this.radialGauge = new RadialGauge();
    this.radialGauge.setWidth(250);
    this.radialGauge.setHeight(250);

    return this.radialGauge;
  }

  /**
   * Uses the gauge stored by newInstance, which must be called first. The indicator value is drawn
   * by randomInScale from the main scale.
   */
  public void generateRandomData()
  {
    this.radialGauge.getMainIndicator().setValue(randomInScale(this.radialGauge.getMainScale()));
  }

  protected BaseGauge getGauge()
  {
    return this.radialGauge;
  }

  public boolean isGoodDocHeader(String value)
  {
    // The match is case-insensitive, so "RADIALGAUGE" passes.
    return value.equalsIgnoreCase(RadialGaugeDesign.docHeader);
  }

  public Icon getImage()
  {
    return ImageLoader.getIcon(getClass(), "resources/radialgauge.png");
  }

  public String getViewPaneTitle()
  {
    return RadialGaugeDesign.displayTitle;
  }

}
