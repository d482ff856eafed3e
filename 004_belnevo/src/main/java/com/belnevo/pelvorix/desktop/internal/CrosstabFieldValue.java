/*
 * Binds a crosstab field name to one of the values a CrosstabDataProvider exposes. The constructor
 * picks a FieldUsage from the name. normalize later takes a provider and returns the field that
 * usage selects, so each call reflects the provider's fields at that moment. assign,
 * initializeFields and the serialization hooks keep the name and usage together.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Data;
import com.belnevo.pelvorix.desktop.internal.DataProviders.CrosstabDataProvider;
import com.belnevo.pelvorix.desktop.internal.DataProviders.Utils;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ArgumentException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CrosstabFieldValue extends TypedValue implements Serializable
{
	private com.belnevo.sfxnet.System.String fieldName = (com.belnevo.sfxnet.System.String) null;
	private FieldUsage.Underlying usage = new FieldUsage.Underlying();

	public CrosstabFieldValue(com.belnevo.sfxnet.System.String str, Type type)
	{
		super(str, type);
		this.fieldName = str;
		// the field name is matched by its hash code
		switch (this.fieldName.hashCode())
		{
			case -1821971817:
				this.usage.setValue(FieldUsage.ColumnHeading.mUnderlyingValue);
				break;
			case -1693181959:
			case 73174740:
				this.usage.setValue(FieldUsage.Label.mUnderlyingValue);
				break;
			case 77292912:
				this.usage.setValue(FieldUsage.RowHeading.mUnderlyingValue);
				break;
			case 82420049:
				this.usage.setValue(FieldUsage.Value.mUnderlyingValue);
				break;
			case 2075780039:
				this.usage.setValue(FieldUsage.FromValue.mUnderlyingValue);
				break;
			default:
				break;
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object normalize(com.belnevo.sfxnet.System.Object valueToCheck)
	{
		// The argument must be a CrosstabDataProvider; any other type fails the cast with
		// ClassCastException before the switch is reached.
		CrosstabDataProvider crosstabDataProvider = (CrosstabDataProvider) valueToCheck;
		switch (this.usage.mValue)
		{
			// The from-value and the value return null when the provider's matching no-value flag is
			// set, rather than whatever number is stored; Series and Point are the column and row index.
			case 5:
				if (crosstabDataProvider.hasNoFromValue.mValue)
					return (com.belnevo.sfxnet.System.Object) null;
				return crosstabDataProvider.fromValueTotal;
			case 6:
				return crosstabDataProvider.columnIndex;
			case 7:
				return crosstabDataProvider.rowIndex;
			case 2:
				if (crosstabDataProvider.hasNoValue.mValue)
					return (com.belnevo.sfxnet.System.Object) null;
				return crosstabDataProvider.valueTotal;
			case 1:
				return crosstabDataProvider.lastRowValue;
			default:
				// Usages outside the five handled cases end up here; the message is the
				// InvalidCrossTabField resource text with the boxed usage filled in.
				throw new ArgumentException(com.belnevo.sfxnet.System.String.format(Utils.getResourceString(new com.belnevo.sfxnet.System.String("InvalidCrossTabField")), new com.belnevo.sfxnet.System.Object[] { this.usage.box() }));
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object source)
	{
		super.assign((CrosstabFieldValue) source);
		this.fieldName = ((CrosstabFieldValue) source).fieldName;
		this.usage.set(((CrosstabFieldValue) source).usage);
		return (com.belnevo.sfxnet.System.Object) this;
	}

	@Override
	public void initializeFields()
	{
		super.initializeFields();
		resetUsage();
	}

	public void resetUsage()
	{
		this.usage = new FieldUsage.Underlying();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms_Data();
	}

	private static final long serialVersionUID = -1513197377L;

	private void writeObject(ObjectOutputStream objectoutputstream) throws IOException
	{
		objectoutputstream.write(0);
		objectoutputstream.writeObject(this.fieldName);
		objectoutputstream.writeObject(this.usage);
	}

	private void readObject(ObjectInputStream objectinputstream) throws IOException, ClassNotFoundException
	{
		// The leading byte matches the marker written by writeObject, and the fields must be read
		// in the order written, name then usage.
		objectinputstream.readByte();
		resetUsage();
		this.fieldName = (com.belnevo.sfxnet.System.String) objectinputstream.readObject();
		this.usage = (FieldUsage.Underlying) objectinputstream.readObject();
	}
}
