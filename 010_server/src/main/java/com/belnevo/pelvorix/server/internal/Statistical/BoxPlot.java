/*
 * Draws a box-and-whisker chart for the Statistics gallery. When a chart is attached,
 * computeStatistics turns each item's calculator results into five series: low whisker end, lower
 * quartile, median, upper quartile and high whisker end. A sixth series holding the mean is added
 * when outliers are shown, and all of them go into the chart's data source. At paint time
 * processPoint is called once per drawn value and pairs the previous call's y pixel (kept in
 * index) with the current one to draw whisker bars, the two box halves (drawBox, optionally
 * notched) and the outlier markers cached in outlierValues. setStatistics must come before
 * attachChart, computeStatistics or the string attributes, since they use statistics unchecked.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.Axis;
import com.belnevo.pelvorix.server.internal.AxisY;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.server.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.server.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.Internal.Outside;
import com.belnevo.pelvorix.server.internal.PropertyStore;
import com.belnevo.pelvorix.server.internal.ChartModelBase;
import com.belnevo.pelvorix.server.internal.ChartHost;
import com.belnevo.pelvorix.server.internal.Copyable;
import com.belnevo.pelvorix.server.internal.ChartDataSource;
import com.belnevo.pelvorix.server.internal.ChartView;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.pelvorix.server.statistical.internal.StatisticalHelper;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ap;
import com.belnevo.sfxnet.internal.Point;

public final class BoxPlot extends Object implements IGalleryTypeEx, Copyable
{
  /**
   * Supplies the calculators, the localized strings, the gallery type that attach and detach
   * switch, and the repaint listener used by notifyOwner.
   */
  private Statistics statistics = null;
  /**
   * The y pixel from the previous processPoint call, used as the other end of the bar or box drawn
   * for the current one.
   */
  private Int32 index = new Int32(0);
  /**
   * Null while detached; the setters and refreshData recompute only when it is set.
   */
  private ChartHost chart = null;
  /**
   * One array per item, holding that item's outliers; null entries mean none. It is rebuilt by
   * computeStatistics and read by processPoint for series 5.
   */
  private Double[][] outlierValues = (Double[][]) null;
  private Boolean showOutliers = new Boolean(false);
  private Boolean notched = new Boolean(false);
  private Boolean monochrome = new Boolean(false);
  /**
   * The context's outside value from the previous processPoint call; the lower whisker cap checks
   * it.
   */
  private Outside.Underlying outside = new Outside.Underlying();
  /**
   * 0 selects the 1.5 IQR whisker rule in computeStatistics; another value selects
   * percentile-based whisker ends.
   */
  private Double outliersPercentile = new Double(0.0D);

  public Boolean getNotched()
  {
    return this.notched; } 
  /**
   * The notch is computed while drawing, so a repaint is enough and no recompute is needed.
   */
  public void setNotched(Boolean value) { this.notched.setBool(value);
    notifyOwner(); } 
  public Boolean getShowOutliers()
  {
    return this.showOutliers; } 
  public void setShowOutliers(Boolean value) { this.showOutliers.setBool(value);

    // The series count (5 or 6) and outlierValues depend on this flag, so the data is rebuilt;
    // with no chart attached the value only takes effect at the next attach.
    if (Object.notEqual(this.chart, (ChartHost)null).mValue) {
      computeStatistics();
      notifyOwner();
    }
  }

  public Boolean getMonochrome()
  {
    return this.monochrome; } 
  public void setMonochrome(Boolean value) { this.monochrome.setBool(value);
    notifyOwner(); } 
  public Double getOutliersPercentile()
  {
    return this.outliersPercentile; } 
  public void setOutliersPercentile(Double value) { this.outliersPercentile.set(ap.e(value.cloneDouble(), new Double(1.0D)));
    this.outliersPercentile.set(ap.d(this.outliersPercentile.cloneDouble(), new Double(0.0D)));

    // Whisker ends and the set of outliers depend on the percentile, so an attached chart is
    // recomputed before the repaint.
    if (Object.notEqual(this.chart, (ChartHost)null).mValue) {
      computeStatistics();
      notifyOwner();
    }
  }

  public BoxPlot()
  {
    setDefaults(); } 
  /**
   * Replaces the notched object instead of calling setBool, so a Boolean returned earlier by
   * getNotched no longer tracks the field.
   */
  private void setDefaults() { this.notched = new Boolean(true); } 
  public void setStatistics(Statistics statistics) { this.statistics = statistics; }

  public void serialize(Boolean writing, PropertyStore store) { defineProperties(writing, store); }

  public void defineProperties(Boolean isInitializing, PropertyStore store)
  {
    // Each option is exchanged with the store against its default. The result is copied into the
    // existing field object, so objects returned by the getters stay live. Notched defaults to
    // true, matching setDefaults.
    PropertyStore.BoolParameter notchedBool = new PropertyStore.BoolParameter(new String("Notched"), this.notched, new Boolean(true));
    store.exchangeBool(notchedBool).apply();
    this.notched.setBool(notchedBool.value);

    PropertyStore.BoolParameter showOutliersBool = new PropertyStore.BoolParameter(new String("ShowOutliers"), this.showOutliers, new Boolean(false));
    store.exchangeBool(showOutliersBool).apply();
    this.showOutliers.setBool(showOutliersBool.value);

    PropertyStore.BoolParameter monochromeBool = new PropertyStore.BoolParameter(new String("Monochrome"), this.monochrome, new Boolean(false));
    store.exchangeBool(monochromeBool).apply();
    this.monochrome.setBool(monochromeBool.value);

    PropertyStore.DoubleProperty outlierPercentage = new PropertyStore.DoubleProperty(new String("OutliersPercentile"), this.outliersPercentile, new Double(0.0D));
    store.exchangeDouble(outlierPercentage).apply();
    this.outliersPercentile.set(outlierPercentage.value);
  }

  public void onInitialize()
  {
  }

  /**
   * Each point carries a single value.
   */
  public Int32 getValueCount(Int32 chartType)
  {
    return new Int32(1);
  }

  public GalleryProp.Underlying getGalleryProps(Int32 flag)
  {
    // The flag argument is ignored; the same bitwise OR of gallery properties is returned every
    // time.
    GalleryProp.Underlying flags = GalleryProp.Axis.mUnderlyingValue;
    flags = GalleryProp.Underlying.or(flags, GalleryProp.Marker.mUnderlyingValue);
    flags = GalleryProp.Underlying.or(flags, GalleryProp.InfoString.mUnderlyingValue);
    flags = GalleryProp.Underlying.or(flags, GalleryProp.NoMulti.mUnderlyingValue);
    flags = GalleryProp.Underlying.or(flags, GalleryProp.NoCluster.mUnderlyingValue);
    flags = GalleryProp.Underlying.or(flags, GalleryProp.No3D.mUnderlyingValue);

    flags = GalleryProp.Underlying.or(flags, GalleryProp.No3DView.mUnderlyingValue);
    return flags;
  }

  public Object getAttributeValue(Int32 chartType, GalleryAttribute.Underlying attribute, Object defaultValue, ChartModelBase context)
  {
    Object o = null;
    // Returns null for unhandled attributes and for case 2, which only resets notched.
    switch (attribute.mValue) {
    case 0:
      if (this.monochrome.mValue)
        o = new Int32(0);
      else {
        // The monochrome option makes this return 0 instead of the context's marginLeft.
        o = new Int32(context.marginLeft);
      }

      break;
    case 2:
      setDefaults();
      break;
    case 3:
      o = StatisticalHelper.loadBitmap(new String("BoxPlot"));
      break;
    case 4:
      o = new Int32(1);
      break;
    case 5:
      // Cases 5 and 6 read from statistics with no null check, so setStatistics must already have
      // been called.
      o = this.statistics.getString(new String("boxplotmask"));
      break;
    case 6:
      o = Array.fromArray((java.lang.Object)new String[] { this.statistics.getString(new String("boxplot")) });

      break;
    case 8:
      // Matches the series count k chosen in computeStatistics.
      o = this.showOutliers.mValue ? new Int32(6) : new Int32(5);

      break;
    default:
      break;
    }

    return o;
  }

  public void processPoint(IGalleryType.ProcessPointArgs params)
  {
    Int32 newValue = new Int32(0);

    // Without stacking, x is written back unchanged and nothing is drawn; only the stacked branch
    // paints.
    if (!params.context.isStacked) {
      newValue.assign(new Int32(params.context.appearance.x));
    } else {
      Int32 newType = new Int32(params.context.marginLeft);

      Int32 newWidth = new Int32(params.context.barWidth);

      // Centres the drawing in the point's slot, e.g. appearance.x 40 and pointSpacing 20 give 50.
      newValue.assign(Int32.opAddition(new Int32(params.context.appearance.x), Int32.opDivision(new Int32(params.context.pointSpacing), new Int32(2))));

      Int32 high = new Int32(0);
      Int32 low = new Int32(0);
      // Pairs the current y with the previous call's y held in index. The direction sign decides
      // which one is the high edge and which is the low edge.
      if (Int32.less(new Int32(params.context.direction), new Int32(0)).mValue) {
        // reversed direction: series are drawn in the opposite order
        if (Int32.notEqual(newType, new Int32(5)).mValue) {
          // Mirrors the series role so the shapes still match their data: 1↔3, 4→0, and 2 stays 2.
          // Series 5 is left alone.
          newType.assign(Int32.opSubtraction(Int32.opSubtraction(new Int32(5), newType), new Int32(1)));
        }
        low.assign(new Int32(params.context.appearance.y));
        high.assign(this.index);
      } else {
        high.assign(new Int32(params.context.appearance.y));
        low.assign(this.index);
      }

      if (params.context.isStacked) {
        Int32 newHigh = new Int32(params.context.styleSource.size);

        // Left edge of the box, e.g. newValue 50, borderWidth 1 and barWidth 20 give 50 - 20/2 =
        // 40, so the box spans 40 to 60.
        Int32 newOffset = Int32.opSubtraction(newValue, Int32.opDivision(Int32.opMultiply(new Int32(params.context.styleSource.borderWidth), newWidth), new Int32(2))).copy();

        switch (newType.mValue)
        {
        // Lower whisker: a bar styleSource.size pixels wide, centred on newValue, between the two
        // edges. It is skipped when they coincide.
        case 1:
          if (Int32.notEqual(high, low).mValue) {
            params.context.backgroundPainter.fillRectangle(new SolidBrush(params.context.styleSource.fillColor), Int32.opSubtraction(newValue, Int32.opDivision(newHigh, new Int32(2))).mValue, high.mValue, newHigh.mValue, Int32.opSubtraction(low, high).mValue);

            if (this.outside.mValue == 0)
            {
              // Cap half the bar width wide, drawn only when the previous call's outside value was
              // 0.
              params.context.backgroundPainter.fillRectangle(new SolidBrush(params.context.styleSource.fillColor), Int32.opSubtraction(newValue, Int32.opDivision(newWidth, new Int32(4))).mValue, Int32.opSubtraction(high, newHigh).mValue, Int32.opDivision(newWidth, new Int32(2)).mValue, newHigh.mValue);
            }
          }
          break;
        case 2:
        case 3:
          {
            // Stays 0 when notching is off, which makes drawBox draw a plain rectangle.
            Int32 minVal = new Int32(0);
            if (this.notched.mValue)
            {
              // The calculator for the item given by marginTop, the same index outlierValues uses.
              Calculator calculator = this.statistics.getCalculator().getItemCalculator(new Int32(params.context.marginTop));

              // notch size: 1.57 * IQR / sqrt(N)
              Double mult = Double.opDivision(Double.opMultiply(new Double(1.57D), calculator.getValue(Analysis.IQR.mUnderlyingValue.copy())), ap.p(calculator.getValue(Analysis.N.mUnderlyingValue.copy()).cloneDouble())).cloneDouble();

              if (Int32.equal(newType, new Int32(2)).mValue) {
                // Converts the notch size from data units to a pixel length by differencing the
                // pixel positions of 0 and mult. The sign is flipped for series 2, so the two box
                // halves reach drawBox with opposite signs.
                minVal.assign(Int32.opUnaryNegation(Int32.subtract(params.context.axisY.valueToPixel(new Double(0.0D)), params.context.axisY.valueToPixel(mult.cloneDouble()))));
              } else {
                minVal.assign(Int32.subtract(params.context.axisY.valueToPixel(new Double(0.0D)), params.context.axisY.valueToPixel(mult.cloneDouble())));
              }
            }
            drawBox(params.context, newOffset.copy(), high.copy(), newWidth.copy(), low.copy(), minVal.copy());

            break;
          }
        case 4:
          // Upper whisker, mirroring case 1, but its cap sits at the low edge and checks the
          // current context's outside value.
          if (Int32.notEqual(high, low).mValue) {
            params.context.backgroundPainter.fillRectangle(new SolidBrush(params.context.styleSource.fillColor), Int32.opSubtraction(newValue, Int32.opDivision(newHigh, new Int32(2))).mValue, high.mValue, newHigh.mValue, Int32.opSubtraction(low, high).mValue);

            if (params.context.outside == 0)
            {
              params.context.backgroundPainter.fillRectangle(new SolidBrush(params.context.styleSource.fillColor), Int32.opSubtraction(newValue, Int32.opDivision(newWidth, new Int32(4))).mValue, low.mValue, Int32.opDivision(newWidth, new Int32(2)).mValue, newHigh.mValue);
            }
          }
          break;
        case 5:
          // Series 5 draws markers only when outliers were computed and this item has any.
          if ((Array.notEqual(this.outlierValues, (Double[][])null).mValue) &&
            (Array.notEqual(this.outlierValues[params.context.marginTop], (Double[])null).mValue))
          {
            Int32 pointCount = new Int32(0);
            Int32 nn = new Int32(0);
            Double[] outlierValue = this.outlierValues[params.context.marginTop];
            pointCount.assign(new Int32(outlierValue.length));
            Double rangeMin = new Double(0.0D);
            Double rangeMax = new Double(0.0D);
            Axis.Range range = new Axis.Range(rangeMin.mValue, rangeMax.mValue);
            // Fills range with the Y axis's visible bounds so off-screen outliers are skipped.
            params.context.axisY.getDisplayRange(range);
            rangeMin.set(new Double(range.min));
            rangeMax.set(new Double(range.max));

            // draw only the outliers inside the visible axis range
            for (Int32 j = new Int32(0); Int32.less(j, pointCount).mValue; Int32.increment(j)) {
              Double value = outlierValue[j.mValue].cloneDouble();
              if ((Double.greaterOrEqual(value, rangeMin).mValue) && (Double.lessOrEqual(value, rangeMax).mValue)) {
                nn.assign(params.context.axisY.valueToPixel(value.cloneDouble()));

                ((ChartView) params.context).drawMarker(newValue.mValue, nn.mValue, params.context.styleSource.size, 0, false); }
            }
          }

          break;
        default:
          break;
        }
      }
      // Saved for the next call, which draws from this y.
      this.index.assign(new Int32(params.context.appearance.y));
    }

    // Remembered for the next call's lower whisker cap check.
    this.outside = new Outside.Underlying(params.context.outside);

    // Stores the centred x back into the context before advancing.
    params.context.appearance.x = newValue.mValue;

    params.context.nextPoint();

    // The result values are the same constants on every call, drawn or not.
    params.firstResult = new Int32(1);
    params.secondResult = new Int32(0);
  }

  private void drawBox(ChartModelBase chartContext, Int32 xPos, Int32 highVal, Int32 width, Int32 lowVal, Int32 notchDelta)
  {
    // Width is passed through ap.a with 1 before use.
    width.assign(ap.a(width.copy(), new Int32(1)));
    Int32 boxHeight = Int32.opSubtraction(lowVal, highVal).copy();

    // Flat box with style flag 256 and an outline: the low edge drops by one pixel. boxHeight was
    // taken earlier, so only the notched polygon's low edge sees it.
    if ((Int32.equal(highVal, lowVal).mValue) && (chartContext.hasStyleFlag(256)) && (chartContext.hasOutline))
    {
      Int32.increment(lowVal);
    }

    if (Int32.equal(notchDelta, new Int32(0)).mValue) {
      if (Int32.equal(boxHeight, new Int32(0)).mValue) {
        // A zero-height box becomes a single line at highVal in the title style.
        chartContext.backgroundPainter.drawLine(chartContext.titleStyle, xPos.copy(), highVal.copy(), Int32.opAddition(xPos, width).copy(), highVal.copy());
      } else {
        chartContext.backgroundPainter.fillRectangle(new SolidBrush(chartContext.styleSource.fillColor), xPos.mValue, highVal.mValue, width.mValue, boxHeight.mValue);

        chartContext.backgroundPainter.drawRectangle(chartContext.titleStyle, xPos.mValue, highVal.mValue, width.mValue, boxHeight.mValue);
      }
    }
    else {
      // A negative notchDelta exchanges the two edges through StatisticalHelper.swap before the
      // notch depth pn is measured from highVal.
      if (Int32.less(notchDelta, new Int32(0)).mValue) {
        StatisticalHelper.Int32Pair pair = new StatisticalHelper.Int32Pair(lowVal, highVal);

        StatisticalHelper.swap(pair);
        lowVal.assign(pair.first);
        highVal.assign(pair.second);
      }

      // The notch depth is clamped so it never goes past the far edge, e.g. highVal 100, lowVal
      // 130 and notchDelta 40 give pn 130.
      Int32 pn = Int32.opAddition(highVal, notchDelta).copy();
      if (Int32.greater(notchDelta, new Int32(0)).mValue) {
        if (Int32.greater(pn, lowVal).mValue) {
          pn.assign(lowVal); }
      }
      else if (Int32.less(notchDelta, new Int32(0)).mValue) {
        if (Int32.less(pn, lowVal).mValue) {
          pn.assign(lowVal);
        }
      }

      Int32 wOffset = Int32.opDivision(width, new Int32(4)).copy();

      // Hexagon with the highVal edge inset by a quarter width on each side, widening to full
      // width at pn, e.g. xPos 100 and width 40 give (110,h), (130,h), (140,pn), (140,low),
      // (100,low), (100,pn).
      Point[] line = Point.createArray(new Int32(6));

      line[0].set(Int32.opAddition(xPos, wOffset).copy(), highVal.copy());

      line[1].set(Int32.opSubtraction(Int32.opAddition(xPos, width), wOffset).copy(), highVal.copy());

      line[2].set(Int32.opAddition(xPos, width).copy(), pn.copy());

      line[3].set(Int32.opAddition(xPos, width).copy(), lowVal.copy());

      line[4].set(xPos.copy(), lowVal.copy());

      line[5].set(xPos.copy(), pn.copy());

      chartContext.backgroundPainter.fillPolygon(new SolidBrush(chartContext.styleSource.fillColor), StatisticalHelper.toDrawingPoints(line));

      chartContext.backgroundPainter.drawPolygons(chartContext.titleStyle, StatisticalHelper.toDrawingPoints(line));
    }
  }

  public void attachChart(Int32 chartType, Boolean detach, Int32 modifiedAttributes, ChartHost chartObject)
  {
    // When detach is false the chart is released and the gallery type is set to None. When detach
    // is true the chart is attached and the data is computed.
    if (com.belnevo.sfxnet.System.Boolean.negate(detach).mValue) {
      this.chart = null;

      ((Chart)chartObject).setActive2(false);

      this.statistics.getGalleryType().setUnderlying(Galleries.Gallery.None.mUnderlyingValue);
    } else {
      this.statistics.getGalleryType().setUnderlying(Galleries.Gallery.BoxPlot.mUnderlyingValue);

      Chart c = (Chart)chartObject;
      // Key labels are read before the chart is activated and then copied onto the X axis display
      // labels.
      String[] xValues = StatisticalHelper.getStrings(c.getData().getKeyLabels(true));

      ((Chart)chartObject).setActive2(true);

      StatisticalHelper.setStrings(c.getAxisX().getDisplayLabels(), xValues);

      // Must be stored before computeStatistics, which casts this.chart.
      this.chart = chartObject;
      computeStatistics();
    }
  }

  public Boolean isSupported(Int32 chartType, Int32 reserved)
  {
    return new Boolean(true);
  }

  public Boolean refreshData(Int32 mode)
  {
    // Reports false when no chart is attached; otherwise the series are rebuilt.
    if (Object.equal(this.chart, (ChartHost)null).mValue) {
      return new Boolean(false);
    }
    computeStatistics();

    return new Boolean(true);
  }

  public Boolean processState(Object state)
  {
    return new Boolean(false);
  }

  public void onUpdate(Object setting)
  {
  }

  // series layout: 0 lower whisker, 1 lower quartile, 2 median, 3 upper quartile, 4 upper whisker, 5 mean and outliers
  private void computeStatistics()
  {
    // Returns without rebuilding anything when the chart's value collection reports isEditable
    // true.
    if (com.belnevo.sfxnet.System.Boolean.negate(new Boolean(!((Chart)this.chart).getData().getValues().isEditable())).mValue) {
      return;
    }

    Int32 m = this.statistics.getCalculator().getItemCount().copy();
    // Series count: 6 includes the mean series used for outliers, otherwise 5.
    Int32 k = (this.showOutliers.mValue ? new Int32(6) : new Int32(5)).copy();

    ChartDataSource dataImp = ((Chart)this.chart).getState();
    // Cleared before resizing, so items skipped below keep no stale values.
    dataImp.Clear();

    ((ChartDataSource)dataImp).setSeriesCount(k);

    ((ChartDataSource)dataImp).setPointCount(m);

    AxisY axis = ((Chart)this.chart).getAxisY();
    ChartHost base = this.chart;

    // Reallocated on every run. It is null when outliers are hidden, so processPoint skips series
    // 5.
    if (this.showOutliers.mValue)
      this.outlierValues = new Double[m.mValue][];
    else {
      this.outlierValues = ((Double[][])null);
    }
    for (Int32 j = new Int32(0); Int32.less(j, m).mValue; Int32.increment(j)) {
      Calculator calculator = this.statistics.getCalculator().getItemCalculator(j.copy());

      // Items with no values write no series and leave their outlier slot null.
      if (!Int32.equal(calculator.getCount(), new Int32(0)).mValue)
      {
        Double min = calculator.getValue(Analysis.Min.mUnderlyingValue.copy()).cloneDouble();

        Double max = calculator.getValue(Analysis.Max.mUnderlyingValue.copy()).cloneDouble();

        Double mean = calculator.getValue(Analysis.Mean.mUnderlyingValue.copy()).cloneDouble();

        Double median = calculator.getValue(Analysis.Median.mUnderlyingValue.copy()).cloneDouble();

        Double l = calculator.getValue(Analysis.LowerQuartile.mUnderlyingValue.copy()).cloneDouble();

        Double h = calculator.getValue(Analysis.UpperQuartile.mUnderlyingValue.copy()).cloneDouble();

        Double iqr = calculator.getValue(Analysis.IQR.mUnderlyingValue.copy()).cloneDouble();

        Double boxplotMax = max.cloneDouble();
        Double boxplotMin = min.cloneDouble();

        if (this.showOutliers.mValue) {
          Boolean ignore = new Boolean(false);
          Double[] sortedValues = calculator.getValues();
          Int32 n = calculator.getCount().copy();

          // When Double.G reports true for the percentile or it is 0, the fences are Q1 - 1.5 IQR
          // and Q3 + 1.5 IQR, and ignore makes the whisker ends snap to the outermost data inside
          // them.
          if ((Double.G(this.outliersPercentile.cloneDouble()).mValue) || (Double.equal(this.outliersPercentile, new Double(0.0D)).mValue))
          {
            // no percentile set: whiskers end at 1.5 IQR beyond the quartiles
            boxplotMin.set(Double.opSubtraction(l, Double.opMultiply(iqr, new Double(1.5D))));
            boxplotMax.set(Double.opAddition(h, Double.opMultiply(iqr, new Double(1.5D))));
            ignore.setBool(new Boolean(true));
          } else {
            // Lower end at percentile p and upper at 1 - p. Here ignore stays false, so the
            // whiskers keep the percentile values.
            boxplotMin.set(percentile(this.outliersPercentile.cloneDouble(), sortedValues, n.copy()));
            boxplotMax.set(percentile(Double.opSubtraction(new Double(1.0D), this.outliersPercentile).cloneDouble(), sortedValues, n.copy()));
          }

          // count the values beyond both whiskers
          Int32 outlierCount = new Int32(0);
          for (Int32 cNumber = new Int32(0); Int32.less(cNumber, n).mValue; Int32.increment(cNumber)) {
            // The scans assume getValues is sorted ascending. E.g. Q1 10 and Q3 20 give fences -5
            // and 35; for values [-8, 2, 12, 18, 40], -8 and 40 are counted, and the whisker ends
            // snap to 2 and 18.
            if (Double.greaterOrEqual(sortedValues[cNumber.mValue], boxplotMin).mValue) {
              if (ignore.mValue)
                boxplotMin.set(sortedValues[cNumber.mValue]);
              break;
            }
            Int32.increment(outlierCount);
          }

          for (Int32 cNumber = Int32.opSubtraction(n, new Int32(1)).copy(); Int32.greaterOrEqual(cNumber, new Int32(0)).mValue; Int32.decrement(cNumber)) {
            if (Double.lessOrEqual(sortedValues[cNumber.mValue], boxplotMax).mValue) {
              if (ignore.mValue)
                boxplotMax.set(sortedValues[cNumber.mValue]);
              break;
            }
            Int32.increment(outlierCount);
          }

          ((ChartDataSource)dataImp).getValues().setValue(new Int32(5), j.copy(), mean);

          // The outliers are stored with the low ones first, ascending, then the high ones from
          // largest down, e.g. [-8, 40]. The axis is widened to include each one.
          if (Int32.greater(outlierCount, new Int32(0)).mValue)
          {
            this.outlierValues[j.mValue] = Double.createArray(outlierCount); Int32 pnn = new Int32(0);
            for (Int32 cNumber = new Int32(0); Int32.less(cNumber, n).mValue; Int32.increment(cNumber)) {
              if (Double.lessThan(sortedValues[cNumber.mValue], boxplotMin).mValue) {
                this.outlierValues[j.mValue][Int32.increment(pnn).mValue].set(sortedValues[cNumber.mValue]);

                axis.includeValue(sortedValues[cNumber.mValue].mValue);
              }
            }

            for (Int32 cNumber = Int32.opSubtraction(n, new Int32(1)).copy(); Int32.greaterOrEqual(cNumber, new Int32(0)).mValue; Int32.decrement(cNumber)) {
              if (Double.greaterThan(sortedValues[cNumber.mValue], boxplotMax).mValue) {
                this.outlierValues[j.mValue][Int32.increment(pnn).mValue].set(sortedValues[cNumber.mValue]);

                axis.includeValue(sortedValues[cNumber.mValue].mValue);
              }
            }

          }
          else
          {
            // Shows that this item has no outliers, so processPoint draws no markers for it.
            this.outlierValues[j.mValue] = ((Double[])null);
          }
        }

        ((ChartDataSource)dataImp).getValues().setValue(new Int32(0), j.copy(), boxplotMin);

        ((ChartDataSource)dataImp).getValues().setValue(new Int32(1), j.copy(), l);

        ((ChartDataSource)dataImp).getValues().setValue(new Int32(3), j.copy(), h);

        ((ChartDataSource)dataImp).getValues().setValue(new Int32(4), j.copy(), boxplotMax);

        ((ChartDataSource)dataImp).getValues().setValue(new Int32(2), j.copy(), median);
      }
    }

    // Commits only after every item is written. Series 0 to 4 hold whisker low, Q1, median, Q3 and
    // whisker high; series 5 holds the mean.
    dataImp.commit();
  }

  /**
   * Needs at least one value, sorted ascending. rank = n*p, and lower is clamped to n - 1. A
   * whole-number rank below n - 1 averages the two neighbours, e.g. n 10 and p 0.2 give rank 2.0
   * and the mean of sortedValues[2] and sortedValues[1]. Any other rank returns
   * sortedValues[lower].
   */
  private static Double percentile(Double p, Double[] sortedValues, Int32 n)
  {
    Double rank = Double.opMultiply(Double.fromInt(n), p).cloneDouble();
    Int32 lower = Int32.w(rank).copy();
    if (Int32.greater(lower, Int32.opSubtraction(n, new Int32(1))).mValue) {
      lower.assign(Int32.opSubtraction(n, new Int32(1)));
    }
    if ((Double.notEqual(rank, Double.fromInt(lower)).mValue) || (Int32.greaterOrEqual(lower, Int32.opSubtraction(n, new Int32(1))).mValue))
    {
      return sortedValues[lower.mValue];
    }
    return Double.opDivision(Double.opAddition(sortedValues[lower.mValue], sortedValues[Int32.opSubtraction(lower, new Int32(1)).mValue]), new Double(2.0D));
  }

  private void notifyOwner()
  {
    // Invalidates the repaint listener only when both statistics and its listener are present;
    // otherwise the change waits for the next paint.
    if ((Statistics.notEqual(this.statistics, (Statistics)null).mValue) && (Object.notEqual(this.statistics.getRepaintListener(), (ChartHost)null).mValue))
    {
      ((ChartHost)this.statistics.getRepaintListener()).invalidate();
    }
  }

  @Override
  public String n()
  {
    // Fixed display name for this gallery type.
    return new String("Box Whisker Plot");
  }

  @Override
  public Object a(Object source)
  {
    // Value options are copied into this object's own boxes. statistics, chart and the
    // outlierValues array are shared with source by reference.
    super.a((BoxPlot)source);

    this.statistics = ((BoxPlot)source).statistics;

    this.index.assign(((BoxPlot)source).index);

    this.chart = ((BoxPlot)source).chart;

    this.outlierValues = ((BoxPlot)source).outlierValues;

    this.showOutliers.setBool(((BoxPlot)source).showOutliers);

    this.notched.setBool(((BoxPlot)source).notched);

    this.monochrome.setBool(((BoxPlot)source).monochrome);

    this.outside.set(((BoxPlot)source).outside);

    this.outliersPercentile.set(((BoxPlot)source).outliersPercentile);

    return this;
  }

  @Override
  public void gk()
  {
    super.gk();
    // resetFields replaces the option and state boxes with fresh ones; statistics, chart and
    // outlierValues are kept.
    resetFields();
  }

  public void resetFields() {
    this.index = new Int32();
    this.showOutliers = new Boolean();
    this.notched = new Boolean();
    this.monochrome = new Boolean();
    this.outside = new Outside.Underlying();
    this.outliersPercentile = new Double();
  }

  public static Assembly GetAssembly() {
    // Returns a new PelvoRix_WebForms_Statistical instance on each call.
    return new PelvoRix_WebForms_Statistical();
  }
}
