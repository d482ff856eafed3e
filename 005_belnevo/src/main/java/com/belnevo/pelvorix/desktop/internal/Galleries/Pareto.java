/*
 * Draws one bar per point and, when the owner's showLine is set, a cumulative line scaled so that
 * a running total equal to owner.total reaches owner.top. Two fields carry state from one filter
 * call to the next: scaleFactor holds the sum of the values already drawn, and accumulated holds
 * the previous line point's x. scaleFactor is zeroed when the point equals firstPoint, so calls
 * must come in point order starting at firstPoint. After drawing, filter moves the owner's
 * xPosition on and resets the owner. The other members report fixed gallery properties and copy,
 * clear or serialize the two state fields.
 */
package com.belnevo.pelvorix.desktop.internal.Galleries;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.ChartElement4;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.Face;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Pareto extends Object implements IGalleryType, Serializable
{
  private static final long serialVersionUID = 89890538L;

  /**
   * X of the previous point's line end, used as the start of the next segment; filter sets it from
   * y after drawing, including any 3D shift.
   */
  private Int32 accumulated = new Int32(0);
  /**
   * Sum of owner.value over the points handled so far in this pass; dividing it by owner.total
   * gives the fraction of the plot height the line has reached.
   */
  private Double scaleFactor = new Double(0.0);

  /**
   * Clears nothing; the running state is zeroed only by the firstPoint check in filter or by
   * resetFields.
   */
  public void reset()
  {
  }

  /**
   * Returns 1 whatever the level.
   */
  public Int32 getItem(Int32 level)
  {
    return new Int32(1);
  }

  public GalleryProp.Underlying getProp(Int32 level)
  {
    // ORs the property bits together; every level gets the same combined mask.
    return GalleryProp.Underlying.unionBits(
      GalleryProp.Underlying.unionBits(
        GalleryProp.Underlying.unionBits(
          GalleryProp.Underlying.unionBits(
            GalleryProp.Underlying.unionBits(
              GalleryProp.Underlying.unionBits(
                GalleryProp.Underlying.unionBits(
                  GalleryProp.Underlying.unionBits(
                    GalleryProp.Marker.mUnderlyingValue,
                    GalleryProp.AcumSeries.mUnderlyingValue),
                  GalleryProp.MustCluster.mUnderlyingValue),
                GalleryProp.No3DView.mUnderlyingValue),
              GalleryProp.Axis.mUnderlyingValue),
            GalleryProp.Percentage.mUnderlyingValue),
          GalleryProp.AcumScale.mUnderlyingValue),
        GalleryProp.NeedPen.mUnderlyingValue),
      GalleryProp.NoCrossTab.mUnderlyingValue);
  }

  public Object setAttribute(
    Int32 attribute,
    GalleryAttribute.Underlying what,
    Object value,
    ChartElement4 element)
  {
    // Ignores its arguments and returns null for every input.
    return null;
  }

  public void filter(IGalleryType.GalleryArgs changes)
  {
    Int32 y = new Int32(0);
    Int32 yPrev = new Int32(0);

    // The bar is centred in its slot. With xPosition 100, slotSize 40 and barWidth 20, y becomes
    // 110.
    yPrev.assign(changes.owner.barStart);

    // Calc new accumulated
    y.assign(Int32.add(changes.owner.xPosition,
      Int32.divide(Int32.subtract(
        changes.owner.slotSize,
        changes.owner.barWidth),
        new Int32(2))));

    // Restart the running total so a new pass does not build on the previous pass's sum.
    if (Int32.isEqual(changes.owner.point, changes.owner.firstPoint).mValue)
      this.scaleFactor = new Double(0.0);

    if (changes.owner.visible.mValue)
    {
      Bar.drawBars(changes.owner, y.copy(), yPrev.copy(), changes.owner.barWidth.copy(), changes.owner.baseLine.copy(), changes.owner.view.getDepth().copy(), changes.owner.offset.copy(), Face.All.mUnderlyingValue.copy());

      // Shifts the line's x one bar width to the right in 3D; this comes after drawBars, so only
      // the line and the stored accumulated value move.
      if (Boolean.valueOf(changes.owner.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy())).mValue)
        y = Int32.add(y, changes.owner.barWidth);

      if (Boolean.valueOf(changes.owner.showLine).mValue)
      {
        // The first point has no previous line point to join, and a positive total keeps the
        // divisions below from dividing by zero.
        if (Int32.isNotEqual(
          changes.owner.point, changes.owner.firstPoint).mValue && Double.isGreater(
            changes.owner.total, new Double(0.0)).mValue)
        {
          Int32 val1, val2;

          // Height of the running total before this point. With baseLine 300, top 100, total 50
          // and scaleFactor 20: 300 - 20*200/50 = 220.
          val1 = Int32.subtract(
            changes.owner.baseLine,
            Int32.fromDouble(
              Double.divide(
                Double.multiply(
                  this.scaleFactor,
                  Double.fromInt32(Int32.subtract(changes.owner.baseLine, changes.owner.top))),
                changes.owner.total))).copy();
          // Height after adding this point. Continuing the example with value 10: 300 - 30*200/50
          // = 180.
          val2 = Int32.subtract(
            changes.owner.baseLine,
            Int32.fromDouble(
              Double.divide(
                Double.multiply(
                  Double.add(this.scaleFactor, changes.owner.value),
                  Double.fromInt32(Int32.subtract(changes.owner.baseLine, changes.owner.top))),
                changes.owner.total))).copy();

          // Segment runs from (accumulated, val1), the previous point, to (y, val2), this point.
          Line.drawSegment(
            changes.owner,
            y.copy(),
            val2.copy(),
            this.accumulated.copy(),
            val1.copy());

          // The last argument is true only when the Show3D attribute is not set.
          Line.drawMarkers(
            changes.owner,
            this.accumulated.copy(),
            val1.copy(),
            y.copy(),
            val2.copy(),
            Boolean.not(
              changes.owner.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy())));
        }
      }
    }

    // Updated after drawing, since val1 needs the sum without this point. It also runs for hidden
    // points, so they still count toward the running total.
    scaleFactor =
      Double.add(scaleFactor, changes.owner.value);
    this.accumulated.assign(y);
    // Advances by half a slot in the layout's direction (markerStep), as the bar gallery does.
    changes.owner.xPosition.assign(
      Int32.add(changes.owner.xPosition,
      Int32.divide(
        Int32.multiply(Int32.valueOf(changes.owner.legend.markerStep), changes.owner.slotSize),
        new Int32(2))));

    changes.owner.reset();

    changes.row = new Int32(0);
    changes.column = new Int32(1);
  }

  /** The gallery's name (the public gallery's toString). */
  public com.belnevo.sfxnet.System.String getName() { return toStringValue(); }

  @Override
  public String toStringValue()
  {
    return new String("Pareto");
  }

  /**
   * Copies both state fields into this object's existing instances; the cast fails with
   * ClassCastException if value is not a Pareto.
   */
  @Override
  public Object assignFrom(Object value)
  {
    super.assignFrom((Pareto)value);
    this.accumulated.assign(((Pareto)value).accumulated);
    this.scaleFactor.assign(((Pareto)value).scaleFactor);
    return this;
  }

  @Override
  public void gk()
  {
    super.gk();
    this.resetFields();
  }

  public void resetFields()
  {
    // Replaces the fields with new instances instead of assigning into the old ones.
    this.accumulated = new Int32();
    this.scaleFactor = new Double();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }

  private void writeObject(ObjectOutputStream out) throws IOException  
  {  
    // Writes one format byte (0) ahead of the two fields; readObject must read them back in this
    // order.
    out.write(0);
    out.writeObject(this.accumulated);
    out.writeObject(this.scaleFactor);
  }
  
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException  
  {
    // Reads the format byte before the fields; the value does not change how the fields are read.
    int version = in.readByte();
    
    this.resetFields();
    
    this.accumulated = (Int32)in.readObject();
    this.scaleFactor = (Double)in.readObject();
  }
}
