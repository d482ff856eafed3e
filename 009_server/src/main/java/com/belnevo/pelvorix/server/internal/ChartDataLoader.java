/*
 * Takes a copy of a graphics path, optionally flattens it, and keeps its points, its per-point
 * type bytes, its bounds and a flag derived from the last type byte, all read back through the
 * getters. The scale must be set before load runs, which the two-argument constructor ensures by
 * delegating to the one-argument constructor first. load can be called again to replace what an
 * earlier path left.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.Matrix;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.RectF;
import com.belnevo.sfxnet.System.Drawing.PointF;

public final class ChartDataLoader extends Object {
  public GraphicsPath source = (GraphicsPath) null;
  public PointF[] entries = (PointF[]) null;
  /**
   * Holds the bounds of the loaded path and is updated in place by set, so an object obtained from
   * getSettings reflects later loads until resetFields replaces it.
   */
  public RectF settings = new RectF();
  public Single scale = new Single(0.0f);
  public Boolean isLegacyFormat = new Boolean(false);
  public Byte rawBytes[] = (Byte[]) null;

  public ChartDataLoader(Single aScale) {
    this.scale.set(aScale);
  }

  public ChartDataLoader(GraphicsPath aSource, Single aScale) {
    this(aScale);
    load(aSource);
  }

  public final PointF[] getEntries() {
    return this.entries;
  }

  public final Byte[] getRawBytes() {
    return this.rawBytes;
  }

  public final Boolean getLegacyFormat() {
    return this.isLegacyFormat;
  }

  public final void load(GraphicsPath aSource) {
    // A null path clears only source and entries; rawBytes, settings and isLegacyFormat keep
    // whatever an earlier load left.
    if (GraphicsPath.areEqual(aSource, (GraphicsPath) null).mValue) {
      this.source = (GraphicsPath) null;
      this.entries = (PointF[]) null;
    } else {
      // Flattening works on the object returned by copy(), not on aSource itself.
      this.source = (GraphicsPath) aSource.copy();
      // A scale of zero skips flattening; any other value is passed along with an identity matrix.
      if (Single.areNotEqual(this.scale, new Single(0.0f)).mValue)
        this.source.flatten(new Matrix(), this.scale.copySingle());
      this.rawBytes = Byte.box(this.source.getPathTypes());
      this.entries = this.source.getPathPoints();
      this.settings.set(this.source.getBounds());
      // the flag is derived from the type byte of the last entry
      if (this.entries.length > 0) {
        // The index is entries.length - 1, so with five entries rawBytes[4] is read.
        Byte aDataByte = this.rawBytes[Int32.subtract(new Int32(this.entries.length), new Int32(1)).mValue].copyByte();
        Boolean checkDitherFlag = new Boolean(Int32.areEqual(Int32.fromByte(aDataByte), new Int32(129)).mValue && Int32.isGreaterOrEqual(new Int32(this.entries.length), new Int32(2)).mValue);
        // The flag is true when the last type byte is 131, or when it is 129 and there are at
        // least two entries; a single entry with 129 gives false.
        this.isLegacyFormat.set(new Boolean(checkDitherFlag.mValue || Int32.areEqual(Int32.fromByte(aDataByte), new Int32(131)).mValue));
      }
    }
  }

  public final RectF getSettings() {
    return this.settings;
  }

  @Override
  public Object assign(Object in) {
    super.assign((ChartDataLoader) in);
    this.source = ((ChartDataLoader) in).source;
    this.entries = ((ChartDataLoader) in).entries;
    this.settings.set(((ChartDataLoader) in).settings);
    this.scale.set(((ChartDataLoader) in).scale);
    this.isLegacyFormat.set(((ChartDataLoader) in).isLegacyFormat);
    this.rawBytes = ((ChartDataLoader) in).rawBytes;
    return (Object) this;
  }

  @Override
  public void resetFields() {
    super.resetFields();
    // Only settings, scale and isLegacyFormat get fresh instances; the reference fields keep their
    // values.
    this.settings = new RectF();
    this.scale = new Single();
    this.isLegacyFormat = new Boolean();
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_Writer_Flash();
  }
}
