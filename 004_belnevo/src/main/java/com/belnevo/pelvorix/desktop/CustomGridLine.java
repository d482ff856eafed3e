/*
 * Wraps an internal grid line object as a Java API object that holds no state of its own. Each
 * accessor casts the internalLine inherited from Line to the internal CustomGridLine type, then
 * converts values between Java types (double, String, Color, Font, boolean, EnumSet,
 * StringAlignment) and the sfxnet types in both directions. The nested Resolver maps a wrapper to
 * its internal object and back. The static initializer registers that type pair with TypeRegistry
 * when the class is first initialized. Equality, toString and Java serialization all delegate to
 * the internal object.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.StringAlignment;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.awt.Font;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.EnumSet;

public class CustomGridLine
  extends Line
  implements ILegendBoxItem, Serializable
{
  private static final long serialVersionUID = 176765145L;
  
  /**
   * Builds a fresh internal line and passes it to the wrapping constructor, so a wrapper made this
   * way is the only API object around its internal line until Resolver wraps it again.
   */
  public CustomGridLine()
  {
    this(new com.belnevo.pelvorix.desktop.internal.CustomGridLine());
  }
  
  /**
   * Both arguments are converted to sfxnet types before they reach the internal constructor, which
   * receives them in the order value, then text.
   */
  public CustomGridLine(double value, String text)
  {
    this(new com.belnevo.pelvorix.desktop.internal.CustomGridLine(com.belnevo.sfxnet.System.Double.fromPrimitive(value), com.belnevo.sfxnet.System.String.fromJava(text)));
  }
  

  public double getValue()
  {
    return com.belnevo.sfxnet.System.Double.toPrimitive(((com.belnevo.pelvorix.desktop.internal.CustomGridLine)internalLine).getValue());
  }
  


  public void setValue(double value)
  {
    ((com.belnevo.pelvorix.desktop.internal.CustomGridLine)internalLine).setValue(com.belnevo.sfxnet.System.Double.fromPrimitive(value));
  }
  

  /**
   * Reads the internal style mask as an int and splits it into flags with
   * CustomGridLineStyles.getEnumSetValue. For example, a mask of 136 comes back as {BACK_ONLY,
   * SHOW_VALUE}, and bits with no matching constant, such as 4, are dropped.
   */
  public EnumSet<CustomGridLineStyles> getExtraStyle()
  {
    return CustomGridLineStyles.getEnumSetValue(((com.belnevo.pelvorix.desktop.internal.CustomGridLine)internalLine).getStyles().mValue);
  }
  


  /**
   * ORs the flags in the set into one int mask before wrapping it. An empty set and {NONE} both
   * give 0, and 0 reads back through getExtraStyle as {NONE}.
   */
  public void setExtraStyle(EnumSet<CustomGridLineStyles> value)
  {
    ((com.belnevo.pelvorix.desktop.internal.CustomGridLine)internalLine).setStyles(new com.belnevo.pelvorix.desktop.internal.CustomGridLineStyles.Underlying(CustomGridLineStyles.getUnderlyingValue(value)));
  }
  

  public Color getTextColor()
  {
    return com.belnevo.sfxnet.System.Drawing.Color.toJava(((com.belnevo.pelvorix.desktop.internal.CustomGridLine)internalLine).getTextColor());
  }
  


  public void setTextColor(Color value)
  {
    ((com.belnevo.pelvorix.desktop.internal.CustomGridLine)internalLine).setTextColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
  }
  

  public String getText()
  {
    return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.desktop.internal.CustomGridLine)internalLine).getLabel());
  }
  


  public void setText(String value)
  {
    ((com.belnevo.pelvorix.desktop.internal.CustomGridLine)internalLine).setLabel(com.belnevo.sfxnet.System.String.fromJava(value));
  }
  

  public StringAlignment getAlignment()
  {
    return StringAlignment.getEnumValue(((com.belnevo.pelvorix.desktop.internal.CustomGridLine)internalLine).getAlignment().mValue);
  }
  

  public void setAlignment(StringAlignment value)
  {
    ((com.belnevo.pelvorix.desktop.internal.CustomGridLine)internalLine).setAlignment(new com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying(StringAlignment.getUnderlyingValue(value)));
  }
  

  public StringAlignment getLineAlignment()
  {
    return StringAlignment.getEnumValue(((com.belnevo.pelvorix.desktop.internal.CustomGridLine)internalLine).getLineAlignment().mValue);
  }
  


  public void setLineAlignment(StringAlignment value)
  {
    ((com.belnevo.pelvorix.desktop.internal.CustomGridLine)internalLine).setLineAlignment(new com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying(StringAlignment.getUnderlyingValue(value)));
  }
  

  public Font getFont()
  {
    return com.belnevo.sfxnet.System.Drawing.Font.toJava(((com.belnevo.pelvorix.desktop.internal.CustomGridLine)internalLine).getFont());
  }
  


  public void setFont(Font value)
  {
    ((com.belnevo.pelvorix.desktop.internal.CustomGridLine)internalLine).setFont(com.belnevo.sfxnet.System.Drawing.Font.fromJava(value));
  }
  

  public ConditionalHighlightAttributes getHighlight()
  {
    return (ConditionalHighlightAttributes)ConditionalHighlightAttributes.Resolver.getAPIObject(((com.belnevo.pelvorix.desktop.internal.CustomGridLine)internalLine).getHighlight());
  }
  


  public boolean isShowText()
  {
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(((com.belnevo.pelvorix.desktop.internal.CustomGridLine)internalLine).isTextHidden());
  }
  


  public void setShowText(boolean value)
  {
    ((com.belnevo.pelvorix.desktop.internal.CustomGridLine)internalLine).setTextHidden(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
  }
  


  public boolean isShowLine()
  {
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(((com.belnevo.pelvorix.desktop.internal.CustomGridLine)internalLine).isLineHidden());
  }
  


  public void setShowLine(boolean value)
  {
    ((com.belnevo.pelvorix.desktop.internal.CustomGridLine)internalLine).setLineHidden(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
  }
  


  public boolean isOutsideText()
  {
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(((com.belnevo.pelvorix.desktop.internal.CustomGridLine)internalLine).isOutsideText());
  }
  

  public void setOutsideText(boolean value)
  {
    ((com.belnevo.pelvorix.desktop.internal.CustomGridLine)internalLine).setOutsideText(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
  }
  

  public Link getLink()
  {
    return (Link)Link.Resolver.getAPIObject(((com.belnevo.pelvorix.desktop.internal.CustomGridLine)internalLine).getLink());
  }
  

  // Maps between this API wrapper and its internal counterpart.
  public static class Resolver
  {
    /**
     * Called only from the static block below, so the wrapper and internal types are registered
     * once, when the class is first initialized.
     */
    public static void init()
    {
      TypeRegistry.register(CustomGridLine.class, com.belnevo.pelvorix.desktop.internal.CustomGridLine.class);
    }
    
    /**
     * A null argument maps to null, and a CustomGridLine maps to its own internal line, not a
     * copy. Any other type throws IllegalArgumentException.
     */
    public static Object getNETObject(Object apiObj)
    {
      if (apiObj == null) {
        return null;
      }
      if ((apiObj instanceof CustomGridLine)) {
        return (com.belnevo.pelvorix.desktop.internal.CustomGridLine)((CustomGridLine)apiObj).internalLine;
      }
      throw new IllegalArgumentException();
    }
    
    /**
     * Builds a new wrapper on every call. Two calls on the same internal line therefore give
     * distinct objects that differ under == but compare equal through equals.
     */
    public static Object getAPIObject(Object netObj) {
      if (netObj == null) {
        return null;
      }
      if ((netObj instanceof com.belnevo.pelvorix.desktop.internal.CustomGridLine)) {
        return new CustomGridLine((com.belnevo.pelvorix.desktop.internal.CustomGridLine)netObj);
      }
      throw new IllegalArgumentException();
    }
  }
  

  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.desktop.internal.CustomGridLine)internalLine).getDisplayText());
  }
  

  /**
   * Used by Resolver and by the public constructors. The given internal line is handed to Line
   * unchanged.
   */
  public CustomGridLine(com.belnevo.pelvorix.desktop.internal.CustomGridLine val)
  {
    super(val);
  }
  

  /**
   * A null argument or one of another type gives false. Otherwise the internal isEqualTo decides,
   * so equality follows the internal objects, not wrapper identity.
   */
  public boolean equals(Object obj)
  {
    CustomGridLine obj2 = null;
    if ((obj instanceof CustomGridLine)) {
      obj2 = (CustomGridLine)obj;
    }
    if (obj2 == null) {
      return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
    }
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(((com.belnevo.pelvorix.desktop.internal.CustomGridLine)internalLine).isEqualTo(obj2.internalLine));
  }
  
  /**
   * Writes the internal line as this class's only serialized data. readObject reads that one
   * object back into internalLine, so the two methods must change together.
   */
  private void writeObject(ObjectOutputStream s) throws IOException {
    s.writeObject((com.belnevo.pelvorix.desktop.internal.CustomGridLine)internalLine);
  }
  
  private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException { internalLine = ((com.belnevo.pelvorix.desktop.internal.CustomGridLine)s.readObject());
  }
  
  static {
    Resolver.init();
  }
}
