/*
 * Carries an SvgContentPosition and a TextWriter to handlers of an SVG content event, and both are
 * read-only once constructed. The position lives in this object's own Underlying, filled with
 * assign, while the writer is kept as passed. copyFrom follows the same split, and
 * resetValueFields replaces only the position with a new Underlying.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Svg;
import com.belnevo.pelvorix.server.internal.Writer.Svg.SvgContentPosition;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.TextWriter;

public final class SvgContentPositionEventArgs extends EventArgs {
  public SvgContentPositionEventArgs(SvgContentPosition.Underlying position, TextWriter contentSource) {
    this.position.assign(position);
    this.contentSource = contentSource;
  }
  private TextWriter contentSource = (TextWriter)null;
  private SvgContentPosition.Underlying position = new SvgContentPosition.Underlying();
  public SvgContentPosition.Underlying getPosition() {
    // The getter returns the internal instance itself, so changing it changes this event's
    // position.
    return position;
  }
  public TextWriter getContentSource() {
    return contentSource;
  }
  @Override
  public Object copyFrom(Object value) {
    super.copyFrom((SvgContentPositionEventArgs)value);
    contentSource = ((SvgContentPositionEventArgs)value).contentSource;
    position.assign(((SvgContentPositionEventArgs)value).position);
    return this;
  }
  @Override
  public void resetValueFields() {
    super.resetValueFields();
    position = new SvgContentPosition.Underlying();
  }
  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_Writer_Svg();
  }
}
