/*
 * Wraps a hit-tested chart element as event data, reading its link, point and series entries
 * through getItem keyed by UIValue members. The link is resolved once in the constructor, while
 * the hit type and indexes are read from the source on each call.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.UIValue;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class HitEventArgs2 extends EventArgs
{
  public HitEventArgs2(ChartElement3 hitSource)
  {
    this.hitSource = hitSource;

    // The link is read only here, so a later change to the source's Link item is not seen by the
    // link getters.
    com.belnevo.sfxnet.System.Object p = hitSource.getItem(UIValue.Link.mUnderlyingValue.mValue);
    
    // Any value that is not a TargetInfo, including null, leaves the link null.
    link = (p instanceof TargetInfo) ? (TargetInfo)p : (TargetInfo) null;
  }

  public com.belnevo.sfxnet.System.String getLinkText()
  {
    // Null without a link; otherwise the text is built from the link's getTarget value.
    return com.belnevo.sfxnet.System.Object.areEqual(link, (TargetInfo) null).mValue ? (com.belnevo.sfxnet.System.String) null : new com.belnevo.sfxnet.System.String(link.getTarget());
  }

  public com.belnevo.sfxnet.System.String getLinkUrl()
  {
    // Returns the link's URL, or null when the hit has no link.
    return com.belnevo.sfxnet.System.Object.areEqual(link, (TargetInfo) null).mValue ? (com.belnevo.sfxnet.System.String) null : new com.belnevo.sfxnet.System.String(link.getName());
  }

  public HitType.Underlying getHitType()
  {
    return hitSource.getHitType();
  }

  public Int32 getPointIndex()
  {
    com.belnevo.sfxnet.System.Object p = hitSource.getItem(UIValue.Point.mUnderlyingValue.mValue);

    // Any non-Int32 item, including null, yields 0, which callers cannot tell apart from a real
    // first point.
    return new com.belnevo.sfxnet.System.Boolean(p instanceof Int32).mValue ? (Int32)p : new Int32(0);
  }

  public Int32 getSeriesIndex()
  {
    com.belnevo.sfxnet.System.Object p = hitSource.getItem(UIValue.Series.mUnderlyingValue.mValue);

    // Same fallback as getPointIndex: a missing or non-Int32 entry reads as 0.
    return new com.belnevo.sfxnet.System.Boolean(p instanceof Int32).mValue ? (Int32)p : new Int32(0);
  }

  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object)
  {
    super.copyFrom((HitEventArgs2) object);

    // Both references are shared with the source, not copied.
    this.link = ((HitEventArgs2) object).link;
    this.hitSource = ((HitEventArgs2) object).hitSource;

    return this;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }

  private TargetInfo link = (TargetInfo)null;
  private ChartElement3 hitSource = (ChartElement3)null;
}
