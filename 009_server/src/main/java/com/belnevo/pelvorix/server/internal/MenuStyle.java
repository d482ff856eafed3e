/*
 * Supplies a minimal command-menu host: a lazily created font, a fixed text size, a visibility
 * answer that is always false, and a menu-item method that discards its arguments.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandMenuFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.PointF;

public final class MenuStyle extends Object implements CommandMenuHost {
  private Font font = (Font) null;

  public Font getFont() {
    // The default font is made on the first call and returned on every later call; until that
    // first call the field stays null.
    if (Font.areEqual(this.font, (Font) null).mValue)
      this.font = ChartRenderUtils.createDefaultFont();

    return this.font;
  }

  public Size getTextStyle() {
    // A new 16 by 16 Size is built on every call, so callers may change it freely.
    return new Size(new Int32(16), new Int32(16));
  }

  public Boolean isVisible() {
    return new Boolean(false);
  }

  public void addMenuItem(Object caption, PointF hotSpot, MenuHost owner, IChartCommandState cmd, CommandHandler gestureHandler, CommandMenuFlags.Underlying flags, CommandHandler anotherGestureHandler, ChartElement3 gestureInfo) {
  }

  @Override
  public Object assign(Object in) {
    super.assign((MenuStyle) in);
    // The copy shares the same Font object as in rather than building its own.
    this.font = ((MenuStyle) in).font;
    return (Object) this;
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms();
  }
}
