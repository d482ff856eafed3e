package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.GradientBackground;
import com.belnevo.pelvorix.server.internal.Adornments.ImageBorder;
import com.belnevo.pelvorix.server.internal.Internal.GalleryAttrFlag;
import com.belnevo.pelvorix.server.internal.Internal.Palette;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartBase;
import com.belnevo.sfxnet.internal.ChartBounds;
import com.belnevo.sfxnet.internal.ElementCollection;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.IChartSession;
import com.belnevo.sfxnet.internal.IDisposable;
import com.belnevo.sfxnet.internal.IEventSource;
import com.belnevo.sfxnet.internal.IOwnedElement;
import com.belnevo.sfxnet.internal.IPaintable;
import com.belnevo.sfxnet.internal.IStateful;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.ReflectionGuard;
import com.belnevo.sfxnet.internal.ResourceContext;
import com.belnevo.sfxnet.internal.ResourceSet;
import com.belnevo.sfxnet.internal.TextBuilder;

public class Chart extends ChartBase implements ChartOptions, ValueFactory, ChartStateHandler, ChangeListener, ElementPainter, ItemStore, ChartDataModel,
  GalleryView, IChartContainer, IPaintable, IChartSession, IEventSource, IStateful, IOwnedElement
{
  private DataValues dataValues = null;
  private DataValues dataValues2 = null;

  private DataSourceSettings dataSourceSettings = null;

  private int m_flags = 0;
  private License license = null;
  private static ResourceSet sharedCache;

  private ScaleInfo scaleInfo = null;
  private LayoutElement2 adornment = null;
  private com.belnevo.pelvorix.server.internal.AxisXCollection axisXCollection = null;
  private com.belnevo.pelvorix.server.internal.GlobalAttributes globalAttributes = null;
  private com.belnevo.pelvorix.server.internal.SeriesAttributesCollection seriesAttributes = null;
  private com.belnevo.pelvorix.server.internal.PointAttributesCollection pointAttributes = null;
  private com.belnevo.pelvorix.server.internal.TitleCollection titles = null;
  private com.belnevo.pelvorix.server.internal.PaneCollection panes = null;
  private ConditionalAttributesCollection conditionalAttributes = null;
  private PersonalizeAttributes personalizeAttributes = null;
  private ExtensionCollection extensions = null;
  private com.belnevo.pelvorix.server.internal.LegendBox legendBox = null;
  private com.belnevo.pelvorix.server.internal.DataGrid dataGrid = null;
  private com.belnevo.pelvorix.server.internal.ChartPainter renderer = null;
  private CommandCollection commands = null;
  private ToolBar toolBar = null;
  private ToolBar secondaryToolBar = null;
  private CommandsUI commandsUI = null;

  private String[] names = null;
  private Hashtable customProperties = null;

  private static Palette defaultPalette;

  private static String[] defaultNames;

  private static class ChartState extends com.belnevo.sfxnet.System.Object
  {
    public long stamp = 0L;
    public SeriesAttributesCollection seriesAttributes = null;
    public PointAttributesCollection pointAttributes = null;
    public LabelList leftState = null;
    public LabelList rightState = null;

    public ChartState()
    {
    }

    /**
     * Copies references only, so both states share the same attribute collections and label lists.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
    {
      super.copyFrom((Chart.ChartState) source);
      this.stamp = ((Chart.ChartState) source).stamp;
      this.seriesAttributes = ((Chart.ChartState) source).seriesAttributes;
      this.pointAttributes = ((Chart.ChartState) source).pointAttributes;
      this.leftState = ((Chart.ChartState) source).leftState;
      this.rightState = ((Chart.ChartState) source).rightState;
      return this;
    }
  }

  private static class Binding
  {
    public BindingTarget target = null;
    public boolean enabled = false;
    public ChartBounds buffer = new ChartBounds();

    private Binding(BindingTarget target, boolean enabled, ChartBounds buffer)
    {
      this.target = target;
      this.enabled = enabled;
      this.buffer = buffer;
    }
  }

  public static class TextHolder
  {
    public String text = null;

    public TextHolder(String text)
    {
      this.text = text;
    }
  }

  private static class FlagsHolder
  {
    public int flags = 0;

    private FlagsHolder(int flags)
    {
      this.flags = flags;
    }
  }

  public static class BoolPair
  {
    public boolean first = false;
    public boolean second = false;

    public BoolPair(boolean first, boolean second)
    {
      this.first = first;
      this.second = second;
    }
  }

  /**
   * An element without a layout is rendered directly. Otherwise its current visibility is assigned
   * again.
   */
  private void refreshVisibility(IVisualElement element)
  {
    if (element != null)
      if (element.getLayout() == null)
        renderToGraphics(element);
      else
        element.setVisible(element.isVisible());
  }

  public boolean clearAttributes(int flags)
  {
    if (this.seriesAttributes != null)
      this.seriesAttributes.clearAttributeAll(flags);
    if (this.pointAttributes != null)
      this.pointAttributes.clearAttributeAll(flags);
    this.globalAttributes.setMultiFlags(this.globalAttributes.getMultiFlags() & ~DataPointAttributes.getFlagMask(flags));
    // True only when there are no series or point attribute collections and no conditional
    // attributes. Clearing flags above does not by itself make this true.
    return (this.pointAttributes == null) && (this.seriesAttributes == null) && ((this.conditionalAttributes == null) || (this.conditionalAttributes.getCount() == 0));
  }

  /**
   * Y axes of every pane come first, in pane order, followed by X axes when requested.
   */
  public Axis[] getAxes(boolean includeX)
  {
    ArrayList list = new ArrayList();
    try
    {
      Enumerator enumerator = ((ElementCollection) this.panes).getEnumerator();
      while (enumerator.moveNext()) {
        Pane pane = (Pane)enumerator.current();
        list.addRange(pane.getAxesY());
      }
    }
    catch (Throwable localThrowable) {
      throw localThrowable;
    }
    if (includeX)
      list.addRange(this.axisXCollection);
    Axis[] axes = new Axis[list.getCount()];
    list.copyTo(Array.wrap(axes));
    return axes;
  }

  // Expands a label mask: '%' codes are replaced by values, totals, percentages and labels of the
  // given series and point; an optional digit after the code selects a series within its group.
  private String formatLabel(String mask, int maskCat, int seriesIndex0, int pointIndex0, int quoting, String lineBreak)
  {
    // Negative indices clamp to 0, so -1 formats point or series 0.
    int si = MathUtil.max(seriesIndex0, 0);
    int pi = MathUtil.max(pointIndex0, 0);

    ChartSeriesSource dataSource = this.dataValues2;
    SeriesAttributes attr = getSeriesAttributes(si);

    Axis axisX = attr.getAxisX();
    Axis axisY = attr.getAxisY();
    int chartType = attr.getGallery();
    long ga = attr.getGalleryValue();

    CultureInfo cinfo = getCultureInfo();

    ValueFormat formatX = axisX.getValueFormat();
    ValueFormat formatY = axisY.getValueFormat();

    // Percentages use the Y axis decimals. With 2 decimals the format is "N2", rendered in the
    // chart culture.
    String format1 = com.belnevo.sfxnet.System.String.concat("N",
        Int32.valueOf(formatY.getDecimals()).toString(CultureInfo.getInvariantCulture()));

    boolean inifiniteValues = dataSource.getYFromValues().hasValues() && ((ga & 0x40000L) != 0L);
    boolean hasX = dataSource.getXValues().hasValues();
    if (mask == null) {
      // A gallery-provided mask takes precedence. Bit 256 is added when X values exist and bit 512
      // when from-values exist.
      if ((ga & 0x80000L) != 0L)
      {
        int underlyingMode = maskCat;
        if (hasX)
          underlyingMode |= 256;
        if (inifiniteValues)
          underlyingMode |= 512;
        mask = com.belnevo.sfxnet.System.String.asString(attr.getGalleryType()
            .getAttribute(attr.getGallery(), 5, GalleryAttrFlag.Underlying.adjust(underlyingMode), null));
      }
      else
      {
        String defaultMask;
        // Precedence is percentage, then from-values, then XY, then the maskCat 3 case, then the
        // default.
        if ((ga & 0x20000L) != 0L)
          defaultMask = "Mask.Percentage";
        else if (inifiniteValues)
          defaultMask = "Mask.Ini";
        else if (hasX)
          defaultMask = "Mask.XY";
        else if (maskCat == 3)
          defaultMask = "Mask.Between";
        else {
          defaultMask = "Mask.Default";
        }
        mask = resolveMask(defaultMask);
      }
    }

    com.belnevo.sfxnet.System.Object groupSize = attr.getGalleryType().getAttribute(attr.getGallery(), 8, null, null);

    int series_count;
    if (groupSize != null)
      series_count = Int32.toInt(groupSize);
    else
      series_count = attr.getGalleryInt();

    // 1.0E+108 marks a total that has not been computed yet
    double point_total_end = 1.0E+108D;
    double point_total_start = point_total_end;
    double point_total = point_total_start;
    double series_total_end = point_total;
    double series_total_start = series_total_end;
    double series_total = series_total_start;

    int point_k = 0;
    int point_l = 0;
    int point_i = 0;
    int point_x = 0;
    int point_y = 0;
    int set_x = 0;

    int chartLength = com.belnevo.sfxnet.System.String.length(mask);
    boolean groupByGalery = this.globalAttributes.hasFlag(524288L);
    int points = dataSource.getPoints();
    int series = -1;
    TextBuilder sb = new TextBuilder(128);
    while (set_x < chartLength)
    {
      boolean skipSeparators = false;
      char ch = com.belnevo.sfxnet.System.String.charAt(mask, set_x);
      if (ch == '%')
      {
        char ch1;
        if (++set_x < chartLength)
          ch1 = com.belnevo.sfxnet.System.String.charAt(mask, set_x);
        else
          ch1 = '\0';
        boolean isCode = ((ch1 >= '0') && (ch1 <= '9')) || ((ch1 >= 'a') && (ch1 <= 'f'));
        int si_local = si;

        // Only a non-code letter followed by a digit takes the series selector. Hex-like codes
        // ('0'-'9', 'a'-'f') never consume a digit.
        if (!isCode && (set_x + 1 < chartLength))
        {
          char digit = com.belnevo.sfxnet.System.String.charAt(mask, set_x + 1);
          if (Char.isDigit(digit))
          {
            // The group start is computed once per call and reused by every later digit-qualified
            // code.
            if (series == -1) {
              if (groupByGalery)
              {
                series = si_local;
                if (si_local != 0) {
                  // first series of the run with the same gallery
                  for (; series > 0 && getSeriesAttributes(series - 1).getGallery() == chartType; series--) {
                  }
                }
              }
              else {
                // Rounds down to the first series of the group. With series_count 3, series 7
                // starts its group at 6.
                series = si_local / series_count * series_count;
              }
            }
            // The digit '1' is code 49, so "%v1" picks the first series of the group (index 0) and
            // "%v3" the third (index 2). A digit equal to or above series_count ends expansion,
            // and the text built so far is returned.
            int index = digit - 49;
            set_x++;
            if (index >= series_count) {
              break;
            }
            si_local = series + index;
            // A series digit restarts every per-code point counter, so repeated codes walk points
            // again from pi for the new series.
            point_k = 0;
            point_l = 0;
            point_i = 0;
            point_x = 0;
            point_y = 0;
          }
        }

        String str = null;
        double value = 1.0E+108D;
        ValueFormat valueFormat = formatY;
        boolean bString = false;
        switch (ch1) {
        case '%':
          sb.appendChar('%');
          break;
        case 'L':
          if (this.pointAttributes != null) {
            PointAttributes pa = this.pointAttributes.findAttributes(si_local, pi);
            if (pa != null)
              str = pa.getText();
            if (str == null) {
              PointAttributes pointDefaults = this.pointAttributes.findAttributes(-1, pi);
              if (pointDefaults != null) {
                str = pointDefaults.getText();
              }
            }
          }
          bString = true;
          break;
        case 'N':
          sb.appendInt(pi);
          break;
        case 'P':
        case 'T': {
          // The point total is computed on first use and cached for the rest of the call. The
          // range bounds are fed back so later calls continue from them.
          if (DataValues.isNull(point_total)) {
            ChartSeriesSource.PointRange pntRng = new ChartSeriesSource.PointRange(pi, point_total_start, point_total_end);
            double total = dataSource.computePointTotals(pntRng);
            point_total_start = pntRng.start;
            point_total_end = pntRng.end;
            point_total = total;
          }
          if (ch1 == 'T') {
            value = point_total;
            break;
          }
          double tmpValue;
          // A zero total yields 0% instead of dividing by zero.
          if (point_total != 0.0D)
            tmpValue = dataSource.getYValues().getValue(si_local, pi) / point_total * 100.0D;
          else
            tmpValue = 0.0D;
          sb.append(com.belnevo.sfxnet.System.Double.valueOf(tmpValue).toString(format1, cinfo));
          break;
        }
        case 'S':
          sb.appendInt(si_local);
          break;
        case 'i':
          if (inifiniteValues) {
            // Each repeat of %i reads the next point, wrapping with % points. With pi 4 and 5
            // points, the second %i reads point 0.
            value = dataSource.getYFromValues().getValue(si_local, (pi + point_i) % points)
              / axisY.getScaleUnit();
            point_i++;
          }
          break;
        case 'k': {
          bString = true;
          LabelList valueSource = dataSource.getCollection(true);
          if (valueSource != null)
            str = valueSource.getLabel((pi + point_k) % points);
          point_k++;
          break;
        }
        case 'l': {
          bString = true;
          LabelList valueSource = dataSource.getCollection(false);
          if (valueSource != null)
            str = valueSource.getLabel((pi + point_l) % points);
          point_l++;
          break;
        }
        case 'p':
        case 't': {
          // Cached the same way as the point total. It is computed for the first series that asks
          // and not recomputed when a later code selects another series.
          if (DataValues.isNull(series_total)) {
            ChartSeriesSource.SeriesRange srsRng = new ChartSeriesSource.SeriesRange(si_local, series_total_start, series_total_end);
            double total = dataSource.computeSeriesTotals(srsRng);
            series_total_start = srsRng.start;
            series_total_end = srsRng.end;
            series_total = total;
          }
          if (ch1 == 't') {
            value = series_total;
            break;
          }
          double tmpValue;
          if (series_total != 0.0D)
            tmpValue = dataSource.getYValues().getValue(si_local, pi) / series_total * 100.0D;
          else
            tmpValue = 0.0D;
          sb.append(com.belnevo.sfxnet.System.Double.valueOf(tmpValue).toString(format1, cinfo));
          break;
        }
        case 's': {
          bString = true;
          LabelList valueSource = dataSource.getSeriesAttributes();
          if (valueSource != null)
            str = valueSource.getLabel(si_local);
          break;
        }
        case 'v':
          // Unlike %x, %k, %l and %i, this index is not wrapped by the point count.
          value = dataSource.getYValues().getValue(si_local, pi + point_y)
            / axisY.getScaleUnit();
          point_y++;
          break;
        case 'x':
          if (hasX) {
            value = dataSource.getXValues().getValue(si_local, (pi + point_x) % points)
              / axisX.getScaleUnit();
            valueFormat = formatX;
            point_x++;
          }
          break;
        default:
          // an unknown code is written out as typed
          if (isCode) {
            sb.appendChar('%');
            set_x--;
          }
          break;
        }
        // String codes produce nothing when empty, which triggers separator skipping below.
        // Numeric codes produce nothing while value still holds the 1.0E+108 marker.
        if (bString) {
          if (com.belnevo.sfxnet.System.String.isNullOrEmpty(str))
            skipSeparators = true;
          else
            sb.append(ChartRenderHelper.encodeHtml(cinfo, str, quoting));
        }
        else if (!(DataValues.isNull(value))) {
          sb.append(valueFormat.formatValue(value));
        }
      } else if ((lineBreak != null) && (ch == '\n'))
      {
        sb.append(lineBreak);
      }
      else {
        sb.appendChar(ch);
      }
      set_x++;
      // an empty label also drops the separators that follow it
      if (skipSeparators) {
        for (; set_x < chartLength; set_x++) {
          char next = com.belnevo.sfxnet.System.String.charAt(mask, set_x);
          if ((next != '\n') && (next != ' ') && (next != '-')) {
            break;
          }
        }
      }
    }

    return sb.getText();
  }

  public String getLicenseMessage(TextHolder rlsd)
  {
    rlsd.text = null;
    int state = this.license.getState();
    // The expired bit is checked first, so a state with both bits reports "LicExpired" and leaves
    // rlsd.text null.
    if ((state & 0x1) != 0) {
      return "LicExpired";
    }if ((state & 0x2000000) != 0) {
      // The state is shown in hex, e.g. 0x2000000 becomes "2000000".
      rlsd.text = Int32.valueOf(state).toString("X", getCultureInfo());
      return "LicInvalid";
    }

    rlsd.text = Int32.valueOf(state).toString("X", getCultureInfo());
    return "LicError";
  }

  public static String lookupString(String key)
  {
    // A resource set is opened and closed for every lookup.
    ResourceSet cache = createStorageKey("CfxStrings", (Type) null)
        .getResourceSet(ResourceContext.current().culture(), true, true);
    String result = cache.getString(key);
    cache.close();
    return result;
  }

  public static String formatString(String key, com.belnevo.sfxnet.System.Object[] args)
  {
    String fmt = lookupString(key);
    return com.belnevo.sfxnet.System.String.format(ResourceContext.current().formatCulture(), fmt, args);
  }

  private String resolveMask(String key)
  {
    // Custom properties override the shared strings, and the shared cache is loaded lazily on
    // first need.
    if (this.customProperties != null) {
      String result = com.belnevo.sfxnet.System.String.asString(
          this.customProperties.get(com.belnevo.sfxnet.System.String.box(key)));
      if (result != null)
        return result;
    }
    if (sharedCache == null)
      ensureStrings();
    return sharedCache.getString(key);
  }

  private void clearByFlags(int rflags)
  {
    // Owned charts dispose the parts they clear. Otherwise defaults such as the border, background
    // and commands are recreated.
    boolean bOwned = (this.m_flags & 0x200000) != 0;
    // Depth is raised for the whole clear and lowered at the end, so the two adjustments must stay
    // paired.
    if (this.renderer != null)
      this.renderer.setDepth(this.renderer.getDepth() + 1);
    if ((rflags & 0x1) != 0) {
      this.dataValues = (this.dataValues2 = new DataValues(this));
    }
    if ((rflags & 0x40) != 0) {
      if (this.seriesAttributes != null) {
        ((IDisposable) this.seriesAttributes).dispose();
        this.seriesAttributes.Clear();
        this.seriesAttributes = null;
      }
      // Clearing series attributes always clears point attributes too.
      rflags |= 8192;
      if (this.globalAttributes != null) {
        this.globalAttributes.setMultiFlags(0L);
      }
    }
    if ((rflags & 0x2000) != 0) {
      if (this.pointAttributes != null) {
        ((IDisposable) this.pointAttributes).dispose();
        this.pointAttributes.Clear();
        this.pointAttributes = null;
      }
    }
    if ((rflags & 0x8) != 0) {
      if (this.conditionalAttributes != null) {
        ((IDisposable) this.conditionalAttributes).dispose();
        this.conditionalAttributes.Clear();
        this.conditionalAttributes = null;
      }
    }
    if ((rflags & 0x10) != 0) {
      this.panes.Clear();
      this.axisXCollection.Clear();
    }

    // Runs after the pane and X axis clear, so when 0x10 is also set it only reaches axes that
    // remain.
    if ((rflags & 0x6) != 0) {
      Axis[] axes = getAxes(true);
      for (int i = 0; i < axes.length; i++) {
        Axis axis = axes[i];
        if ((rflags & 0x2) != 0) {
          axis.disposeSections();
        }
        if ((rflags & 0x4) != 0) {
          axis.disposeGridLines();
        }
      }
    }

    if ((rflags & 0x100) != 0) {
      if (this.titles != null) {
        ((IDisposable) this.titles).dispose();
        this.titles.Clear();
        this.titles = null;
      }
    }
    if ((rflags & 0x80) != 0) {
      if (this.seriesAttributes != null) {
        this.seriesAttributes.refreshSeries();
      }
      Axis[] axes = getAxes(true);
      for (int i = 0; i < axes.length; i++) {
        Axis axis = axes[i];
        axis.disposeLabels();
      }
    }
    if ((rflags & 0x200) != 0) {
      this.toolBar = (this.secondaryToolBar = null);
      this.dataGrid = null;
      this.legendBox = null;
      if ((this.personalizeAttributes != null) && (bOwned)) {
        this.personalizeAttributes.release();
      }
      this.commandsUI = null;

      applyRedraw(bOwned);
    }
    if ((rflags & 0x4000) != 0) {
      if (bOwned) {
        ChartRenderHelper.disposeObject((com.belnevo.sfxnet.System.Object) getEventSource());
        setEventSource((ChartEventSource) null);

        ChartRenderHelper.disposeObject((com.belnevo.sfxnet.System.Object) getEventTarget());
        setEventTarget((ChartEventTarget) null);

        ChartRenderHelper.disposeObject((com.belnevo.sfxnet.System.Object) this.adornment);
        this.adornment = null;
      }
      else {
        addImageBorder();
        addGradientBackground();
      }
    }

    if ((rflags & 0x800) != 0) {
      if (this.commands != null) {
        this.commands.dispose();
        this.commands = null;
      }
      // New commands are handed to both toolbars so they stop pointing at the disposed collection.
      // When 0x200 is also set, both toolbars are already null.
      if (!bOwned)
      {
        ensureCommands(false, false, false);
        if (this.toolBar != null)
          ((ICommandBar) this.toolBar).setModel(this.commands);
        if (this.secondaryToolBar != null)
          ((ICommandBar) this.secondaryToolBar).setModel(this.commands);
      }
    }
    if ((this.extensions != null) && ((rflags & 0x400) != 0)) {
      if (bOwned) {
        // Extensions are copied to an array before reset, so disposal walks a snapshot and not the
        // collection being reset.
        com.belnevo.sfxnet.System.Object[] elements = new com.belnevo.sfxnet.System.Object[this.extensions.getCount()];
        this.extensions.copyTo(Array.wrap(elements), 0);
         this.extensions.reset(Boolean.FALSE.booleanValue());
        for (int index = 0; index < elements.length; ++index) {
          IDisposable element = elements[index] instanceof IDisposable ? (IDisposable)elements[index] : null;

          if (element != null)
            element.dispose();
        }
      }
      else
      {
         this.extensions.reset(Boolean.TRUE.booleanValue());
      }

      this.extensions = null;
    }

    // The settings are disposed only when owned, but the reference is always dropped.
    if ((rflags & 0x8000) != 0) {
      if (bOwned)
        ChartRenderHelper.disposeObject(this.dataSourceSettings);
      this.dataSourceSettings = null;
    }

    if (this.renderer != null)
      this.renderer.setDepth(this.renderer.getDepth() - 1);
  }

  /**
   * If a handler of the zooming event marks it handled, no axis is changed and no zoom event is
   * fired.
   */
  public void zoomTo(int x1, int y1, int x2, int y2)
  {
    UserZoomingArgs args = new UserZoomingArgs(x1, y1, x2, y2);
    fireCommand(args);
    if (!args.isHandled()) {
      ChartRenderHelper.IntPair pts;

      // When reversed, each point's two coordinates are exchanged before ordering.
      if (scaleInfo.reversed) {
        pts = new ChartRenderHelper.IntPair(x1, y1);
        ChartRenderHelper.swapInts(pts);
        x1 = pts.firstValue;
        y1 = pts.secondValue;

        pts = new ChartRenderHelper.IntPair(x2, y2);
        ChartRenderHelper.swapInts(pts);
        x2 = pts.firstValue;
        y2 = pts.secondValue;
      }

      // Endpoints are ordered ascending, or descending when reversed, so each axis range is built
      // from consistently ordered pixels.
      if ((scaleInfo.reversed && (x1 < x2)) || ((!scaleInfo.reversed) && (x1 > x2))) {
        pts = new ChartRenderHelper.IntPair(x1, x2);
        ChartRenderHelper.swapInts(pts);
        x1 = pts.firstValue;
        x2 = pts.secondValue;
      }

      if ((scaleInfo.reversed && (y1 < y2)) || ((!scaleInfo.reversed) && (y1 > y2))) {
        pts = new ChartRenderHelper.IntPair(y1, y2);
        ChartRenderHelper.swapInts(pts);
        y1 = pts.firstValue;
        y2 = pts.secondValue;
      }

      // Axis range changes are batched between beginUpdate2 and endUpdate2.
      beginUpdate2();

      Axis[] axes = getAxes(true);
      for (int i = 0; i < axes.length; i++) {
        Axis axis = axes[i];

        double minVal = 0.0D; double maxVal = 0.0D;

        if (axis != null)
        {
          if (axis.isVertical()) {
            minVal = axis.getValueAt(y2);
            maxVal = axis.getValueAt(y1);
          } else {
            minVal = axis.getValueAt(x1);
            maxVal = axis.getValueAt(x2);

            if ((!scaleInfo.linear) && (!axis.getFormat().isLinear())) {
              minVal = ArcMath.toLogValue(minVal);
              maxVal = ArcMath.toLinearValue(maxVal);
            }

          }

          axis.setRange(minVal, maxVal);
        }

      }

      endUpdate2();

      fireKey(UserZoomArgs.create());
    }
  }

  public void setBackground(LayoutElement2 value)
  {
    // The renderer takes the value before the element reference is attached to this chart.
    this.renderer.setBackground(value);

    if (value != null) {
      value.applyElementRef(this);
    }
    applyFlags(1056800);
  }

  public void addAdornment(LayoutElement2 value)
  {
    this.renderer.setBorder(value);

    if (value != null)
      value.applyElementRef(this);
  }

  private void addGradientBackground()
  {
    setBackground((LayoutElement2) new GradientBackground(1));
  }

  private void addImageBorder() {
    addAdornment(new ImageBorder(18));
  }

  private void queueInsert(FlagsHolder rflags)
  {
    if ((rflags.flags & 0x2000000) != 0) {
      fireEvent(EventArgs.EMPTY);
    }

    // The cascade order matters because each step feeds the next. 0x4000 becomes 0x5000, then
    // 0x502F, then 0x503F.
    if ((rflags.flags & 0x204000) != 0) {
      rflags.flags |= 4096;
    }

    if ((rflags.flags & 0x1000) != 0) {
      rflags.flags |= 47;
    }

    if ((rflags.flags & 0xCF) != 0) {
      rflags.flags |= 16;
    }
    // Flags accumulate into scaleInfo.flags and are never cleared here.
    this.scaleInfo.flags |= rflags.flags;
  }

  private void initSchemes()
  {
    if (this.names == null)
      try {
        // The first build runs between enter and exit on the Chart type, and the finally block
        // keeps them paired even if filling throws.
        ReflectionGuard.enter(Type.getType(Chart.class));
        try {
          // The names array is built once and shared by all charts through a static reference.
          // this.names points at the same array, not a copy.
          if (defaultNames == null) {
            defaultNames = new String[10];
            defaultPalette.fillNames("Default", defaultNames, new int[] { 0 });
            defaultPalette.fillNames("Schemes", defaultNames, new int[] { -1, 1, 6, 8 });
            defaultPalette.fillNames("Schemes2", defaultNames, new int[] { -1, 2, 5 });
            defaultPalette.fillNames("PelvoRix6", defaultNames, new int[] { -1, -1, 4, 3 });
            defaultPalette.fillNames("Schemes3", defaultNames, new int[] { 7 });
            defaultPalette.fillNames("HighContrast", defaultNames, new int[] { 9 });
          }
          this.names = defaultNames;
        }
        finally
        {
          ReflectionGuard.exit(Type.getType(Chart.class));
        }
      }
      catch (Throwable localThrowable)
      {
        throw localThrowable;
      }
  }

  public boolean hasAttributeFlags()
  {
    // Requires a series attribute collection as well as non-zero multi flags.
    return (this.seriesAttributes != null) && (this.globalAttributes.getMultiFlags() != 0L);
  }

  private void refreshSeries()
  {
    // Unbound or design-time charts keep their current series. Data is refreshed before syncing so
    // the series count follows the fresh values.
    if ((isUnbound()) || (isDesignTimeFlag()))
      return;
    ((RefreshableData) this.dataValues).refresh(0);
    this.seriesAttributes.syncSeriesCount(this.dataValues2);
  }

  public void reset2()
  {
    // Clears only bit 0x200000 of the scale flags, e.g. 0x00200030 becomes 0x00000030.
    this.scaleInfo.flags = (this.scaleInfo.flags & 0xFFDFFFFF);
    this.dataValues2.autoScaleAxes();
    applyFlags(48);
  }

  /**
   * Every call must be matched by endUpdate2. The 0x100000 flag marks the update and the renderer
   * depth counts nesting.
   */
  public void beginUpdate2()
  {
    this.m_flags |= 1048576;
    this.renderer.setDepth(this.renderer.getDepth() + 1);
  }

  public void endUpdate2()
  {
    // The flags collected while updating are applied once here.
    this.renderer.setDepth(this.renderer.getDepth() - 1);
    this.m_flags &= -1048577;
    applyFlags(this.scaleInfo.flags);
  }
}
