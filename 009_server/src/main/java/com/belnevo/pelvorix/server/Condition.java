package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Forwards every property to an internal Condition, which keeps them as Java primitives and
 * ints.
 */
public class Condition {
  public double getFrom() {
    return underlying.getFrom();
  }

  public void setFrom(double value) {
    underlying.setFrom(value);
  }

  public boolean isFromOpen() {
    return underlying.getFromOpen();
  }

  public void setFromOpen(boolean value) {
    underlying.setFromOpen(value);
  }

  public double getTo() {
    return underlying.getTo();
  }

  public void setTo(double value) {
    underlying.setTo(value);
  }

  public boolean isToOpen() {
    return underlying.getToOpen();
  }

  public void setToOpen(boolean value) {
    underlying.setToOpen(value);
  }

  public boolean isInverse() {
    return underlying.getInverse();
  }

  public void setInverse(boolean value) {
    underlying.setInverse(value);
  }

  public boolean isActive() {
    return underlying.getActive();
  }

  public void setActive(boolean value) {
    underlying.setActive(value);
  }

  public DataElement getDataElement() {
    // Maps the internal int back to the matching public DataElement constant.
    return DataElement.getEnumValue(underlying.getDataSource());
  }

  public void setDataElement(DataElement value) {
    // The internal setter takes the raw value, so the public constant is reduced
    // to it.
    underlying.setDataSource(DataElement.getUnderlyingValue(value));
  }

  @Override
  public String toString() {
    return com.belnevo.sfxnet.System.String.toJavaString(underlying.toNetString());
  }

  public boolean evaluate(double value) {
    // The test itself is done by the internal
    // Condition.
    return underlying.matches(value);
  }

  static {
    Resolver.init();
  }

  public Condition(com.belnevo.pelvorix.server.internal.Condition value) {
    underlying = value;
    internalCondition = value;
  }

  protected com.belnevo.pelvorix.server.internal.Condition underlying = (com.belnevo.pelvorix.server.internal.Condition) null;
  /** The same internal object under the name the version-8 subclasses (RangeCondition, …) read. */
  protected com.belnevo.pelvorix.server.internal.Condition internalCondition = (com.belnevo.pelvorix.server.internal.Condition) null;

  /**
   * Creates a fresh internal Condition, so each default-constructed wrapper owns separate state.
   */
  public Condition() {
    this(new com.belnevo.pelvorix.server.internal.Condition());
  }

  @Override
  public boolean equals(Object obj) {
    // A null or non-Condition argument gives false. Otherwise the internal objects' netEquals
    // decides.
    Condition value = (obj instanceof Condition) ? ((Condition) obj) : ((Condition) null);
    if (null == value) return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
    return com.belnevo.sfxnet.System.Boolean.toBoolean(underlying.netEquals(value.underlying));
  }

  @Override
  public int hashCode() {
    return underlying.hashCode();
  }

  // Maps between the public wrapper and the internal object.
  public static class Resolver {
    public static void init() {
      TypeRegistry.register(Condition.class, com.belnevo.pelvorix.server.internal.Condition.class);
    }

    static public java.lang.Object getNETObject(java.lang.Object value) {
      if (null == value) return null;
      if (value instanceof Condition)
        return ((Condition) value).underlying;
      else throw new IllegalArgumentException();
    }

    /**
     * The wrapper keeps the given reference, so changes made through any wrapper of one internal
     * object reach the same state.
     */
    static public java.lang.Object getAPIObject(java.lang.Object value) {
      if (null == value) return null;
      if (value instanceof com.belnevo.pelvorix.server.internal.Condition)
        return new Condition((com.belnevo.pelvorix.server.internal.Condition) value);
      else throw new IllegalArgumentException();
    }
  }
}
