/*
 * Base for describing one named property of a component. Subclasses supply the component and
 * property types and the get, set, reset and serialization checks. This class stores the name and
 * attributes and keeps value-changed handlers for each component. addValueChanged builds up a
 * combined handler per component, and onValueChanged(component, EventArgs) looks that handler up
 * and invokes it with the component and the event data. collectAttributes later copies out the
 * attributes given at construction, in their order.
 */
package com.belnevo.sfxnet.System.ComponentModel;

import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Attribute;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.MemberDescriptor;
import com.belnevo.sfxnet.internal.TypeConverter;
import com.belnevo.sfxnet.internal.ValueChangedEventArgs;

public abstract class PropertyDescriptor extends MemberDescriptor
{
  private static final long serialVersionUID = 757308957L;

  protected PropertyDescriptor(com.belnevo.sfxnet.System.String name, Attribute[] attr)
  {
    // name and attributeCollection are fields inherited from the supertype. The name argument must
    // be non-null, because asObject is called on it before the cast.
    this.name = ((com.belnevo.sfxnet.System.String)name.asObject());

    // Holds the given attributes in order (none for a null array); collectAttributes enumerates
    // whatever this collection holds.
    this.attributeCollection = new AttributeCollection(attr);
  }

  public abstract Type getComponentType();

  /**
   * The base version supplies no converter and returns null. Subclasses may override it.
   */
  public TypeConverter getTypeConverter()
  {
    return null;
  }

  public abstract Type getPropertyType();

  public void onValueChanged(com.belnevo.sfxnet.System.Object component, ValueChangedEventArgs e)
  {
  }

  /**
   * Maps each component, by reference identity, to its combined handler. The map is created lazily
   * on the first add and is transient, so it is null in a new or deserialized descriptor; the null
   * checks below allow for that.
   */
  private transient java.util.Map<java.lang.Object, com.belnevo.sfxnet.internal.MethodDelegate> valueChangedHandlers;

  /**
   * Adds a handler that is told, with (component, event data), when this property of the component
   * changes (.NET AddValueChanged); onValueChanged(component, EventArgs) tells it.
   */
  public void addValueChanged(com.belnevo.sfxnet.System.Object component, com.belnevo.sfxnet.internal.MethodDelegate handler)
  {
    // With IdentityHashMap, two equal but distinct component objects keep separate handlers.
    if (this.valueChangedHandlers == null)
      this.valueChangedHandlers = new java.util.IdentityHashMap<java.lang.Object, com.belnevo.sfxnet.internal.MethodDelegate>();
    // Combining with the current entry, which is null for a component's first handler, keeps the
    // handlers added earlier.
    this.valueChangedHandlers.put(component, com.belnevo.sfxnet.internal.MethodDelegate.combine(this.valueChangedHandlers.get(component), handler));
  }

  /** Tells the handlers added for the component that this property of it changed. */
  public void onValueChanged(com.belnevo.sfxnet.System.Object component, EventArgs e)
  {
    // If there is no map yet, or no entry for this component, nothing is invoked.
    com.belnevo.sfxnet.internal.MethodDelegate handler = this.valueChangedHandlers == null ? null : this.valueChangedHandlers.get(component);
    if (handler != null)
      handler.dynamicInvoke(component, e);
  }

  public abstract com.belnevo.sfxnet.System.Boolean canResetValue(com.belnevo.sfxnet.System.Object component);

  /**
   * Appends to attrs without clearing it, so entries already there stay ahead of this descriptor's
   * attributes. The appended attributes keep their constructor order.
   */
  protected void collectAttributes(IList attrs)
  {
    Enumerator en = this.attributeCollection.getEnumerator();
    while (en.moveNext().mValue)
    {
      attrs.add(en.getCurrent());
    }
  }

  /**
   * The base version has no editor for any editorBaseType and returns null.
   */
  public com.belnevo.sfxnet.System.Object getEditor(Type editorBaseType)
  {
    return null;
  }

  public abstract com.belnevo.sfxnet.System.Object getValue(com.belnevo.sfxnet.System.Object component);

  protected void raiseEvent(com.belnevo.sfxnet.System.Object source, EventArgs args)
  {
  }

  public abstract void resetValue(com.belnevo.sfxnet.System.Object component);

  public abstract void setValue(com.belnevo.sfxnet.System.Object component, com.belnevo.sfxnet.System.Object value);

  public abstract com.belnevo.sfxnet.System.Boolean shouldSerializeValue(com.belnevo.sfxnet.System.Object component);

  public static Assembly GetAssembly()
  {
    return new com.belnevo.sfxnet.Assemblies.System();
  }
}
