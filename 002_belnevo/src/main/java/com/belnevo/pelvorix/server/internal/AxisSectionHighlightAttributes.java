/*
 * Holds three persisted highlight settings for an axis section: Point, Enabled and Condition. Each
 * is kept in a plain field and also registered in a PropertyManager under index 0, 1 and 2, in the
 * order of propertyNames. Every setter, reset and read passes the value through the manager and
 * stores what the manager returns. readFrom and writeTo move the three values through
 * IPersistReader and IPersistWriter, and onLoad and onSave hand off to the manager's resetValues
 * and clearValues. applyProperties and loadData forward tree positions to the manager's visit and
 * insert.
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

public final class AxisSectionHighlightAttributes extends com.belnevo.sfxnet.System.Object implements IPersistable, IPropertyManagerContainer
{
	/**
	 * Holds an AxisSectionCondition.Underlying number, 0 for Inside or 1 for Outside, and is read
	 * and written as that enum type; the field default 0 is also what resetCondition uses.
	 */
	private int condition = 0;
	private boolean enabled = false;
	/**
	 * The constructor and resetPoint overwrite this with -3, so -3, not 0, is the default.
	 */
	private int point = 0;
	private PropertyManager propertyManager;
	private static String propertyNames[];

	static
	{
		propertyNames = null;
		// Position in this array is the index passed to the manager: Point 0, Enabled 1, Condition
		// 2; the literal indices in the accessors and in HighlightAttributesIndex must follow this
		// order.
		propertyNames = new String[] { "Point", "Enabled", "Condition" };
	}

	/**
	 * Returns null, so readProperties and writeProperties run their bodies on every call.
	 */
	private PropertyManager.PropertyState getPersistBag()
	{
		return null;
	}

	/**
	 * Gives point and enabled the same defaults that resetPoint and resetEnabled give, -3 and
	 * true, but assigns them directly without going through the manager; condition keeps its field
	 * default 0.
	 */
	public AxisSectionHighlightAttributes()
	{
		this.propertyManager = new PropertyManager();
		this.propertyManager.initialize(propertyNames, new int[0]);
		this.point = -3;
		this.enabled = true;
	}

	public int getCondition()
	{
		return this.condition;
	}

	/**
	 * The field takes the manager's return value for index 2, not v itself, and the same pattern
	 * holds for the other two setters.
	 */
	public void setCondition(int v)
	{
		this.condition = ((Integer)this.propertyManager.setValue(Integer.valueOf(v), 2));
	}

	public boolean isEnabled()
	{
		return this.enabled;
	}

	public void setEnabled(boolean v)
	{
		this.enabled = ((Boolean)this.propertyManager.setValue(Boolean.valueOf(v), 1));
	}

	public int getPoint()
	{
		return this.point;
	}

	public void setPoint(int v)
	{
		this.point = ((Integer)this.propertyManager.setValue(Integer.valueOf(v), 0));
	}

	/**
	 * Reads the properties in index order; each value is applied only when the manager allows that
	 * index and the reader reports it present, and otherwise it may be reset.
	 */
	private void readProperties(IPersistReader p)
	{
		if (getPersistBag() == null)
		{
			this.propertyManager.beginRead(p);

			boolean isBuiltInTemplate = (p.getStyle() & 0x2) != 0;
			// When style bit 0x1 is clear, a property the reader lacks or the manager will not
			// read is reset to its default; when the bit is set, the current value stays. Example:
			// with style 0 and no Enabled entry, resetEnabled sets enabled to true.
			boolean needToResetOnMissing = (p.getStyle() & 0x1) == 0;

			boolean flag2 = false;
			if (this.propertyManager.canRead(p, 0))
			{
				com.belnevo.server.internal.Internal.IPersistReader.IntProperty property = new com.belnevo.server.internal.Internal.IPersistReader.IntProperty("Point", 0);
				boolean hasProperty = p.readInt(property);
				int propertyValue = property.value;

				flag2 = hasProperty;
				if (flag2)
				{
					this.point = (((Integer)this.propertyManager.setValue(Integer.valueOf(propertyValue), 0)));
				}
			}
			if ((!flag2) && (needToResetOnMissing))
			{
				resetPoint();
			}
			// flag2 is cleared before each property so that a hit on the previous property cannot
			// suppress this one's reset.
			flag2 = false;
			if (this.propertyManager.canRead(p, 1))
			{
				com.belnevo.server.internal.Internal.IPersistReader.BooleanProperty property = new com.belnevo.server.internal.Internal.IPersistReader.BooleanProperty("Enabled", false);
				boolean hasProperty = p.readBoolean(property);
				boolean propertyValue = property.value;

				flag2 = hasProperty;
				if (flag2)
				{
					this.enabled = (((Boolean)this.propertyManager.setValue(Boolean.valueOf(propertyValue), 1)));
				}
			}
			if ((!flag2) && (needToResetOnMissing))
			{
				resetEnabled();
			}
			flag2 = false;
			if (this.propertyManager.canRead(p, 2))
			{
				// The enum is read as a long against the AxisSectionCondition.Underlying type;
				// presence comes from property.found rather than a return value, and the long is
				// narrowed to int.
				com.belnevo.server.internal.Internal.IPersistReader.TypedProperty property = new com.belnevo.server.internal.Internal.IPersistReader.TypedProperty("Condition", Type.fromClass(AxisSectionCondition.Underlying.class), flag2);
				long value = p.readEnum(property);
				flag2 = property.found;
				int intValue = (int)value;

				if (flag2)
				{
					this.condition = (((Integer)this.propertyManager.setValue(Integer.valueOf(intValue), 2)));
				}
			}
			if ((!flag2) && (needToResetOnMissing))
			{
				resetCondition();
			}
		}
	}

	private void resetManagerValues()
	{
		this.propertyManager.resetValues();
	}

	public void resetCondition()
	{
		this.condition = (((Integer)this.propertyManager.resetValue(2, Integer.valueOf(0))));
	}

	private void clearManagerValues()
	{
		this.propertyManager.clearValues();
	}

	public void resetEnabled()
	{
		this.enabled = (((Boolean)this.propertyManager.resetValue(1, Boolean.valueOf(true))));
	}

	public void resetPoint()
	{
		this.point = (((Integer)this.propertyManager.resetValue(0, Integer.valueOf(-3))));
	}

	/**
	 * Visits the manager at the state's target, level and index, then passes the manager's
	 * modified and removed flags back through the state object.
	 */
	private void saveState(HighlightAttributesState state)
	{
		this.propertyManager.visit(state.target, state.level, state.index);
		state.outputFlag = this.propertyManager.isModified();
		state.secondOutputFlag = this.propertyManager.isRemoved();
	}

	private void restoreState(ChartItem subItem, int level, int index, boolean flag)
	{
		this.propertyManager.insert(subItem, level, index);
	}

	/**
	 * Writes each property only when the manager allows it for this writer, using the same names
	 * and index order as readProperties; Condition is written as an enum of type
	 * AxisSectionCondition.Underlying.
	 */
	private void writeProperties(IPersistWriter p)
	{
		if (getPersistBag() == null)
		{
			this.propertyManager.beginWrite(p);
			boolean isBuiltInTemplate = (p.getStyle() & 0x2) != 0;
			if (this.propertyManager.canWrite(p, 0))
			{
				p.writeInt("Point", this.point);
			}
			if (this.propertyManager.canWrite(p, 1))
			{
				p.writeBoolean("Enabled", this.enabled);
			}
			if (this.propertyManager.canWrite(p, 2))
			{
				p.writeEnum("Condition", this.condition, Type.fromClass(AxisSectionCondition.Underlying.class));
			}
		}
	}

	/**
	 * Each shouldSerialize helper asks the manager about one index, following the order in
	 * propertyNames.
	 */
	private boolean shouldSerializeCondition()
	{
		return this.propertyManager.shouldSerialize(2);
	}

	private boolean shouldSerializeEnabled()
	{
		return this.propertyManager.shouldSerialize(1);
	}

	private boolean ShouldSerializePoint()
	{
		return this.propertyManager.shouldSerialize(0);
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

	/**
	 * The load and save phases are left entirely to the manager: onLoad resets its values and
	 * onSave clears them.
	 */
	public void onLoad()
	{
		resetManagerValues();
	}

	public void onSave()
	{
		clearManagerValues();
	}

	/**
	 * Wraps the argument's fields in a HighlightAttributesState and runs saveState, then copies
	 * the manager's modified and removed results back into p.modified and p.complete for the
	 * caller to read.
	 */
	public void applyProperties(PropertyManagerArgs p)
	{
		AxisSectionHighlightAttributes.HighlightAttributesState state = new AxisSectionHighlightAttributes.HighlightAttributesState(p.node, p.level, p.index, p.recursive, p.modified, p.complete);
		saveState(state);
		p.modified = state.getOutputFlag();
		p.complete = state.getSecondOutputFlag();
	}

	/**
	 * loadData and traverseAt both end in the manager's insert; only item, level and index reach
	 * it.
	 */
	public void loadData(ChartItem item, int level, int index, boolean recursive) { traverseAt(item, level, index, recursive); }

	public void traverseAt(ChartItem subItem, int level, int index, boolean flag)
	{
		restoreState(subItem, level, index, flag);
	}

	/**
	 * fromValue must be an AxisSectionHighlightAttributes, or the casts throw ClassCastException;
	 * the three fields are copied directly, and the source manager's state is copied into this
	 * object's manager.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object fromValue)
	{
		super._shallowCopyFrom((AxisSectionHighlightAttributes)fromValue);
		this.condition = ((AxisSectionHighlightAttributes)fromValue).condition;
		this.enabled = ((AxisSectionHighlightAttributes)fromValue).enabled;
		this.point = ((AxisSectionHighlightAttributes)fromValue).point;
		this.propertyManager.copyFrom(((AxisSectionHighlightAttributes)fromValue).propertyManager);
		return this;
	}

	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();
		createManager();
	}

	/**
	 * Creates a new manager without calling initialize with propertyNames, as the constructor
	 * does.
	 */
	public void createManager()
	{
		this.propertyManager = new PropertyManager();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}

	/**
	 * Named copies of the manager indices that the methods above use as literals.
	 */
	final static class HighlightAttributesIndex extends com.belnevo.sfxnet.System.Object
	{
		public static final int Point = 0;
		public static final int EnabledIndex = 1;
		public static final int ConditionIndex = 2;

		private HighlightAttributesIndex()
		{
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}

	/**
	 * Carries a visit position into saveState and the manager's modified and removed flags back
	 * out; outputFlag and secondOutputFlag start with the caller's values, and saveState
	 * overwrites them.
	 */
	static class HighlightAttributesState
	{
		public DataItem target = null;
		public int level = 0;
		public int index = 0;
		public boolean inputFlag = false;
		public boolean outputFlag = false;
		public boolean secondOutputFlag = false;

		private HighlightAttributesState(DataItem subItem, int level, int index, boolean flag, boolean flag2, boolean flag3)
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

	/** The browser highlight form's name of setCondition. */
	public void applyCondition(int value) { setCondition(value); }
}
