/*
 * Stores and restores the eight properties of an adjustable arrow cap by name through a
 * PersistenceHost, and also supports plain Java serialization of the cap object. onStateChanged
 * first makes sure a cap exists, then handles each property in turn. Enum properties go through
 * readEnum. Numeric and boolean ones are wrapped in an entry with a name and a default, passed to
 * the host, and copied back out of the entry into the cap. assignFrom and the Java serialization
 * hooks carry the cap reference itself.
 */
package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.pelvorix.desktop.internal.PersistenceHost;
import com.belnevo.pelvorix.desktop.internal.StateListener;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.NativeAdjustableArrowCap;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LineJoin;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Links an NativeAdjustableArrowCap to persistence; each named property is passed through the host together with
 * its default.
 */
public final class SerializableArrowCap extends com.belnevo.sfxnet.System.Object implements StateListener, com.belnevo.pelvorix.desktop.internal.IPersistable, Serializable {
  /**
   * Stays null after the no-argument constructor until onStateChanged creates a default cap.
   */
  public NativeAdjustableArrowCap properties = (NativeAdjustableArrowCap) null;
  private static final long serialVersionUID = -703427278;

  public SerializableArrowCap() {
  }

  /** The chart's binary stores persist IPersistable objects: the cap goes through onStateChanged as with a host. */
  public void persist(com.belnevo.sfxnet.System.Boolean storing, com.belnevo.pelvorix.desktop.internal.PersistenceContext context) { StateListener.super.persist(storing, context); }

  public SerializableArrowCap(final NativeAdjustableArrowCap arrowCap) {
    properties = arrowCap;
  }

  /**
   * readingState is not read here, so the same sequence of entries runs whatever its value. The
   * boolean that each tryWrite call returns is copied and discarded.
   */
  public void onStateChanged(final com.belnevo.sfxnet.System.Boolean readingState, final PersistenceHost persistenceHost) {
    if (NativeAdjustableArrowCap.refEquals(properties, (NativeAdjustableArrowCap) null).mValue) {
      // Fallback cap built from 5, 5 and true; the 5s match the Height and Width defaults used
      // below.
      properties = new NativeAdjustableArrowCap(new com.belnevo.sfxnet.System.Single(5.0F), new com.belnevo.sfxnet.System.Single(5.0F), new com.belnevo.sfxnet.System.Boolean(true));
    }

    // readEnum takes the entry name, the current value and the default, and its result is cast
    // back and set on the cap. BaseCap defaults to Triangle.
    properties.setBaseCap((LineCap.Underlying) persistenceHost.readEnum(new com.belnevo.sfxnet.System.String("BaseCap"), properties.getBaseCap().copy(), LineCap.Triangle.mUnderlyingValue.copy()));
    com.belnevo.sfxnet.System.Single single = properties.getBaseInset().copy();
    // The value goes in through the entry and comes back out through its first field, so whatever
    // the host leaves there is what the cap receives. BaseInset defaults to 1.
    final PersistenceHost.SingleEntry baseInsetEntry = new PersistenceHost.SingleEntry(new com.belnevo.sfxnet.System.String("BaseInset"), single, new com.belnevo.sfxnet.System.Single(1.0F));
    persistenceHost.tryWriteSingle(baseInsetEntry).copyBoolean();
    single.setSingle(baseInsetEntry.first);
    properties.setBaseInset(single);
    com.belnevo.sfxnet.System.Boolean fileldBoolean = properties.isFilled().copy();
    // Filled uses a StringEntry carrying a Boolean, which is read back through its enabled field;
    // the default is true.
    final PersistenceHost.StringEntry filledEntry = new PersistenceHost.StringEntry(new com.belnevo.sfxnet.System.String("Filled"), fileldBoolean, new com.belnevo.sfxnet.System.Boolean(true));
    persistenceHost.tryWriteString(filledEntry).copyBoolean();
    fileldBoolean.setBoolean(filledEntry.enabled);
    properties.setFilled(fileldBoolean);
    // Height and Width both default to 5, MiddleInset to 0 and WidthScale to 1, each following the
    // same entry round trip as BaseInset.
    com.belnevo.sfxnet.System.Single heightSingle = properties.getHeight().copy();
    final PersistenceHost.SingleEntry heightEntry = new PersistenceHost.SingleEntry(new com.belnevo.sfxnet.System.String("Height"), heightSingle, new com.belnevo.sfxnet.System.Single(5.0F));
    persistenceHost.tryWriteSingle(heightEntry).copyBoolean();
    heightSingle.setSingle(heightEntry.first);
    properties.setHeight(heightSingle);
    com.belnevo.sfxnet.System.Single widthSingle = properties.getWidth().copy();
    final PersistenceHost.SingleEntry widthEntry = new PersistenceHost.SingleEntry(new com.belnevo.sfxnet.System.String("Width"), widthSingle, new com.belnevo.sfxnet.System.Single(5.0F));
    persistenceHost.tryWriteSingle(widthEntry).copyBoolean();
    widthSingle.setSingle(widthEntry.first);
    properties.setWidth(widthSingle);

    com.belnevo.sfxnet.System.Single middleInset = properties.getMiddleInset().copy();
    final PersistenceHost.SingleEntry middleInsetEntry = new PersistenceHost.SingleEntry(new com.belnevo.sfxnet.System.String("MiddleInset"), middleInset, new com.belnevo.sfxnet.System.Single(0.0F));
    persistenceHost.tryWriteSingle(middleInsetEntry).copyBoolean();
    middleInset.setSingle(middleInsetEntry.first);
    properties.setMiddleInset(middleInset);
    // StrokeJoin defaults to Miter.
    properties.setStrokeJoin((LineJoin.Underlying)persistenceHost.readEnum(new com.belnevo.sfxnet.System.String("StrokeJoin"), properties.getStrokeJoin().copy(), LineJoin.Miter.mUnderlyingValue.copy()));
      com.belnevo.sfxnet.System.Single widthScale = properties.getWidthScale().copy();
    final PersistenceHost.SingleEntry widthScaleEntry = new PersistenceHost.SingleEntry(new com.belnevo.sfxnet.System.String("WidthScale"), widthScale, new com.belnevo.sfxnet.System.Single(1.0F));
    persistenceHost.tryWriteSingle(widthScaleEntry).copyBoolean();
    widthScale.setSingle(widthScaleEntry.first);
    properties.setWidthScale(widthScale);
  }

  @Override
  public com.belnevo.sfxnet.System.Object assignFrom(final com.belnevo.sfxnet.System.Object obj) {
    // The cast rejects any other type with ClassCastException before the base state is copied.
    super.assignFrom((SerializableArrowCap) obj);
    // The NativeAdjustableArrowCap reference is shared, not copied, so changes made through either holder are seen
    // by both.
    this.properties = ((SerializableArrowCap) obj).properties;
    return this;
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WinForms_Annotation();
  }

  /**
   * Writes a zero version byte, then the cap. The cap type must itself be serializable or
   * writeObject fails with NotSerializableException; a null cap is written as null.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    out.write(0);
    out.writeObject(properties);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    // Reads in the same order as writeObject writes; the version byte is not checked.
    int version = in.readByte();
    properties = (NativeAdjustableArrowCap) in.readObject();
  }
}
