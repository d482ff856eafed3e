/*
 * Chart point source that, for gallery kinds 9, 16 and 17, writes three or four values into fixed
 * slots of the points array. The values are spaced between the base and scale set by moveTo and
 * shaped by the ratio read from the PseudoRandom argument. The kind and closed flag are fixed at
 * construction, and any other kind leaves the array untouched. Width and height are reported as -1
 * and every label is null.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.PseudoRandom;

public final class ShapeSegmentSource extends Object
  implements ChartRenderer2
{
  private Gallery.Underlying shapeKind_;
  private Double scale_;
  private Double baseValue_;
  private Boolean closed_;

  public ShapeSegmentSource(Int32 kind, Boolean closed)
  {
    this.shapeKind_ = new Gallery.Underlying();
    this.scale_ = new Double(0.0D);
    this.baseValue_ = new Double(0.0D);
    this.closed_ = new Boolean(false);
    // The raw kind number is turned into a Gallery value once here, and drawPoints switches on it.
    this.shapeKind_.set(Gallery.Underlying.fromValue(kind.mValue));
    this.closed_.set(closed);
  }

  public Int32 getWidth()
  {
    return Int32.negate(new Int32(1));
  }

  public Int32 getHeight()
  {
    return Int32.negate(new Int32(1));
  }

  public void drawPoints(Double[] points, PseudoRandom vp, Int32 index, Int32 valIndex, Int32 count, Int32 mode)
  {
    Int32 pt3 = new Int32(0);
    Int32 pt2 = new Int32(0);
    Int32 pt1 = new Int32(0);
    Int32 pt4 = new Int32(0);
    // target slots depend on the gallery kind; a fourth slot of -1 stays unused
    switch (this.shapeKind_.mValue)
    {
    // Kind 9 uses four slots (0, 3, 2, 1) when closed and three (0, 2, 1) when open; kinds 16 and
    // 17 always use the four-slot order whatever closed_ holds.
    case 9:
      if (this.closed_.mValue)
      {
	    try {
		    pt1 = new Int32(0);
		    pt2 = new Int32(3);
		    pt3 = new Int32(2);
		    pt4 = new Int32(1);
	    } finally {
	    }
      }
      else
      {
        pt1 = new Int32(0);
        pt2 = new Int32(2);
        pt3 = new Int32(1);
        pt4.set(Int32.negate(new Int32(1)));
      }
      break;
    case 16:
    case 17:
    	pt1 = new Int32(0);
        pt2 = new Int32(3);
        pt3 = new Int32(2);
        pt4 = new Int32(1);
        break;
    default:
      return;
    }
    // Example: base 0, scale 100, ratio 0.2 gives lower 5, upper 80, innerLower 12.5 and
    // innerUpper 72.5; upper − lower is always three quarters of scale − base, whatever the ratio.
    Double lower = Double.add(this.baseValue_, Double.divide(Double.multiply(Double.subtract(this.scale_, this.baseValue_), vp.getRatio()), new Double(4.0D))).copyValue();
    Double upper = Double.add(this.baseValue_, Double.multiply(Double.subtract(this.scale_, this.baseValue_), Double.add(Double.divide(new Double(3.0D), new Double(4.0D)), Double.divide(vp.getRatio(), new Double(4.0D))))).copyValue();
    Double innerLower = Double.add(lower, Double.divide(Double.multiply(vp.getRatio(),Double.subtract(upper, lower)), new Double(2.0D))).copyValue();
    Double innerUpper = Double.subtract(upper, Double.divide(Double.multiply(vp.getRatio(),Double.subtract(upper, lower)), new Double(2.0D))).copyValue();
    // Above a ratio of 0.5 the two inner values go through ChartRenderUtils.swapDoublePair and are
    // written back from valueA and valueB before use.
    if (Double.greaterThan(vp.getRatio(), new Double(0.5D)).mValue)
    {
      ChartRenderUtils.DoublePair pair = new ChartRenderUtils.DoublePair(innerLower, innerUpper);
      ChartRenderUtils.swapDoublePair(pair);
      innerLower.set(pair.valueA);
      innerUpper.set(pair.valueB);
    }
    // points needs at least four entries, or three for open kind 9, because the slot indexes are
    // fixed and a shorter array throws ArrayIndexOutOfBoundsException.
    points[pt1.mValue].set(lower);
    points[pt2.mValue].set(upper);
    points[pt3.mValue].set(innerUpper);
    if (Int32.notEquals(pt4, Int32.negate(new Int32(1))).mValue)
      points[pt4.mValue].set(innerLower);
  }

  public void moveTo(Double baseValue, Double scale)
  {
    this.scale_.set(scale);
    this.baseValue_.set(baseValue);
  }

  public String getLabel(Int32 labelIndex)
  {
    return null;
  }

  @Override
  public Object copyFrom(Object other)
  {
    super.copyFrom((ShapeSegmentSource)other);
    // other must be a ShapeSegmentSource or the cast fails; kind and closed flag are copied along
    // with the bounds.
    this.shapeKind_.set(((ShapeSegmentSource)other).shapeKind_);
    this.scale_.set(((ShapeSegmentSource)other).scale_);
    this.baseValue_.set(((ShapeSegmentSource)other).baseValue_);
    this.closed_.set(((ShapeSegmentSource)other).closed_);
    return this;
  }

  @Override
  public void resetFields()
  {
    super.resetFields();
    this.shapeKind_ = new Gallery.Underlying();
    this.scale_ = new Double();
    this.baseValue_ = new Double();
    this.closed_ = new Boolean();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }
}
