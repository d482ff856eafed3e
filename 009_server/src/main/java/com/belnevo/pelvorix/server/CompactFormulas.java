/*
 * Exposes the internal aggregation formulas (min, max, average, first, last, high-low-close,
 * open-high-low-close) as public CompactFormulaListener objects. Each static getter returns its
 * stored listener if one is set. Otherwise it gets a ValueFunctionInvoker from the matching
 * internal factory method and wraps it in a private handler class. A handler call converts the
 * public IDataArray to the internal DoubleData through IDataArray.Resolver, passes the three
 * indexes to the evaluator and returns its double. Instances wrap an internal CompactFormulas
 * object, and the nested Resolver registers and converts between the wrapper and internal types.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.DoubleData;
import com.belnevo.pelvorix.server.internal.ReflectedMethod;
import com.belnevo.pelvorix.server.internal.ValueFunctionInvoker;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class CompactFormulas {
  /**
   * Instance accessor that reads the static minListener, so every CompactFormulas instance sees
   * the same value.
   */
  protected CompactFormulaListener getMinListener() {
    return minListener;
  }

  /**
   * getMin returns this listener when it is non-null; it starts null, and getMin does not store
   * what it builds.
   */
  private static CompactFormulaListener minListener = (CompactFormulaListener) null;

  // Adapts an internal formula method to the public listener interface.
  private static class HandlerOf_Min implements CompactFormulaListener {
    /**
     * Keeps the given invoker without a null check; getMin only passes an evaluator that got past
     * its null test.
     */
    public HandlerOf_Min(ValueFunctionInvoker delegateApiValueHandler) {
      evaluator = delegateApiValueHandler;
    }

    private ValueFunctionInvoker evaluator = (ValueFunctionInvoker) null;

    /**
     * Unwraps the data array to its internal DoubleData and passes the three indexes in the
     * order data, base, count, index. A resolver result that is not a DoubleData fails the cast
     * with ClassCastException.
     */
    public double compactFormulaHandler(IDataArray dataArray, int baseIndex, int seriesCount, int seriesIndex) {
      return evaluator.evaluate((DoubleData) IDataArray.Resolver.getNETObject(dataArray), baseIndex, seriesCount, seriesIndex);
    }
  }

  /**
   * Returns the stored listener if there is one; otherwise asks the internal factory for the min
   * evaluator and wraps it. The result can be null, so callers must check it before calling
   * compactFormulaHandler.
   */
  public static CompactFormulaListener getMin() {
    // isNotEqual returns a wrapper whose mValue field holds the boolean result of the test.
    if (ReflectedMethod.isNotEqual(minListener, (CompactFormulaListener) null).mValue) return minListener;
    ValueFunctionInvoker evaluator = com.belnevo.pelvorix.server.internal.CompactFormulas.createMinFormula();
    // When the factory result compares equal to null, the getter returns a null listener rather
    // than a handler around a null evaluator.
    if (ReflectedMethod.isEqual(evaluator, (ReflectedMethod) null).mValue) return (CompactFormulaListener) null;
    // The new handler is not kept in minListener, so two calls return two distinct handler
    // objects.
    return new HandlerOf_Min(evaluator);
  }

  /**
   * Reads the shared static field in the same way as getMinListener, but for the max listener.
   */
  protected CompactFormulaListener getMaxListener() {
    return maxListener;
  }

  private static CompactFormulaListener maxListener = (CompactFormulaListener) null;

  /**
   * Same adapter shape as HandlerOf_Min, bound to the max evaluator.
   */
  private static class HandlerOf_Max implements CompactFormulaListener {
    public HandlerOf_Max(ValueFunctionInvoker delegateApiValueHandler) {
      evaluator = delegateApiValueHandler;
    }

    private ValueFunctionInvoker evaluator = (ValueFunctionInvoker) null;

    /**
     * Converts to DoubleData and forwards the indexes unchanged, as HandlerOf_Min does.
     */
    public double compactFormulaHandler(IDataArray dataArray, int baseIndex, int seriesCount, int seriesIndex) {
      return evaluator.evaluate((DoubleData) IDataArray.Resolver.getNETObject(dataArray), baseIndex, seriesCount, seriesIndex);
    }
  }

  /**
   * Same lookup, null test and wrapping as getMin, using createMaxFormula.
   */
  public static CompactFormulaListener getMax() {
    if (ReflectedMethod.isNotEqual(maxListener, (CompactFormulaListener) null).mValue) return maxListener;
    ValueFunctionInvoker evaluator = com.belnevo.pelvorix.server.internal.CompactFormulas.createMaxFormula();
    if (ReflectedMethod.isEqual(evaluator, (ReflectedMethod) null).mValue) return (CompactFormulaListener) null;
    return new HandlerOf_Max(evaluator);
  }

  protected CompactFormulaListener getAverageListener() {
    return averageListener;
  }

  private static CompactFormulaListener averageListener = (CompactFormulaListener) null;

  private static class HandlerOf_Average implements CompactFormulaListener {
    public HandlerOf_Average(ValueFunctionInvoker delegateApiValueHandler) {
      evaluator = delegateApiValueHandler;
    }

    private ValueFunctionInvoker evaluator = (ValueFunctionInvoker) null;

    public double compactFormulaHandler(IDataArray dataArray, int baseIndex, int seriesCount, int seriesIndex) {
      return evaluator.evaluate((DoubleData) IDataArray.Resolver.getNETObject(dataArray), baseIndex, seriesCount, seriesIndex);
    }
  }

  /**
   * Same pattern as getMin, with createAverageFormula as the factory.
   */
  public static CompactFormulaListener getAverage() {
    if (ReflectedMethod.isNotEqual(averageListener, (CompactFormulaListener) null).mValue) return averageListener;
    ValueFunctionInvoker evaluator = com.belnevo.pelvorix.server.internal.CompactFormulas.createAverageFormula();
    if (ReflectedMethod.isEqual(evaluator, (ReflectedMethod) null).mValue) return (CompactFormulaListener) null;
    return new HandlerOf_Average(evaluator);
  }

  protected CompactFormulaListener getFirstListener() {
    return firstListener;
  }

  private static CompactFormulaListener firstListener = (CompactFormulaListener) null;

  private static class HandlerOf_First implements CompactFormulaListener {
    public HandlerOf_First(ValueFunctionInvoker delegateApiValueHandler) {
      evaluator = delegateApiValueHandler;
    }

    private ValueFunctionInvoker evaluator = (ValueFunctionInvoker) null;

    public double compactFormulaHandler(IDataArray dataArray, int baseIndex, int seriesCount, int seriesIndex) {
      return evaluator.evaluate((DoubleData) IDataArray.Resolver.getNETObject(dataArray), baseIndex, seriesCount, seriesIndex);
    }
  }

  /**
   * Same pattern as getMin, with createFirstFormula as the factory.
   */
  public static CompactFormulaListener getFirst() {
    if (ReflectedMethod.isNotEqual(firstListener, (CompactFormulaListener) null).mValue) return firstListener;
    ValueFunctionInvoker evaluator = com.belnevo.pelvorix.server.internal.CompactFormulas.createFirstFormula();
    if (ReflectedMethod.isEqual(evaluator, (ReflectedMethod) null).mValue) return (CompactFormulaListener) null;
    return new HandlerOf_First(evaluator);
  }

  protected CompactFormulaListener getLastListener() {
    return lastListener;
  }

  private static CompactFormulaListener lastListener = (CompactFormulaListener) null;

  private static class HandlerOf_Last implements CompactFormulaListener {
    public HandlerOf_Last(ValueFunctionInvoker delegateApiValueHandler) {
      evaluator = delegateApiValueHandler;
    }

    private ValueFunctionInvoker evaluator = (ValueFunctionInvoker) null;

    public double compactFormulaHandler(IDataArray dataArray, int baseIndex, int seriesCount, int seriesIndex) {
      return evaluator.evaluate((DoubleData) IDataArray.Resolver.getNETObject(dataArray), baseIndex, seriesCount, seriesIndex);
    }
  }

  /**
   * Same pattern as getMin, with createLastFormula as the factory.
   */
  public static CompactFormulaListener getLast() {
    if (ReflectedMethod.isNotEqual(lastListener, (CompactFormulaListener) null).mValue) return lastListener;
    ValueFunctionInvoker evaluator = com.belnevo.pelvorix.server.internal.CompactFormulas.createLastFormula();
    if (ReflectedMethod.isEqual(evaluator, (ReflectedMethod) null).mValue) return (CompactFormulaListener) null;
    return new HandlerOf_Last(evaluator);
  }

  protected CompactFormulaListener getHiLowCloseListener() {
    return hiLowCloseListener;
  }

  private static CompactFormulaListener hiLowCloseListener = (CompactFormulaListener) null;

  private static class HandlerOf_HiLowClose implements CompactFormulaListener {
    public HandlerOf_HiLowClose(ValueFunctionInvoker delegateApiValueHandler) {
      evaluator = delegateApiValueHandler;
    }

    private ValueFunctionInvoker evaluator = (ValueFunctionInvoker) null;

    public double compactFormulaHandler(IDataArray dataArray, int baseIndex, int seriesCount, int seriesIndex) {
      return evaluator.evaluate((DoubleData) IDataArray.Resolver.getNETObject(dataArray), baseIndex, seriesCount, seriesIndex);
    }
  }

  /**
   * Same pattern as getMin, with createHighLowCloseFormula as the factory.
   */
  public static CompactFormulaListener getHiLowClose() {
    if (ReflectedMethod.isNotEqual(hiLowCloseListener, (CompactFormulaListener) null).mValue) return hiLowCloseListener;
    ValueFunctionInvoker evaluator = com.belnevo.pelvorix.server.internal.CompactFormulas.createHighLowCloseFormula();
    if (ReflectedMethod.isEqual(evaluator, (ReflectedMethod) null).mValue) return (CompactFormulaListener) null;
    return new HandlerOf_HiLowClose(evaluator);
  }

  protected CompactFormulaListener getOpenHiLowCloseListener() {
    return openHiLowCloseListener;
  }

  private static CompactFormulaListener openHiLowCloseListener = (CompactFormulaListener) null;

  private static class HandlerOf_OpenHiLowClose implements CompactFormulaListener {
    public HandlerOf_OpenHiLowClose(ValueFunctionInvoker delegateApiValueHandler) {
      evaluator = delegateApiValueHandler;
    }

    private ValueFunctionInvoker evaluator = (ValueFunctionInvoker) null;

    public double compactFormulaHandler(IDataArray dataArray, int baseIndex, int seriesCount, int seriesIndex) {
      return evaluator.evaluate((DoubleData) IDataArray.Resolver.getNETObject(dataArray), baseIndex, seriesCount, seriesIndex);
    }
  }

  /**
   * Same pattern as getMin, with createOpenHighLowCloseFormula as the factory.
   */
  public static CompactFormulaListener getOpenHiLowClose() {
    if (ReflectedMethod.isNotEqual(openHiLowCloseListener, (CompactFormulaListener) null).mValue) return openHiLowCloseListener;
    ValueFunctionInvoker evaluator = com.belnevo.pelvorix.server.internal.CompactFormulas.createOpenHighLowCloseFormula();
    if (ReflectedMethod.isEqual(evaluator, (ReflectedMethod) null).mValue) return (CompactFormulaListener) null;
    return new HandlerOf_OpenHiLowClose(evaluator);
  }

  static {
    // Registers the wrapper-to-internal type pair with TypeRegistry when the class is first
    // initialized, which happens before any constructor or static getter here runs.
    Resolver.init();
  }

  /**
   * Stores the given internal object as is; if it is null, toString and equals throw
   * NullPointerException when they dereference it.
   */
  public CompactFormulas(com.belnevo.pelvorix.server.internal.CompactFormulas value) {
    underlying = value;
  }

  protected com.belnevo.pelvorix.server.internal.CompactFormulas underlying = (com.belnevo.pelvorix.server.internal.CompactFormulas) null;

  @Override
  public String toString() {
    // Takes the text from the internal object's toNetString and converts it from the platform
    // string type to a Java String.
    return com.belnevo.sfxnet.System.String.toJavaString(underlying.toNetString());
  }

  @Override
  public boolean equals(Object obj) {
    CompactFormulas value = (obj instanceof CompactFormulas) ? ((CompactFormulas) obj) : ((CompactFormulas) null);
    // Any argument that is not a CompactFormulas, including null, gives false here.
    if (null == value) return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
    // The internal objects' netEquals decides equality, so two distinct wrappers can be equal.
    return com.belnevo.sfxnet.System.Boolean.toBoolean(underlying.netEquals(value.underlying));
  }

  // Maps between the public wrapper and the internal object.
  public static class Resolver {
    public static void init() {
      TypeRegistry.register(CompactFormulas.class, com.belnevo.pelvorix.server.internal.CompactFormulas.class);
    }

    /**
     * Returns the wrapped internal object for a wrapper and null for null, and throws
     * IllegalArgumentException for any other type.
     */
    static public java.lang.Object getNETObject(java.lang.Object value) {
      if (null == value) return null;
      if (value instanceof CompactFormulas)
        return ((CompactFormulas) value).underlying;
      else throw new IllegalArgumentException();
    }

    /**
     * Builds a new wrapper on each call, so converting the same internal object twice gives two
     * distinct wrappers that share one internal object.
     */
    static public java.lang.Object getAPIObject(java.lang.Object value) {
      if (null == value) return null;
      if (value instanceof com.belnevo.pelvorix.server.internal.CompactFormulas)
        return new CompactFormulas((com.belnevo.pelvorix.server.internal.CompactFormulas) value);
      else throw new IllegalArgumentException();
    }
  }
}
