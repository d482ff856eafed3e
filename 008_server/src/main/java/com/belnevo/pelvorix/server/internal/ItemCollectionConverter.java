/*
 * Gives collection-valued properties a display text and a per-item property view. convertTo
 * renders a string as the item count. getProperties wraps each enumerated element in a
 * ListItemPropertyDescriptor tagged with its position. hasItems reads the property through the
 * descriptor context to say whether the collection holds anything. Conversions to types other than
 * string fall through to the base TypeConverter.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.ListItemPropertyDescriptor;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Attribute;
import com.belnevo.sfxnet.internal.TypeConverter;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;
import com.belnevo.sfxnet.internal.Debug;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ReflectionException;

public class ItemCollectionConverter extends TypeConverter
{
  @Override
  public com.belnevo.sfxnet.System.Object convertTo(TypeDescriptorContext context, CultureInfo culture, com.belnevo.sfxnet.System.Object value, Type destType)
  {
    // Only string conversion is handled here; every other destination type goes to the base
    // converter unchanged.
    if (destType != Type.typeOf(com.belnevo.sfxnet.System.String.class))
    {
      return super.convertTo(context, culture, value, destType);
    }

    if (value == null)
    {
      // A null value gets placeholder text instead of reaching the collection cast below.
      return com.belnevo.sfxnet.System.String.wrap("[NULL]");
    }

    // The value must be an ICollection; any other object makes the cast throw.
    ICollection coll = (ICollection)value;
    int count = coll.getCount().mValue;
    // The count is formatted in the current culture, so a three-element collection gives "3
    // Items".
    String text = com.belnevo.sfxnet.System.String.concat(Int32.box(count).toString(CultureInfo.getCurrentCulture()), " Items");
    return com.belnevo.sfxnet.System.String.wrap(text);
  }

  public PropertyDescriptorCollection getProperties(TypeDescriptorContext context, com.belnevo.sfxnet.System.Object value, Attribute[] attributes)
  {
    List descriptors = new List();

    // Positions start at 0 in enumeration order, so three elements get descriptors with indexes 0,
    // 1 and 2.
    int index = 0;
    Enumerable coll = (Enumerable)value;
    Enumerator items = coll.getEnumerator();
    while (items.moveNext().mValue)
    {
      com.belnevo.sfxnet.System.Object item = items.getCurrent();
      descriptors.Add(new ListItemPropertyDescriptor(item, index));
      ++index;
    }

    PropertyDescriptorCollection props = new PropertyDescriptorCollection((PropertyDescriptor[])descriptors.toArray());
    return props;
  }

  public boolean hasItems(TypeDescriptorContext context) {
    // All of context, instance and property descriptor must be present; if any is missing the
    // answer is false.
    if ((context != null) && (context.getInstance() != null) && (context.getPropertyDescriptor() != null)) {
      try {
        com.belnevo.sfxnet.System.Object value = context.getPropertyDescriptor().getValue(context.getInstance());
        if (value == null) return false;

        ICollection coll = (ICollection)value;
        return coll.getCount().mValue != 0;
      }
      catch (ReflectionException e) {
        Debug.assertTrue(false, e.getMessageText());
        return false;
      }
    }

    return false;
  }

  public static Assembly GetAssembly() {
    Assembly assembly = new PelvoRix_WebForms();
    return assembly;
  }
}
