/*
 * Presents an interactive stripe study as a public object that forwards color, stripe type,
 * display text and equality to the internal StudyStripe in this.underlying. Enum values cross the
 * boundary as int codes. StudyType and StripeType become codes wrapped in internal Underlying
 * objects, and a returned Underlying is mapped back through StripeType.getEnumValue. Class
 * initialization registers the wrapper and internal pair with TypeRegistry through Resolver, which
 * also converts between the two forms.
 */
package com.belnevo.pelvorix.server.statistical;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;

/**
 * A stripe study.
 */
public final class StudyStripe extends StudyInteractive implements IStudy {

  /**
   * Gets the color of the stripe.
   *
   * @return {@code Color}
   */
  @Override
  public Color getColor() {
    return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.server.internal.Statistical.StudyStripe) this.underlying).getBorderColor());
  }

  /**
   * Sets the color of the stripe.
   *
   * @param value {@code Color}
   */
  public void setColor(Color value) {
    ((com.belnevo.pelvorix.server.internal.Statistical.StudyStripe) this.underlying).setColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
  }

  /**
   * The stripe type.
   *
   * @return {@link StripeType}
   */
  public StripeType getType() {
    // A null internal stripe type is passed through as null; otherwise, its raw mValue code is
    // looked up in StripeType.
    com.belnevo.pelvorix.server.internal.Statistical.StripeType.Underlying v = ((com.belnevo.pelvorix.server.internal.Statistical.StudyStripe) this.underlying).getStripeType();
    if (v == null)
      return null;
    return StripeType.getEnumValue(v.mValue);
  }

  /**
   * The stripe type.
   *
   * @param value {@link StripeType}
   */
  public void setType(StripeType value) {
    // A value that areEqual finds equal to null is refused with IllegalArgumentException before
    // the internal object is touched. Any other value is stored as a new Underlying built from its
    // int code.
    if (com.belnevo.pelvorix.server.internal.Statistical.StripeType.Underlying.areEqual(value, (com.belnevo.pelvorix.server.internal.Statistical.StripeType.Underlying) null).mValue)
      throw new IllegalArgumentException();

    ((com.belnevo.pelvorix.server.internal.Statistical.StudyStripe) this.underlying).setStripeType(new com.belnevo.pelvorix.server.internal.Statistical.StripeType.Underlying(StripeType.getUnderlyingValue(value)));
  }

  /**
   * Converts both enums to int codes and wraps each in its Underlying, with sourceSeries boxed as
   * Int32, to build the internal stripe. A null sType fails with NullPointerException inside
   * StudyType.getUnderlyingValue, which reads its field directly.
   */
  public StudyStripe(StudyType sType, int sourceSeries, StripeType stripeType) {
    this(new com.belnevo.pelvorix.server.internal.Statistical.StudyStripe(new com.belnevo.pelvorix.server.internal.Statistical.StudyType.Underlying(StudyType.getUnderlyingValue(sType)), Int32.fromInteger(Integer.valueOf(sourceSeries)), new com.belnevo.pelvorix.server.internal.Statistical.StripeType.Underlying(StripeType.getUnderlyingValue(stripeType))));
  }

  static {
    // Registers the type pair when the class is first initialized, ahead of any Resolver
    // conversion involving StudyStripe.
    Resolver.init();
  }

  /**
   * Wraps an existing internal stripe; getAPIObject relies on this constructor.
   */
  public StudyStripe(com.belnevo.pelvorix.server.internal.Statistical.StudyStripe target) {
    super(target);
  }

    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.Statistical.StudyStripe) this.underlying).toDisplayString());
    }

    @Override
    public boolean equals(Object obj) {
        // Null and foreign types give false; otherwise, the internal isEqualTo compares the two
        // underlying stripes.
        StudyStripe value = obj instanceof StudyStripe ? (StudyStripe) obj : null;
        if (value == null) {
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        }
        return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.server.internal.Statistical.StudyStripe) this.underlying).isEqualTo(value.underlying));
    }

    /**
     * Internal helper.
     * @exclude
     */
  public static class Resolver {

    // Registers the mapping between this class and its internal counterpart.
    public static void init() {
      TypeRegistry.register(StudyStripe.class, com.belnevo.pelvorix.server.internal.Statistical.StudyStripe.class);
    }

    /**
     * @exclude
     */
    public static Object getNETObject(Object obj) {
      // Returns the wrapped internal stripe. Null stays null, and any other argument type raises
      // IllegalArgumentException.
      if (obj == null)
        return null;
      if (obj instanceof StudyStripe)
        return (com.belnevo.pelvorix.server.internal.Statistical.StudyStripe) ((StudyStripe) obj).underlying;

      throw new IllegalArgumentException();
    }

    /**
     * @exclude
     */
    public static Object getAPIObject(Object obj) {
      // Wraps an internal stripe in a new public object each time. Null stays null, and other
      // types raise IllegalArgumentException.
      if (obj == null)
        return null;
      if (obj instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyStripe)
        return new StudyStripe((com.belnevo.pelvorix.server.internal.Statistical.StudyStripe) obj);

      throw new IllegalArgumentException();
    }
  }
}
