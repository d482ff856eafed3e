/*
 * Public wrapper for a digital panel gauge: each property casts the inherited gauge field to the
 * internal DigitalPanel and converts between Java values and the library's String, Int32, Double,
 * DateTime, Char and Object wrappers. It also relays two internal event streams, change and
 * data-change, to separate lists of ValueChangedListener. Each list attaches one internal handler
 * lazily on the first add and detaches it when the list empties. The nested Resolver, registered
 * in the static block, maps between wrapper and internal gauge, and serialization stores only the
 * internal gauge.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.ValueChangeNotifier;
import com.belnevo.pelvorix.gauge.desktop.internal.ValueChangeOwner;
import com.belnevo.pelvorix.gauge.desktop.internal.ValueChangedHandler2;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;

public class DigitalPanel
  extends BaseGauge
  implements ValueChangeOwner, ValueChangeNotifier, Serializable
{
  /**
   * Builds a new internal panel and passes it up through the wrapping constructor. Only after that
   * does it call copyFrom on the panel with this fully constructed wrapper.
   */
  public DigitalPanel()
  {
    this(new com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel(0));
    this.gauge.copyFrom(this);
  }
  
  public String getNullValue()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge).getNullValue());
  }
  
  public void setNullValue(String value)
  {
    ((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge).setNullValue(com.belnevo.sfxnet.System.String.fromJavaString(value));
  }
  
  public LinearBorder getGaugeBorder()
  {
    return (LinearBorder)LinearBorder.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge).getBorder());
  }
  
  public DigitalAppearance getAppearance()
  {
    return 
      (DigitalAppearance)DigitalAppearance.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge).getAppearance());
  }
  
  public Object getValue()
  {
    return com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge).getValue());
  }
  
  public String getValueAsString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge).getValue().toNetString());
  }
  
  /**
   * Overload choice follows Java rules: a long or float argument widens to setValue(double), and a
   * char, short or byte widens to setValue(int). Any reference type other than String or Date goes
   * to setValue(Object).
   */
  public void setValue(String value)
  {
    ((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge).setValue(com.belnevo.sfxnet.System.String.fromJavaString(value));
  }
  
  public void setValue(double value)
  {
    ((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge).setValue(com.belnevo.sfxnet.System.Double.fromJavaDouble(value));
  }
  
  public void setValue(int value)
  {
    ((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge).setValue(Int32.fromJavaInteger(Integer.valueOf(value)));
  }
  
  public void setValue(Date value)
  {
    ((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge).setValue(DateTime.fromJavaDate(value));
  }
  
  public void setValue(Object value)
  {
    ((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge).setValue(com.belnevo.sfxnet.System.Object.fromJavaObject(value));
  }
  
  public String getValueFormat()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge).getValueFormat());
  }
  
  public void setValueFormat(String value)
  {
    ((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge).setValueFormat(com.belnevo.sfxnet.System.String.fromJavaString(value));
  }
  
  public int getValuePadding()
  {
    return Int32.toJavaInt(((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge).getValuePadding());
  }
  
  public void setValuePadding(int value)
  {
    ((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge).setValuePadding(Int32.fromJavaInteger(Integer.valueOf(value)));
  }
  
  /**
   * The text the panel shows: the value formatted and padded as DigitalAppearance draws it.
   */
  public Object getDisplayedValue()
  {
    com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel panel = (com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge;
    // Same formatting path as formatValue(Object, int), but it is fed the stored value and
    // padding, and the result goes through Object.Resolver instead of being turned into a Java
    // String.
    return com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(panel.formatValue(panel.getValue(), panel.getValuePadding()));
  }
  
  public double getNumericalValue()
  {
    return com.belnevo.sfxnet.System.Double.toJavaDouble(((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge).getValueAsDouble());
  }
  
  public void setNumericalValue(double value)
  {
    ((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge).setValueAsDouble(com.belnevo.sfxnet.System.Double.fromJavaDouble(value));
  }
  
  public EnumSet<CharacterSets> getSupportedCharacterSet()
  {
    // The internal character-set value is a raw int (mValue) that CharacterSets decodes into a set
    // of flags.
    return CharacterSets.getEnumSetValue(((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge).getCharacterSets().mValue);
  }
  
  public DigitalMappingType getDigitalMapping()
  {
    // Throws IllegalArgumentException if the internal mapping value is not 1, 2 or 3, the only
    // values DigitalMappingType knows.
    return 
      DigitalMappingType.getEnumValue(((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge).getMappingType().mValue);
  }
  
  public int getDigitalMappingDefinitionLength()
  {
    return 
      Int32.toJavaInt(((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge).getMappingWidth());
  }
  
  public String formatValue(Object value)
  {
    // The one-argument form uses the internal default formatting, while the two-argument form
    // below also passes a padding.
    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge).formatValueDefault(com.belnevo.sfxnet.System.Object.fromJavaObject(value)));
  }
  
  public String formatValue(Object value1, int value2)
  {
    return 
      com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge).formatValue((com.belnevo.sfxnet.System.Object)com.belnevo.sfxnet.System.Object.fromJavaObject(value1), (Int32)Int32.fromJavaInteger(Integer.valueOf(value2))));
  }
  
  public boolean supportCharacter(char value)
  {
    return 
      com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge).isValidChar(Char.fromJavaChar(value)));
  }
  
  /**
   * Both stay null until the first addValueChangedListener. Removing the last listener resets both
   * to null, so the next add starts over.
   */
  private ArrayList<ValueChangedListener> valueChangedListeners = (ArrayList)null;
  private ValueChangedHandler2 valueChangedHandler = (ValueChangedHandler2)null;
  
  protected ArrayList<ValueChangedListener> getValueChangedListenerList()
  {
    if (this.valueChangedListeners == null) {
      this.valueChangedListeners = new ArrayList();
    }
    return this.valueChangedListeners;
  }
  
  public ValueChangedListener[] getValueChangedListeners()
  {
    // Returns a new array, so callers and the relay loop iterate a snapshot that later adds or
    // removes do not alter.
    return (ValueChangedListener[])getValueChangedListenerList().toArray(new ValueChangedListener[0]);
  }
  
  /**
   * Relay named by the handler that addValueChangedListener attaches. Each listener gets its own
   * EventObject, built from the sender converted to its API wrapper and from the event args.
   */
  public void valueChangedRely(com.belnevo.sfxnet.System.Object sender, EventArgs e)
  {
    ValueChangedListener[] listeners = getValueChangedListeners();
    for (ValueChangedListener listener : listeners) {
      listener.valueChangedEventHandler(EventArgs.toEventObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));
    }
  }
  
  /**
   * The listener is stored first. The internal handler is created and attached only while none
   * exists, so the internal gauge sees one handler however many listeners are added. The handler
   * is built from this object and the string naming valueChangedRely.
   */
  public void addValueChangedListener(ValueChangedListener listener)
  {
    getValueChangedListenerList().add(listener);
    if (com.belnevo.pelvorix.gauge.desktop.internal.ValueChangedHandler2.areEqual(this.valueChangedHandler, (ValueChangedHandler2)null).mValue)
    {
      this.valueChangedHandler = new ValueChangedHandler2(this, new com.belnevo.sfxnet.System.String("valueChangedRely"));
      
      ((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge).addChangeListener(this.valueChangedHandler);
    }
  }
  
  /**
   * When the list becomes empty, the handler is detached from the internal gauge and both fields
   * are cleared, so a later add creates and attaches a fresh handler. Removing a listener that was
   * never added still runs the empty check.
   */
  public void removeValueChangedListener(ValueChangedListener listener)
  {
    getValueChangedListenerList().remove(listener);
    if (Int32.areEqual(new Int32(getValueChangedListeners().length), new Int32(0)).mValue)
    {
      ((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge).removeChangeListener(this.valueChangedHandler);
      this.valueChangedHandler = ((ValueChangedHandler2)null);
      this.valueChangedListeners = ((ArrayList)null);
    }
  }
  
  /**
   * A second, independent listener channel with the same lazy life cycle as the one above, but
   * bound to the internal gauge's data-change events through implRely.
   */
  private ArrayList<ValueChangedListener> implListeners = (ArrayList)null;
  private ValueChangedHandler2 implHandler = (ValueChangedHandler2)null;
  private static final long serialVersionUID = 588445955L;
  
  protected ArrayList<ValueChangedListener> getImplListenerList()
  {
    if (this.implListeners == null) {
      this.implListeners = new ArrayList();
    }
    return this.implListeners;
  }
  
  public ValueChangedListener[] getImplListeners()
  {
    return (ValueChangedListener[])getImplListenerList().toArray(new ValueChangedListener[0]);
  }
  
  public void implRely(com.belnevo.sfxnet.System.Object sender, EventArgs e)
  {
    ValueChangedListener[] listeners = getImplListeners();
    for (ValueChangedListener listener : listeners) {
      listener.valueChangedEventHandler(EventArgs.toEventObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));
    }
  }
  
  /**
   * Mirrors addValueChangedListener but registers through addDataChangeListener, so these
   * listeners hear the internal data changes rather than the change events.
   */
  public void addUnderlyingValueChangedListener(ValueChangedListener listener)
  {
    getImplListenerList().add(listener);
    if (com.belnevo.pelvorix.gauge.desktop.internal.ValueChangedHandler2.areEqual(this.implHandler, (ValueChangedHandler2)null).mValue)
    {
      this.implHandler = new ValueChangedHandler2(this, new com.belnevo.sfxnet.System.String("implRely"));
      
      ((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge).addDataChangeListener(this.implHandler);
    }
  }
  
  public void removeUnderlyingValueChangedListener(ValueChangedListener listener)
  {
    getImplListenerList().remove(listener);
    if (Int32.areEqual(new Int32(getImplListeners().length), new Int32(0)).mValue)
    {
      ((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge).removeDataChangeListener(this.implHandler);
      this.implHandler = ((ValueChangedHandler2)null);
      this.implListeners = ((ArrayList)null);
    }
  }
  
  static
  {
    DigitalPanel.Resolver.init();
  }
  
  public DigitalPanel(com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel gauge)
  {
    super(gauge);
  }
  
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge).toNetString());
  }
  
  /**
   * Null or any non-DigitalPanel is unequal. Otherwise equality is delegated to netEquals on the
   * two internal gauges, so two wrappers around the same gauge can compare equal while being
   * distinct objects.
   */
  public boolean equals(Object value)
  {
    DigitalPanel obj = value instanceof DigitalPanel ? (DigitalPanel)value : (DigitalPanel)null;
    if (obj == null) {
      return 
        com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
    }
    return 
      com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)this.gauge).netEquals(obj.gauge));
  }
  
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(DigitalPanel.class, com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel.class);
    }
    
    public static Object getNETObject(Object value)
    {
      if (value == null) {
        return null;
      }
      if ((value instanceof DigitalPanel)) {
        return ((DigitalPanel)value).gauge;
      }
      throw new IllegalArgumentException();
    }
    
    /**
     * Wraps each internal panel in a new DigitalPanel on every call, so listeners added to one
     * such wrapper are not held by another.
     */
    public static Object getAPIObject(Object value)
    {
      if (value == null) {
        return null;
      }
      if ((value instanceof com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)) {
        return new DigitalPanel((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)value);
      }
      throw new IllegalArgumentException();
    }
  }
  
  /**
   * Only the internal gauge is written; the listener lists and handlers are not. Since readObject
   * reads back just that one object, they start as null after deserialization.
   */
  private void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    stream.writeObject(this.gauge);
  }
  
  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    this.gauge = ((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)stream.readObject());
  }
}
