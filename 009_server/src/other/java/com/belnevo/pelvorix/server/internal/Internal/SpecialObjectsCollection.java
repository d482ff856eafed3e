/*
 * Wraps an ArrayList of objects that are later applied to a chart. Add turns an ObjectDescriptor
 * into a live object by reflection: it loads the assembly, finds the type, calls its no-argument
 * constructor, then sets each property named by an attribute from the attribute's string, using a
 * TypeConverter. Any other value is stored as it is, and addItem stores its argument without that
 * resolution. applyToChart then walks the stored items in insertion order and hands each one to
 * the chart according to its type, so items must be added before it is called.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.AdornmentHost2;
import com.belnevo.pelvorix.server.internal.AssemblyHolder;
import com.belnevo.pelvorix.server.internal.AssemblyProvider2;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.FieldSettings;
import com.belnevo.pelvorix.server.internal.IColorProvider;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.BindingFlags;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ObjectDescriptor;
import com.belnevo.sfxnet.internal.PropertyInfo;
import com.belnevo.sfxnet.internal.TypeConverter;
import com.belnevo.sfxnet.internal.TypeConverterAttribute;
import com.belnevo.sfxnet.internal.TypeDescriptor;

public final class SpecialObjectsCollection extends Object implements ICollection {

	/**
	 * Created in the constructor; after copyFrom, this same list is shared with another
	 * collection.
	 */
	private ArrayList items = (ArrayList) null;

	public Object getSyncRoot() {
		return items.getSyncRoot();
	}

	public Boolean isReadOnly() {
		return items.isReadOnly();
	}

	public Int32 getCount() {
		return items.getCount();
	}

	public Object getItemObject(Int32 index) {
		Object item = (Object) null;
		return item;
	}

	public SpecialObjectsCollection() {
		items = new ArrayList();
	}

	// A descriptor is replaced by a new instance of the type it names, with its
	// properties set from the descriptor's attributes
	public void Add(Object value) {
		// Any value that is not a descriptor skips the resolution below and is stored unchanged.
		ObjectDescriptor moduleAttrib = (java.lang.Object) value instanceof ObjectDescriptor
				? (ObjectDescriptor) (java.lang.Object) value : (ObjectDescriptor) null;
		if (ObjectDescriptor.opInequality(moduleAttrib, (ObjectDescriptor) null).mValue) {
			// An AssemblyName attribute selects the assembly to load; when that lookup yields
			// null, the current assembly is used instead.
			String binder = moduleAttrib.getAttributes().getItem(new String("AssemblyName"));
			Assembly assembly = (Assembly) null;
			if (String.opInequality(binder, (String) null).mValue) {
				assembly = Assembly.load(binder);
			} else {
				assembly = Assembly.getCurrentAssembly();
			}
			Type pt = assembly.getType(moduleAttrib.getTypeName(), new Boolean(false),
					new Boolean(true));
			// If the type cannot be found, the method returns before adding anything, so the
			// descriptor is dropped.
			if (Type.opEquality(pt, (Type) null).mValue) {
				return;
			}
			// Uses the no-argument constructor; a null result also drops the entry without adding
			// it.
			value = pt.getConstructor(Type.EmptyTypes).invoke((Object[])null);
			if (Object.opEquality(value, (Object) null).mValue) {
				return;
			}
			try {
				// Every attribute key, AssemblyName included, is tried as a property name; a key
				// with no matching property is skipped.
				Enumerator enumerator = ((Enumerable) moduleAttrib.getAttributes().getKeys()).getEnumerator();
				while (Boolean.opEquality(enumerator.moveNext(), new Boolean(true)).mValue) {
					String item = (String) enumerator.getCurrent();
					Type parameter = pt;
					String name = item;
					// Searches only public instance properties and ignores case, so an attribute
					// named "title" can set a property named Title.
					Int32 flags = BindingFlags.Underlying.bitOrMask(BindingFlags.Underlying.bitOrMask(
							BindingFlags.Instance.mUnderlyingValue, BindingFlags.Public.mUnderlyingValue),
							BindingFlags.IgnoreCase.mUnderlyingValue).toInt32();
					PropertyInfo field = parameter.getProperty(name, flags);
					if (PropertyInfo.opInequality(field, (PropertyInfo) null).mValue) {
						Type pt0 = Type.typeOf(TypeConverterAttribute.class);
						Boolean i = new Boolean(false);
						Object[] la = field.getCustomAttributes(pt0, i);
						TypeConverter tc = (TypeConverter) null;
						// A converter named by an attribute wins over the default one
						if (Array.opInequality(la, (Object[]) null).mValue
								&& Int32.opGreaterThan(new Int32(la.length), new Int32(0))
										.mValue) {
							// Only the first converter attribute is used; the converter is built
							// through a constructor that takes a Type and is given the property's
							// type.
							Object boxob = la[0];
							Object boxobject = Type.getType(
									((TypeConverterAttribute) (java.lang.Object) boxob).getConverterTypeName()).getConstructor(
									new Type[] { Type.typeOf(Type.class) }).invoke(
									new Object[] { field.getPropertyType() });
							tc = (TypeConverter) (java.lang.Object) boxobject;
						} else {
							tc = TypeDescriptor.getConverter(field.getPropertyType());
						}
						// The property is set only when the converter accepts a String; otherwise
						// that attribute is skipped without error.
						if (TypeConverter.opInequality(tc, (TypeConverter) null).mValue
								&& tc.canConvertFrom(
										Type.typeOf(String.class)).mValue) {
							String entry = moduleAttrib.getAttributes().getItem(item);
							field.setValue(value, tc.convertFrom(entry), (Object[]) null);
						}
					}
				}
			} catch (Throwable e) {
				throw e;
			}
		}
		// For a descriptor, what gets stored is the newly built object, not the descriptor itself.
		items.add(value);
	}

	/**
	 * The checks run in a fixed order and only the first one that matches applies, so an item that
	 * is both an IColorProvider and an AssemblyHolder is only set as the color provider. Items
	 * matching none of the four types are ignored.
	 */
	public void applyToChart(Chart chart) {
		try {
			Enumerator enumerator = ((Enumerable) items).getEnumerator();
			while (Boolean.opEquality(enumerator.moveNext(), new Boolean(true)).mValue) {
				Object value = enumerator.getCurrent();
				if (new Boolean(value instanceof IColorProvider).mValue) {
					AdornmentHost2 adornment = value instanceof AdornmentHost2 ? (AdornmentHost2) value
							: (AdornmentHost2) null;
					chart.setColorProvider(adornment);
				} else if (new Boolean(value instanceof AssemblyHolder).mValue) {
					AdornmentHost2 adornment0 = value instanceof AdornmentHost2 ? (AdornmentHost2) value
							: (AdornmentHost2) null;
					chart.addAssemblyHolder(adornment0);
				} else if (new Boolean(value instanceof IGalleryType).mValue) {
					// Registers the item under the key of the chart's current gallery type,
					// passing true.
					chart.getGalleryTypes()
							.register(
									chart.getGalleryTypes().getCurrent().getKey(),
									value instanceof IGalleryType ? (IGalleryType) value
											: (IGalleryType) null,
									new Boolean(true));
				} else if (new Boolean(value instanceof FieldSettings).mValue) {
					// Where a FieldSettings item goes depends on chart state: a ready chart
					// receives it as an assembly provider, and otherwise it is added as field
					// settings.
					if (chart.isReady().mValue) {
						AssemblyProvider2 provider2 = value instanceof AssemblyProvider2 ? (AssemblyProvider2) value
								: (AssemblyProvider2) null;
						chart.addAssemblyProvider(provider2);
					} else {
						chart.addFieldSettings(value);
					}
				}
			}
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Stores the item directly, bypassing the descriptor resolution that Add performs.
	 */
	public void addItem(Object item)
	{
		items.add(item);
	}
	
	public Enumerator getEnumerator()
	{
		return items.getEnumerator();
	}

	public void copyTo(Array array, Int32 index)
	{
		items.copyTo(array, index.copy());
	}
	
	@Override
	public Object copyFrom(Object rhs) {
		super.copyFrom((SpecialObjectsCollection) rhs);
		// Takes over the other collection's list rather than copying it, so later additions to
		// either collection show up in both; a non-SpecialObjectsCollection argument throws
		// ClassCastException.
		items = ((SpecialObjectsCollection) rhs).items;
		return this;
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms();
	}
}
