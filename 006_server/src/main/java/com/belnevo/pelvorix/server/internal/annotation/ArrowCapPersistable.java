/*
 * Adapts an AdjustableArrowCap to the persistence interfaces so it can be saved and restored as
 * named entries. Every route in, whether read, write or handleChange, ends in readProperties or
 * writeProperties. These two methods work on the one shared arrowCap field and replace it with a
 * default cap when it is null. Reading changes that cap in place, so anyone else holding the same
 * cap sees the loaded values.
 */
package com.belnevo.pelvorix.server.internal.annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.AdjustableArrowCap;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LineJoin;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

/**
 * Persists an AdjustableArrowCap as eight named entries. readProperties and writeProperties handle
 * them in the same order.
 */
public final class ArrowCapPersistable extends com.belnevo.sfxnet.System.Object implements IPersistable, com.belnevo.pelvorix.server.internal.ChangeListener
{
  /**
   * Public, so callers may swap it or set it to null between calls. A null here is replaced on the
   * next read or write.
   */
  public AdjustableArrowCap arrowCap = null;

  /**
   * Leaves arrowCap null until the first read or write creates the default cap.
   */
  public ArrowCapPersistable()
  {
  }

  /**
   * The given cap is kept, not copied, so a later readProperties changes the caller's object.
   */
  public ArrowCapPersistable(AdjustableArrowCap arrowCap_)
  {
    arrowCap = arrowCap_;
  }

  /** The chart's version-7 property bag reads and writes this object through its version-8 state. */
  public void handleChange(boolean writing, com.belnevo.pelvorix.server.internal.ChartPropertyBag bag) { if (writing) write(new com.belnevo.server.internal.Internal.PropertyBagPersist(bag)); else read(new com.belnevo.server.internal.Internal.PropertyBagPersist(bag)); }

  /**
   * read and write only delegate, so IPersistable callers and handleChange go through the same
   * code.
   */
  public void read(IPersistReader persistReader) { readProperties(persistReader); }

  public void write(IPersistWriter persistWriter) { writeProperties(persistWriter); }

  public void readProperties(IPersistReader persistReader)
  {
    // With no cap held, both methods create one from (5, 5, true). Reading then fills a fresh cap,
    // and writing never sees null and leaves the new cap in the holder.
    if (arrowCap == null)
      arrowCap = new AdjustableArrowCap(5.0F, 5.0F, true);
    // The enum arrives as a long and is narrowed to int for setBaseCapValue; the found flag starts
    // as false.
    IPersistReader.EnumArgs baseCapArgs = new IPersistReader.EnumArgs("BaseCap", Type.fromClass(LineCap.Underlying.class), false);
    long baseCap = persistReader.readEnum(baseCapArgs);
    boolean readBaseCap_ = baseCapArgs.found;
    // Each value read is applied to the cap without checking whether it was found, so every read
    // overwrites all eight settings.
    arrowCap.setBaseCapValue((int)baseCap);

    // The return of readFloat is not used. The result is taken from the args object's value field,
    // which starts at 0.0F.
    IPersistReader.FloatArgs baseInsetArgs = new IPersistReader.FloatArgs("BaseInset", 0.0F);
    persistReader.readFloat(baseInsetArgs);
    float baseInset = baseInsetArgs.value;
    arrowCap.setBaseInset((float)baseInset);

    IPersistReader.BooleanArgs filledArgs = new IPersistReader.BooleanArgs("Filled", false);
    persistReader.readBoolean(filledArgs);
    boolean filled = filledArgs.value;
    arrowCap.setFilled((boolean)filled);

    IPersistReader.FloatArgs heightArgs = new IPersistReader.FloatArgs("Height", 0.0F);
    persistReader.readFloat(heightArgs);
    float height = heightArgs.value;
    arrowCap.setHeight((float)height);

    IPersistReader.FloatArgs widthArgs = new IPersistReader.FloatArgs("Width", 0.0F);
    persistReader.readFloat(widthArgs);
    float width = widthArgs.value;
    arrowCap.setWidth((float)width);

    IPersistReader.FloatArgs middleInsetArgs = new IPersistReader.FloatArgs("MiddleInset", 0.0F);
    persistReader.readFloat(middleInsetArgs);
    float middleInset = middleInsetArgs.value;
    arrowCap.setMiddleInset((float)middleInset);

    // The found flag from BaseCap is passed in as this entry's starting flag.
    IPersistReader.EnumArgs strokeJoinArgs = new IPersistReader.EnumArgs("StrokeJoin", Type.fromClass(LineJoin.Underlying.class), readBaseCap_);
    long strokeJoin = persistReader.readEnum(strokeJoinArgs);
    boolean readStrokeJoin_ = strokeJoinArgs.found;
    arrowCap.setStrokeJoinValue((int)strokeJoin);

    IPersistReader.FloatArgs widthScaleArgs = new IPersistReader.FloatArgs("WidthScale", 0.0F);
    persistReader.readFloat(widthScaleArgs);
    float widthScale = widthScaleArgs.value;
    arrowCap.setWidthScale((float)widthScale);
  }

  public void writeProperties(IPersistWriter persistWriter)
  {
    if (arrowCap == null)
      arrowCap = new AdjustableArrowCap(5.0F, 5.0F, true);
    // Entry names and their order here mirror readProperties, so a change on one side has to be
    // made on the other for saved data to load back.
    persistWriter.writeEnum("BaseCap", arrowCap.getBaseCapValue(), Type.fromClass(LineCap.Underlying.class));
    persistWriter.writeFloat("BaseInset", arrowCap.getBaseInset());
    persistWriter.writeBoolean("Filled", arrowCap.getFilled());
    persistWriter.writeFloat("Height", arrowCap.getHeight());
    persistWriter.writeFloat("Width", arrowCap.getWidth());
    persistWriter.writeFloat("MiddleInset", arrowCap.getMiddleInset());
    persistWriter.writeEnum("StrokeJoin", arrowCap.getStrokeJoinValue(), Type.fromClass(LineJoin.Underlying.class));
    persistWriter.writeFloat("WidthScale", arrowCap.getWidthScale());
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    super._shallowCopyFrom((ArrowCapPersistable)source);
    ArrowCapPersistable arrowCapPersistable_ = (ArrowCapPersistable)source;
    // The cap is shared with the source by reference, not duplicated.
    arrowCap = arrowCapPersistable_.arrowCap;
    return this;
  }

  /**
   * Each call builds a new assembly object rather than returning a shared one.
   */
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_Annotation_8();
  }
}
