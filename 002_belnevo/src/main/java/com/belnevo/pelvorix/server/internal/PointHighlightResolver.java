/*
 * Resolves highlighting for one PointAttributes instance. getStateFor maps kind 2 to 6, kind 7 to
 * 2 and every other kind to 1. getFlagsFor finds the attributes a candidate stands for, either by
 * looking them up from the chart for a series position or by taking them directly for kind 7, and
 * gives 1 only when they are this very instance. Equality and hashing both rest on the identity of
 * the stored attributes, and the ElementCollection methods forward to the resolver methods.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightResolver;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class PointHighlightResolver extends com.belnevo.sfxnet.System.Object implements IHighlightResolver, ElementCollection {
  private PointAttributes pointAttributes = null;
  private Chart chart = null;

  public PointHighlightResolver(Chart paramChart, PointAttributes paramPointAttributes) {
    this.chart = paramChart;
    this.pointAttributes = paramPointAttributes;
  }

  public int getStateFor(int paramInt, com.belnevo.sfxnet.System.Object paramObject) {
    int i = 0;
    switch (paramInt) {
      case 2:
        i = 6;

        break;
      case 7:
        i = 2;

        break;
      default:
        i = 1;

        break;
    }


    return i;
  }

  public HighlightEventArgs getBounds() {
    return new HighlightEventArgs(this.pointAttributes);
  }

  public int getFlagsFor(int paramInt, com.belnevo.sfxnet.System.Object paramObject) {
    PointAttributes localPointAttributes = null;
    switch (paramInt) {
      case 0:
        // Kind 0 yields -3, outside the 0/1/2 results of the other kinds, and kind 1 yields 0.
        return -3;
      case 1:
        return 0;
      case 2:
        HighlightPosition localHighlightPosition = (HighlightPosition) paramObject;
        // Positions without a series or point get 0.
        if ((localHighlightPosition.getSeries() < 0) || (localHighlightPosition.getPoint() < 0))
          return 0;
        // Attributes with series -1 are looked up with series -1 and the position's point, so the
        // position's series plays no part.
        if (this.pointAttributes.getSeries() == -1) {
          localPointAttributes = this.chart.getPointAttributes().getPointAttributes(-1, localHighlightPosition.getPoint());
          break;
        }
        localPointAttributes = this.chart.getPointAttributes().getPointAttributes(localHighlightPosition.getSeries(), localHighlightPosition.getPoint());
        break;
      default:
        if (paramInt != 7)
          return 0;
        // Kind 7 passes the PointAttributes to test directly; any other unlisted kind gives 0.
        localPointAttributes = (PointAttributes) paramObject;
    }

    // Identity comparison: 1 only for this very attributes instance, and 2 for any other.
    return localPointAttributes == this.pointAttributes ? 1 : 2;
  }

  public boolean isReady() {
    return false;
  }

  @Override
  public boolean Equals(com.belnevo.sfxnet.System.Object paramObject) {
    PointHighlightResolver localPointHighlightResolver = paramObject instanceof PointHighlightResolver ? (PointHighlightResolver) paramObject : null;
    return (localPointHighlightResolver != null) && (this.pointAttributes == localPointHighlightResolver.pointAttributes);
  }

  @Override
  public int GetHashCode() {
    // Identity hash of the attributes, consistent with Equals.
    return java.lang.System.identityHashCode(this.pointAttributes);
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject) {
    super._shallowCopyFrom((PointHighlightResolver) paramObject);
    this.pointAttributes = ((PointHighlightResolver) paramObject).pointAttributes;
    this.chart = ((PointHighlightResolver) paramObject).chart;
    return this;
  }

  // ElementCollection: the version-7 names of the resolver (PointAttributesHit there); its element is the point's context.
  public int classify(int kind, com.belnevo.sfxnet.System.Object eo) { return getStateFor(kind, eo); }
  public int prepareItem(int kind, com.belnevo.sfxnet.System.Object eo) { return getFlagsFor(kind, eo); }
  /**
   * Builds a PointContext from the stored attributes' series and point.
   */
  public FrameElement createDescriptor() { return new FrameElement((IIndexedValue) new PointContext(this.chart, this.pointAttributes.getSeries(), this.pointAttributes.getPoint(), true, false)); }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_8();
  }
}
