/*
 * Renders a chart as an HTML text description of its series and points, and plugs into output
 * through the FrameListener methods. write uses outputMode to choose among three outputs: the text
 * inline, a link followed by a separate page written to the stream, or an ALT attribute stored
 * back into the ContentReference; every path that produces text calls writeChartDescription. That
 * method takes the chart from the ContentReference, checks which value sets exist, then writes a
 * header, titles, a summary and one line per point. Its templates come from lookupText and have
 * their tokens expanded by formatDescription, with per-point value formats from buildLabelFormat
 * and links from resolveLink. The chart, the probe flags and lineBreak are instance state shared
 * across these calls.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Accessibility;
import com.belnevo.pelvorix.server.internal.Writer.Accessibility.TextOrder;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartComponent;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.StreamWriter;

public class ChartTextWriter extends com.belnevo.sfxnet.internal.FlashBase
  implements FrameListener
{
  /**
   * Read by getParent and set by setParent; nothing else in this class uses it.
   */
  private FrameListener innerWriter = null;
  /**
   * 1 walks the series first, then each series' points; any other value walks the points first,
   * then the series. It also picks the name prefix in buildLabelFormat.
   */
  private int descriptionMode = 0;
  /**
   * Set from the ContentReference on each writeChartDescription call; lookupText, buildLabelFormat
   * and writeTitles dereference it, so that call must have run first.
   */
  private Chart chart = null;
  private String headerText = null;
  private String footerText = null;
  /**
   * When non-empty it is the point format for every series and point; otherwise buildLabelFormat
   * builds one per point.
   */
  private String pointLabelFormat = null;
  private String shortPauseText = null;
  private String longPauseText = null;
  /**
   * Has no setter; write swaps it for a bare newline while building ALT text. It replaces %nl in
   * templates and ends header, title and point lines.
   */
  private String lineBreak = null;
  /**
   * 0 writes inline with an optional FONT wrapper, 1 writes a link plus a full HTML page, 2 stores
   * an ALT attribute; other values write inline with no wrapper.
   */
  private int outputMode = 0;
  /**
   * Set by the probes in writeChartDescription and read by buildLabelFormat for the same chart.
   */
  private boolean xyAvailable = false;
  private boolean fromToAvailable = false;
  private String linkText = null;
  /**
   * Static, so one copy is shared by all instances; textStringsCulture records which culture it
   * was loaded for.
   */
  private static com.belnevo.sfxnet.internal.ResourceSet textStrings = null;
  private static CultureInfo textStringsCulture = null;
  private CultureInfo culture = null;
  private String fontFace = null;
  private int fontSize = 0;
  private String fontColor = null;

  /**
   * Defaults give a series-first description, link-plus-page output, comma and period pauses and
   * an HTML line break.
   */
  public ChartTextWriter()
  {
    this.descriptionMode = 1;
    this.outputMode = 1;
    this.shortPauseText = ",";
    this.longPauseText = ".";
    this.lineBreak = "<br>\n";
    this.linkText = "Chart";
  }

  public int getDescriptionMode()
  {
    return this.descriptionMode;
  }
  public void setDescriptionMode(int paramInt) {
    this.descriptionMode = paramInt;
  }
  public int getOutputMode() {
    return this.outputMode;
  }
  public void setOutputMode(int paramInt) {
    this.outputMode = paramInt;
  }

  public String getPointLabelFormat()
  {
    return this.pointLabelFormat;
  }
  public void setPointLabelFormat(String paramString) {
    this.pointLabelFormat = paramString;
  }

  public String getHeaderText()
  {
    return this.headerText;
  }
  public void setHeaderText(String paramString) {
    this.headerText = paramString;
  }

  public String getFooterText()
  {
    return this.footerText;
  }
  public void setFooterText(String paramString) {
    this.footerText = paramString;
  }

  public String getShortPauseText()
  {
    return this.shortPauseText;
  }
  public void setShortPauseText(String paramString) {
    this.shortPauseText = paramString;
  }

  public String getLongPauseText()
  {
    return this.longPauseText;
  }
  public void setLongPauseText(String paramString) {
    this.longPauseText = paramString;
  }

  public String getFontFace()
  {
    return this.fontFace;
  }
  public void setFontFace(String paramString) {
    this.fontFace = paramString;
  }

  public int getFontSize()
  {
    return this.fontSize;
  }
  public void setFontSize(int paramInt) {
    this.fontSize = paramInt;
  }

  public String getFontColor()
  {
    return this.fontColor;
  }
  public void setFontColor(String paramString) {
    this.fontColor = paramString;
  }

  public CultureInfo getCulture()
  {
    return this.culture;
  }
  public void setCulture(CultureInfo paramCultureInfo) {
    this.culture = paramCultureInfo;
  }

  public String getLinkText()
  {
    return this.linkText;
  }
  public void setLinkText(String paramString) {
    this.linkText = paramString;
  }

  public int getFlags()
  {
    // Bit 64 is always set and bit 128 is added for outputMode 1, so mode 1 yields 192 and every
    // other mode yields 64.
    int i = 64;
    if (this.outputMode == 1)
      i |= 128;
    return i;
  }

  public String getDisplayName()
  {
    return "text/html";
  }

  public String getFileExtension()
  {
    return "htm";
  }

  public FrameListener getParent()
  {
    return this.innerWriter;
  }

  public void setParent(FrameListener paramIFileFormat)
  {
    this.innerWriter = paramIFileFormat;
  }

  public String getOutputType()
  {
    return "";
  }

  public String getClassType()
  {
    return "ChartAsText";
  }

  public void read(DataStream paramStream, HtmlWriter paramHtmlWriter, ContentReference paramContentReference)
  {
  }

  public void write(DataStream paramStream, HtmlWriter paramHtmlWriter, ContentReference paramContentReference)
  {
    // Bit 0x2 of the reference flags gates output: modes 0 and 1 write only when it is set, mode 2
    // only when it is clear, and other modes ignore it.
    boolean bool = (paramContentReference.flags & 0x2) != 0;
    switch (this.outputMode)
    {
    case 0:
      if (!bool)
        return;
      break;
    case 1:
      // writes a link to the text page, then the page itself to the stream
      if (!bool)
        return;
      // The anchor goes to the caller's writer before that writer is replaced; a null writer skips
      // the anchor, but the page is still written to the stream.
      if (paramHtmlWriter != null)
      {
        // The link text gets the same FONT wrapper as inline output, and the closing tag is added
        // only when an opening tag was built.
        String str1 = buildFontTag();
        String str2 = "";
        if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(str1))
          str2 = "</FONT>";
        paramHtmlWriter.writeFormatted("<A HREF=\"{0}\">{1}{2}{3}</A>", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(paramContentReference.getContentUrl()), com.belnevo.sfxnet.System.String.box(str1), com.belnevo.sfxnet.System.String.box(this.linkText), com.belnevo.sfxnet.System.String.box(str2) });
      }
      // From here on the description goes into the stream instead of the caller's HTML.
      paramHtmlWriter = new HtmlTextWriter(new StreamWriter(paramStream));
      break;
    case 2:
      // the description is appended as an ALT attribute
      if (!bool)
      {
        // The HTML break is swapped for a plain newline while the attribute text is built and
        // restored afterwards, so no break markup lands inside the ALT value; resolveLink also
        // drops links in this mode.
        String str3 = this.lineBreak;
        this.lineBreak = "\n";
        com.belnevo.sfxnet.internal.ScriptBuilder localTextBuffer = new com.belnevo.sfxnet.internal.ScriptBuilder(paramContentReference.cacheKey);
        com.belnevo.sfxnet.internal.CultureWriter localTextBufferWriter = new com.belnevo.sfxnet.internal.CultureWriter(localTextBuffer);
        localTextBufferWriter.write(" ALT=\"");
        writeChartDescription(new HtmlTextWriter(localTextBufferWriter), paramContentReference);
        localTextBufferWriter.write("\"");
        this.lineBreak = str3;
        // The built attribute text replaces cacheKey; mode 2 writes nothing to the HTML writer or
        // to the stream.
        paramContentReference.cacheKey = localTextBufferWriter.toString();
      }
      return;
    default:
      break;
    }
    // Reached by modes 0 and 1 when the flag is set, and by any unknown mode.
    writeChartDescription(paramHtmlWriter, paramContentReference);
  }

  public void setContext(ChartComponent paramChartComponent)
  {
  }

  public void saveChartState()
  {
  }

  public FrameListener getChildFormat()
  {
    return null;
  }

  public Canvas createObject(HtmlWriter paramHtmlWriter, ContentReference paramContentReference)
  {
    return null;
  }

  private void writeChartDescription(HtmlWriter paramHtmlWriter, ContentReference paramContentReference)
  {
    // Writes nothing when there is no writer or when the registry object is not a Chart.
    if (paramHtmlWriter == null)
      return;
    this.chart = ((paramContentReference.resourceRegistry instanceof Chart) ? (Chart)paramContentReference.resourceRegistry : null);
    if (this.chart == null)
      return;
    double d1 = 0.0D;
    // probe which value sets the chart data provides
    try {
      // An ArgumentException (no data) at (0,0) marks that value set as absent. These flags stay on the
      // instance and steer the X/Y and From/To templates in buildLabelFormat.
      this.chart.getDataValues().getXValues().getValue(0, 0);
      this.xyAvailable = true;
    }
    catch (com.belnevo.sfxnet.internal.ArgumentException localException1) {
      this.xyAvailable = false;
    }
    try {
      this.chart.getDataValues().getYFromValues().getValue(0, 0);
      this.fromToAvailable = true;
    }
    catch (com.belnevo.sfxnet.internal.ArgumentException localException2) {
      this.fromToAvailable = false;
    }
    Chart localChart = this.chart;

    // str1 is the point format, str3 and str4 the last resolved link URL and target, and str5 the
    // inline FONT tag, kept so it can be closed at the end.
    String str1 = "";
    String str3 = "";
    String str4 = "";
    String str5 = "";

    if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(this.pointLabelFormat))
      str1 = this.pointLabelFormat;

    // Mode 1 wraps the output in a full HTML document titled from the Title resource; mode 0 opens
    // the FONT tag and starts a new line; other modes add neither.
    if (this.outputMode == 1)
      paramHtmlWriter.writeFormatted("<HTML>\n<HEAD>\n<TITLE>{0}</TITLE>\n</HEAD>\n<BODY>\n", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(lookupText("Title")) });
    else if (this.outputMode == 0) {
      str5 = buildFontTag();
      if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(str5))
        paramHtmlWriter.write(str5);
      paramHtmlWriter.write(this.lineBreak);
    }

    if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(this.headerText)) {
      // The header is followed by two line breaks.
      paramHtmlWriter.writeFormatted("{0}{1}{1}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(this.headerText), com.belnevo.sfxnet.System.String.box(this.lineBreak) });
    }
    // Titles docked at 1 come before the summary, with an extra break only when at least one title
    // was written.
    if (writeTitles(paramHtmlWriter, 1) > 0)
      paramHtmlWriter.write(this.lineBreak);
    int i = this.chart.getDataValues().getSeries();
    int j = this.chart.getDataValues().getPoints();
    int k = 0;
    String str2 = "";
    // k becomes 1 as soon as any series uses a gallery other than the chart's global one, and the
    // loop then stops; with series galleries 2, 2, 5 and a global value of 2, k flips at the third
    // series.
    for (int m = 0; (m < i) && (k == 0); m++)
      if (this.chart.getSeriesAttributes().getItemSeriesAttributes(m).getGallery() != this.chart.getGlobalValue())
        k = 1;
    String galleryName;
    if (k != 0)
      galleryName = lookupText("Combination");
    else
      galleryName = Gallery.Underlying.fromInt(this.chart.getGlobalValue()).toString();
    // The multiple-series summary is used only for two or more series; the -1 and null arguments
    // leave the per-series and per-point tokens unexpanded.
    if (i > 1)
      paramHtmlWriter.write(formatDescription(lookupText("ChartDescriptionMultipleSeries"), galleryName, i, j, -1, -1, null, null, null, null));
    else {
      paramHtmlWriter.write(formatDescription(lookupText("ChartDescriptionSingleSeries"), galleryName, i, j, -1, -1, null, null, null, null));
    }
    if (this.descriptionMode == 1)
    {
      for (int m = 0; m < i; m++)
      {
        String str6 = Gallery.Underlying.fromInt(this.chart.getSeriesAttributes().getItemSeriesAttributes(m).getGallery()).toString();
        String str7 = htmlEncode(this.chart.getSeriesAttributes().getItemSeriesAttributes(m).getText());
        // Per-series headings appear only when there is more than one series; the template depends
        // on whether the series has legend text and whether the chart mixes galleries.
        if (i > 1)
        {
          if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(str7)) {
            if (k != 0)
              paramHtmlWriter.write(formatDescription(lookupText("SeriesDescriptionSerLegCombination"), galleryName, i, j, m + 1, -1, str6, str7, null, null));
            else
              paramHtmlWriter.write(formatDescription(lookupText("SeriesDescriptionSerLeg"), galleryName, i, j, m + 1, -1, str6, str7, null, null)); 
          }
          else if (k != 0) {
            paramHtmlWriter.write(formatDescription(lookupText("SeriesDescriptionCombination"), galleryName, i, j, m + 1, -1, str6, str7, null, null)); 
          }
          else {
            paramHtmlWriter.write(formatDescription(lookupText("SeriesDescription"), galleryName, i, j, m + 1, -1, str6, str7, null, null)); 
          }
        }
        for (int n = 0; n < j; n++) {
          // Rebuilt for each point because the template depends on that point's label and its
          // series gallery.
          if (com.belnevo.sfxnet.System.String.isNullOrEmpty(this.pointLabelFormat)) {
            str1 = buildLabelFormat(m, n);
          }
          // formatString fills in the chart data first, and the result is then escaped.
          paramHtmlWriter.write(htmlEncode(this.chart.formatString(str1, m, n, true)));
          // resolveLink overwrites both link fields on every path, so the values passed in never
          // carry over from the previous point.
          LinkState localLinkState1 = new LinkState(localChart, m, n, str3, str4);
          resolveLink(localLinkState1);
          str3 = localLinkState1.linkUrl;
          str4 = localLinkState1.linkTarget;

          // With a URL, the opening anchor tag fills %a and the point label fills %l; without one,
          // the line ends with the long pause and a break.
          if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(str3)) {
            String str8 = com.belnevo.sfxnet.System.String.concat("<A HREF=\"", htmlEncode(str3), "\"");
            if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(str4))
              str8 = str8 + com.belnevo.sfxnet.System.String.concat(" TARGET=\"", htmlEncode(str4), "\"");
            String str9 = str8 + ">";

            String str10 = htmlEncode(this.chart.getDataValues().getLabels().getItemString(n));
            if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(str10))
              paramHtmlWriter.write(formatDescription(lookupText("BySeriesURLLegend"), galleryName, i, j, m + 1, n, str6, str7, str9, str10));
            else
              paramHtmlWriter.write(formatDescription(lookupText("BySeriesURL"), galleryName, i, j, m + 1, n, str6, str7, str9, null));
          }
          else
          {
            paramHtmlWriter.write(com.belnevo.sfxnet.System.String.concat(this.longPauseText, this.lineBreak));
          }
        }
      }
    }
    else {
      // Points-first walk: each point gets a heading only when there are at least two points,
      // followed by one line per series.
      for (int n = 0; n < j; n++) {
        String str9 = htmlEncode(this.chart.getDataValues().getLabels().getItemString(n));
        if (j > 1)
          if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(str9))
            paramHtmlWriter.write(formatDescription(lookupText("ValueDescriptionLegend"), galleryName, i, j, -1, n + 1, null, null, null, str9));
          else {
            paramHtmlWriter.write(formatDescription(lookupText("ValueDescription"), galleryName, i, j, -1, n + 1, null, null, null, str9));
          }
        for (int i1 = 0; i1 < i; i1++) {
          String str8 = htmlEncode(this.chart.getSeriesAttributes().getItemSeriesAttributes(i1).getText());
          if (com.belnevo.sfxnet.System.String.isNullOrEmpty(this.pointLabelFormat)) {
            str1 = buildLabelFormat(i1, n);
          }
          paramHtmlWriter.write(htmlEncode(this.chart.formatString(str1, i1, n, true)));
          LinkState localLinkState2 = new LinkState(localChart, i1, n, str3, str4);
          resolveLink(localLinkState2);
          str3 = localLinkState2.linkUrl;
          str4 = localLinkState2.linkTarget;

          if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(str3)) {
            String str10 = com.belnevo.sfxnet.System.String.concat("<A HREF=\"", htmlEncode(str3), "\"");
            if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(str4))
              str10 = str10 + com.belnevo.sfxnet.System.String.concat(" TARGET=\"", htmlEncode(str4), "\"");
            String str11 = str10 + ">";

            // The template is chosen from four combinations, by whether the point label and the
            // series legend text are present.
            if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(str9))
              if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(str8))
                paramHtmlWriter.write(formatDescription(lookupText("ByPointsURLLegendSerLeg"), galleryName, i, j, i1 + 1, n + 1, null, str8, str11, str9));
              else
                paramHtmlWriter.write(formatDescription(lookupText("ByPointsURLLegend"), galleryName, i, j, i1 + 1, n + 1, null, str8, str11, str9));
            else if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(str8))
              paramHtmlWriter.write(formatDescription(lookupText("ByPointsURLSerLeg"), galleryName, i, j, i1 + 1, n + 1, null, str8, str11, str9));
            else
              paramHtmlWriter.write(formatDescription(lookupText("ByPointsURL"), galleryName, i, j, i1 + 1, n + 1, null, str8, str11, str9));
          }
          else
          {
            paramHtmlWriter.write(com.belnevo.sfxnet.System.String.concat(this.longPauseText, this.lineBreak));
          }
        }
      }
    }
    // Closing section: a break, titles docked at 3, the footer, then the FONT or BODY closer that
    // matches the opening, and a flush.
    paramHtmlWriter.write(this.lineBreak);
    writeTitles(paramHtmlWriter, 3);
    if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(this.footerText))
      paramHtmlWriter.write(this.footerText);
    if ((this.outputMode == 0) && (!com.belnevo.sfxnet.System.String.isNullOrEmpty(str5)))
      paramHtmlWriter.write("</FONT>");
    if (this.outputMode == 1)
      paramHtmlWriter.write("</BODY>");
    paramHtmlWriter.flush();
  }

  /**
   * Builds the per-point format string from a name prefix, the short pause and a value part chosen
   * by the series gallery. Series-first mode names the point (its label, or the Value text plus
   * %N); the other mode names the series (its text, or the Series text plus %S).
   */
  private String buildLabelFormat(int paramInt1, int paramInt2) {
    Object localObject = null;
    String localString = "";
    String str1 = null;
    if (this.descriptionMode == 1) {
      if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(this.chart.getDataValues().getLabels().getItemString(paramInt2)))
        str1 = "%l";
      else
        str1 = com.belnevo.sfxnet.System.String.concat(lookupText("Value"), " %N");
    }
    else
    {
      if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(this.chart.getSeriesAttributes().getItemSeriesAttributes(paramInt1).getText()))
        str1 = "%s";
      else {
        str1 = com.belnevo.sfxnet.System.String.concat(lookupText("Series"), " %S");
      }
    }
    // i is the series gallery code and l is that gallery's flag set.
    int i = this.chart.getSeriesAttributes().getItemSeriesAttributes(paramInt1).getGallery();
    // gallery flags of the series type choose the value template
    long l = ((GalleryView)this.chart).getGalleryType(this.chart.getSeriesAttributes().getItemSeriesAttributes(paramInt1).getGallery()).getItemId(i);
    String str2;
    // The checks run in order, so the 0x20000 flag wins over the gallery codes; codes 16 and 17
    // get a four-value template and code 9 a three-value one.
    if ((l & 0x20000) != 0L) {
      str2 = com.belnevo.sfxnet.System.String.format(this.culture, "{0}{1} %v out of %t{1} (%p%%)", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(str1), com.belnevo.sfxnet.System.String.box(this.shortPauseText) });
    }
    else if ((i == 16) || (i == 17)) {
      str2 = com.belnevo.sfxnet.System.String.format(this.culture, "{0}{1} Open: %v2{1} High: %v4  - Low: %v1{1} Close: %v3", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(str1), com.belnevo.sfxnet.System.String.box(this.shortPauseText) });
    }
    else if (i == 9)
    {
      str2 = com.belnevo.sfxnet.System.String.format(this.culture, "{0}{1} High: %v3 - Low: %v1{1} Close %v2", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(str1), com.belnevo.sfxnet.System.String.box(this.shortPauseText) });
    }
    else if ((this.fromToAvailable) && ((l & 0x40000) != 0L)) {
      str2 = com.belnevo.sfxnet.System.String.format(this.culture, "{0}{1} From %i to %v", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(str1), com.belnevo.sfxnet.System.String.box(this.shortPauseText) });
    } else {
      if ((!this.xyAvailable) || ((l & 0x200) == 0L))
      {
        // Example: prefix %s and short pause "," give "%s, %v".
        str2 = com.belnevo.sfxnet.System.String.format(this.culture, "{0}{1} %v", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(str1), com.belnevo.sfxnet.System.String.box(this.shortPauseText) });
      }
      else
      {
        str2 = com.belnevo.sfxnet.System.String.format(this.culture, "{0}{1} X: %x, Y: %v", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(str1), com.belnevo.sfxnet.System.String.box(this.shortPauseText) });
      }
    }return str2;
  }

  /**
   * Writes the encoded text of each title whose dock equals paramInt, followed by lineBreak, and
   * returns how many were written. Titles after the first empty one are never reached, even when
   * docked at paramInt.
   */
  private int writeTitles(HtmlWriter paramHtmlWriter, int paramInt)
  {
    int i = 0;
    try
    {
      com.belnevo.sfxnet.internal.Enumerator localEnumerator = ((com.belnevo.sfxnet.internal.Enumerable)this.chart.getTitles()).getEnumerator();
      while (localEnumerator.moveNext().mValue)
      {
        TitleDockable localTitleDockable = (TitleDockable)localEnumerator.getCurrent();
        // stops at the first title without text
        if (com.belnevo.sfxnet.System.String.isNullOrEmpty(localTitleDockable.getText()))
          break;
        if (localTitleDockable.getDock() == paramInt) {
          paramHtmlWriter.writeFormatted("{0}{1}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(htmlEncode(localTitleDockable.getText())), com.belnevo.sfxnet.System.String.box(this.lineBreak) });
          i++;
        }
      }
    }
    catch (Throwable localThrowable)
    {
      throw localThrowable;
    }
    return i;
  }

  /**
   * Sets linkUrl and linkTarget for the state's series and point from item data 2 of the converted
   * grid position. Both are set to null in ALT mode or when that data is not a TargetInfo.
   */
  private void resolveLink(LinkState paramLinkState) {
    if (this.outputMode == 2) {
      paramLinkState.linkUrl = null;
      paramLinkState.linkTarget = null;
      return;
    }

    // GridPosition takes the point index first and the series index second.
    GridPosition localGridPosition = new GridPosition(paramLinkState.pointIndex, paramLinkState.seriesIndex);
    com.belnevo.sfxnet.System.Object localObject = paramLinkState.chart.convert(localGridPosition).getItemData(2);
    TargetInfo localTargetInfo = (localObject instanceof TargetInfo) ? (TargetInfo)localObject : null;
    if (localTargetInfo == null) {
      paramLinkState.linkUrl = null;
      paramLinkState.linkTarget = null;
      return;
    }

    paramLinkState.linkUrl = localTargetInfo.getName();
    paramLinkState.linkTarget = localTargetInfo.getTarget();
  }

  /**
   * Example: face serif, size 3 and no color give <FONT FACE="serif" SIZE="3" >. With none of the
   * three set the result is empty, and callers test for that to skip the closing tag.
   */
  private String buildFontTag() {
    String str = "";
    if ((!com.belnevo.sfxnet.System.String.isNullOrEmpty(this.fontFace)) || (this.fontSize != 0) || (!com.belnevo.sfxnet.System.String.isNullOrEmpty(this.fontColor)))
    {
      str = "<FONT ";
    }
    if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(this.fontFace))
      str = str + com.belnevo.sfxnet.System.String.concat("FACE=\"", this.fontFace, "\" ");
    if (this.fontSize != 0)
      str = str + com.belnevo.sfxnet.System.String.concat("SIZE=\"", Int32.valueOf(this.fontSize).toString(this.culture), "\" ");
    if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(this.fontColor))
      str = str + com.belnevo.sfxnet.System.String.concat("COLOR=\"", this.fontColor, "\"");
    if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(str))
      str = str + ">";
    return str;
  }

  /**
   * Prefixes a resource name with the namespace of TextOrder.Underlying, separated by a dot.
   */
  public static String qualify(String paramString)
  {
    return com.belnevo.sfxnet.System.String.concat(Type.typeOf(TextOrder.Underlying.class).getNamespace(), ".", paramString);
  }

  private static com.belnevo.sfxnet.internal.ResourceManager newResourceInfo(String paramString, Type paramType)
  {
    // Builds a resource manager for the qualified name, looked up in the assembly that holds this
    // class.
    return new com.belnevo.sfxnet.internal.ResourceManager(com.belnevo.sfxnet.System.String.box(qualify(paramString)), Type.typeOf(ChartTextWriter.class).getAssembly(), paramType);
  }

  private com.belnevo.sfxnet.internal.ResourceSet loadResource(String paramString, Type paramType)
  {
    // Uses the chart's culture, so this.chart must already be set.
    return newResourceInfo(paramString, paramType).getResourceSet(this.chart.getCultureInfo(), true, true);
  }

  private void loadTextStrings()
  {
    // The culture is recorded alongside the loaded set so that lookupText can compare it on later
    // calls.
    textStringsCulture = this.chart.getCultureInfo();
    textStrings = loadResource("ChartTextStrings", null);
  }
  private String lookupText(String paramString) {
    // textStrings is static and reloaded whenever the current chart's culture differs from the
    // culture it was loaded for.
    if ((textStrings == null) || (!java.util.Objects.equals(textStringsCulture, this.chart.getCultureInfo()))) {
      loadTextStrings();
    }
    return com.belnevo.sfxnet.System.String.toJava(textStrings.getString(com.belnevo.sfxnet.System.String.box(paramString)));
  }

  /**
   * With paramBoolean true, a key whose lookup yields null is returned unchanged;
   * formatDescription relies on this for gallery names, which are themselves used as keys.
   */
  private String lookupTextOrDefault(String paramString, boolean paramBoolean) {
    String str = lookupText(paramString);
    if ((str == null) && (paramBoolean))
      return paramString;
    return str;
  }

  /**
   * Null stays null. Only five characters are escaped; for example, a<b & "c" becomes a&lt;b &amp;
   * &quot;c&quot;.
   */
  private static String htmlEncode(String paramString)
  {
    if (paramString == null)
      return null;
    StringBuilder localStringBuilder = new StringBuilder(paramString.length());
    for (int i = 0; i < paramString.length(); i++) {
      char c = paramString.charAt(i);
      switch (c) {
      case '&': localStringBuilder.append("&amp;"); break;
      case '<': localStringBuilder.append("&lt;"); break;
      case '>': localStringBuilder.append("&gt;"); break;
      case '"': localStringBuilder.append("&quot;"); break;
      case '\'': localStringBuilder.append("&#39;"); break;
      default: localStringBuilder.append(c); break;
      }
    }
    return localStringBuilder.toString();
  }

  /**
   * Expands tokens in a template: %g and %sg take localized gallery names, %sl the series legend,
   * %l the point label, %a the anchor tag, and %ts, %tv, %ns and %nv the counts and indexes in
   * culture format. A null or -1 argument leaves its token in place. The separators %nl, %pl and
   * %ps are replaced last, every time. Example: "%ts series%ps %tv points%pl" with 2 and 5 gives
   * "2 series, 5 points.".
   */
  private String formatDescription(String paramString1, String paramString2, int paramInt1, int paramInt2, int paramInt3, int paramInt4, String paramString3, String paramString4, String paramString5, String paramString6)
  {
    String str1 = paramString1;
    if (paramString2 != null)
      str1 = com.belnevo.sfxnet.System.String.replace(str1, "%g", lookupTextOrDefault(paramString2, true));
    if (paramString3 != null)
      str1 = com.belnevo.sfxnet.System.String.replace(str1, "%sg", lookupTextOrDefault(paramString3, true));
    if (paramString4 != null)
      str1 = com.belnevo.sfxnet.System.String.replace(str1, "%sl", paramString4);
    if (paramString6 != null)
      str1 = com.belnevo.sfxnet.System.String.replace(str1, "%l", paramString6);
    if (paramString5 != null)
      str1 = com.belnevo.sfxnet.System.String.replace(str1, "%a", paramString5);
    if (paramInt1 != -1)
      str1 = com.belnevo.sfxnet.System.String.replace(str1, "%ts", Int32.valueOf(paramInt1).toString(this.culture));
    if (paramInt2 != -1)
      str1 = com.belnevo.sfxnet.System.String.replace(str1, "%tv", Int32.valueOf(paramInt2).toString(this.culture));
    if (paramInt3 != -1)
      str1 = com.belnevo.sfxnet.System.String.replace(str1, "%ns", Int32.valueOf(paramInt3).toString(this.culture));
    if (paramInt4 != -1)
      str1 = com.belnevo.sfxnet.System.String.replace(str1, "%nv", Int32.valueOf(paramInt4).toString(this.culture));
    String str2 = str1;
    str2 = com.belnevo.sfxnet.System.String.replace(str2, "%nl", this.lineBreak);
    str2 = com.belnevo.sfxnet.System.String.replace(str2, "%pl", this.longPauseText);
    str2 = com.belnevo.sfxnet.System.String.replace(str2, "%ps", this.shortPauseText);
    return str2;
  }

  @Override
  public com.belnevo.sfxnet.System.Object copy(com.belnevo.sfxnet.System.Object paramObject)
  {
    // Copies every instance field from the source, including chart and the probe flags, and
    // returns this; the static text cache stays shared.
    super.copy((ChartTextWriter)paramObject);
    this.innerWriter = ((ChartTextWriter)paramObject).innerWriter;
    this.descriptionMode = ((ChartTextWriter)paramObject).descriptionMode;
    this.chart = ((ChartTextWriter)paramObject).chart;
    this.headerText = ((ChartTextWriter)paramObject).headerText;
    this.footerText = ((ChartTextWriter)paramObject).footerText;
    this.pointLabelFormat = ((ChartTextWriter)paramObject).pointLabelFormat;
    this.shortPauseText = ((ChartTextWriter)paramObject).shortPauseText;
    this.longPauseText = ((ChartTextWriter)paramObject).longPauseText;
    this.lineBreak = ((ChartTextWriter)paramObject).lineBreak;
    this.outputMode = ((ChartTextWriter)paramObject).outputMode;
    this.xyAvailable = ((ChartTextWriter)paramObject).xyAvailable;
    this.fromToAvailable = ((ChartTextWriter)paramObject).fromToAvailable;
    this.linkText = ((ChartTextWriter)paramObject).linkText;
    this.culture = ((ChartTextWriter)paramObject).culture;
    this.fontFace = ((ChartTextWriter)paramObject).fontFace;
    this.fontSize = ((ChartTextWriter)paramObject).fontSize;
    this.fontColor = ((ChartTextWriter)paramObject).fontColor;
    return this;
  }

  @Override
  public ChartTextWriter copy()
  {
    return (ChartTextWriter)super.copy();
  }

  /**
   * Returns a new PelvoRix_WebForms_Writer_Accessibility assembly object on each call.
   */
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_Writer_Accessibility();
  }

  /**
   * Carries a chart and a series and point pair into resolveLink, and brings the resolved URL and
   * target back out.
   */
  private static class LinkState
  {
    public ValueFactory chart = null;
    public int seriesIndex = 0;
    public int pointIndex = 0;
    public String linkUrl = null;
    public String linkTarget = null;

    private LinkState(ValueFactory paramChart, int paramSeriesIndex, int paramPointIndex, String paramLinkUrl, String paramLinkTarget)
    {
      this.chart = paramChart;
      this.seriesIndex = paramSeriesIndex;
      this.pointIndex = paramPointIndex;
      this.linkUrl = paramLinkUrl;
      this.linkTarget = paramLinkTarget;
    }
  }
}
