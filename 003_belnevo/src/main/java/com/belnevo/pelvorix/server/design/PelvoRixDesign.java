/*
 * Adapts a Chart to the designer's IDesignObject contract. newInstance creates the chart and sets
 * its size, and every later call reads or changes that one chart. The path-based saveXml and
 * loadXml pair the chart's XML export or import with a JDesignerTag that carries the width and
 * height. isGoodDoc and isGoodDocHeader recognise a document by its root element name, and the
 * file filter accepts xml and cfx files.
 */
package com.belnevo.pelvorix.server.design;

import com.belnevo.pelvorix.server.Chart;
import com.belnevo.pelvorix.server.FileFormat;
import com.belnevo.pelvorix.server.PaintStyles;
import com.belnevo.sfxdesigner.BaseFileFilter;
import com.belnevo.sfxdesigner.IDesignObject;
import com.belnevo.utils.ImageLoader;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.io.OutputStream;
import java.util.EnumSet;

import javax.swing.Icon;
import javax.swing.filechooser.FileFilter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PelvoRixDesign
  implements IDesignObject
{
  private static final ChartFileFilter fileFilter = new ChartFileFilter();
  private static final String DOC_HEADER = "CFX7";
  private static final String VIEW_PANE_TITLE = "Chart";
  /**
   * Set only by newInstance. Every method that uses it dereferences it directly, so newInstance
   * must run first or those calls throw NullPointerException.
   */
  private Chart chart;
  private int documentLookupOrder;

  public boolean Start()
  {
    return true;
  }

  /**
   * paramString must not be null. The match ignores case, so cfx7 is also accepted.
   */
  public boolean isGoodDocHeader(String paramString)
  {
    return paramString.equalsIgnoreCase(DOC_HEADER);
  }

  public FileFilter getFileFilter() {
    return fileFilter;
  }

  public String getDefaultFileExtension() {
    return ChartFileFilter.CFX;
  }

  public String getViewPaneTitle() {
    return VIEW_PANE_TITLE;
  }

  public Icon getImage()
  {
    return ImageLoader.getIcon(getClass(), "resources/pelvorix.png");
  }

  /**
   * Exports the chart as XML to the path, then writes a designer tag holding the chart's width and
   * height. Any exception from either step is printed and gives false.
   */
  public boolean saveXml(String paramString)
  {
    try
    {
      this.chart.exportChart(FileFormat.XML, paramString);
      JDesignerTag jDesignerTag = new JDesignerTag(paramString, this.chart.getWidth(), this.chart.getHeight());
      jDesignerTag.write();
      return true;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }return false;
  }

  public boolean loadXml(String paramString)
  {
    try
    {
      this.chart.importChart(FileFormat.XML, paramString);
      // Sets the data's series count to the number of series that the import produced.
      this.chart.getData().setSeries(this.chart.getSeries().size());
      JDesignerTag jDesignerTag = new JDesignerTag(paramString);
      jDesignerTag.read();
      Dimension localDimension = new Dimension();
      // When the tag is absent, the chart keeps whatever size the import gave it.
      if (jDesignerTag.hasTag())
      {
        localDimension.setSize(jDesignerTag.getWidth(), jDesignerTag.getHeight());
        setDimension(localDimension);
      }
      return true;
    }
    catch (Exception localException) {
      localException.printStackTrace();
    }return false;
  }

  /**
   * Unlike the path overload, writes only the chart XML and no designer tag, so the size is not
   * saved alongside it.
   */
  public boolean saveXml(OutputStream stream)
  {
    try {
      this.chart.exportChart(FileFormat.XML, stream);
      return true;
    }
    catch (Exception localException) {
      localException.printStackTrace();
    }return false;
  }

  public Object newInstance()
  {
    this.chart = new Chart();
    // A new chart starts at 250 by 250.
    this.chart.setWidth(250);
    this.chart.setHeight(250);
    return this.chart;
  }

  public void generateRandomData()
  {
  }

  public Dimension getDimension()
  {
    return new Dimension(this.chart.getWidth(), this.chart.getHeight());
  }

  public void setDimension(Dimension paramDimension)
  {
    this.chart.setWidth(paramDimension.width);
    this.chart.setHeight(paramDimension.height);
  }

  public void paint(Graphics2D paramGraphics2D, int paramInt1, int paramInt2)
  {
    // Draws the chart at the given offset at its own size, passing only the BACKGROUND and BORDER
    // paint styles. For example, (10, 20) gives the rectangle 10, 20, 250, 250 for a default
    // chart.
    this.chart.paint(paramGraphics2D, new Rectangle(paramInt1, paramInt2, this.chart.getWidth(), this.chart.getHeight()), EnumSet.of(PaintStyles.BACKGROUND, PaintStyles.BORDER));
  }

  public Color getPreferredBackColor()
  {
    return this.chart.getPageColor();
  }

  public boolean isGoodDoc(Document paramDocument)
  {
    Element localElement = paramDocument.getDocumentElement();
    // A document without a root element is rejected rather than passing null to the header check.
    if (localElement == null) {
      return false;
    }
    return isGoodDocHeader(localElement.getNodeName());
  }

  public int getDocumentLookupOrder() {
    return this.documentLookupOrder;
  }

  public void setDocumentLookupOrder(int paramInt) {
    this.documentLookupOrder = paramInt;
  }

  /**
   * Accepts the xml and cfx extensions. cfx is also reported as the default extension.
   */
  static class ChartFileFilter extends BaseFileFilter
  {
    static final String XML = "xml";
    static final String CFX = "cfx";

    public ChartFileFilter()
    {
      super(new String[]{XML, CFX});
    }
  }
}
