package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ComponentBase;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 This class provides condition (range) for ConditionalAttributes members.
 */
public class Condition extends ComponentBase implements StateListener, Serializable
{
	/**
	 The lower bound of the range.
	 @see #setFromValue
	*/
	private Double fromValue = new Double(0);

	/**
	 The upper bound of the range.
	 @see #setToValue
	*/
	private Double toValue = new Double(0);

	/**
	 Indicates whether the lower bound of the range is open. The default is false.
	 @see #setFromOpen
	*/
	private Boolean fromOpen = new Boolean(false);

	/**
	 Indicates whether the upper bound of the range is open. The default is false.
	 @see #setToOpen
	 */
	private Boolean toOpen = new Boolean(false);

	/**
	 Indicates whether the range is inverted. The default is false.
	 When inverse is true the result of the range test is negated.
	 @see #setInverse
	*/
	private Boolean inverse = new Boolean(false);

	/**
	 Indicates whether ConditionalAttributes instance uses current condition. The default is true.
	 @see #setActive
	*/
	private Boolean active = new Boolean(false);

	/**
	 Indicates data element from DataGrid that is used as condition value. The default is YValue.
	 @see #setDataElement
	*/
	private DataElement.Underlying dataElement = new DataElement.Underlying();

	/**
	 The owner of the current Condition instance.
	*/
	public Refreshable owner = null;

	/**
	 Creates new Condition instance with the default range boundaries.
	*/
	public Condition()
	{
		// The default range runs from Double.MinValue to Double.MaxValue with both bounds
		// inclusive, so any value those comparisons accept matches unless inverse is set.
		this(Double.MinValue, Double.MaxValue);
	}

	/**
	 Creates new Condition instance initialized with the specified range boundaries fromValue and toValue.
	*/
	public Condition(Double fromValue, Double toValue)
	{
		this.fromValue.assign(fromValue);
		this.toValue.assign(toValue);
		// The field starts as false, but every constructor passes through here, so a newly
		// constructed Condition is active.
		this.active = new Boolean(true);
		this.dataElement.assign(DataElement.YValue.mUnderlyingValue);
	}

	/**
	 Creates new Condition instance that notifies the owner provided about changes.
	*/
	public Condition(Refreshable owner)
	{
		// Chaining to the default constructor sets the full range first. The owner is attached
		// afterwards, so construction never calls refresh.
		this();
		this.owner = owner;
	}

	public Double getFromValue()
	{
		return this.fromValue;
	}

	/**
	 Set new lower bound of the range.
	 @see #getFromValue
	*/
	public void setFromValue(Double value)
	{
		this.fromValue.assign(value);
		notifyOwner();
	}

	public Boolean getFromOpen()
	{
		return this.fromOpen;
	}

	/**
	 Set state that indicates whether the lower bound of the range is open or no.
	 When fromOpen is true lower bound of the range is not inclusive, otherwise lower bound is inclusive.
	 @see #getFromOpen
	*/
	public void setFromOpen(Boolean value)
	{
		this.fromOpen.assign(value);
		notifyOwner();
	}

	public Double getToValue()
	{
		return this.toValue;
	}

	/**
	 Set new upper bound of the range.
	 @see #getToValue
	*/
	public void setToValue(Double value)
	{
		this.toValue.assign(value);
		notifyOwner();
	}

	public Boolean getToOpen()
	{
		return this.toOpen;
	}

	/**
	 Set state that indicates whether the upper bound of the range is open or no.
	 When toOpen is true upper bound of the range is not inclusive, otherwise upper bound is inclusive.
	 @see #getToOpen
	*/
	public void setToOpen(Boolean value)
	{
		this.toOpen.assign(value);
		notifyOwner();
	}

	public Boolean getInverse()
	{
		return this.inverse;
	}

	/**
	 Set state that indicates whether the range is inverted.
	 When inverse is true the result of the range test is negated.
	 @see #getInverse
	*/
	public void setInverse(Boolean value)
	{
		this.inverse.assign(value);
		notifyOwner();
	}

	public Boolean getActive()
	{
		return this.active;
	}

	/**
	 Set state that indicates whether ConditionalAttributes instance uses current condition.
	 When current object is not active it returns false for matches method, otherwise main logic is applied.
	 @see #getActive
	*/
	public void setActive(Boolean value)
	{
		this.active.assign(value);
		notifyOwner();
	}

	public DataElement.Underlying getDataElement()
	{
		return this.dataElement;
	}

	/**
	 Set data element from DataGrid that is used as condition value.
	 @see #getDataElement
	*/
	public void setDataElement(DataElement.Underlying value)
	{
		this.dataElement.assign(value);
		notifyOwner();
	}

	/**
	 Persists or restores the condition settings.
	*/
	public void onStateChanged(Boolean stateChanged, PersistenceHost host)
	{
		// Each entry pairs a key with the current value and a default. After tryWriteDouble the
		// entry's value is assigned back, so the same pass serves both saving and loading. The
		// defaults here (MinValue, MaxValue, false, true, YValue) mirror the constructor defaults.
		PersistenceHost.DoubleEntry entry0 = new PersistenceHost.DoubleEntry(new String("From"), this.fromValue, Double.MinValue);
		host.tryWriteDouble(entry0).copy();
		this.fromValue.assign(entry0.first);

		PersistenceHost.DoubleEntry entry1 = new PersistenceHost.DoubleEntry(new String("To"), this.toValue, Double.MaxValue);
		host.tryWriteDouble(entry1).copy();
		this.toValue.assign(entry1.first);

		PersistenceHost.StringEntry entry2 = new PersistenceHost.StringEntry(new String("FromOpen"), this.fromOpen, new Boolean(false));
		host.tryWriteString(entry2).copy();
		this.fromOpen.assign(entry2.enabled);

		PersistenceHost.StringEntry entry3 = new PersistenceHost.StringEntry(new String("ToOpen"), this.toOpen, new Boolean(false));
		host.tryWriteString(entry3).copy();
		this.toOpen.assign(entry3.enabled);

		PersistenceHost.StringEntry entry4 = new PersistenceHost.StringEntry(new String("Inverse"), this.inverse, new Boolean(false));
		host.tryWriteString(entry4).copy();
		this.inverse.assign(entry4.enabled);

		PersistenceHost.StringEntry entry5 = new PersistenceHost.StringEntry(new String("Active"), this.active, new Boolean(true));
		host.tryWriteString(entry5).copy();
		this.active.assign(entry5.enabled);

		this.dataElement.assign((DataElement.Underlying)host.readEnum(new String("DataElement"), this.dataElement.copy(), DataElement.YValue.mUnderlyingValue.copy()));
	}

	public String getName()
	{
		return new String("Condition");
	}

	/**
	 Tests the value against the range bounds, honoring open bounds and inversion.
	*/
	public Boolean isInRange(Double value)
	{
		// An open bound uses a strict comparison. For example, with from=0 open and to=10 closed,
		// 0 fails, 10 passes and 5 passes.
		Boolean isAboveFrom = (this.fromOpen.mValue ? Double.greaterThan(value, this.fromValue) : Double.greaterThanOrEqual(value, this.fromValue)).copy();
		Boolean isBellowTo = (this.toOpen.mValue ? Double.lessThan(value, this.toValue) : Double.lessThanOrEqual(value, this.toValue)).copy();

		// Inversion negates the whole two-sided test. With the same range, 0 and 11 then pass and
		// 5 fails.
		if (this.inverse.mValue)
		{
			return Boolean.not(new Boolean(isAboveFrom.mValue && isBellowTo.mValue));
		}

		return new Boolean(isAboveFrom.mValue && isBellowTo.mValue);
	}

	private void notifyOwner()
	{
		// The owner is optional. Without one, setters only change the stored state.
		if (Object.isNotEqual(this.owner, null).mValue)
		{
			this.owner.refresh();
		}
	}

	/**
	 Reads the selected data element of the point and tests it against the range.
	*/
	public Boolean matches(SeriesLayout layout, Int32 pointIndex, Int32 seriesIndex)
	{
		// An inactive condition never matches, even when inverse is set.
		if (Boolean.not(this.active).mValue)
		{
			return new Boolean(false);
		}

		IDataGrid dataGrid = null;
		Double value = Double.NaN.copy();

		switch (this.dataElement.mValue)
		{
			case 0:
				dataGrid = layout.getTopLayout();
				break;
			case 1:
				// For this element, seriesIndex + 1 is the fallback value, so seriesIndex 2 yields
				// 3.
				dataGrid = layout.getBottomLayout();
				// one-based index used when the grid holds no values
				value.assign(Double.fromInt32(Int32.add(seriesIndex, new Int32(1))));
				break;
			default:
				dataGrid = layout.getSideLayout();
		}

		// An enabled grid's cell always replaces the fallback.
		if (dataGrid.isEnabled().mValue)
		{
			value.assign(dataGrid.getCell(pointIndex.copy(), seriesIndex.copy()));
		}
		else
		{
			// A disabled grid leaves value as NaN except in case 1, so the other elements return
			// false here.
			if (Double.isNaN(value.copy()).mValue)
				return new Boolean(false);
		}		

		return isInRange(value.copy());
	}

	@Override
	public Object copyFrom(Object other)
	{
		super.copyFrom((Condition)other);
		this.fromValue.assign(((Condition)other).fromValue);
		this.toValue.assign(((Condition)other).toValue);
		this.fromOpen.assign(((Condition)other).fromOpen);
		this.toOpen.assign(((Condition)other).toOpen);
		this.inverse.assign(((Condition)other).inverse);
		this.active.assign(((Condition)other).active);
		this.dataElement.assign(((Condition)other).dataElement);
		// The owner is shared by reference, so changes to the copy notify the source's owner.
		this.owner = ((Condition)other).owner;

		return this;
	}

	/**
	* This method continues to restore the object by restoring its complex properties after the primary internal attributes of the object were restored.
	* 
	*/
	public void restoreState()
	{
		super.initializeClone();
		// reset replaces every field with a default-constructed instance, not the constructor
		// defaults of MinValue, MaxValue and active = true.
		reset();
	}

	public void reset()
	{
		this.fromValue = new Double();
		this.toValue = new Double();
		this.fromOpen = new Boolean();
		this.toOpen = new Boolean();
		this.inverse = new Boolean();
		this.active = new Boolean();
		this.dataElement = new DataElement.Underlying();
	}

	/**
	 *
	 * Returns an assembly where the class is defined.
	 * @return Assembly
	 */
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}

	private static final long serialVersionUID = 584986314;
	private void writeObject(ObjectOutputStream stream) throws IOException
	{
		// A leading marker byte is read back by readObject. The fields that follow must keep the
		// same order in both methods.
		stream.write(0);
		stream.writeObject(this.fromValue);
		stream.writeObject(this.toValue);
		stream.writeObject(this.fromOpen);
		stream.writeObject(this.toOpen);
		stream.writeObject(this.inverse);
		stream.writeObject(this.active);
		stream.writeObject(this.dataElement);
		stream.writeObject(this.owner);
	}

	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
	{
		// Consumes the marker byte written by writeObject before the fields are read.
		int version = stream.readByte();
		reset();
		this.fromValue = (Double)stream.readObject();
		this.toValue = (Double)stream.readObject();
		this.fromOpen = (Boolean)stream.readObject();
		this.toOpen = (Boolean)stream.readObject();
		this.inverse = (Boolean)stream.readObject();
		this.active = (Boolean)stream.readObject();
		this.dataElement = (DataElement.Underlying)stream.readObject();
		this.owner = (Refreshable)stream.readObject();
	}
}
