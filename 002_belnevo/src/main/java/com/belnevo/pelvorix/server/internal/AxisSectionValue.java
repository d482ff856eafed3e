/*
 * Holds an axis section bound as either a fixed double value or a calculation code, mirrored in a
 * PropertyManager under index 0 for Calculation and 1 for Value. The public setters keep the two
 * apart: choosing a nonzero calculation resets the value to 0.0, and setting a value resets the
 * calculation to 0. Reading and writing go through IPersistReader and IPersistWriter, and ToString
 * shows whichever of the two is in force. The load, save and tree-visit hooks forward to the
 * manager in the same way as AxisSectionHighlightAttributes.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;

public class AxisSectionValue extends com.belnevo.sfxnet.System.Object implements IPersistable, IPropertyManagerContainer
{
	/**
	 * Calculation code, an AxisSectionCalculation.Underlying number; 0 means no calculation, and
	 * in that case the plain value applies.
	 */
	private int calculation = 0;

	private double value = 0.0D;

	private PropertyManager propertyManager = null;

	private PropertyManager.PropertyState getPersistBag()
	{
		return null;
	}
	private static String propertyNames[];

	static
	{
		propertyNames = null;
		// Array position gives the manager index, Calculation 0 and Value 1, matching ValueIndex
		// and the literal indices used below.
		propertyNames = new String[] { "Calculation", "Value" };
	}

	public AxisSectionValue()
	{
		this.propertyManager = new PropertyManager();
		this.propertyManager.initialize(propertyNames, new int[0]);
	}

	/**
	 * An int argument, including a literal such as 3, selects this constructor over the double
	 * one; passing 0 leaves value at its field default without calling resetValue.
	 */
	public AxisSectionValue(int calculation)
	{
		this.propertyManager = new PropertyManager();
		this.propertyManager.initialize(propertyNames, new int[0]);
		setCalculation(calculation);
	}

	/**
	 * Goes through setValue, so the calculation is also reset to 0 in the manager.
	 */
	public AxisSectionValue(double value)
	{
		this.propertyManager = new PropertyManager();
		this.propertyManager.initialize(propertyNames, new int[0]);
		setValue(value);
	}

	public int getCalculation()
	{
		return this.calculation;
	}

	/**
	 * Example: setCalculation(2) stores the manager's result for 2, and then resetValue returns
	 * value to its default of 0.0; setCalculation(0) leaves value untouched.
	 */
	public void setCalculation(int v)
	{
		this.calculation = ((Integer)this.propertyManager.setValue(Integer.valueOf(v), 0));
		if (this.calculation != 0)
			resetValue();
	}

	public double getValue()
	{
		return this.value;
	}

	/**
	 * Resets calculation on every call, even for 0.0. Example: after setCalculation(2),
	 * setValue(5.5) leaves value 5.5 and calculation 0.
	 */
	public void setValue(double v)
	{
		this.value = ((Double)this.propertyManager.setValue(Double.valueOf(v), 1));
		resetCalculation();
	}

	/**
	 * Unlike the setters, this writes both fields straight through the manager, so a stream
	 * holding both a nonzero Calculation and a Value loads both without either reset.
	 */
	protected void readProperties(IPersistReader p)
	{
		if (getPersistBag() == null)
		{
			this.propertyManager.beginRead(p);

			boolean isBuiltInTemplate = (p.getStyle() & 0x2) != 0;
			// When style bit 0x1 is clear, a missing or unreadable property is reset to its
			// default, calculation 0 or value 0.0; when the bit is set, the current field is kept.
			boolean needToResetOnMissing = (p.getStyle() & 0x1) == 0;

			boolean flag2 = false;
			if (this.propertyManager.canRead(p, 0))
			{
				// Calculation is read as a long enum of type AxisSectionCalculation.Underlying;
				// presence is taken from property.found, and the long is narrowed to int.
				com.belnevo.server.internal.Internal.IPersistReader.TypedProperty property = new com.belnevo.server.internal.Internal.IPersistReader.TypedProperty("Calculation", Type.fromClass(AxisSectionCalculation.Underlying.class), flag2);
				long value = p.readEnum(property);
				flag2 = property.found;
				int intValue = (int)value;

				if (flag2)
				{
					this.calculation = (((Integer)this.propertyManager.setValue(Integer.valueOf(intValue), 0)));
				}
			}
			if ((!flag2) && (needToResetOnMissing))
			{
				resetCalculation();
			}
			flag2 = false;
			if (this.propertyManager.canRead(p, 1))
			{
				com.belnevo.server.internal.Internal.IPersistReader.DoubleProperty property = new com.belnevo.server.internal.Internal.IPersistReader.DoubleProperty("Value", 0.0D);
				boolean hasProperty = p.readDouble(property);
				double propertyValue = property.value;

				flag2 = hasProperty;
				if (flag2)
				{
					this.value = (((Double)this.propertyManager.setValue(Double.valueOf(propertyValue), 1)));
				}
			}
			if ((!flag2) && (needToResetOnMissing))
			{
				resetValue();
			}
		}
	}

	protected void resetManagerValues()
	{
		this.propertyManager.resetValues();
	}

	public void resetCalculation()
	{
		this.calculation = (((Integer)this.propertyManager.resetValue(0, Integer.valueOf(0))));
	}

	protected void clearManagerValues()
	{
		this.propertyManager.clearValues();
	}

	public void resetValue()
	{
		this.value = (((Double)this.propertyManager.resetValue(1, Double.valueOf(0.0D))));
	}

	/**
	 * Visits the manager at the state's target, level and index, then hands back the manager's
	 * modified and removed flags through the state.
	 */
	protected void saveState(ValueState state)
	{
		this.propertyManager.visit(state.target, state.level, state.index);
		state.outputFlag = this.propertyManager.isModified();
		state.secondOutputFlag = this.propertyManager.isRemoved();
	}

	protected void restoreState(ChartItem subItem, int level, int index, boolean flag)
	{
		this.propertyManager.insert(subItem, level, index);
	}

	/**
	 * Writes Calculation before Value, in the same index order readProperties uses, and writes
	 * each one only if the manager allows that index for the writer.
	 */
	protected void writeProperties(IPersistWriter p)
	{
		if (getPersistBag() == null)
		{
			this.propertyManager.beginWrite(p);
			boolean isBuiltInTemplate = (p.getStyle() & 0x2) != 0;
			if (this.propertyManager.canWrite(p, 0))
			{
				p.writeEnum("Calculation", this.calculation, Type.fromClass(AxisSectionCalculation.Underlying.class));
			}
			if (this.propertyManager.canWrite(p, 1))
			{
				p.writeDouble("Value", this.value);
			}
		}
	}

	public boolean ShouldSerializeCalculation()
	{
		return this.propertyManager.shouldSerialize(0);
	}

	private boolean shouldSerializeValue()
	{
		return this.propertyManager.shouldSerialize(1);
	}

	public void read(IPersistReader reader) { readFrom(reader); }

	public void write(IPersistWriter writer) { writeTo(writer); }

	public void readFrom(IPersistReader p)
	{
		readProperties(p);
	}

	public void writeTo(IPersistWriter p)
	{
		writeProperties(p);
	}

	public void onLoad()
	{
		resetManagerValues();
	}

	public void onSave()
	{
		clearManagerValues();
	}

	/**
	 * Runs saveState on a ValueState built from p, then copies the two result flags back into
	 * p.modified and p.complete.
	 */
	public void applyProperties(PropertyManagerArgs p)
	{
		AxisSectionValue.ValueState state = new AxisSectionValue.ValueState(p.node, p.level, p.index, p.recursive, p.modified, p.complete);
		saveState(state);
		p.modified = state.getOutputFlag();
		p.complete = state.getSecondOutputFlag();
	}

	public void loadData(ChartItem item, int level, int index, boolean recursive) { traverseAt(item, level, index, recursive); }

	public void traverseAt(ChartItem subItem, int level, int index, boolean flag)
	{
		restoreState(subItem, level, index, flag);
	}

	@Override
	public String ToString()
	{
		com.belnevo.sfxnet.System.Object cvt = null;
		// A calculation of 0 shows the number; any other code is shown through
		// AxisSectionCalculation.Underlying.fromValue, even if value is nonzero.
		if (this.calculation == 0)
			cvt = com.belnevo.sfxnet.System.Double.valueOf(getValue());
		else
			cvt = AxisSectionCalculation.Underlying.fromValue(this.calculation);
		return cvt.ToString();
	}

	/**
	 * The argument must be an AxisSectionValue, or the casts throw; both fields are copied
	 * directly, bypassing the setters' mutual resets, and the source manager's state is copied
	 * into this object's manager.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object fromValue)
	{
		super._shallowCopyFrom((AxisSectionValue)fromValue);
		this.calculation = ((AxisSectionValue)fromValue).calculation;
		this.value = ((AxisSectionValue)fromValue).value;
		this.propertyManager.copyFrom(((AxisSectionValue)fromValue).propertyManager);
		return this;
	}

	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();
		createManager();
	}

	/**
	 * Creates a new manager without calling initialize with propertyNames, as the constructors do.
	 */
	public void createManager()
	{
		this.propertyManager = new PropertyManager();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}

	final static class ValueIndex extends com.belnevo.sfxnet.System.Object
	{
		public static final int CalculationIndex = 0;

		public static final int Value = 1;

		private ValueIndex()
		{
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}

	/**
	 * Public holder that saveState reads the visit position from and writes the modified and
	 * removed flags into.
	 */
	public static class ValueState
	{
		public DataItem target = null;
		public int level = 0;
		public int index = 0;
		public boolean inputFlag = false;
		public boolean outputFlag = false;
		public boolean secondOutputFlag = false;

		public ValueState(DataItem subItem, int level, int index, boolean flag, boolean flag2, boolean flag3)
		{
			this.target = subItem;
			this.level = level;
			this.index = index;
			this.inputFlag = flag;
			this.outputFlag = flag2;
			this.secondOutputFlag = flag3;
		}

		public boolean getOutputFlag()
		{
			return this.outputFlag;
		}

		public boolean getSecondOutputFlag()
		{
			return this.secondOutputFlag;
		}
	}

	public static AxisSectionValue ofValue(double value)
	{
		return new AxisSectionValue(value);
	}
	public static AxisSectionValue ofCalculation(int calculation)
	{
		return new AxisSectionValue(calculation);
	}
	/**
	 * Null gives NaN; otherwise the stored value is returned as it is, whatever the calculation
	 * field holds.
	 */
	public static double getValueOrNaN(AxisSectionValue cvt)
	{
		double res = (cvt == null) ? Double.NaN : cvt.value;
		return res;
	}

}
