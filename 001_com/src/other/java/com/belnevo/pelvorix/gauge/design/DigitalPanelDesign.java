/*
 * Design-time wrapper for a digital panel. newInstance creates the panel and keeps it, and later
 * calls fill it with a random value or return it. The class also supplies the file filter, default
 * extension, document-header check, icon and pane title.
 */
package com.belnevo.pelvorix.gauge.design;

import com.belnevo.pelvorix.gauge.BaseGauge;
import com.belnevo.pelvorix.gauge.DigitalPanel;
import com.belnevo.sfxdesigner.BaseFileFilter;
import com.belnevo.utils.ImageLoader;
import PelvoRix.internal.WebForms.Gauge.dsg.GaugeDesignObject;

import javax.swing.Icon;
import javax.swing.filechooser.FileFilter;

public class DigitalPanelDesign extends GaugeDesignObject
{
  /**
   * Built with the "xml" and "dpfx" extensions.
   */
  static class DigitalPanelFileFilter extends BaseFileFilter
  {
    static final String XML = "xml";
    static final String extension = "dpfx";

    public DigitalPanelFileFilter()
    {
      super(new String[]
      {
        DigitalPanelFileFilter.XML,
        DigitalPanelFileFilter.extension
      });
    }
  }

  /**
   * A single filter instance is shared by every DigitalPanelDesign.
   */
  private static final DigitalPanelFileFilter fileFilter = new DigitalPanelFileFilter();
  private static final String docHeader = "DigitalPanel";
  private static final String displayTitle = "Digital Panel";
  private DigitalPanel digitalPanel;

  public FileFilter getFileFilter()
  {
    return DigitalPanelDesign.fileFilter;
  }

  public String getDefaultFileExtension()
  {
    // This literal repeats DigitalPanelFileFilter.extension, so the two must change together.
    return "dpfx";
  }

  /**
   * Replaces the stored panel on each call and sizes it 250 by 100. It must run before
   * generateRandomData or getGauge, which otherwise see a null field.
   */
  public Object newInstance()
  {
    this.digitalPanel = new DigitalPanel();

    this.digitalPanel.setWidth(250);
    this.digitalPanel.setHeight(100);

    return this.digitalPanel;
  }

  public void generateRandomData()
  {
    // The value range is fixed at 0.0 to 100.0 instead of being taken from a scale.
    this.digitalPanel.setValue(randomBetween(0.0, 100.0));
  }

  protected BaseGauge getGauge()
  {
    return this.digitalPanel;
  }

  public boolean isGoodDocHeader(String value)
  {
    // The match ignores case, so "digitalpanel" passes. A null value throws NullPointerException.
    return value.equalsIgnoreCase(DigitalPanelDesign.docHeader);
  }

  public Icon getImage()
  {
    return ImageLoader.getIcon(getClass(), "resources/digitalpanel.png");
  }

  public String getViewPaneTitle()
  {
    return DigitalPanelDesign.displayTitle;
  }

}
