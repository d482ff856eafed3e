/*
 * Collects objects declared in markup and later applies them to a Chart. Add turns an
 * HtmlDivControl into an instance of the type its tag names and fills that instance's properties
 * from the control's attributes through type converters; it stores any other value as given.
 * applyTo then walks the stored items in insertion order and, by item type, sets the stacked mode,
 * removes or adds adornments, or sets the gallery. The ICollection members delegate to one
 * internal ArrayList.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Adornments.IBackgroundAdornment;
import com.belnevo.pelvorix.server.internal.Adornments.IBorderAdornment;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornment;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.Stacked;
import com.belnevo.pelvorix.server.internal.NamedValue;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.TypeConverterAttribute;
import com.belnevo.sfxnet.internal.ChartRefresher;
import com.belnevo.sfxnet.internal.AttributesCollection;
import com.belnevo.sfxnet.internal.HtmlDivControl;

public final class SpecialObjectsCollection extends com.belnevo.sfxnet.System.Object implements ICollection, IEnumerable
{
                /**
                 * This list is the only storage; shallow copies share the same list, so an
                 * addition through either collection appears in both.
                 */
                private ArrayList items = null;
            
                public SpecialObjectsCollection ()
        {
            items = new ArrayList();
        }
    
        
                public int getCount ()
        {
            return items.getCount();
        }
    
        
                public boolean isSynchronized ()
        {
            return items.isSynchronized();
        }
    
        
                public com.belnevo.sfxnet.System.Object getSyncRoot ()
        {
            return items.getSyncRoot();
        }
    
        
           public com.belnevo.sfxnet.System.Object getItemObject(int index)
           {
                return null;
           }
        
                public void Add (com.belnevo.sfxnet.System.Object value)
        {
            HtmlDivControl customControl = value instanceof HtmlDivControl ? (HtmlDivControl)value : null;
            if(customControl != null)
            {
                String assemblyName = customControl.getAttributes().get("AssemblyName");
            
                // The AssemblyName attribute selects where the tag type is looked up; without that
                // attribute the executing assembly is searched.
                Assembly assembly = assemblyName != null ? Assembly.load(assemblyName) : Assembly.getExecutingAssembly();
                Type tagType = assembly.getType(customControl.getTagName(), false, true);
                // A tag with no matching type is dropped: the method returns without adding
                // anything.
                if(tagType == null)
                {
                    return;
                }
                // The type needs a constructor with no parameters; the control is replaced by the
                // new instance and is never stored itself.
                value = tagType.getConstructor(Type.EmptyTypes).invoke(null);
                if(com.belnevo.sfxnet.System.Object.op_Equality(value, null))
                {
                    return;
                }
            
                try
                {
                    // Every attribute key, AssemblyName included, is tried as a property name;
                    // keys with no matching property are skipped.
                    for(IEnumerator iterator = ((IEnumerable)customControl.getAttributes().getKeys()).getEnumerator(); iterator.moveNext(); )
                    {
                        String propertyName = com.belnevo.sfxnet.System.String.toJavaString(iterator.getCurrent());

                        AttributesCollection prop = tagType.getProperty(propertyName, 21);
                        if(prop == null)
                        {
                            continue;
                        }
                    
                        TypeConverter converter = null;
                    
                        com.belnevo.sfxnet.System.Object[] convAttrs = prop.getCustomAttributes(Type.typeOf(TypeConverterAttribute.class), false);
                        if(convAttrs != null && convAttrs.length > 0)
                        {
                            // Only the first TypeConverterAttribute counts; its converter type is
                            // built through a constructor that takes a Type, and the property's
                            // type is passed in.
                            String typeName = ((TypeConverterAttribute)(Object)convAttrs[0]).getConverterTypeName();
                            Type converterType = Type.getType(typeName);
                        
                            converter = (TypeConverter)(Object)converterType.getConstructor(new Type [] { Type.typeOf(Type.class) }).invoke(new com.belnevo.sfxnet.System.Object [] { prop.getPropertyType() });
                        }
                        else
                        {
                            // Get the default converter for the property's type.
                            converter = ChartRefresher.getConverter(prop.getPropertyType());
                        }
                        // Attribute values are strings, so a property is set only when its
                        // converter accepts a string source; other properties keep their
                        // constructed values.
                        if(converter == null || !converter.canConvertFrom(Type.typeOf(com.belnevo.sfxnet.System.String.class)))
                        {
                            continue;
                        }
                    
                        // Set the properties using the converter.
                        prop.setValue(value, converter.convertFrom(com.belnevo.sfxnet.System.String.fromJavaString(customControl.getAttributes().get(propertyName))), null);
                    }
                }
                finally
                {
                }
            }
        
            // Values other than HtmlDivControl, and converted controls, are stored in call order,
            // which is the order applyTo uses.
            items.add(value);
        }
    
        
        public void applyTo (Chart chart)
        {
            try
            {
                for(IEnumerator iterator = items.getEnumerator(); iterator.moveNext(); )
                {
                    com.belnevo.sfxnet.System.Object item = iterator.getCurrent();
                
                    if(item instanceof NamedValue)
                    {
                        NamedValue namedValue = (NamedValue)((item instanceof NamedValue ? item : (com.belnevo.sfxnet.System.Object)null));
                        String key = namedValue.getKey();
                        // Only a NamedValue whose key is Stacked has an effect: its value text is
                        // parsed into a Stacked value and set on the global attributes. Other keys
                        // are ignored.
                        if(key != null && com.belnevo.sfxnet.System.String.areEqual(key, "Stacked"))
                        {
                            chart.getGlobalAttributes().setStacked(
                                Stacked.Underlying.objectToInt(
                                (com.belnevo.sfxnet.System.Object)com.belnevo.sfxnet.System.Enum.parse(Type.typeOf(
                                    Stacked.Underlying.class), 
                                    namedValue.getValue(), 
                                    true)));
                        }
                    
                    }
                    else if(item instanceof IBorderAdornment)
                    {
                        // The branches are checked in order, so an item that is both a border and
                        // a background adornment is only removed. A border adornment is taken off
                        // the chart rather than added.
                        chart.removeAdornment((item instanceof IAdornment ? (IAdornment)item : null));
                    }
                    else if(item instanceof IBackgroundAdornment)
                    {
                        chart.addAdornment((item instanceof IAdornment ? (IAdornment)item : null));
                    }
                    else if(item instanceof IGalleryType)
                    {
                        // Passes the chart's current gallery as the first argument and the item as
                        // the gallery type; items that match no branch are ignored.
                        chart.getGlobalAttributes().setGallery(chart.getGlobalAttributes().getGallery(), 
                            (item instanceof IGalleryType ? (IGalleryType)item : null), true);
                    }
                }
                
            }
            finally
            {
            }
        }
    
        
                public void copyTo (Array array, int index)
        {
            items.copyTo(array, index);
        }
    
        
                public IEnumerator getEnumerator ()
        {
            return items.getEnumerator();
        }
    
        
                @Override
                public com.belnevo.sfxnet.System.Object _shallowCopyFrom (com.belnevo.sfxnet.System.Object _source)
        {
            // The cast rejects a source of any other type with ClassCastException; the list
            // reference is shared, not copied.
            super._shallowCopyFrom((SpecialObjectsCollection)_source);
            items = ((SpecialObjectsCollection)_source).items;
            return this;
        }
        
                /**
         * Returns the assembly where this type belongs to.
         */
        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_8();
        }
    
}
