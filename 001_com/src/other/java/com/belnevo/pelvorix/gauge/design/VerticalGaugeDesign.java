/*
 * Design-time wrapper for a vertical gauge. newInstance creates a 100 by 250 gauge and keeps it
 * for generateRandomData and getGauge. The other methods return the shared "xml"/"vgfx" file
 * filter, header name, icon and pane title.
 */
package com.belnevo.pelvorix.gauge.design;

import com.belnevo.pelvorix.gauge.BaseGauge;
import com.belnevo.pelvorix.gauge.VerticalGauge;
import com.belnevo.sfxdesigner.BaseFileFilter;
import com.belnevo.utils.ImageLoader;
import PelvoRix.internal.WebForms.Gauge.dsg.GaugeDesignObject;

import javax.swing.Icon;
import javax.swing.filechooser.FileFilter;

public class VerticalGaugeDesign extends GaugeDesignObject
{
  static class VerticalGaugeFileFilter extends BaseFileFilter
  {
    static final String XML = "xml";
    static final String extension = "vgfx";

    public VerticalGaugeFileFilter()
    {
      super(new String[]
      {
        VerticalGaugeFileFilter.XML,
        VerticalGaugeFileFilter.extension
      });
    }
  }

  /**
   * This single static filter is used by every instance.
   */
  private static final VerticalGaugeFileFilter fileFilter = new VerticalGaugeFileFilter();
  private static final String docHeader = "VerticalGauge";
  private static final String displayTitle = "Vertical Gauge";
  private VerticalGauge verticalGauge;

  public FileFilter getFileFilter()
  {
    return VerticalGaugeDesign.fileFilter;
  }

  public String getDefaultFileExtension()
  {
    // This matches VerticalGaugeFileFilter.extension and must be updated with it.
    return "vgfx";
  }

  /**
   * The width and height are swapped compared with HorizontalGaugeDesign (250 by 100), making the
   * gauge tall. Each call replaces the stored gauge.
   */
  public Object newInstance()
  {
    this.verticalGauge = new VerticalGauge();
    this.verticalGauge.setWidth(100);
    this.verticalGauge.setHeight(250);

    return this.verticalGauge;
  }

  /**
   * Throws NullPointerException if newInstance has not run. Otherwise it sets the main indicator
   * to a random value from the main scale.
   */
  public void generateRandomData()
  {
    this.verticalGauge.getMainIndicator().setValue(randomInScale(this.verticalGauge.getMainScale()));
  }

  protected BaseGauge getGauge()
  {
    return this.verticalGauge;
  }

  public boolean isGoodDocHeader(String value)
  {
    // Accepts the header in any letter case and throws on null.
    return value.equalsIgnoreCase(VerticalGaugeDesign.docHeader);
  }

  public Icon getImage()
  {
    return ImageLoader.getIcon(getClass(), "resources/verticalgauge.png");
  }

  public String getViewPaneTitle()
  {
    return VerticalGaugeDesign.displayTitle;
  }

}
