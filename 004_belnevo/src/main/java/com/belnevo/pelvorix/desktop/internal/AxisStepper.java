/*
 * Walks a data grid along an axis and counts how many consecutive grid values fall into each
 * successive range. The fields index (cursor), currentValue (running range end) and lastValue are
 * shared among three steps. seekValue places the cursor on the first non-empty item, addRange
 * counts the items inside the next range and moves the cursor past them, and resolveValue reports
 * the range end reached. All three check dataAvailable, which resetState sets from the grid and
 * seekValue clears once the data is used up. Subclasses supply step(), which addRange uses to move
 * the range end forward.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IntMath;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class AxisStepper extends Object implements ValueMapper, Serializable
{

	/**
	 * Set to 1.0 by seekValue when the data runs out; otherwise this class only copies and
	 * serializes it.
	 */
	protected Double factor = new Double(0.0);

	protected Axis axis = (Axis)null;

	protected static class StepState
	{

		public Boolean ascending = new Boolean(false);

		public Double baseValue = new Double(0.0);

		public Double limit = new Double(0.0);

		protected StepState(Boolean ascending, Double baseValue, Double limit)
		{
			this.ascending.assign(ascending);
			this.baseValue.assign(baseValue);
			// limit keeps the caller's object instead of copying it, so what addRange writes into
			// state.limit reaches the caller's Double.
			this.limit = limit;
		}
	}

	public AxisStepper(Axis axis, IDataGrid values, Int32 count)
	{
		this.values = values;
		this.axis = axis;
		this.count.assign(count);
		// resetState reads values, so it must run after values has been assigned.
		this.resetState();
	}

	public Boolean isValid()
	{
		return this.dataAvailable;
	}

	protected Double addRange(AxisStepper.StepState state)
	{
		if (Boolean.not(this.dataAvailable).mValue)
		{
			return state.baseValue;
		}
		// When the cursor is already at or past count, which includes an empty grid, the range end
		// is recorded without counting anything.
		Int32 count = this.count.copy();
		if (Int32.greaterOrEqual(this.index, count).mValue)
		{
			state.limit.assign(this.currentValue);
			this.lastValue.assign(state.limit);
			return state.baseValue;
		}
		Double value = this.currentValue.copy();
		Int32 step = new Int32(0);
		state.limit.assign(this.currentValue);
		this.currentValue = Double.add(this.currentValue, state.baseValue);
		// chg is a tolerance of one millionth of the range width. A value up to chg beyond the
		// range end still counts as inside the range.
		Double chg = Double.divide(state.baseValue, new Double(1000000.0)).copy();
		Boolean atEnd = new Boolean(false);
		// scan the data for the first non-empty value beyond the current range
		do
		{
			Double val = this.values.getItemDouble(Int32.add(this.index, step).copy()).copy();
			 {
				Boolean empty = DataValues.isEmptyValue(val.copy());
				if ((Boolean.not(empty)).mValue)
				{
					value.assign(val);
					if ((Double.greaterThan(value, (Double.add(this.currentValue, chg)))).mValue)
					{
						// A value past the range ends the count, unless it is the first item read.
						if (!(Int32.isEqual(step, new Int32(0))).mValue)
						{
							break;
						}
						 {
							// no value inside the range: advance the range until it reaches the value
							while ((Double.greaterThan(value, (Double.add(this.currentValue, chg)))).mValue)
							{
								// This loop ends only if step() moves currentValue forward each
								// time.
								this.currentValue.assign(this.step(this.currentValue.copy()));
							}
						}
					}
				}
			}
			// counter is the same Int32 object as step, so incrementing it advances step itself.
			Int32 counter = step;
			Int32.increment(counter);
			if ((Int32.greaterOrEqual((Int32.add(this.index, step)), count)).mValue)
			{
				atEnd = new Boolean(true);
				break;
			}
		}
		while (true);
		if (atEnd.mValue)
		{
			// On reaching the end of the data, the range end moves to the last value read.
			Double diff = Double.subtract(value, this.currentValue).copy();
			if ((Double.greaterThan((IntMath.abs(diff)), chg)).mValue)
			{

				Int32 counter = step;
				Int32.increment(counter);
			}
			else
			{

				Int32 counter = this.index;
				Int32.increment(counter);
			}
			this.currentValue.assign(value);
		}
		this.index = Int32.add(this.index, step);
		this.lastValue.assign(this.currentValue);
		// Example: width 10, range end 0, data [3, 7, 12], index 0. The end becomes 10; 3 and 7
		// fit, 12 does not, so step is 2. The index moves to 2, and the method returns 1 when
		// ascending and 2 otherwise.
		return Double.fromInt32((state.ascending).mValue ? (Int32.subtract(step, new Int32(1))) : step);
	}

	protected void resetState()
	{
		this.index = new Int32(0);
		// Stepping is enabled only for a grid that is present and enabled; the cursor goes back to
		// the first item.
		this.dataAvailable.assign(new Boolean(Object.notEqual(this.values, (IDataGrid)null).mValue && this.values.isEnabled().mValue));
	}

	protected Double seekValue(Double value, Double chg)
	{
		if (this.dataAvailable.mValue)
		{
			// The start index comes from value minus chg converted through Int32.fromDouble.
			this.index.assign(Int32.fromDouble((Double.subtract(value, chg))));
			this.currentValue.assign(this.values.getItemDouble(this.index.copy()));
			Int32 count = this.count.copy();
			// skip empty values; without any data left stepping is switched off
			while ((DataValues.isEmptyValue(this.currentValue.copy())).mValue)
			{
				Int32 counter = this.index;
				Int32.increment(counter);
				if ((Int32.greaterOrEqual(this.index, count)).mValue)
				{
					// No non-empty item remains, so stepping is switched off and the axis auto
					// maximum stands in for the value.
					this.dataAvailable = new Boolean(false);
					this.factor = new Double(1.0);
					return this.axis.getAutoMaximum();
				}

				this.currentValue.assign(this.values.getItemDouble(this.index.copy()));
			}

			return this.currentValue;
		}
		else
		{
			return value;
		}

	}

	protected Double resolveValue(Double value)
	{
		// While stepping is active, returns the range end that addRange recorded instead of the
		// given value.
		return (this.dataAvailable).mValue ? (this.lastValue) : (value);
	}

	protected abstract Double step(Double value);

	@Override
	public Object copyFrom(Object value)
	{
		super.copyFrom(value);
		AxisStepper other = (AxisStepper)value;
		this.factor.assign(other.factor);
		// axis and values are shared references; the other fields have their values copied into
		// this object's own instances.
		this.axis = other.axis;
		this.values = other.values;
		this.lastValue.assign(other.lastValue);
		this.index.assign(other.index);
		this.currentValue.assign(other.currentValue);
		this.dataAvailable.assign(other.dataAvailable);
		this.count.assign(other.count);
		return this;
	}

	public void clear()
	{
		// initFields resets the numeric and flag fields but keeps axis and values.
		super.initializeClone();
		this.initFields();
	}

	private IDataGrid values = (IDataGrid)null;

	private Double lastValue = new Double(0.0);

	private Int32 index = new Int32(0);

	private Double currentValue = new Double(0.0);

	private Boolean dataAvailable = new Boolean(false);

	private Int32 count = new Int32(0);

	public void initFields()
	{
		this.factor = new Double();
		this.lastValue = new Double();
		this.index = new Int32();
		this.currentValue = new Double();
		this.dataAvailable = new Boolean();
		this.count = new Int32();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}

	private void writeObject(ObjectOutputStream out)
		throws IOException
	{
		int nullMask = 0;
		// A leading byte, then the fields in a fixed order; readObject must read them back in
		// exactly this order.
		out.write(nullMask);
		out.writeObject(this.factor);
		out.writeObject(this.axis);
		out.writeObject(this.values);
		out.writeObject(this.lastValue);
		out.writeObject(this.index);
		out.writeObject(this.currentValue);
		out.writeObject(this.dataAvailable);
		out.writeObject(this.count);
	}

	private void readObject(ObjectInputStream in)
		throws IOException, ClassNotFoundException
	{
		int nullMask = in.readByte();
		this.initFields();
		this.factor = (Double)in.readObject();
		this.axis = (Axis)in.readObject();
		this.values = (IDataGrid)in.readObject();
		this.lastValue = (Double)in.readObject();
		this.index = (Int32)in.readObject();
		this.currentValue = (Double)in.readObject();
		this.dataAvailable = (Boolean)in.readObject();
		this.count = (Int32)in.readObject();
	}

	private static final long serialVersionUID = -1540368659L;
}
