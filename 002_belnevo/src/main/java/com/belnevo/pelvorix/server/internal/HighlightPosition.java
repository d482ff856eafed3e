/*
 * Mutable position that the highlight resolvers test: series and point indexes plus spanned,
 * stepped and offset flags, which getStateFor calls may overwrite.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class HighlightPosition extends com.belnevo.sfxnet.System.Object {
  private boolean spanned = false;
  /**
   * When set, SeriesPointHighlightResolver compares against its offsetPoint in place of its point.
   */
  private boolean offset = false;
  /**
   * Together with spanned, lets AxisHighlightResolver2 also test the next point and widens
   * SeriesPointHighlightResolver's point match by one.
   */
  private boolean stepped = false;
  /**
   * Negative means no particular point to the axis and point resolvers; -2 matches any point in
   * SeriesPointHighlightResolver.
   */
  private int point = 0;
  /**
   * A negative series makes the axis and point resolvers return 0; -2 matches any series in
   * SeriesPointHighlightResolver.
   */
  private int series = 0;

  public boolean isSpanned() {
    return this.spanned;
  }

  public void setSpanned(boolean paramBoolean) {
    this.spanned = paramBoolean;
  }

  public boolean isOffset() {
    return this.offset;
  }

  public void setOffset(boolean paramBoolean) {
    this.offset = paramBoolean;
  }

  public boolean isStepped() {
    return this.stepped;
  }

  public void setStepped(boolean paramBoolean) {
    this.stepped = paramBoolean;
  }

  public int getPoint() {
    return this.point;
  }

  public void setPoint(int paramInt) {
    this.point = paramInt;
  }

  public int getSeries() {
    return this.series;
  }

  public void setSeries(int paramInt) {
    this.series = paramInt;
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject) {
    super._shallowCopyFrom((HighlightPosition) paramObject);
    this.spanned = ((HighlightPosition) paramObject).spanned;
    this.offset = ((HighlightPosition) paramObject).offset;
    this.stepped = ((HighlightPosition) paramObject).stepped;
    this.point = ((HighlightPosition) paramObject).point;
    this.series = ((HighlightPosition) paramObject).series;
    return this;
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_8();
  }
}
