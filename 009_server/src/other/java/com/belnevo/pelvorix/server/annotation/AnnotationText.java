package com.belnevo.pelvorix.server.annotation;

import com.belnevo.StringAlignment;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.awt.Font;

/**
 * The AnnotationText is an annotation object that displays text.
 */
public class AnnotationText extends AnnotationObject
{
  /**
   * Initializes a new instance of the AnnotationText class.
   */
  public AnnotationText()
  {
    // Creates a fresh internal text annotation, so every wrapper built this way owns its own
    // internal object.
    this(new com.belnevo.pelvorix.server.internal.Annotation.AnnotationText());
  }

  /**
   * Initializes a new instance of the AnnotationText class.
   *
   * @param  text
   *         The text of the annotation.
   */
  public AnnotationText(String text)
  {
    // The Java string is converted before it reaches the internal constructor; the internal object
    // keeps only the converted value.
    this(new com.belnevo.pelvorix.server.internal.Annotation.AnnotationText(com.belnevo.sfxnet.System.String.fromJavaString(text)));
  }

  /**
   * Gets or sets the text of the annotation.
   */
  public String getText()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText) annotation).getText());
  }

  /**
   * Each setter casts the inherited annotation field to the internal AnnotationText, as the
   * getters do, so that field must hold one.
   */
  public void setText(String text)
  {
    ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText) annotation).setText(com.belnevo.sfxnet.System.String.fromJavaString(text));
  }

  /**
   * Gets or sets the font the annotation uses to draw text.
   */
  public Font getFont()
  {
    return com.belnevo.sfxnet.System.Drawing.Font.toAwtFont(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText) annotation).getFont());
  }

  public void setFont(Font font)
  {
    ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText) annotation).setFont(com.belnevo.sfxnet.System.Drawing.Font.fromAwtFont(font));
  }

  /**
   * Gets or sets the text color of the annotation.
   */
  public Color getTextColor()
  {
    return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText) annotation).getTextColor());
  }

  public void setTextColor(Color value)
  {
    ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText) annotation).setTextColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
  }

  /**
   * Gets or sets the alignment of the text within the annotation.
   */
  public StringAlignment getAlign()
  {
    return StringAlignment.getEnumValue(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText) annotation).getAlignment().mValue);
  }

  public void setAlign(StringAlignment value)
  {
    ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText) annotation).setAlignment(new com.belnevo.sfxnet.System.Drawing.StringAlignment.StringAlignmentSO(StringAlignment.getUnderlyingValue(value)));
  }

  /**
   * Gets or sets the line alignment of the text within the annotation.
   */
  public StringAlignment getLineAlignment()
  {
    return StringAlignment.getEnumValue(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText) annotation).getLineAlignment().mValue);
  }

  public void setLineAlignment(StringAlignment value)
  {
    ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText) annotation).setLineAlignment(new com.belnevo.sfxnet.System.Drawing.StringAlignment.StringAlignmentSO(StringAlignment.getUnderlyingValue(value)));
  }

  /**
   * Gets or sets the text orientation.
   */
  public int getOrientation()
  {
    return Int32.toInt(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText) annotation).getOrientation());
  }

  public void setOrientation(int value)
  {
    ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText) annotation).setOrientation(Int32.fromInteger(value));
  }

  /**
   * Gets or sets the word wrap of the text within the annotation.
   */
  public boolean isWordWrap()
  {
    return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText) annotation).getWordWrap());
  }

  public void setWordWrap(boolean value)
  {
    ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText) annotation).setWordWrap(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
  }

  /**
   * Gets or sets a value indicating whether the annotation text is clipped.
   */
  public boolean isClip()
  {
    return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText) annotation).getClip());
  }

  public void setClip(boolean value)
  {
    ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText) annotation).setClip(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
  }

  /** Resizes the annotation to fit its text. */
  public void sizeToFit()
  {
    ((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText) annotation).sizeToFit();
  }

  /**
   * Registers the mapping between this class and its internal counterpart.
   */
  static
  {
    // Runs once when the class loads, so the mapping to the internal type exists before any
    // resolver lookup that needs it.
    Resolver.init();
  }

  /**
   * Wraps an internal annotation text object.
   */
  public AnnotationText(com.belnevo.pelvorix.server.internal.Annotation.AnnotationText annotation)
  {
    // Both public constructors end here, so the casts in the accessors rely on the argument given
    // at this point.
    super(annotation);
  }

  @Override
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText) annotation).netToString());
  }

  @Override
  public boolean equals(Object o)
  {
    // Null and objects of any other type fall through to false instead of raising a
    // ClassCastException.
    AnnotationText obj = (o instanceof AnnotationText) ? (AnnotationText) o : (AnnotationText) null;
    if (obj == null)
    {
      return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
    }
    // Equality is decided by the wrapped internal objects, so two distinct wrappers around the
    // same internal object compare equal.
    return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText) annotation).netEquals(obj.annotation));
  }

  /**
   * Internal resolver
   */
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(AnnotationText.class, com.belnevo.pelvorix.server.internal.Annotation.AnnotationText.class);
    }

    public static Object getNETObject(Object _obj)
    {
      if (_obj == null)
      {
        return null;
      }
      // This test comes before the AnnotationText test so that any AnnotationBalloon that is also
      // an AnnotationText goes to its own resolver.
      if (_obj instanceof AnnotationBalloon)
      {
        return AnnotationBalloon.Resolver.getNETObject(_obj);
      }
      if (_obj instanceof AnnotationText)
      {
        return (com.belnevo.pelvorix.server.internal.Annotation.AnnotationText) ((AnnotationText) _obj).annotation;
      }
      // Anything that is neither a balloon nor a text wrapper is rejected rather than passed
      // through unchanged.
      throw new IllegalArgumentException();
    }

    public static Object getAPIObject(Object _obj)
    {
      if (_obj == null)
      {
        return null;
      }
      // Internal balloons are routed to the balloon resolver first, for the same reason as in
      // getNETObject.
      if (_obj instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationBalloon)
      {
        return AnnotationBalloon.Resolver.getAPIObject(_obj);
      }
      if (_obj instanceof com.belnevo.pelvorix.server.internal.Annotation.AnnotationText)
      {
        // A new wrapper is built on every call, so repeated lookups of one internal object give
        // different wrappers that are still equal.
        return new AnnotationText((com.belnevo.pelvorix.server.internal.Annotation.AnnotationText) _obj);
      }
      throw new IllegalArgumentException();
    }

  }
}
