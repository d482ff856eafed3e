/*
 * Holds a rectangle and an arbitrary tag describing a highlighted area.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class HighlightBounds extends com.belnevo.sfxnet.System.Object {
  
  public Rectangle bounds = new Rectangle();
  
  public com.belnevo.sfxnet.System.Object tag = null;

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject) {
    super._shallowCopyFrom((HighlightBounds) paramObject);
    // The rectangle is copied into this object's own instance, while the tag is shared with the
    // source.
    this.bounds.copyFrom(((HighlightBounds) paramObject).bounds);
    this.tag = ((HighlightBounds) paramObject).tag;
    return this;
  }

  @Override
  public void _initializeValueTypeFields() {
    super._initializeValueTypeFields();
    resetBounds();
  }

  public void resetBounds() {
    // Replaces the rectangle rather than clearing it, so a reference taken earlier no longer
    // follows this object's bounds.
    this.bounds = new Rectangle();
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_8();
  }
}
