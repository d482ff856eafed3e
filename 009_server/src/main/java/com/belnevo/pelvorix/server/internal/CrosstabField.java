/*
 * Binds a typed crosstab field to a usage chosen once from its name, then pulls the matching value
 * out of a CrosstabDataProvider each time rejectValue is called. copyFrom carries both name and
 * usage across, while resetFields restores only the usage to its default.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Data;
import com.belnevo.pelvorix.server.internal.DataProviders.CrosstabDataProvider;
import com.belnevo.pelvorix.server.internal.DataProviders.Utils;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.FlashException;

/**
 * Field of a crosstab data provider; its usage is derived from the field name.
 */
public class CrosstabField extends TypedElement {
	private String						fieldName				= (String) null;
	/**
	 * copyFrom writes into this holder with assign, so a copy never shares the source's holder
	 * object.
	 */
	private FieldUsage.Underlying		fieldUsage;

	public CrosstabField(String name, Type type) {
		super(name, type);

		this.fieldUsage			= new FieldUsage.Underlying();
		this.fieldName			= name;

		// the field name is matched by its hash code
		switch(fieldName.hashCode()) {
			// Only the hash is compared. A name matching none of these hashes keeps the default
			// usage of the new holder, two different hashes both give Label, and a null name
			// throws here.
			case -1821971817:					fieldUsage.assign(FieldUsage.ColumnHeading.mUnderlyingValue);	break;
			case -1693181959:
			case 73174740:						fieldUsage.assign(FieldUsage.Label.mUnderlyingValue);			break;
			case 77292912:						fieldUsage.assign(FieldUsage.RowHeading.mUnderlyingValue);		break;
			case 82420049:						fieldUsage.assign(FieldUsage.Value.mUnderlyingValue);			break;
			case 2075780039:					fieldUsage.assign(FieldUsage.FromValue.mUnderlyingValue);		break;
			default:							break;
		}
	}

	@Override
	public Object		rejectValue(Object source) {
		CrosstabDataProvider		data		= (CrosstabDataProvider) source;

		// Dispatches on the numeric usage value. Cases 2 and 5 give null when the provider reports
		// the value missing, otherwise its total boxed as Double, and cases 6 and 7 box the series
		// and point counts as Int32.
		switch(fieldUsage.mValue) {
			case 1:									return data.getCurrentItem();
			case 2:									if(data.isValueMissing()) {
														return (Object) null;
													}
													return new com.belnevo.sfxnet.System.Double(data.getValueTotal());
			case 5:									if(data.isFromValueMissing()) {
														return (Object) null;
													}
													return new com.belnevo.sfxnet.System.Double(data.getFromValueTotal());
			case 6:									return new com.belnevo.sfxnet.System.Int32(data.getSeries());
			case 7:									return new com.belnevo.sfxnet.System.Int32(data.getPoints());
			// Any other usage value raises FlashException with the InvalidCrossTabField resource
			// text formatted with the boxed usage.
			default:								throw new FlashException(String.format(Utils.getResourceString(new String("InvalidCrossTabField")), new Object[] { fieldUsage.box() }));
		}
	}

	@Override
	public Object		copyFrom(Object source) {
		// The source must be a CrosstabField; any other type fails the cast with
		// ClassCastException.
		super.copyFrom((CrosstabField) source);

		this.fieldName		= ((CrosstabField) source).fieldName;
		this.fieldUsage.assign(((CrosstabField) source).fieldUsage);

		return this;
	}

	@Override
	public void		resetFields() {
		super.resetFields();

		// Only the usage returns to a fresh default holder; fieldName keeps its value.
		this.fieldUsage			= new FieldUsage.Underlying ();
	}

	public static Assembly		GetAssembly() {
		return new PelvoRix_WebForms_Data();
	}
};
