/*
 * Resolves highlighting for a series, a point index, or one point of a series, where -1 in either
 * index leaves that part open. The constructor widens the series index into the range [series,
 * seriesEnd) that the chart reports, and for a whole-series resolver (point -1) records that
 * series' Y and X axes. getStateFor writes the stored indexes into a HighlightPosition when the
 * kind matches what is set. getFlagsFor compares candidates through matchesSeries and
 * matchesPoint, which honour the -2 wildcard and the spanned and stepped flags. An offset position
 * switches comparisons from point to offsetPoint.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightResolver;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class SeriesPointHighlightResolver extends com.belnevo.sfxnet.System.Object implements IHighlightResolver, ElementCollection {
  private Axis axis = null;
  /**
   * The series' X axis; set, like axis, only for a whole-series resolver with a chart.
   */
  private Axis secondAxis = null;
  private Chart chart = null;
  private boolean spanned = false;
  private boolean stepped = false;
  private Pane pane = null;
  /**
   * -1 means any point; a position with the offset flag uses offsetPoint instead.
   */
  private int point = 0;
  /**
   * Equals point unless the seven-argument constructor supplies another index.
   */
  private int offsetPoint = 0;
  private int series = 0;
  /**
   * Exclusive end of the series range; it stays 0 when series is -1.
   */
  private int seriesEnd = 0;

  public SeriesPointHighlightResolver(Chart paramChart, int paramInt1, int paramInt2) {
    // No pane, neither stepped nor spanned, and offsetPoint equal to point.
    this(paramChart, paramInt1, paramInt2, null, false, false);
  }

  public SeriesPointHighlightResolver(Chart paramChart, int paramInt1, int paramInt2, Pane paramPane, boolean paramBoolean1, boolean paramBoolean2) {
    this(paramChart, paramInt1, paramInt2, paramPane, paramBoolean1, paramBoolean2, paramInt2);
  }

  public SeriesPointHighlightResolver(Chart paramChart, int paramInt1, int paramInt2, Pane paramPane, boolean paramBoolean1, boolean paramBoolean2, int paramInt3) {
    this.chart = paramChart;
    this.point = paramInt2;
    // Any negative series becomes -1 with seriesEnd 0, so matchesSeries then accepts only -2 and
    // -1.
    if (paramInt1 < 0) {
      this.series = -1;
    } else {
      // The chart resolves the index into a start and count. For example, start 2 and count 3 give
      // series 2 and seriesEnd 5, matching series 2, 3 and 4.
      Chart.IntTriple localIndexTriple = new Chart.IntTriple(paramInt1, 0, 0);
      paramChart.resolveSeriesRange(localIndexTriple);
      int i = localIndexTriple.start;
      int j = localIndexTriple.count;
      this.series = i;
      this.seriesEnd = (i + j);
    }
    if ((paramChart != null) && (paramInt2 == -1) && (paramInt1 >= 0)) {
      // The axes come from the index as passed, not from the resolved start.
      SeriesAttributes localSeriesAttributes = (SeriesAttributes) paramChart.getSeriesList().getItem(paramInt1);
      this.axis = localSeriesAttributes.getAxisY();
      this.secondAxis = localSeriesAttributes.getAxisX();
    }
    this.pane = paramPane;
    this.stepped = paramBoolean1;
    this.spanned = paramBoolean2;
    this.offsetPoint = paramInt3;
  }

  public int getStateFor(int paramInt, com.belnevo.sfxnet.System.Object paramObject) {
    HighlightPosition localHighlightPosition = null;
    int i = this.point;
    // Kinds 0 to 2 need a HighlightPosition, since its offset flag is read at once.
    if (paramInt >= 0) {
      if (paramInt <= 2) {
        localHighlightPosition = (paramObject instanceof HighlightPosition) ? (HighlightPosition) paramObject : null;
        if (localHighlightPosition.isOffset())
          i = this.offsetPoint;
      }
    }
    switch (paramInt) {

      case 0:
        // Kind 0 applies only to a whole-series resolver, which writes its series start into the
        // position and returns 2.
        if ((this.series == -1) || (i != -1)) {
          return 1;
        }
        localHighlightPosition.setSeries(this.series);
        return 2;

      case 1:
        // Kind 1 applies only to a point-only resolver (series -1), which writes its point.
        if ((i == -1) || (this.series != -1)) {
          return 1;
        }
        localHighlightPosition.setPoint(i);
        return 2;

      case 2:
        // Kind 2 needs both indexes set and writes both.
        if ((i == -1) || (this.series == -1)) {
          return 1;
        }
        localHighlightPosition.setPoint(i);
        localHighlightPosition.setSeries(this.series);
        return 2;

      case 3:
        // Kind 3 gives 6 to a whole-series resolver and 1 otherwise.
        if ((i == -1) && (this.series != -1)) {
          return 6;
        }
        return 1;
    }


    return 1;
  }

  public HighlightEventArgs getBounds() {
    return new HighlightEventArgs(new PointHotSpot(this.chart, this.series, this.point, !this.stepped, this.spanned));
  }

  public int getFlagsFor(int paramInt, com.belnevo.sfxnet.System.Object paramObject) {
    HighlightPosition localHighlightPosition = null;
    int i = this.point;
    if (paramInt >= 0) {
      if (paramInt <= 2) {
        localHighlightPosition = (paramObject instanceof HighlightPosition) ? (HighlightPosition) paramObject : null;
        if (localHighlightPosition.isOffset())
          i = this.offsetPoint;
      }
    }
    boolean bool = false;
    switch (paramInt) {
      case 0:
        // Resolvers bound to a point give 0 for series-level kind 0.
        if (i != -1)
          return 0;
        if (matchesSeries(localHighlightPosition))
          return 1;
        // A non-matching series gets 0 when it lies on another pane than the one given, and 2
        // otherwise.
        if ((this.pane != null) && (this.chart != null)) {
          SeriesAttributes localSeriesAttributes = (SeriesAttributes) this.chart.getSeriesList().getItem(localHighlightPosition.getSeries());
          if (this.pane != localSeriesAttributes.getPane())
            return 0;
        }
        return 2;
      case 1:
        // Kind 1 applies only to point-only resolvers; series-bound ones give 0.
        if (this.series == -1)
          return matchesPoint(localHighlightPosition) ? 1 : 2;
        return 0;
      case 2:
        if ((this.series == -1) && (i == -1))
          return 0;
        bool = true;
        // The series must match when set; a point-only resolver instead ignores series on other
        // panes. Example: series 2 to 3, point 4; position series 2, point 4 gives 1, and series
        // 2, point 5 gives 2.
        if (this.series != -1) {
          bool = (matchesSeries(localHighlightPosition)) && (bool);
        } else if (this.pane != null) {
          SeriesAttributes localSeriesAttributes = (SeriesAttributes) this.chart.getSeriesList().getItem(localHighlightPosition.getSeries());
          if (localSeriesAttributes.getPane() != this.pane) {
            return 0;
          }
        }
        if (i != -1) {
          bool = (matchesPoint(localHighlightPosition)) && (bool);
        }
        return bool ? 1 : 2;

      case 3:
      case 4:
        // Axis-value kinds apply only to whole-series resolvers; the series' own axes and axes on
        // another pane get 0, and others get 2.
        if ((i != -1) || (this.series == -1))
          return 0;
        AxisValueTarget localAxisValueTarget = (AxisValueTarget) paramObject;
        if ((this.axis == localAxisValueTarget.getAxis()) || (this.secondAxis == localAxisValueTarget.getAxis()))
          return 0;
        if ((this.pane != null) && (this.pane != localAxisValueTarget.getAxis().getPane()))
          return 0;
        return 2;

      case 5:
        AxisSection localAxisSection = ((AxisSectionTarget) paramObject).getSection();
        // A section bound to a series gets 1 only if its index equals the range start. An index of
        // -3 gives 0, and other negative indexes give 2.
        if (localAxisSection.getSeriesReference().getSeriesIndex() >= 0)
          return (localAxisSection.getSeriesReference().getSeriesIndex() == this.series) ? 1 : 2;
        return (localAxisSection.getSeriesReference().getSeriesIndex() == -3) ? 0 : 2;
      case 8:
        CustomGridLine localCustomGridLine = (CustomGridLine) paramObject;
        // Grid lines follow the same rule as axis sections.
        if (localCustomGridLine.getSeriesReference().getSeriesIndex() >= 0)
          return (localCustomGridLine.getSeriesReference().getSeriesIndex() == this.series) ? 1 : 2;
        return (localCustomGridLine.getSeriesReference().getSeriesIndex() == -3) ? 0 : 2;
    }


    return 0;
  }

  public boolean isReady() {
    return false;
  }

  // A point of -2 matches any point.
  private boolean matchesPoint(HighlightPosition paramHighlightPosition) {
    int i = paramHighlightPosition.getPoint();
    if (i == -2) {
      return true;
    }
    // Offset positions are compared with offsetPoint.
    int k = paramHighlightPosition.isOffset() ? this.offsetPoint : this.point;
    if ((this.spanned) && (paramHighlightPosition.isSpanned())) {
      // When both sides are spanned and only the resolver is stepped, the next point also matches:
      // with k 4, points 4 and 5.
      if (this.stepped) {
        if (paramHighlightPosition.isStepped()) {
          return i == k;
        }
        return (i == k) || (i - 1 == k);
      }
      // When only the position is stepped, the previous point also matches: with k 4, points 3 and
      // 4.
      if (paramHighlightPosition.isStepped()) {
        return (i == k) || (i == k - 1);
      }
      return i == k;
    }


    return i == k;
  }

  // A series of -2 matches any series; otherwise it must lie in [series, seriesEnd).
  private boolean matchesSeries(HighlightPosition paramHighlightPosition) {
    int i = paramHighlightPosition.getSeries();
    // For series -1 (seriesEnd 0), the range test also accepts -1.
    return (i == -2) || ((i >= this.series) && (i < this.seriesEnd));
  }

  @Override
  public boolean Equals(com.belnevo.sfxnet.System.Object paramObject) {
    SeriesPointHighlightResolver localSeriesPointHighlightResolver = paramObject instanceof SeriesPointHighlightResolver ? (SeriesPointHighlightResolver) paramObject : null;
    // Compares series start, point and stepped only, and GetHashCode uses only series and point,
    // so equal resolvers hash alike.
    return (localSeriesPointHighlightResolver != null) && (this.series == localSeriesPointHighlightResolver.series) && (this.point == localSeriesPointHighlightResolver.point) && (this.stepped == localSeriesPointHighlightResolver.stepped);
  }

  @Override
  public int GetHashCode() {
    // Example: series 2, point 5 gives 67.
    return this.series * 31 + this.point;
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject) {
    super._shallowCopyFrom((SeriesPointHighlightResolver) paramObject);
    this.axis = ((SeriesPointHighlightResolver) paramObject).axis;
    this.secondAxis = ((SeriesPointHighlightResolver) paramObject).secondAxis;
    this.chart = ((SeriesPointHighlightResolver) paramObject).chart;
    this.spanned = ((SeriesPointHighlightResolver) paramObject).spanned;
    this.stepped = ((SeriesPointHighlightResolver) paramObject).stepped;
    this.pane = ((SeriesPointHighlightResolver) paramObject).pane;
    this.point = ((SeriesPointHighlightResolver) paramObject).point;
    this.offsetPoint = ((SeriesPointHighlightResolver) paramObject).offsetPoint;
    this.series = ((SeriesPointHighlightResolver) paramObject).series;
    this.seriesEnd = ((SeriesPointHighlightResolver) paramObject).seriesEnd;
    return this;
  }

  // ElementCollection: the version-7 names of the resolver (SeriesPointHit there); its element is the point's context.
  public int classify(int kind, com.belnevo.sfxnet.System.Object eo) { return getStateFor(kind, eo); }
  public int prepareItem(int kind, com.belnevo.sfxnet.System.Object eo) { return getFlagsFor(kind, eo); }
  /**
   * Uses the same series, point, !stepped and spanned values that getBounds passes to
   * PointHotSpot.
   */
  public FrameElement createDescriptor() { return new FrameElement((IIndexedValue) new PointContext(this.chart, this.series, this.point, !this.stepped, this.spanned)); }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_8();
  }
}
