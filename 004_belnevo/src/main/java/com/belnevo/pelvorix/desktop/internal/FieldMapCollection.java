/*
 * Keeps an ordered list of FieldMap entries tied to a DataSourceSettings object and proposes a
 * usage for each field of a data source. populateFromDataSource fetches the provider's property
 * descriptors and passes them to buildFromDescriptors. That method maps each descriptor's type
 * code to a usage through usageForType, then applies counting rules so that at most one X value
 * field and one label field stay in use, and so that the data source style can turn alternate
 * value fields into X values or from-values. The remaining members forward list operations to the
 * inner ArrayList and serialize the list and the settings behind a version byte.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.internal.TypeCode;

import java.io.Serializable;

public final class FieldMapCollection
	extends com.belnevo.sfxnet.System.Object
	implements com.belnevo.sfxnet.internal.NetCollection, Serializable
{
	/**
	 * Created by both constructors; assignFrom and readObject replace it.
	 */
	private com.belnevo.sfxnet.System.Collections.ArrayList items = (com.belnevo.sfxnet.System.Collections.ArrayList)null;
	/**
	 * Null after the no-argument constructor; buildFromDescriptors and usageForType read its
	 * style, and populateFromDataSource refuses to run without it.
	 */
	private DataSourceSettings settings = (DataSourceSettings)null;

	private static final long serialVersionUID = 643520309L;

	public FieldMapCollection()
	{
        this.items = new com.belnevo.sfxnet.System.Collections.ArrayList();
	}

	public FieldMapCollection(DataSourceSettings pSettings)
	{
		this();
		this.settings = pSettings;
	}

	public DataSourceSettings getSettings()
	{
		return this.settings;
	}

	public com.belnevo.sfxnet.System.Int32 getCount()
	{
		return this.items.getCount();
	}

	public com.belnevo.sfxnet.System.Object getSyncRoot()
	{
		return this.items.getSyncRoot();
	}

	public com.belnevo.sfxnet.System.Boolean isReadOnly()
	{
		return this.items.isReadOnly();
	}

	public FieldMap getItemFieldMap(com.belnevo.sfxnet.System.Int32 pIndex)
	{
        return (FieldMap)this.items.getItemObject(pIndex.duplicate());
	}

	public void setItemFieldMap(com.belnevo.sfxnet.System.Int32 pIndex, FieldMap pMap)
	{
        this.items.setItemObject(pIndex.duplicate(), pMap);
	}

	public void buildFromDescriptors(PropertyDescriptorCollection props)
	{
		// build default field maps information based on property descriptors collection

		FieldUsage.Underlying fieldUse;
		
		com.belnevo.sfxnet.System.Int32 count = props.getCount().duplicate();
		// Discards every existing map, so usages set earlier are replaced by the defaults computed
		// below.
		this.items.Clear();
		this.items.ensureCapacity(count);
		
        // The style is read once here and then consulted for every Value field in the loop.
        DataSourceStyles.Underlying nStyle = this.settings.getStyle().copy();

		// nValues counts fields whose type gave Value; nXValues and nLabels count fields whose
		// type gave XValue or Label, including those later set to NotUsed.
		com.belnevo.sfxnet.System.Int32 nValues = new com.belnevo.sfxnet.System.Int32(0);
		com.belnevo.sfxnet.System.Int32 nXValues = new com.belnevo.sfxnet.System.Int32(0);
		com.belnevo.sfxnet.System.Int32 nLabels = new com.belnevo.sfxnet.System.Int32(0);

		com.belnevo.sfxnet.System.Int32 i = new com.belnevo.sfxnet.System.Int32(0);
		while (com.belnevo.sfxnet.System.Int32.isLess(i, count).mValue)
		{
			PropertyDescriptor desc = (PropertyDescriptor)props.getItem(i.duplicate());

			TypeCode.Underlying typ = com.belnevo.sfxnet.System.Type.getTypeCode(desc.getPropertyType()).copy().copy();

			fieldUse = this.usageForType(typ).copy();
			// Only the first X value field keeps that usage; the second and any later ones become
			// NotUsed.
			if (FieldUsage.Underlying.isEqual(fieldUse, FieldUsage.XValue.mUnderlyingValue).mValue)
			{
				com.belnevo.sfxnet.System.Int32.increment(nXValues);
				if (com.belnevo.sfxnet.System.Int32.isGreater(nXValues, new com.belnevo.sfxnet.System.Int32(1)).mValue)
				{
					fieldUse.copyFrom(FieldUsage.NotUsed.mUnderlyingValue);
				}
			}
			else if (FieldUsage.Underlying.isEqual(fieldUse, FieldUsage.Label.mUnderlyingValue).mValue)
			{
				// Labels follow the same rule: only the first label field stays a label.
				com.belnevo.sfxnet.System.Int32.increment(nLabels);
				if (com.belnevo.sfxnet.System.Int32.isGreater(nLabels, new com.belnevo.sfxnet.System.Int32(1)).mValue)
				{
					fieldUse.copyFrom(FieldUsage.NotUsed.mUnderlyingValue);
				}
			}
			else if (FieldUsage.Underlying.isEqual(fieldUse, FieldUsage.Value.mUnderlyingValue).mValue)
			{
				// ReadXValues takes precedence over ReadYFromValues. With it set, Value fields
				// alternate: those seen at counts 0, 2, 4 become XValue and the others stay Value,
				// so four value fields give X, Value, X, Value.
				if (DataSourceStyles.Underlying.isNotEqual(DataSourceStyles.Underlying.andMasked(nStyle, DataSourceStyles.ReadXValues.mUnderlyingValue), new DataSourceStyles.Underlying(0)).mValue)
				{
					if (com.belnevo.sfxnet.System.Int32.isEqual(com.belnevo.sfxnet.System.Int32.and(nValues, new com.belnevo.sfxnet.System.Int32(1)), new com.belnevo.sfxnet.System.Int32(0)).mValue)
					{
						fieldUse.copyFrom(FieldUsage.XValue.mUnderlyingValue);
					}
				}
				else if (DataSourceStyles.Underlying.isNotEqual(DataSourceStyles.Underlying.andMasked(nStyle, DataSourceStyles.ReadYFromValues.mUnderlyingValue), new DataSourceStyles.Underlying(0)).mValue)
				{
					// Checked only when ReadXValues is clear: the first, third and fifth Value
					// fields become FromValue, and the others stay Value.
					if (com.belnevo.sfxnet.System.Int32.isEqual(com.belnevo.sfxnet.System.Int32.and(nValues, new com.belnevo.sfxnet.System.Int32(1)), new com.belnevo.sfxnet.System.Int32(0)).mValue)
					{
						fieldUse.copyFrom(FieldUsage.FromValue.mUnderlyingValue);
					}
				}

				// Counted after the checks, so the first Value field sees 0 and counts as an even
				// position.
				com.belnevo.sfxnet.System.Int32.increment(nValues);
			}

			// Built from the final usage after the rules above; the descriptor's display name is
			// stored as given.
			FieldMap map = new FieldMap();
			map.setUsage(fieldUse);
			map.setName(desc.getName());
			map.setDisplayName(desc.getDisplayName());
			this.items.add(map);
			
            com.belnevo.sfxnet.System.Int32.increment(i);
		}

		// When there is no Value field but at least one label or X value field, every map, those
		// included, is set to NotUsed. For example, one field typed as Label and one typed as
		// XValue give nValues 0, nLabels 1 and nXValues 1, so both end up NotUsed.
		if (com.belnevo.sfxnet.System.Int32.isEqual(nValues, new com.belnevo.sfxnet.System.Int32(0)).mValue && new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Int32.isGreater(nLabels, new com.belnevo.sfxnet.System.Int32(0)).mValue || com.belnevo.sfxnet.System.Int32.isGreater(nXValues, new com.belnevo.sfxnet.System.Int32(0)).mValue).mValue)
		{
			try
			{
                com.belnevo.sfxnet.internal.Enumerator enu = ((com.belnevo.sfxnet.internal.NetEnumerable)this.items).getEnumerator();
				while (com.belnevo.sfxnet.System.Boolean.isEqual(enu.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
                {
					FieldMap map = (FieldMap)enu.getCurrent();
					map.setUsage(FieldUsage.NotUsed.mUnderlyingValue);
				}
			}
			catch (java.lang.Throwable e)
			{
				throw e;
			}
		}
		else if (com.belnevo.sfxnet.System.Int32.isGreater(nLabels, new com.belnevo.sfxnet.System.Int32(0)).mValue && com.belnevo.sfxnet.System.Int32.isGreater(nXValues, new com.belnevo.sfxnet.System.Int32(0)).mValue)
		{
			// This branch can run only when at least one Value field exists alongside both a label
			// and an X value field; the label map is then set to NotUsed and the X value is kept.
			try
			{
                com.belnevo.sfxnet.internal.Enumerator enu = ((com.belnevo.sfxnet.internal.NetEnumerable)this.items).getEnumerator();
				while (com.belnevo.sfxnet.System.Boolean.isEqual(enu.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
				{
					FieldMap map = (FieldMap)enu.getCurrent();
					if (FieldUsage.Underlying.isEqual(map.getUsage(), FieldUsage.Label.mUnderlyingValue).mValue)
					{
						map.setUsage(FieldUsage.NotUsed.mUnderlyingValue);
					}
				}
			}
			catch (java.lang.Throwable e2)
			{
				throw e2;
			}
		}
	}

	// maps a type code value to the default usage of a field of that type
	private FieldUsage.Underlying usageForType(TypeCode.Underlying typ)
	{
		FieldUsage.Underlying result;

		// Sorts the type codes into three usages; code 16 is the only one whose result depends on
		// the settings, and any code not listed gives NotUsed.
		switch (typ.mValue)
		{
		case 3:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
			result = FieldUsage.Value.mUnderlyingValue;
			break;

		case 4:
		case 18:
			result = FieldUsage.Label.mUnderlyingValue;
			break;

		case 16:
			// Reads the settings style, so settings must be non-null whenever a field has this
			// type code.
			if (DataSourceStyles.Underlying.isNotEqual(DataSourceStyles.Underlying.andMasked(this.settings.getStyle(), DataSourceStyles.DatesAsLabels.mUnderlyingValue), new DataSourceStyles.Underlying(0)).mValue)
			{
				result = FieldUsage.Label.mUnderlyingValue;
			}
			else
			{
				result = FieldUsage.XValue.mUnderlyingValue;
			}
			break;

		default:
			result = FieldUsage.NotUsed.mUnderlyingValue;
			break;
		}

		return result;
	}

	public void populateFromDataSource()
	{
		// populates the collection with field maps data

		if (DataSourceSettings.areEqual(this.settings, (DataSourceSettings)null).mValue || com.belnevo.sfxnet.System.Object.areEqual(this.settings.getDataProvider(), (DataProvider)null).mValue)
		{
			// Throws an InvalidOperationException carrying the ErrNoDataSource resource text when
			// settings or its data provider is missing, and leaves the list untouched in that
			// case.
			throw new com.belnevo.sfxnet.internal.InvalidOperationException(Chart.getResourceString(new com.belnevo.sfxnet.System.String("ErrNoDataSource")));
		}

		this.buildFromDescriptors(this.settings.getDataProvider().getPropertyDescriptors());
	}

	public void Clear()
	{
		this.items.Clear();
	}

	public static com.belnevo.sfxnet.System.Boolean isNullOrEmpty(FieldMapCollection pCollection)
	{
		// Short-circuits on null, so getCount is never called on a missing collection.
		return new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Object.areEqual(pCollection, (FieldMapCollection)null).mValue || com.belnevo.sfxnet.System.Int32.isEqual(pCollection.getCount(), new com.belnevo.sfxnet.System.Int32(0)).mValue);
	}

	public void copyTo(com.belnevo.sfxnet.System.Array array, com.belnevo.sfxnet.System.Int32 index)
	{
		this.items.copyTo(array, index.duplicate());
	}

	public com.belnevo.sfxnet.internal.Enumerator getEnumerator()
	{
		return this.items.getEnumerator();
	}

	public void removeAt(com.belnevo.sfxnet.System.Int32 index)
	{
		this.items.removeAt(index.duplicate());
	}

	public com.belnevo.sfxnet.System.Int32 indexOf(FieldMap pMap)
	{
		return this.items.indexOf(pMap);
	}

	public com.belnevo.sfxnet.System.Boolean contains(FieldMap value)
	{
		return this.items.contains(value);
	}

	public void remove(FieldMap value)
	{
		this.items.remove(value);
	}

	public void addRange(FieldMap[] pItems)
	{
		// Wraps the Java array as an sfxnet Array so the whole range reaches ArrayList.addRange in
		// one call.
		this.items.addRange((com.belnevo.sfxnet.internal.NetCollection)com.belnevo.sfxnet.System.Array.fromArray((java.lang.Object)pItems));
	}

	public void Add(FieldMap pMap)
	{
		this.items.add(pMap);
	}

	public void insert(com.belnevo.sfxnet.System.Int32 index, FieldMap value)
	{
		this.items.insert(index.duplicate(), value);
	}

	public void copyToArray(FieldMap[] pItems, com.belnevo.sfxnet.System.Int32 index)
	{
		this.items.copyTo(com.belnevo.sfxnet.System.Array.fromArray((java.lang.Object)pItems), index.duplicate());
	}

	@Override
	public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object pObj)
	{
		super.assignFrom((FieldMapCollection)pObj);

		// Takes the other collection's list and settings by reference, so both collections then
		// share one list, and changes made through either show in both.
		this.items = ((FieldMapCollection)pObj).items;
		this.settings = ((FieldMapCollection)pObj).settings;
		
		return this;
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms();
	}

	private void writeObject(java.io.ObjectOutputStream s)
		throws java.io.IOException
	{
		// One version byte precedes the list and the settings; readObject reads them back in this
		// order.
		s.write(0); // version 0
		s.writeObject(this.items);
		s.writeObject(this.settings);
	}

	private void readObject(java.io.ObjectInputStream s)
			throws java.io.IOException, java.lang.ClassNotFoundException
	{
		int version = 0;
		// Consumes the version byte so that the list and settings reads line up with writeObject.
		version = s.readByte();

		this.items = (com.belnevo.sfxnet.System.Collections.ArrayList)s.readObject();
		this.settings = (com.belnevo.pelvorix.desktop.internal.DataSourceSettings)s.readObject();
	}
}
