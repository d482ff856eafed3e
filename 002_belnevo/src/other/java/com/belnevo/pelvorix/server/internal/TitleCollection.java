/*
 * Holds the dock titles of a chart and keeps each of them supplied with the current frame ambient.
 * The collection stores the frame ambient and pushes it to titles when it is set directly, when
 * the base ambient is applied, and when a title is added, so titles added later still receive it.
 * Lookup, layout and painting each walk the titles in enumeration order.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.AmbientUtils;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IFrameAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresFrameAmbient;
import com.belnevo.pelvorix.server.internal.Internal.RequiresAmbientCollection;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

final public class TitleCollection
  extends RequiresAmbientCollection<TitleDockable>
  implements IRequiresFrameAmbient
{

  /**
   * Null until applyAmbient or setFrameAmbient sets it. onItemAdded skips the hand-off while it is
   * null.
   */
  private IFrameAmbient frameAmbient;
  
  // #region ctor
  
  public TitleCollection() {
    this(null);
  }
  
  public TitleCollection(IAmbient ambient) 
  {
    super(ambient, true, 559);
    frameAmbient = null;
  }

  // #endregion
  
  // #region Protected Methods

  @Override
  protected void onItemAdded(TitleDockable item, int index) {
	  // Titles added after setFrameAmbient get the ambient here, since setFrameAmbient only
	  // reaches titles already present.
	  if (frameAmbient != null)
		  AmbientUtils.applyFrameAmbient(item, frameAmbient);
	  super.onItemAdded(item, index);
  }

  @Override
  protected void applyAmbient(IAmbient value) {
	  super.applyAmbient(value);
	  // Casts the general ambient, so any non-null value that does not implement IFrameAmbient
	  // throws ClassCastException.
	  frameAmbient = (IFrameAmbient) value;
  }

  // #endregion
  
  // #region Public Methods

  public void setFrameAmbient(IFrameAmbient value) {
	  frameAmbient = value;
	  com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = ((com.belnevo.sfxnet.System.Collections.IEnumerable) this).getObjectEnumerator();
	  while (enumerator.moveNext())
	      AmbientUtils.applyFrameAmbient(enumerator.getCurrentObject(), value);
  }
  
  /**
   * Returns the first title on the given dock that has none of the bits in flags. With flags 0,
   * the first title on that dock is returned, and with TitleFlags Hidden (0x2), hidden titles are
   * passed over. Returns null when no title qualifies.
   */
  public TitleDockable findTitle(int dock, int flags)
  {
    IEnumerator enumerator = ((IEnumerable) this).getEnumerator();
    while( enumerator.moveNext() )
    {
      TitleDockable t = (TitleDockable) enumerator.getCurrent();
      if (t.getDock() == dock) {
    	if ((t.getFlags() & flags) != 0) continue;
    	return t; 
      }
    }
    return null;
  }

  public int layoutTitles(IGraphicsEx g, int dock, Rectangle plotBounds) 
  {
    int maxWidth = 0;
    IEnumerator enumerator = ((IEnumerable) this).getEnumerator();
    while( enumerator.moveNext() )
    {
      TitleDockable t = (TitleDockable) enumerator.getCurrent();
      if( t == null )
        continue;
      // Each title receives the width reached so far and may raise it. The value after the last
      // title is returned, and an empty collection gives 0.
      Title.MeasureArgs mArgs = new Title.MeasureArgs(g, dock, plotBounds, maxWidth);
      t.handleMenuTitle( mArgs );
      maxWidth = mArgs.maxWidth;
    }
    return maxWidth;
  }

  public void paintTitles(PaintMark pm, Rectangle[] bounds)
  {
    if( this.getCount() == 0 )
      return;
    // Every title is painted with its own copy of Rectangle.Empty and the fixed arguments false
    // and 0.
    IEnumerator enumerator = ((IEnumerable) this).getEnumerator();
    while( enumerator.moveNext() )
      ((TitleDockable) enumerator.getCurrent()).paintDocked(pm, bounds, Rectangle.Empty.copy(), false, 0);
  }

  // #endregion

  // #region Overrides

  @Override
  public String ToString()
  {
    return "Titles";
  }

  // #endregion

  
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    // Copy all of the values defined on the super class of this object.
    super._shallowCopyFrom( (TitleCollection)source );

    // The frame ambient is shared by reference with the source.
    this.frameAmbient = ((TitleCollection)source).frameAmbient;

    return this;
  }
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }
}
