/*
 * Holds three style references, a fill ResourceSet plus the lineStyle and markerStyle objects,
 * with field-wise equality and a hash built from the same fields. There are two kinds of copying:
 * assignFrom and the copy override take the source's references into this instance, while
 * duplicate and typedCopy return a memberwiseClone. createArray fills a new array with default
 * instances. Serialization writes a zero byte followed by the three fields.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.lc;
import com.belnevo.sfxnet.internal.mu;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class CompositeStyleState extends com.belnevo.sfxnet.internal.gk implements Serializable
{
	public com.belnevo.sfxnet.internal.ResourceSet fillStyle = (com.belnevo.sfxnet.internal.ResourceSet) null;
  public mu lineStyle = (mu) null;
  public lc markerStyle = (lc) null;
  private static final long serialVersionUID = -27050362L;

  public CompositeStyleState()
  {
    super();
    // init has an empty body, so a new instance keeps all three styles null.
    init();
  }

  @Override
  public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object source)
  {
    super.a((CompositeStyleState) source);
    this.fillStyle = ((CompositeStyleState)source).fillStyle;
    this.lineStyle = ((CompositeStyleState)source).lineStyle;
    this.markerStyle = ((CompositeStyleState)source).markerStyle;
    return this;
  }

  public CompositeStyleState assignFrom(CompositeStyleState source)
  {
    // Goes through the copy override, so the result is this same instance, now holding the
    // source's three references.
    return (CompositeStyleState)a((com.belnevo.sfxnet.System.Object) source);
  }

  public CompositeStyleState duplicate()
  {
    return (CompositeStyleState) memberwiseClone();
  }

  public static CompositeStyleState[] createArray(Int32 count)
  {
    // Every slot gets its own new instance, so a count of 3 gives three distinct objects rather
    // than nulls, and a count of 0 gives an empty array.
    CompositeStyleState[] result = new CompositeStyleState[count.mValue];
    Int32 index = new Int32(0);
    while (Int32.less(index, count).mValue)
    {
    result[index.mValue] = new CompositeStyleState();
    Int32.increment(index);
    }
    return result;
  }

  protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object rightSide)
  {
    // Null or a different type compares unequal; otherwise the styles are compared with
    // equalsBoxed in the order fill, line, marker, stopping at the first mismatch.
    if (com.belnevo.sfxnet.System.Object.equal(rightSide, (com.belnevo.sfxnet.System.Object) null).mValue)
      return new com.belnevo.sfxnet.System.Boolean(false);
    if (com.belnevo.sfxnet.System.Boolean.negate(new com.belnevo.sfxnet.System.Boolean(rightSide instanceof CompositeStyleState)).mValue)
      return new com.belnevo.sfxnet.System.Boolean(false);
    if (com.belnevo.sfxnet.System.Boolean.negate(this.fillStyle.equalsBoxed(((CompositeStyleState)rightSide).fillStyle)).mValue)
      return new com.belnevo.sfxnet.System.Boolean(false);
    if (com.belnevo.sfxnet.System.Boolean.negate(this.lineStyle.equalsBoxed(((CompositeStyleState)rightSide).lineStyle)).mValue)
      return new com.belnevo.sfxnet.System.Boolean(false);
    if (com.belnevo.sfxnet.System.Boolean.negate(this.markerStyle.equalsBoxed(((CompositeStyleState)rightSide).markerStyle)).mValue)
      return new com.belnevo.sfxnet.System.Boolean(false);
    else
      return new com.belnevo.sfxnet.System.Boolean(true);
  }

  protected Int32 computeHash()
  {
    // Starts from zero and folds in the hash of each field that valueEquals compares, in the same
    // order.
    Int32 result = new Int32(0);
    Int32.combine(result, this.fillStyle.getHashCodeValue());
    Int32.combine(result, this.lineStyle.getHashCodeValue());
    Int32.combine(result, this.markerStyle.getHashCodeValue());
    return result;
  }

  public void init()
  {
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }

  private void writeObject(ObjectOutputStream out) throws IOException
  {
    // The zero byte is paired with the readByte in readObject, and the field order must match the
    // order in which they are read.
    out.write(0);
    out.writeObject(fillStyle);
    out.writeObject(lineStyle);
    out.writeObject(markerStyle);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    in.readByte();
    fillStyle = (com.belnevo.sfxnet.internal.ResourceSet)(com.belnevo.sfxnet.internal.ResourceSet) in.readObject();
    lineStyle = (mu)(mu) in.readObject();
    markerStyle = (lc)(lc) in.readObject();
  }

  public com.belnevo.sfxnet.internal.gk typedCopy()
  {
    return duplicate();
  }
}
