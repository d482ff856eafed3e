/*
 * Margin value that adds named-key persistence to an InsetsConverter, reading and writing its four
 * sides as Left, Right, Top and Bottom integers; read and write are the IPersistable entry points
 * and delegate to loadFrom and saveTo.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.sfxnet.internal.InsetsConverter;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class MyMargins extends InsetsConverter
  implements IPersistable
{
  /**
   * Copies the four sides of an existing InsetsConverter; a null argument throws
   * NullPointerException.
   */
  public MyMargins(InsetsConverter margins)
  {
    super(margins.getLeft(), margins.getTop(), margins.getRight(), margins.getBottom());
  }

  public MyMargins(int left, int top, int right, int bottom) {
    super(left, top, right, bottom);
  }

  /**
   * Unwraps each boxed Int32 through mValue and delegates to the int constructor.
   */
  public MyMargins(com.belnevo.sfxnet.System.Int32 left, com.belnevo.sfxnet.System.Int32 top, com.belnevo.sfxnet.System.Int32 right, com.belnevo.sfxnet.System.Int32 bottom) { this(left.mValue, top.mValue, right.mValue, bottom.mValue); }

  public void read(IPersistReader reader) { loadFrom(reader); }

  public void write(IPersistWriter writer) { saveTo(writer); }

  public void loadFrom(IPersistReader reader)
  {
    int val = super.getLeft();
    IPersistReader.IntProperty property = new IPersistReader.IntProperty("Left", val);
    // A side is updated only when read reports success, so a key absent from the stream leaves
    // that side unchanged; the default handed to each later property is the value left by the
    // previous read.
    boolean res = reader.read(property);
    val = property.value;
    if (res) {
      super.setLeft(val);
    }
    property = new IPersistReader.IntProperty("Right", val);
    res = reader.read(property);
    val = property.value;
    if (res) {
      super.setRight(val);
    }
    property = new IPersistReader.IntProperty("Top", val);
    res = reader.read(property);
    val = property.value;
    if (res) {
      super.setTop(val);
    }
    property = new IPersistReader.IntProperty("Bottom", val);
    res = reader.read(property);
    val = property.value;
    if (res)
      super.setBottom(val);
  }

  public void saveTo(IPersistWriter writer)
  {
    writer.write("Left", super.getLeft());
    writer.write("Right", super.getRight());
    writer.write("Top", super.getTop());
    writer.write("Bottom", super.getBottom());
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_8();
  }
}
