/*
 * Holds the layout state of a chart element as a mutable value record: a root canvas, bounding
 * rectangles, an axis and owner host, a nested PlotState, a paint-bar value, and measuring fields
 * for graphics, offsets, clipping and sizes. It follows the StructBase contract. copy and copyFrom
 * overwrite this instance from another, duplicate and cloneAsBase hand back a clone, and reset
 * swaps value fields for fresh defaults. isEqualTo and computeHash supply value equality and
 * hashing over its layout fields.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.pelvorix.server.internal.Internal.PaintBar;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.StructBase;
import com.belnevo.sfxnet.System.Drawing.Rectangle;

public final class ChartLayoutState
  extends StructBase
{
  /**
   * layoutRoot, activeAxis and owner are references: copyFrom shares them with the source and
   * isEqualTo compares them with equalsBoxed. The rectangles, plotState and paintBar are value
   * objects that copyFrom writes into in place.
   */
  public Canvas layoutRoot = (Canvas)null;
  public Rectangle positionSettings = new Rectangle();
  public Rectangle innerBounds = new Rectangle();
  public Rectangle outerBounds = new Rectangle();
  public Rectangle paddingBounds = new Rectangle();
  public AdornmentHost2 activeAxis = (AdornmentHost2)null;
  public AdornmentHost2 owner = (AdornmentHost2)null;
  public PlotState plotState = new PlotState();
  public PaintBar.Underlying paintBar = new PaintBar.Underlying();
  // Version 8's measuring state of a docked bar (002's ChartLayoutState): the graphics to measure
  // with, the two offsets (a bar's dock and the dock it had before), whether the bar is clipped,
  // its bounds, its size and its minimum (available) size.
  public com.belnevo.server.internal.Internal.IGraphicsEx graphics = null;
  public int offsetX = 0;
  public int offsetY = 0;
  public boolean clipped = false;
  public Rectangle bounds = new Rectangle();
  public com.belnevo.sfxnet.System.Drawing.Size size = new com.belnevo.sfxnet.System.Drawing.Size();
  public com.belnevo.sfxnet.System.Drawing.Size minimumSize = new com.belnevo.sfxnet.System.Drawing.Size();
  
  public ChartLayoutState()
  {
    initialize();
  }
  
  @Override
  public Object copyFrom(Object source)
  {
    // The cast runs first, so a source of another type fails with ClassCastException before any
    // field is touched; value fields are then assigned into the existing objects, so this instance
    // keeps its own Rectangle, PlotState and paint-bar objects.
    super.copyFrom((ChartLayoutState)source);
    layoutRoot = ((ChartLayoutState)source).layoutRoot;
    positionSettings.assign(((ChartLayoutState)source).positionSettings);
    innerBounds.assign(((ChartLayoutState)source).innerBounds);
    outerBounds.assign(((ChartLayoutState)source).outerBounds);
    paddingBounds.assign(((ChartLayoutState)source).paddingBounds);
    activeAxis = ((ChartLayoutState)source).activeAxis;
    owner = ((ChartLayoutState)source).owner;
    plotState.copy(((ChartLayoutState)source).plotState);
    paintBar.assign(((ChartLayoutState)source).paintBar);
    return this;
  }
  
  @Override
  public void reset()
  {
    super.reset();
    
    // New objects replace the old ones instead of being cleared in place, so anything still
    // holding the previous Rectangle or PlotState keeps its old values.
    positionSettings = new Rectangle();
    innerBounds = new Rectangle();
    outerBounds = new Rectangle();
    paddingBounds = new Rectangle();
    plotState = new PlotState();
    paintBar = new PaintBar.Underlying();
  }
  
  public ChartLayoutState copy(ChartLayoutState source)
  {
    // Typed wrapper over copyFrom; it returns this instance, not source.
    return (ChartLayoutState)copyFrom(source);
  }
  
  public ChartLayoutState duplicate()
  {
    return (ChartLayoutState)memberwiseClone();
  }
  
  public static ChartLayoutState[] createArray(Int32 size)
  {
    // Every slot gets its own new instance, so the array has no null entries: size 3 fills slots
    // 0, 1 and 2, size 0 gives an empty array, and a negative size fails at allocation.
    ChartLayoutState[] array = new ChartLayoutState[size.mValue];
    Int32 i = new Int32(0);
    while (Int32.lessThan(i, size).mValue)
    {
      array[i.mValue] = new ChartLayoutState();Int32.increment(i);
    }
    return array;
  }
  
  protected Boolean isEqualTo(Object other)
  {
    if (Object.referenceEquals(other, (Object)null).mValue) {
      return new Boolean(false);
    }
    if (Boolean.not(new Boolean(other instanceof ChartLayoutState)).mValue) {
      return new Boolean(false);
    }
    // A null field here equals only a null field there; a non-null field is compared with
    // equalsBoxed against the other value, which may itself be null.
    if (layoutRoot == null ? ((ChartLayoutState)other).layoutRoot != null : Boolean.not(((Object)layoutRoot).equalsBoxed((Object)((ChartLayoutState)other).layoutRoot)).mValue) {
      return new Boolean(false);
    }
    if (!Rectangle.equal(positionSettings, ((ChartLayoutState)other).positionSettings)) {
      return new Boolean(false);
    }
    if (!Rectangle.equal(innerBounds, ((ChartLayoutState)other).innerBounds)) {
      return new Boolean(false);
    }
    if (!Rectangle.equal(outerBounds, ((ChartLayoutState)other).outerBounds)) {
      return new Boolean(false);
    }
    if (!Rectangle.equal(paddingBounds, ((ChartLayoutState)other).paddingBounds)) {
      return new Boolean(false);
    }
    if (activeAxis == null ? ((ChartLayoutState)other).activeAxis != null : Boolean.not(((Object)activeAxis).equalsBoxed((Object)((ChartLayoutState)other).activeAxis)).mValue) {
      return new Boolean(false);
    }
    if (owner == null ? ((ChartLayoutState)other).owner != null : Boolean.not(((Object)owner).equalsBoxed((Object)((ChartLayoutState)other).owner)).mValue) {
      return new Boolean(false);
    }
    // The other's plotState is passed as a duplicate, so equalTo receives a separate instance
    // instead of the other object's own field; paintBar below is compared the same way.
    if (Boolean.not(plotState.equalTo(((ChartLayoutState)other).plotState.duplicate())).mValue) {
      return new Boolean(false);
    }
    if (Boolean.not(paintBar.valueEquals(((ChartLayoutState)other).paintBar.duplicate())).mValue) {
      return new Boolean(false);
    }
    return new Boolean(true);
  }
  
  protected Int32 computeHash()
  {
    Int32 hash = new Int32(0);
    // Null references are skipped rather than combined, so a null field leaves the running hash as
    // it was.
    if (layoutRoot != null) {
      Int32.combine(hash, ((Object)layoutRoot).getHashCodeValue());
    }
    Int32.combine(hash, new Int32(positionSettings.getHashCode()));
    Int32.combine(hash, new Int32(innerBounds.getHashCode()));
    Int32.combine(hash, new Int32(outerBounds.getHashCode()));
    Int32.combine(hash, new Int32(paddingBounds.getHashCode()));
    if (activeAxis != null) {
      Int32.combine(hash, ((Object)activeAxis).getHashCodeValue());
    }
    if (owner != null) {
      Int32.combine(hash, ((Object)owner).getHashCodeValue());
    }
    Int32.combine(hash, plotState.getHashCodeValue());
    Int32.combine(hash, paintBar.hashValue());
    return hash;
  }
  
  /**
   * Empty hook the constructor runs after the field initializers.
   */
  public void initialize() {}
  
  public StructBase cloneAsBase()
  {
    return duplicate();
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_Base();
  }
}
