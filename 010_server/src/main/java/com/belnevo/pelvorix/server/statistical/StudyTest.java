package com.belnevo.pelvorix.server.statistical;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * A statistics study that performs tests.
 */
public class StudyTest extends Study implements IStudy {

  /**
   * Gets the confidence rate.
   *
   * @return {@code int}
   */
  public int getConfidence() {
    // The confidence rate is held as an Int32 by the underlying study and unboxed here.
    return Int32.toInt(((com.belnevo.pelvorix.server.internal.Statistical.StudyTest) this.underlying).getConfidence());
  }

  /**
   * Sets the confidence rate.
   *
   * @param value {@code int}
   */
  public void setConfidence(int value) {
    ((com.belnevo.pelvorix.server.internal.Statistical.StudyTest) this.underlying).setConfidence(Int32.fromInteger(Integer.valueOf(value)));
  }

  /**
   * Whether the study's confidence rate is shown.
   *
   * @return {@code boolean}
   */
  public boolean isShowConfidence() {
    return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.server.internal.Statistical.StudyTest) this.underlying).getShowConfidence());
  }

  /**
   * Whether the study's confidence rate is shown.
   *
   * @param value {@code boolean}
   */
  public void setShowConfidence(boolean value) {
    ((com.belnevo.pelvorix.server.internal.Statistical.StudyTest) this.underlying).setShowConfidence(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
  }

  /**
   * Gets the value text for the given series index.
   *
   * @param seriesIndex {@code int}
   * @return {@code String}
   */
  @Override
  public String getValue(int seriesIndex) {
    // The value text is the underlying series name for that index.
    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.Statistical.StudyTest) this.underlying).getSeriesName(Int32.fromInteger(Integer.valueOf(seriesIndex))));
  }

  /**
   * A null sType throws NullPointerException while its value is read; confidence is passed through
   * unchanged.
   */
  public StudyTest(StudyType sType, int confidence) {
    this(new com.belnevo.pelvorix.server.internal.Statistical.StudyTest(new com.belnevo.pelvorix.server.internal.Statistical.StudyType.Underlying(StudyType.getUnderlyingValue(sType)), Int32.fromInteger(Integer.valueOf(confidence))));
  }

  static {
    // Registers the wrapper and internal type pair when this class initializes.
    Resolver.init();
  }

  public StudyTest(com.belnevo.pelvorix.server.internal.Statistical.StudyTest target) {
    super(target);
  }

    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.Statistical.StudyTest) this.underlying).toDisplayString());
    }

    @Override
    public boolean equals(Object obj) {
        // This class is not final, so subclass instances pass the type check and reach isEqualTo.
        StudyTest value = obj instanceof StudyTest ? (StudyTest) obj : null;
        if (value == null) {
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        }
        return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.server.internal.Statistical.StudyTest) this.underlying).isEqualTo(value.underlying));
    }

    /**
     * Internal helper.
     * @exclude
     */
  public static class Resolver {

    // Registers the mapping between this class and its internal counterpart.
    public static void init() {
      TypeRegistry.register(StudyTest.class, com.belnevo.pelvorix.server.internal.Statistical.StudyTest.class);
    }

    /**
     * @exclude
     */
    public static Object getNETObject(Object obj) {
      // Null maps to null; any other type throws IllegalArgumentException.
      if (obj == null)
        return null;
      // Returns the wrapped instance itself, shared with this wrapper.
      if (obj instanceof StudyTest)
        return (com.belnevo.pelvorix.server.internal.Statistical.StudyTest) ((StudyTest) obj).underlying;

      throw new IllegalArgumentException();
    }

    /**
     * @exclude
     */
    public static Object getAPIObject(Object obj) {
      if (obj == null)
        return null;
      // Each call builds a new wrapper around the given object.
      if (obj instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyTest)
        return new StudyTest((com.belnevo.pelvorix.server.internal.Statistical.StudyTest) obj);

      throw new IllegalArgumentException();
    }
  }
}
