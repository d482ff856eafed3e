/*
 * Holds the paint state for one plotted item as a mutable value record: axis and owner references,
 * a series index, colors, a rectangle, two flags, a point, a dock-border value and an adornment
 * host. Like the other StructBase records, it overwrites itself in place through copyFrom and
 * copy, clones through duplicate and cloneAsBase, and returns value fields to fresh defaults in
 * reset. isEqualTo defines value equality, and computeHash builds a hash over the same fields.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.StructBase;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Point;

public final class PlotState
  extends StructBase
{
  /**
   * primaryAxis, secondaryAxis, owner and adornmentHost are references that copyFrom shares with
   * the source; the other fields are value objects this instance owns.
   */
  public ItemStore primaryAxis = (ItemStore)null;
  public AdornmentHost2 secondaryAxis = (AdornmentHost2)null;
  public AdornmentHost2 owner = (AdornmentHost2)null;
  public Int32 seriesIndex = new Int32(0);
  public Color foreColor = new Color();
  public Color backColor = new Color();
  public Rectangle textStyle = new Rectangle();
  public Boolean visibleFlag = new Boolean(false);
  public Boolean enabledFlag = new Boolean(false);
  public Point lineStyle = new Point();
  public DockBorder.Underlying dockBorder = new DockBorder.Underlying();
  /** The host of the adornment that paints with this state (version 8's AdornmentState.host). */
  public AdornmentHost adornmentHost = (AdornmentHost)null;
  
  public PlotState()
  {
    initialize();
  }
  
  @Override
  public Object copyFrom(Object source)
  {
    // Casting first means a non-PlotState source throws ClassCastException before anything
    // changes; the Int32, Color, Boolean and other value fields are then assigned into the
    // existing objects rather than replaced.
    super.copyFrom((PlotState)source);
    primaryAxis = ((PlotState)source).primaryAxis;
    secondaryAxis = ((PlotState)source).secondaryAxis;
    owner = ((PlotState)source).owner;
    seriesIndex.assign(((PlotState)source).seriesIndex);
    foreColor.assign(((PlotState)source).foreColor);
    backColor.assign(((PlotState)source).backColor);
    textStyle.assign(((PlotState)source).textStyle);
    visibleFlag.assign(((PlotState)source).visibleFlag);
    enabledFlag.assign(((PlotState)source).enabledFlag);
    lineStyle.assign(((PlotState)source).lineStyle);
    dockBorder.assign(((PlotState)source).dockBorder);
    adornmentHost = ((PlotState)source).adornmentHost;
    return this;
  }
  
  @Override
  public void reset()
  {
    super.reset();
    
    // Fresh objects replace the value fields rather than being cleared in place, so earlier
    // holders of them keep the old values.
    seriesIndex = new Int32();
    foreColor = new Color();
    backColor = new Color();
    textStyle = new Rectangle();
    visibleFlag = new Boolean();
    enabledFlag = new Boolean();
    lineStyle = new Point();
    dockBorder = new DockBorder.Underlying();
  }
  
  public PlotState copy(PlotState source)
  {
    return (PlotState)copyFrom(source);
  }
  
  public PlotState duplicate()
  {
    return (PlotState)memberwiseClone();
  }
  
  public static PlotState[] createArray(Int32 size)
  {
    PlotState[] array = new PlotState[size.mValue];
    Int32 i = new Int32(0);
    while (Int32.lessThan(i, size).mValue)
    {
      // Each slot gets its own PlotState, so no entry is null; a size of 0 returns an empty array.
      array[i.mValue] = new PlotState();Int32.increment(i);
    }
    return array;
  }
  
  protected Boolean isEqualTo(Object other)
  {
    if (Object.referenceEquals(other, (Object)null).mValue) {
      return new Boolean(false);
    }
    if (Boolean.not(new Boolean(other instanceof PlotState)).mValue) {
      return new Boolean(false);
    }
    // Reference fields go through Object.staticEquals and value fields through their own equality
    // helpers; a mismatch on any one returns false at once.
    if (Boolean.not(Object.staticEquals((Object)primaryAxis, (Object)((PlotState)other).primaryAxis)).mValue) {
      return new Boolean(false);
    }
    if (Boolean.not(Object.staticEquals((Object)secondaryAxis, (Object)((PlotState)other).secondaryAxis)).mValue) {
      return new Boolean(false);
    }
    if (Boolean.not(Object.staticEquals((Object)owner, (Object)((PlotState)other).owner)).mValue) {
      return new Boolean(false);
    }
    if (Boolean.not(Int32.valueEquals(seriesIndex, ((PlotState)other).seriesIndex)).mValue) {
      return new Boolean(false);
    }
    // The other's color is passed as a duplicate, so valueEquals works on a separate instance
    // rather than the other's field; dockBorder is compared the same way.
    if (Boolean.not(foreColor.valueEquals(((PlotState)other).foreColor.duplicate())).mValue) {
      return new Boolean(false);
    }
    if (Boolean.not(backColor.valueEquals(((PlotState)other).backColor.duplicate())).mValue) {
      return new Boolean(false);
    }
    if (!Rectangle.equal(textStyle, ((PlotState)other).textStyle)) {
      return new Boolean(false);
    }
    if (Boolean.not(Boolean.valueEquals(visibleFlag, ((PlotState)other).visibleFlag)).mValue) {
      return new Boolean(false);
    }
    if (Boolean.not(Boolean.valueEquals(enabledFlag, ((PlotState)other).enabledFlag)).mValue) {
      return new Boolean(false);
    }
    if (!Point.equal(lineStyle, ((PlotState)other).lineStyle)) {
      return new Boolean(false);
    }
    if (Boolean.not(dockBorder.valueEquals(((PlotState)other).dockBorder.duplicate())).mValue) {
      return new Boolean(false);
    }
    return new Boolean(true);
  }
  
  protected Int32 computeHash()
  {
    Int32 hash = new Int32(0);
    // Fields contribute in the same order that isEqualTo checks them, and fieldHash turns a null
    // reference into 0 so null axes still feed the hash.
    Int32.combine(hash, fieldHash((Object)primaryAxis));
    Int32.combine(hash, fieldHash((Object)secondaryAxis));
    Int32.combine(hash, fieldHash((Object)owner));
    Int32.combine(hash, seriesIndex.hashValue());
    Int32.combine(hash, foreColor.hashValue());
    Int32.combine(hash, backColor.hashValue());
    Int32.combine(hash, new Int32(textStyle.getHashCode()));
    Int32.combine(hash, visibleFlag.hashValue());
    Int32.combine(hash, enabledFlag.hashValue());
    Int32.combine(hash, new Int32(lineStyle.getHashCode()));
    Int32.combine(hash, dockBorder.hashValue());
    return hash;
  }
  
  private static Int32 fieldHash(Object a)
  {
    // For example, a null owner contributes Int32 0, while a non-null one contributes its
    // getHashCodeValue result.
    return a == null ? new Int32(0) : a.getHashCodeValue();
  }
  
  /**
   * Empty hook called from the constructor once the field initializers have run.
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
