/*
 * Collects objects for a chart and later applies them to it. Add turns a parsed tag element into
 * an instance of the type its tag names, setting properties from the tag's attributes through type
 * converters, and stores any other object as is. addItem stores objects without that step. applyTo
 * walks the stored objects in insertion order and hands each to the chart by the interface or
 * class it matches.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.Adornments.IBorderAdornment;
import com.belnevo.pelvorix.server.internal.Adornments.IBackgroundAdornment;
import com.belnevo.pelvorix.server.internal.IMarker;
import com.belnevo.pelvorix.server.internal.LayoutElement2;
import com.belnevo.pelvorix.server.internal.SeriesAttributes2;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TagElement;
import com.belnevo.sfxnet.internal.IObjectCollection;
import com.belnevo.sfxnet.internal.ConverterAttribute;
import com.belnevo.sfxnet.internal.TypeDescriptor;
import com.belnevo.sfxnet.internal.PropertyInfo;
import com.belnevo.sfxnet.internal.TypeConverter;

public final class SpecialObjectsCollection extends com.belnevo.sfxnet.System.Object implements IObjectCollection
{
  /**
   * The single backing list; count, enumeration, copying and sync calls all go to it, and assign
   * makes two collections share it.
   */
  private ArrayList items = null;

  public SpecialObjectsCollection()
  {
    items = new ArrayList();
  }

  public com.belnevo.sfxnet.System.Object getSyncRoot()
  {
    return items.getSyncRoot();
  }

  public boolean isSynchronized()
  {
    return items.isSynchronized();
  }

  public int getCount()
  {
    return items.getCount().mValue;
  }

  public com.belnevo.sfxnet.System.Object getItemObject(int index)
  {
    return null;
  }

  // A tag element is replaced by an instance of the type it names, with its attributes applied as properties.
  public void Add(com.belnevo.sfxnet.System.Object item)
  {
    TagElement obj = (Object)item instanceof TagElement ? (TagElement)(Object)item : null;
    if (obj != null)
    {
      String assemblyName = obj.getAttributes().getAttribute("AssemblyName");
      // An AssemblyName attribute names the assembly to search; without it the currently executing
      // assembly is used.
      Assembly sfxAssembly = assemblyName  != null ? Assembly.load(assemblyName) : Assembly.getExecutingAssembly();


      Type type = sfxAssembly.getType(obj.getTagName(), false, true);
      // When no type matches the tag name, or the constructor below yields null, the item is
      // dropped and nothing is added.
      if (type == null)
        return;
      item = type.getConstructor(Type.EmptyTypes).invoke(null);
      if (item == null)
        return;
      try
      {
        Enumerable collection = (Enumerable) obj.getAttributes().getKeys();
        Enumerator enumerator = collection.getEnumerator();

        while(enumerator.moveNext().mValue) {
          com.belnevo.sfxnet.System.Object key = enumerator.getCurrent();
          String name = com.belnevo.sfxnet.System.String.unbox(key);
          // Attributes that name no property of the type are skipped.
          PropertyInfo property = type.getProperty(name, 21);
          if (property != null) {
            com.belnevo.sfxnet.System.Object[] attributes = property.getCustomAttributes(Type.fromClass(ConverterAttribute.class), false);
            TypeConverter converter1;
            // A ConverterAttribute on the property wins: its converter type is loaded by name and
            // built with the property's type as the constructor argument; otherwise the default
            // converter for the property type is used.
            if (attributes != null && attributes.length > 0) {
              ConverterAttribute converterAttribute = (ConverterAttribute) (Object) attributes[0];
              converter1 = (TypeConverter) (Object) Type.forName(converterAttribute.getConverterTypeName()).getConstructor(new Type[]{Type.fromClass(Type.class)}).invoke(new com.belnevo.sfxnet.System.Object[]{property.getPropertyType()});
            } else {
              converter1 = TypeDescriptor.getConverter(property.getPropertyType());
            }

            // Only converters that accept a string are used; for the others the attribute is not
            // applied and the property keeps its value.
            if (converter1 != null && converter1.canConvertFrom(Type.fromClass(com.belnevo.sfxnet.System.String.class))) {
              String value1 = obj.getAttributes().getAttribute(name);
              com.belnevo.sfxnet.System.Object value2 = converter1.convertFrom(com.belnevo.sfxnet.System.String.fromNativeString(value1));
              property.setValue(item, value2, null);
            }
          }
        }
      } catch (Throwable e) {
        throw e;
      }
    }
    // Objects that are not tag elements reach this line unchanged.
    items.add(item);
  }

  // Chart adds its current objects under this name; same as Add.
  public void add(com.belnevo.sfxnet.System.Object item) { Add(item); }

  public void applyTo(Chart chart)
  {
    Enumerable collection = (Enumerable) items;
    Enumerator enumerator = collection.getEnumerator();
    try
    {
      while(enumerator.moveNext().mValue)
      {
        com.belnevo.sfxnet.System.Object item = enumerator.getCurrent();

        // The checks run in this order, so an object that is both a border and a background
        // adornment is only added as an adornment; objects matching no branch are ignored.
        if (item instanceof IBorderAdornment)
        {
          // An adornment that is not a LayoutElement2 is passed as null.
          chart.addAdornment(item instanceof LayoutElement2 ? (LayoutElement2) item : null);
        }
        else if (item instanceof IBackgroundAdornment)
        {
          chart.setBackground(item instanceof LayoutElement2 ? (LayoutElement2) item : null);
        }
        else if (item instanceof IGalleryType)
        {
          chart.getGlobalAttributes().setGalleryType(chart.getGlobalAttributes().getGallery(), item instanceof IGalleryType ? (IGalleryType) item : null, true);
        }
        else if (item instanceof SeriesAttributes2)
        {
          // When the chart is data bound the item becomes the data source, passed as null unless
          // it is also an IMarker; otherwise it is set as the chart's override object.
          if (chart.isDataBound())
          {
            chart.setDataSource(item instanceof IMarker ? (IMarker) item : null);
          }
          else
          {
            chart.setOverrideObject(item);
          }
        }
      }
    } catch (Throwable e) {
      throw e;
    }
  }

  @Override
  public void addItem(com.belnevo.sfxnet.System.Object value)
  {
    // Stores the value as is, without the tag conversion that Add performs.
    items.add(value);
  }

  public Enumerator getEnumerator()
  {
    return items.getEnumerator();
  }

  public void copyTo(Array array, int index)
  {
    items.copyTo(array, new com.belnevo.sfxnet.System.Int32(index));
  }

  @Override
  public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object obj)
  {
    super.assign((SpecialObjectsCollection) obj);
    // Takes the source's list itself, not a copy, so later changes through either collection show
    // in both; obj must be a SpecialObjectsCollection.
    items = ((SpecialObjectsCollection) obj).items;
    return this;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }

}
