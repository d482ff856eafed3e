/*
 * Event arguments for a highlight event: a numeric mode, a selected flag and the resolver that
 * decides how elements react. All three are plain properties with no checks, and copies share the
 * resolver reference.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightResolver;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class HighlightEventArgs2 extends EventArgs {
  
  private boolean selected = false;
  
  private int mode = 0;
  
  private IHighlightResolver resolver = null;

  public HighlightEventArgs2() {
  }

  /**
   * Sets only the mode; selected stays false and the resolver null until set.
   */
  public HighlightEventArgs2(int paramInt) {
    setMode(paramInt);
  }

  public boolean isSelected() {
    return this.selected;
  }

  public void setSelected(boolean paramBoolean) {
    this.selected = paramBoolean;
  }

  public int getMode() {
    return this.mode;
  }

  public void setMode(int paramInt) {
    this.mode = paramInt;
  }

  public IHighlightResolver getResolver() {
    return this.resolver;
  }

  public void setResolver(IHighlightResolver paramIHighlightResolver) {
    this.resolver = paramIHighlightResolver;
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject) {
    // Copies all three fields, sharing the resolver reference with the source.
    super._shallowCopyFrom((HighlightEventArgs2) paramObject);
    this.selected = ((HighlightEventArgs2) paramObject).selected;
    this.mode = ((HighlightEventArgs2) paramObject).mode;
    this.resolver = ((HighlightEventArgs2) paramObject).resolver;
    return this;
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_8();
  }
}
