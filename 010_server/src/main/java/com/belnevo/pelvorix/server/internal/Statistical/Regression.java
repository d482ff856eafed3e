/*
 * Provides the linear-regression chart type: points are painted by the scatter gallery type, and
 * then a straight line is drawn from a per-series calculator's trend values at the two ends of the
 * x axis. The attach method must run before processPoint, before attribute 6 is queried and before
 * onCalculated, because until then both statistics and the delegate gallery type are null.
 * getAttributeValue answers numbered attribute queries from the host. onCalculated switches the
 * statistics galleries to Regression after a calculation reports a change.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.ChartModelBase;
import com.belnevo.pelvorix.server.internal.ChartRenderer;
import com.belnevo.pelvorix.server.internal.Copyable;
import com.belnevo.pelvorix.server.internal.Gallery;
import com.belnevo.pelvorix.server.internal.HitType;
import com.belnevo.pelvorix.server.internal.Internal.GalleryAttrFlag;
import com.belnevo.pelvorix.server.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.server.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.PropertyStore;
import com.belnevo.pelvorix.server.statistical.internal.StatisticalHelper;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Region;

public final class Regression extends com.belnevo.sfxnet.System.Object implements IGalleryTypeEx, Copyable
{
  public Statistics statistics;
  private IGalleryType galleryType;

  public Regression()
  {
    this.statistics = ((Statistics)null);
    this.galleryType = ((IGalleryType)null);

    initialize();
  }

  private void initialize()
  {
  }

  /**
   * Stores the owner and fetches the Scatter gallery type from its host, which processPoint
   * delegates to; a null argument fails on the getHost call.
   */
  public void attach(Statistics statistics)
  {
    this.statistics = statistics;
    this.galleryType = statistics.getHost().getGalleryType(Gallery.Scatter.mUnderlyingValue.copy());
  }

  public void serialize(com.belnevo.sfxnet.System.Boolean writing, PropertyStore store) { prepare(writing, store); }

  public void prepare(com.belnevo.sfxnet.System.Boolean flag, PropertyStore psStyle)
  {
  }

  public void reset()
  {
  }

  public Int32 getSeriesCount(Int32 iChart)
  {
    // Reports exactly one series, whatever chart index is passed.
    return new Int32(1);
  }

  public GalleryProp.Underlying getFlags(Int32 iChart)
  {
    // Combines seven gallery property flags with bitwise OR, one or call per flag after the first,
    // so the order of the calls does not change the result.
    return GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Underlying.or(GalleryProp.Horz.mUnderlyingValue, GalleryProp.Marker.mUnderlyingValue), GalleryProp.XY.mUnderlyingValue), GalleryProp.Axis.mUnderlyingValue), GalleryProp.Centered.mUnderlyingValue), GalleryProp.No3D.mUnderlyingValue), GalleryProp.NeedPen.mUnderlyingValue);
  }
  
  public com.belnevo.sfxnet.System.Object getAttributeValue(Int32 iChart, GalleryAttribute.Underlying attribute, com.belnevo.sfxnet.System.Object value, ChartModelBase cache)
  {
    // Handles attribute codes 2 to 6; code 2 and any unmatched code fall through to the null
    // return.
    switch(attribute.mValue)
    {
      case 2:
        initialize();
        break;
      case 3:
        return StatisticalHelper.loadBitmap(new com.belnevo.sfxnet.System.String("Regression"));
      case 4:
        return new Int32(1);
      case 5:
        // Masks the flag value and returns the label format only when the masked bits equal the
        // Point hit type; otherwise it falls through to null.
        if ((((GalleryAttrFlag.Underlying)(Object)value).mValue & GalleryAttrFlag.Underlying.Unused) == HitType.Underlying.Point)
          return new com.belnevo.sfxnet.System.String("%s\n%v");
        break;
      case 6:
        // Returns a one-element array holding the localized "regression" string, which needs
        // attach to have run first.
        return Array.wrap((Object)new com.belnevo.sfxnet.System.String[] { this.statistics.getString(new com.belnevo.sfxnet.System.String("regression")) });
      default:
        break;
    }

    return (com.belnevo.sfxnet.System.Object)null;
  }

  // Paints the points as a scatter chart, then draws the regression line across the x range.
  public void processPoint(IGalleryType.ProcessPointArgs args)
  {
    // Forwards the same context and result holders with the leading argument replaced by 4, then
    // copies the delegate's results back into the caller's holders.
    IGalleryType.ProcessPointArgs args2 = new IGalleryType.ProcessPointArgs(new Int32(4), args.context, args.firstResult, args.secondResult);
    this.galleryType.processPoint(args2);
    args.firstResult.assign(args2.firstResult);
    args.secondResult.assign(args2.secondResult);
    // The trend line is drawn only when isStacked is set and marginTop equals zoomLevel.
    if (!args.context.isStacked)
      return;
    if (args.context.isStacked && args.context.marginTop == args.context.zoomLevel)
    {
      // A negative index means no calculator applies, so nothing is drawn.
      Int32 iSeriesIndex = this.statistics.getIgnoredIndex(new Int32(args.context.marginLeft)).copy();
      if (Int32.greaterThanOrEqual(iSeriesIndex, new Int32(0)).mValue)
      {
        Calculator calculator = this.statistics.getCalculators().getItemCalculator(iSeriesIndex.copy());
        // A NaN LinearRegressionM statistic means no slope is available, and the line is skipped.
        if ((com.belnevo.sfxnet.System.Boolean.not(com.belnevo.sfxnet.System.Double.isNaN(calculator.getStatistic(Analysis.LinearRegressionM.mUnderlyingValue.copy()).copy()))).mValue)
        {
          // Clips the line to the labelList region; the clip is cleared afterwards so that later
          // drawing is not clipped.
          args.context.backgroundPainter.setClip(new Region(args.context.labelList));
          com.belnevo.sfxnet.System.Double dValue1 = new com.belnevo.sfxnet.System.Double(args.context.axisX.getMin());
          com.belnevo.sfxnet.System.Double dX2 = new com.belnevo.sfxnet.System.Double(args.context.axisX.getMax());
          // The trend is evaluated at the axis minimum and maximum. For example, with an axis of 0
          // to 10 and trend values of 1 and 21, the line runs from (0,1) to (10,21) in data units
          // before pixel conversion.
          com.belnevo.sfxnet.System.Double dValue2 = calculator.trend(dValue1.copy()).copy();
          com.belnevo.sfxnet.System.Double dValue3 = calculator.trend(dX2.copy()).copy();
          Int32 x1 = args.context.axisX.valueToPixel(dValue1.copy()).copy();
          Int32 y1 = args.context.axisY.valueToPixel(dValue2.copy()).copy();
          Int32 x2 = args.context.axisX.valueToPixel(dX2.copy()).copy();
          Int32 y2 = args.context.axisY.valueToPixel(dValue3.copy()).copy();
          args.context.backgroundPainter.drawLine(args.context.titleStyle, x1.copy(), y1.copy(), x2.copy(), y2.copy());
          args.context.backgroundPainter.setClip((Region)null);
        }
      }
    }
  }

  public void onCalculated(Int32 iCalc, com.belnevo.sfxnet.System.Boolean bChanged, Int32 limit, com.belnevo.sfxnet.System.Object isMove)
  {
    // Changes the galleries only when bChanged is true; an unchanged result leaves the current
    // gallery in place.
    if (bChanged.mValue)
      this.statistics.getGalleries().setUnderlying(Galleries.Gallery.Regression.mUnderlyingValue);
  }

  public com.belnevo.sfxnet.System.Boolean supportsPoint(Int32 iSeries, Int32 iPoint)
  {
    return new com.belnevo.sfxnet.System.Boolean(true);
  }

  public com.belnevo.sfxnet.System.Boolean isExcluded(Int32 iSeries)
  {
    return new com.belnevo.sfxnet.System.Boolean(false);
  }

  public com.belnevo.sfxnet.System.Boolean isReversed(com.belnevo.sfxnet.System.Object dir)
  {
    return new com.belnevo.sfxnet.System.Boolean(false);
  }

  public void initDrawing(ChartRenderer gRender)
  {
  }
  
  @Override
  public com.belnevo.sfxnet.System.String getDisplayName()
  {
    return new com.belnevo.sfxnet.System.String("Linear Regression");
  }

  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other)
  {
    // Assigns the other object's references directly, so the copy shares the same statistics and
    // delegate gallery type; a non-Regression argument throws ClassCastException.
    super.copyFrom(((Regression)other));
    this.statistics = ((Regression)other).statistics;
    this.galleryType = ((Regression)other).galleryType;
    return this;
  }
  
  public com.belnevo.sfxnet.System.Boolean isEqualTo(java.lang.Object other) { return new com.belnevo.sfxnet.System.Boolean(equals(other)); }

  /**
   * Returns a new assembly object on each call.
   */
  public static Assembly GetAssembly()
  {
      return new PelvoRix_WebForms_Statistical();
  }
}
