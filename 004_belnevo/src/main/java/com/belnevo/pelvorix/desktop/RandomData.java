/*
 * Wraps an internal RandomData and exposes a string, two integers, a style flag set and a scale
 * factor as Java properties. It also forwards update and reset to the internal object. Property
 * names differ from the internal ones: file is the internal description, series the minimum,
 * points the maximum and compactedBy the scale. Style flags are an EnumSet on the Java side and an
 * integer bit mask on the internal side, and RandomDataStyles converts in both directions.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.EnumSet;

public class RandomData implements Serializable {
    public RandomData() {
        this(new com.belnevo.pelvorix.desktop.internal.RandomData());
    }

    public java.lang.String getFile() {
        return (com.belnevo.sfxnet.System.String.toJava(underlying.getDescription()));
    }

    public void setFile(java.lang.String value) {
        underlying.setDescription(com.belnevo.sfxnet.System.String.fromJava(value));
    }

    public int getSeries() {
        return (Int32.toJava(underlying.getMinimum()));
    }

    public void setSeries(int value) {
        underlying.setMinimum(Int32.fromJava(value));
    }

    public int getPoints() {
        return (Int32.toJava(underlying.getMaximum()));
    }

    public void setPoints(int value) {
        underlying.setMaximum(Int32.fromJava(value));
    }

    /**
     * The internal mask is decoded flag by flag. For example, setStyle with {XVALUES, LABELS}
     * stores 0x1 | 0x8 = 0x9. Reading 0x9 back gives {NONE, XVALUES, LABELS}, because NONE's zero
     * value matches every mask.
     */
    public EnumSet<RandomDataStyles> getStyle() {
        return RandomDataStyles.getEnumSetValue(underlying.getStyles().mValue);
    }

    /**
     * A null set throws NullPointerException inside RandomDataStyles.getUnderlyingValue; an empty
     * set stores 0.
     */
    public void setStyle(EnumSet<RandomDataStyles> value) {
        underlying.setStyles(new com.belnevo.pelvorix.desktop.internal.RandomDataStyles.Underlying(RandomDataStyles.getUnderlyingValue(value)));
    }

    public double getCompactedBy() {
        return (com.belnevo.sfxnet.System.Double.toJava(underlying.getScale()));
    }

    public void setCompactedBy(double value) {
        underlying.setScale(com.belnevo.sfxnet.System.Double.fromJava(value));
    }

    protected com.belnevo.pelvorix.desktop.internal.RandomData underlying = ((com.belnevo.pelvorix.desktop.internal.RandomData)null);

    private static final long serialVersionUID = -340696841L;

    public RandomData(com.belnevo.pelvorix.desktop.internal.RandomData wrappedObject) {
        this.underlying =wrappedObject;
    }

      /**
       * Forwards to the internal invalidate; the wrapper itself holds nothing that needs
       * refreshing.
       */
      public void update()
    {
        underlying.invalidate();
    }

    @Override
    public java.lang.String toString() {
        return (com.belnevo.sfxnet.System.String.toJava(underlying.toNetString()));
    }

        /**
         * Forwards to the internal reset and touches no Java-side state.
         */
        public void reset()
    {
        underlying.reset();
    }

    @Override
    public boolean equals(Object obj) {
        RandomData typedObj = obj instanceof RandomData ? ((RandomData)obj) : ((RandomData)null);
        if (typedObj == null)
          return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        return com.belnevo.sfxnet.System.Boolean.toJava(underlying.netEquals(typedObj.underlying));
    }

  // Maps between this API wrapper and its internal counterpart
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(RandomData.class, com.belnevo.pelvorix.desktop.internal.RandomData.class);
    }
    public static Object getNETObject(Object obj)
    {
      if(obj==null) return null;
      if(obj instanceof RandomData) return ((RandomData)obj).underlying;
    
      throw new java.lang.IllegalArgumentException();
    }
    public static Object getAPIObject(Object obj)
    {
      if(obj==null) return (RandomData)null;
      if(obj instanceof com.belnevo.pelvorix.desktop.internal.RandomData) return new RandomData((com.belnevo.pelvorix.desktop.internal.RandomData)obj);
    
      throw new java.lang.IllegalArgumentException();
    }
  }

  static
  {
    Resolver.init();
  }
  
  /**
   * Only the internal object is written, so it must itself be serializable.
   */
  private void writeObject(ObjectOutputStream oos) throws IOException
  {
    oos.writeObject(underlying);
  }
  
  /**
   * Deserialization skips this class's constructors, so on that path underlying is set only by
   * this read.
   */
  private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
  {
    underlying = (com.belnevo.pelvorix.desktop.internal.RandomData)ois.readObject();
  }
}
