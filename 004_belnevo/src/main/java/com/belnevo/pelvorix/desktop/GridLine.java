/*
 * Wraps an internal grid line held in the internalLine field inherited from Line, and forwards
 * visibility and tick-mark settings to it after casting that field to the internal GridLine type.
 * Values cross the boundary as sfxnet booleans and as integer tick-mark codes in Underlying
 * holders. The Resolver converts between wrapper and internal lines for classes such as Grids, and
 * serialization stores only the internal object.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class GridLine extends Line implements Serializable {
  /**
   * Each wrapper built this way gets a new internal line; Grids.setMajor or setMinor hands that
   * line on through Resolver.getNETObject.
   */
  public GridLine() {
    this(new com.belnevo.pelvorix.desktop.internal.GridLine());
  }

  public boolean isVisible() {
    return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.desktop.internal.GridLine)this.internalLine).getVisible());
  }

  public void setVisible(boolean value) {
    ((com.belnevo.pelvorix.desktop.internal.GridLine)this.internalLine).setVisible(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }

  public TickMark getTickMark() {
    // The internal tick mark's integer code is mapped back to the Java TickMark constant.
    return TickMark.getEnumValue(((com.belnevo.pelvorix.desktop.internal.GridLine)this.internalLine).getTickMark().mValue);
  }

  public void setTickMark(TickMark value) {
    ((com.belnevo.pelvorix.desktop.internal.GridLine)this.internalLine)
            .setTickMark(new com.belnevo.pelvorix.desktop.internal.TickMark.Underlying(TickMark.getUnderlyingValue(value)));
  }

  @Override
  public String toString() {
    return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.desktop.internal.GridLine)this.internalLine).toNetString());
  }

  public GridLine(com.belnevo.pelvorix.desktop.internal.GridLine internalGridLine) {
    super(internalGridLine);
  }

  @Override
  public boolean equals(Object value) {
    // Null or any non-GridLine argument gives false; otherwise the netEquals of the internal lines
    // decides.
    GridLine internalType = (value instanceof GridLine) ? (GridLine)value : null;
    if (internalType == null) {
      return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
    }

    return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.desktop.internal.GridLine)this.internalLine).netEquals(internalType.internalLine));
  }

  static
  {
    GridLine.Resolver.init();
  }

  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(GridLine.class, com.belnevo.pelvorix.desktop.internal.GridLine.class);
    }

    public static Object getNETObject(Object apiObject) {
      if (apiObject == null) {
        return null;
      }

      if (apiObject instanceof GridLine) {
        return (com.belnevo.pelvorix.desktop.internal.GridLine)((GridLine)apiObject).internalLine;
      }
      throw new IllegalArgumentException();
    }

    /**
     * Wraps the given internal line without copying it and builds a new wrapper on each call; null
     * maps to null and other types throw IllegalArgumentException.
     */
    public static Object getAPIObject(Object networkObject) {
      if (networkObject == null) {
        return null;
      }

      if (networkObject instanceof com.belnevo.pelvorix.desktop.internal.GridLine) {
        return new GridLine((com.belnevo.pelvorix.desktop.internal.GridLine)networkObject);
      }

      throw new IllegalArgumentException();
    }
  }

  private static final long serialVersionUID = 681880910L;

  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    // Only the internal line goes into the stream, and readObject restores it into internalLine.
    out.writeObject((com.belnevo.pelvorix.desktop.internal.GridLine)this.internalLine);
  }

  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    this.internalLine = ((com.belnevo.pelvorix.desktop.internal.GridLine)in.readObject());
  }
}
