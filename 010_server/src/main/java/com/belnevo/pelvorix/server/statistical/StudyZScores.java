/*
 * Exposes a z-scores study as a public wrapper. Its color, series, value text, display string and
 * equality all forward to the internal StudyZScores in this.underlying. The only constructor wraps
 * an existing internal object, so instances start from such an object, for example through
 * Resolver.getAPIObject. Class initialization registers the wrapper and internal pair with
 * TypeRegistry, and Resolver converts between the two forms.
 */
package com.belnevo.pelvorix.server.statistical;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;

/**
 * Calculates the z-scores of a series.
 */
public final class StudyZScores extends StudyInteractive implements IStudy {

  /**
   * Gets the color of the study.
   *
   * @return {@code Color}
   */
  @Override
  public Color getColor() {
    return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.server.internal.Statistical.StudyZScores) this.underlying).getBorderColor());
  }

  /**
   * Sets the color of the study.
   *
   * @param value {@code Color}
   */
  public void setColor(Color value) {
    ((com.belnevo.pelvorix.server.internal.Statistical.StudyZScores) this.underlying).setColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
  }

  /**
   * The series property is kept as the internal item index. Both accessors box or unbox it through
   * Int32 and do no range check here.
   */
  public int getSeries() {
    return Int32.toInt(((com.belnevo.pelvorix.server.internal.Statistical.StudyZScores) this.underlying).getItemIndex());
  }

  public void setSeries(int value) {
    ((com.belnevo.pelvorix.server.internal.Statistical.StudyZScores) this.underlying).setItemIndex(Int32.fromInteger(Integer.valueOf(value)));
  }

  /**
   * Gets the value text for the given series index.
   *
   * @param seriesIndex {@code int}
   * @return {@code String}
   */
  @Override
  public String getValue(int seriesIndex) {
    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.Statistical.StudyZScores) this.underlying).getSeriesName(Int32.fromInteger(Integer.valueOf(seriesIndex))));
  }

  static {
    // Registers the type pair once, when the class is initialized, before any Resolver conversion
    // for StudyZScores.
    Resolver.init();
  }

  /**
   * Wraps the given internal study; accessors cast this.underlying to the internal StudyZScores.
   */
  public StudyZScores(com.belnevo.pelvorix.server.internal.Statistical.StudyZScores target) {
    super(target);
  }

    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.Statistical.StudyZScores) this.underlying).toDisplayString());
    }

    @Override
    public boolean equals(Object obj) {
        // Null and non-StudyZScores arguments give false; otherwise, the internal isEqualTo
        // compares both underlying objects.
        StudyZScores value = obj instanceof StudyZScores ? (StudyZScores) obj : null;
        if (value == null) {
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        }
        return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.server.internal.Statistical.StudyZScores) this.underlying).isEqualTo(value.underlying));
    }

    /**
     * Internal helper.
     * @exclude
     */
  public static class Resolver {

    // Registers the mapping between this class and its internal counterpart.
    public static void init() {
      TypeRegistry.register(StudyZScores.class, com.belnevo.pelvorix.server.internal.Statistical.StudyZScores.class);
    }

    /**
     * @exclude
     */
    public static Object getNETObject(Object obj) {
      // Unwraps to the internal study. Null returns null, and any other type raises
      // IllegalArgumentException.
      if (obj == null)
        return null;
      if (obj instanceof StudyZScores)
        return (com.belnevo.pelvorix.server.internal.Statistical.StudyZScores) ((StudyZScores) obj).underlying;

      throw new IllegalArgumentException();
    }

    /**
     * @exclude
     */
    public static Object getAPIObject(Object obj) {
      // Creates a new wrapper per call around the internal study. Null returns null, and other
      // types raise IllegalArgumentException.
      if (obj == null)
        return null;
      if (obj instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyZScores)
        return new StudyZScores((com.belnevo.pelvorix.server.internal.Statistical.StudyZScores) obj);

      throw new IllegalArgumentException();
    }
  }
}
