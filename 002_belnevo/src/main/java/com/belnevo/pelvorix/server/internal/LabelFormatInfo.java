package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.ILabelCollection;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;
import com.belnevo.sfxnet.internal.ScriptBuilder;

/**
 * How a point label is formatted, as PaintContext.prepareLabelFormat sets it up for a series: the
 * number format ("f" and the axis decimals), the X labels and their count, the text builder and the
 * measured label size. Copies share the builder and the labels.
 */
public final class LabelFormatInfo extends CloneableValue
{
  public ScriptBuilder builder = null;
  public com.belnevo.sfxnet.System.String format = null;
  public ILabelCollection labels = null;
  public int labelCount = 0;
  public Size size = new Size();

  public LabelFormatInfo()
  {
    reset();
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    super._shallowCopyFrom((LabelFormatInfo) source);
    this.builder = ((LabelFormatInfo) source).builder;
    this.format = ((LabelFormatInfo) source).format;
    this.labels = ((LabelFormatInfo) source).labels;
    this.labelCount = ((LabelFormatInfo) source).labelCount;
    this.size.copySizeFrom(((LabelFormatInfo) source).size);
    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    this.size = new Size();
  }

  @Override
  public LabelFormatInfo copy()
  {
    return (LabelFormatInfo) super.copy();
  }

  /** The format the labels of the series are written with; a copy of this one. */
  public LabelFormatInfo getFormat()
  {
    return copy();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }
}
