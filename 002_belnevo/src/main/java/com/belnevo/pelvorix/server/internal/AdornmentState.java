/*
 * Holds the value state of one adornment: two adornment references, visibility and enabled flags,
 * border and fill colors, a border type, a host, a z-order, a location and bounds. It follows a
 * copyable value pattern. _shallowCopyFrom shares the adornments and host by reference and writes
 * colors, point and rectangle through set, copyPoint and setTo on this object's own instances.
 * valueEquals and computeHashCode both cover the same eleven fields, so equal states also hash
 * alike.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornment;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornmentHost;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

public final class AdornmentState extends CloneableValue
{
  public IAdornment   firstAdornment = null;
  public IAdornment   secondAdornment = null;
  public boolean isVisible = false;
  public boolean isEnabled = false;
  public Color  borderColor = new Color();
  public Color  fillColor = new Color();
  public int borderType = 0;
  public IAdornmentHost host = null;
  public int zOrder = 0;
  public Point  location = new Point();
  public Rectangle bounds = new Rectangle();

  /**
   * Runs reset so a new state starts with null references, false flags, zero codes and a reset
   * color, point and rectangle.
   */
  public AdornmentState()
  {
    reset();
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    super._shallowCopyFrom((AdornmentState)source);
    this.firstAdornment = ((AdornmentState)source).firstAdornment;
    this.secondAdornment = ((AdornmentState)source).secondAdornment;
    this.isVisible = ((AdornmentState)source).isVisible;
    this.isEnabled = ((AdornmentState)source).isEnabled;
    this.borderColor.set(((AdornmentState)source).borderColor);
    this.fillColor.set(((AdornmentState)source).fillColor);
    this.borderType = ((AdornmentState)source).borderType;
    this.host = ((AdornmentState)source).host;
    this.zOrder = ((AdornmentState)source).zOrder;
    this.location.copyPoint(((AdornmentState)source).location);
    this.bounds.setTo(((AdornmentState)source).bounds);
    return this;
  }

  /**
   * Gives this object new color, point and rectangle instances in place of the ones it holds.
   */
  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    resetColors();
  }

  /**
   * Creates new objects, where reset clears the existing ones in place; anyone still holding the
   * old instances keeps them unchanged.
   */
  public void resetColors() {
    this.borderColor = new Color();
    this.fillColor = new Color();
    this.location = new Point();
    this.bounds = new Rectangle();
  }

  /**
   * Copies every field from source into this state and returns this same object rather than a new
   * one.
   */
  public AdornmentState assign(AdornmentState source)
  {
    return (AdornmentState)this._shallowCopyFrom(source);
  }

  public AdornmentState clone()
  {
    return (AdornmentState)this._memberwiseClone();
  }

  /**
   * Each slot gets its own new state, so no element is null and no two share field objects; a
   * length of zero yields an empty array, and a negative one throws NegativeArraySizeException.
   */
  public static AdornmentState[] createArray(int length)
  {
    AdornmentState[] states = new AdornmentState[length];
    for (int i = 0; i < length; i++)
      states[i] = new AdornmentState();
    return states;
  }

  /**
   * Null and non-AdornmentState arguments give false. A reference field matches when both sides
   * are null or this side's Equals accepts the other. Colors, location and bounds compare against
   * copies of the other's values.
   */
  protected boolean valueEquals(com.belnevo.sfxnet.System.Object other)
  {
    if (com.belnevo.sfxnet.System.Object.op_Equality(other, null))
      return false;
    if (!(other instanceof AdornmentState))
      return false;
    if (this.firstAdornment == null ? ((AdornmentState)other).firstAdornment != null : !((com.belnevo.sfxnet.System.Object)this.firstAdornment).Equals((com.belnevo.sfxnet.System.Object)((AdornmentState)other).firstAdornment))
      return false;
    if (this.secondAdornment == null ? ((AdornmentState)other).secondAdornment != null : !((com.belnevo.sfxnet.System.Object)this.secondAdornment).Equals((com.belnevo.sfxnet.System.Object)((AdornmentState)other).secondAdornment))
      return false;
    if (this.isVisible != ((AdornmentState)other).isVisible)
      return false;
    if (this.isEnabled != ((AdornmentState)other).isEnabled)
      return false;
    if (!this.borderColor.Equals(((AdornmentState)other).borderColor.copyColor()))
      return false;
    if (!this.fillColor.Equals(((AdornmentState)other).fillColor.copyColor()))
      return false;
    if (this.borderType != ((AdornmentState)other).borderType)
      return false;
    if (this.host == null ? ((AdornmentState)other).host != null : !((com.belnevo.sfxnet.System.Object)this.host).Equals((com.belnevo.sfxnet.System.Object)((AdornmentState)other).host))
      return false;
    if (this.zOrder != ((AdornmentState)other).zOrder)
      return false;
    if (!this.location.Equals(((AdornmentState)other).location.clone()))
      return false;
    if (!this.bounds.Equals(((AdornmentState)other).bounds.toRectangle()))
      return false;
    return true;
  }

  /**
   * Sums one hash per field, using zero for a null reference; int addition wraps on overflow, and
   * the sum does not depend on field order.
   */
  protected int computeHashCode()
  {
    return 
      0 + 
      (this.firstAdornment == null ? 0 : ((com.belnevo.sfxnet.System.Object)this.firstAdornment).GetHashCode()) + 
      (this.secondAdornment == null ? 0 : ((com.belnevo.sfxnet.System.Object)this.secondAdornment).GetHashCode()) + 
      com.belnevo.sfxnet.System.Boolean.valueOf(this.isVisible).GetHashCode() + 
      com.belnevo.sfxnet.System.Boolean.valueOf(this.isEnabled).GetHashCode() + 
      this.borderColor.GetHashCode() + 
      this.fillColor.GetHashCode() + 
      DockBorder.Underlying.box(this.borderType).GetHashCode() + 
      (this.host == null ? 0 : ((com.belnevo.sfxnet.System.Object)this.host).GetHashCode()) + 
      Int32.box(this.zOrder).GetHashCode() + 
      this.location.GetHashCode() + 
      this.bounds.GetHashCode();
  }

  /**
   * Clears the color, point and rectangle objects in place instead of replacing them.
   */
  public void reset() {
    this.firstAdornment = null;
    this.secondAdornment = null;
    this.isVisible = false;
    this.isEnabled = false;
    this.borderColor.reset();
    this.fillColor.reset();
    this.borderType = 0;
    this.host = null;
    this.zOrder = 0;
    this.location.reset();
    this.bounds.reset();
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_Adornments_8();
  }

  /**
   * Lets code that works on CloneableValue clone a state while clone keeps the typed result.
   */
  public CloneableValue cloneBase()
  {
    return clone();
  }
}
