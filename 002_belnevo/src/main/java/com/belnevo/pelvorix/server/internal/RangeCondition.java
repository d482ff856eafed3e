package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.ChartItem;

/** 
 Defines a condition that examines a range of values.  Point values that 
 meet this condition are included in the user specified operation.
 <p/>*/
public final class RangeCondition extends RangeConditionBase implements IPropertyManagerContainer
{
	
	/**
	 * Indexes of the properties handled by the property manager.
	 */
	static final class RangeConditionKeys extends com.belnevo.sfxnet.System.Object
	{
		/**
		 * These indexes must match the order of propertyNames: From, FromOpen, To, ToOpen.
		 */
		public static final int FromIndex = 0;
		
		public static final int FromOpenIndex = 1;
		
		public static final int ToIndex = 2;
	
		
		public static final int ToOpenIndex = 3;
	
	
		private RangeConditionKeys()
		{
		}
	
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}
	
	
	/** 
	<summary>
	Initializes a newly created <see cref="RangeCondition"/> object covering all values.
	</summary>
	*/
	public RangeCondition()
	{
		// The default range is closed on both ends from negative to positive infinity, so every
		// non-NaN value matches. The reset methods restore the same bounds.
		this(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
	}
	
	
	/** 
	<summary>
	Initializes a newly created <see cref="RangeCondition"/> object that belongs to the given container.
	</summary>
	@param manager Conditions collection to which this condition is added.
	*/
	public RangeCondition(IConditionContainer manager)
	{
		this();
		// The container is assigned only after this() returns, so the change notifications raised
		// by the range setters run before it is set.
		this.container = manager;
	}
	
	
	/** 
	 Initializes a newly created <b>RangeCondition</b>  object with the given range.
	 
	 @param from Initial value of the represented range.    
	 @param to Terminal value of the represented range.*/
	public RangeCondition(double from, double to)
	{
		super();
		// The property names must be registered before the setters below, because setProperty
		// addresses them by index.
		propertyManager.initialize(RangeCondition.propertyNames, new int[0]);
		// The bounds go through the setters so the property manager records them; each call
		// notifies the container.
		this.setFrom(ChartDateValue.of(from));
		this.setTo(ChartDateValue.of(to));
	}
	
	private double from = 0.0;
	
	/** 
	<summary>
	Gets the initial point value of the range represented by this object.
	</summary>
	*/
	public double getFrom() 
	{
		ChartDateValue ret;
		ret = ChartDateValue.of(this.from);
		return ChartDateValue.toDouble(ret);
	}

	/** Version 7's setter (the base Condition's) sets this range's bound. */
	@Override
	public void setFrom(double value) { setFrom(ChartDateValue.of(value)); }
	
	
	/** 
	<summary>
	Sets the initial point value of the range represented by this object.
	</summary>
	*/
	public void setFrom(ChartDateValue value)
	{
		// The bound is kept as a plain double. getFrom wraps it again in a new ChartDateValue on
		// every call.
		this.from = ((Double)this.propertyManager.setProperty(Double.valueOf(ChartDateValue.toDouble(value)), RangeConditionKeys.FromIndex)).doubleValue();
		this.notifyChanged();
	}
	
	private boolean fromOpen = false;
	
	/** 
	 Gets a value that indicates if the condition expressed by the  <b>From</b> 
	 property is open or closed.
	 
	 @return A boolean value indicating if the condition is open or closed.*/
	public boolean isFromOpen() 
	{
		return this.fromOpen;
	}
	
	
	/** 
	 Sets a value that indicates if the condition expressed by the  <b>From</b> 
	 property is open or closed.
	 
	 @param value A boolean value indicating if the condition is open or closed.*/
	public void setFromOpen(boolean value)
	{
		this.fromOpen = ((Boolean)this.propertyManager.setProperty(Boolean.valueOf(value), RangeConditionKeys.FromOpenIndex)).booleanValue();
		this.notifyChanged();
	}
	
	private double to = 0.0;
	
	/** 
	<summary>
	Gets the final point value of the range represented by this object.
	</summary>
	*/
	public double getTo() 
	{
		ChartDateValue ret;
		ret = ChartDateValue.of(this.to);
		return ChartDateValue.toDouble(ret);
	}

	/** Version 7's setter (the base Condition's) sets this range's bound. */
	@Override
	public void setTo(double value) { setTo(ChartDateValue.of(value)); }
	
	
	/** 
	<summary>
	Sets the final point value of the range represented by this object.
	</summary>
	*/
	public void setTo(ChartDateValue value)
	{
		this.to = ((Double)this.propertyManager.setProperty(Double.valueOf(ChartDateValue.toDouble(value)), RangeConditionKeys.ToIndex)).doubleValue();
		this.notifyChanged();
	}
	
	private boolean toOpen = false;
	
	/** 
	<summary>
	Gets a value that indicates if the condition expressed by the <see cref="To"/> 
	property is open or closed.
	</summary>
	<returns>A boolean value indicating if the condition is open or closed.</returns>
	*/
	public boolean isToOpen() 
	{
		return this.toOpen;
	}
	
	
	/** 
	<summary>
	Sets a value that indicates if the condition expressed by the <see cref="To"/> 
	property is open or closed.
	</summary>
	<param name="value">A boolean value indicating if the condition is open or closed.</param>
	*/
	public void setToOpen(boolean value)
	{
		this.toOpen = ((Boolean)this.propertyManager.setProperty(Boolean.valueOf(value), RangeConditionKeys.ToOpenIndex)).booleanValue();
		this.notifyChanged();
	}
	
	
	/** 
	<summary>
	Tests whether a value lies within the range of this condition.
	</summary>
	<param name="value">A <b>double</b> value to test for 
	its presence in the condition range.</param>
	<returns>A boolean value passed by a result of the match test.</returns>
	*/
	@Override
	public boolean matchesValue(double value)
	{
		boolean ret;
		// For example, with from 0 open and to 10 closed, 0 does not match and 10 does. An inverse
		// condition reverses both results.
		ret = super.isWithin(value, this.fromOpen, this.from, this.toOpen, this.to);
		return ret;
	}
	
	
	private PropertyManager.PropertyState buildPersistState()
	{
		PropertyManager.PropertyState ret;
		ret = null;
		return ret;
	}
	
	
	@Override
	protected void readProperties(IPersistReader reader)
	{
		super.readProperties(reader);
		this.propertyManager.beginRead(reader);
		boolean forced;
		forced = (reader.getStyle() & 2) != 0;
		boolean reset;
		// Bit 1 of the reader style being clear means each property absent from the input is reset
		// to its default.
		reset = (reader.getStyle() & 1) == 0;
		boolean found;
		found = false;
		double doubleValue;
		doubleValue = 0.0;
		if (this.propertyManager.shouldRead(reader, RangeConditionKeys.FromIndex))
		{
			IPersistReader.DoubleProperty property;
			property = new IPersistReader.DoubleProperty("From", 0.0);
			found = reader.readDouble(property);
			doubleValue = property.value;
			if (found)
			{
				this.from = ((Double)this.propertyManager.setProperty(Double.valueOf(doubleValue), RangeConditionKeys.FromIndex)).doubleValue();
			}
		}
		// When resetting, a missing From becomes negative infinity, which also notifies the
		// container.
		if (reset && !found)
		{
			this.resetFrom();
		}
		boolean booleanValue;
		booleanValue = false;
		// found is cleared before each property so an earlier hit cannot suppress the reset of
		// this one.
		found = false;
		if (this.propertyManager.shouldRead(reader, RangeConditionKeys.FromOpenIndex))
		{
			IPersistReader.BooleanProperty property;
			property = new IPersistReader.BooleanProperty("FromOpen", false);
			found = reader.readBoolean(property);
			booleanValue = property.value;
			if (found)
			{
				this.fromOpen = ((Boolean)this.propertyManager.setProperty(Boolean.valueOf(booleanValue), RangeConditionKeys.FromOpenIndex)).booleanValue();
			}
		}
		if (reset && !found)
		{
			this.resetFromOpen();
		}
		found = false;
		if (this.propertyManager.shouldRead(reader, RangeConditionKeys.ToIndex))
		{
			IPersistReader.DoubleProperty property;
			property = new IPersistReader.DoubleProperty("To", 0.0);
			found = reader.readDouble(property);
			doubleValue = property.value;
			if (found)
			{
				this.to = ((Double)this.propertyManager.setProperty(Double.valueOf(doubleValue), RangeConditionKeys.ToIndex)).doubleValue();
			}
		}
		if (reset && !found)
		{
			this.resetTo();
		}
		found = false;
		if (this.propertyManager.shouldRead(reader, RangeConditionKeys.ToOpenIndex))
		{
			IPersistReader.BooleanProperty property;
			property = new IPersistReader.BooleanProperty("ToOpen", false);
			found = reader.readBoolean(property);
			booleanValue = property.value;
			if (found)
			{
				this.toOpen = ((Boolean)this.propertyManager.setProperty(Boolean.valueOf(booleanValue), RangeConditionKeys.ToOpenIndex)).booleanValue();
			}
		}
		if (reset && !found)
		{
			this.resetToOpen();
		}
	}
	
	
	@Override
	protected void restoreState()
	{
		super.restoreState();
		this.propertyManager.reset();
	}
	
	
	private void notifyChanged()
	{
		super.notifyContainer();
	}
	
	
	@Override
	protected void saveState()
	{
		super.saveState();
		this.propertyManager.release();
	}
	
	/** 
	<summary>
	Resets the <see cref="From"/> property to its default value.
	</summary>
	*/
	public void resetFrom()
	{
		// These defaults mirror the no-argument constructor: negative infinity, closed.
		this.from = ((Double)this.propertyManager.resetProperty(RangeConditionKeys.FromIndex, Double.valueOf(Double.NEGATIVE_INFINITY))).doubleValue();
		this.notifyChanged();
	}
	
	
	/** 
	<summary>
	Resets the <see cref="FromOpen"/> property to its default value.
	</summary>
	*/
	public void resetFromOpen()
	{
		this.fromOpen = ((Boolean)this.propertyManager.resetProperty(RangeConditionKeys.FromOpenIndex, Boolean.valueOf(false))).booleanValue();
		this.notifyChanged();
	}
	
	
	/** 
	<summary>
	Resets the <see cref="To"/> property to its default value.
	</summary>
	*/
	public void resetTo()
	{
		// The default upper bound is positive infinity, matching the no-argument constructor.
		this.to = ((Double)this.propertyManager.resetProperty(RangeConditionKeys.ToIndex, Double.valueOf(Double.POSITIVE_INFINITY))).doubleValue();
		this.notifyChanged();
	}
	
	
	/** 
	<summary>
	Resets the <see cref="ToOpen"/> property to its default value.
	</summary>
	*/
	public void resetToOpen()
	{
		this.toOpen = ((Boolean)this.propertyManager.resetProperty(RangeConditionKeys.ToOpenIndex, Boolean.valueOf(false))).booleanValue();
		this.notifyChanged();
	}
	
	
	@Override
	protected void applyWalkState(ConditionWalkState state)
	{
		this.propertyManager.update(state.node, state.level, state.index);
		ConditionWalkState pass;
		// This class updates its own manager at the current level; the base class is walked at
		// level + 1, index 0.
		pass = new ConditionWalkState(state.node, state.level + 1, 0, state.ready, state.dirty, state.pending);
		super.applyWalkState(pass);
		state.dirty = pass.dirty;
		state.pending = pass.pending;
		// The flags are ORed, so a flag raised by the base walk is kept even when this level
		// reports false.
		state.dirty = this.propertyManager.isDefault() || state.dirty;
		state.pending = this.propertyManager.isPending() || state.pending;
	}
	
	
	@Override
	protected void updateChart(ChartItem series, int level, int index, boolean custom)
	{
		this.propertyManager.apply(series, level, index);
		// The base class applies its properties one level deeper, consistent with applyWalkState.
		super.updateChart(series, level + 1, 0, custom);
	}
	
	
	@Override
	protected void writeProperties(IPersistWriter writer)
	{
		super.writeProperties(writer);
		this.propertyManager.beginWrite(writer);
		boolean forced;
		forced = (writer.getStyle() & 2) != 0;
		if (this.propertyManager.shouldWrite(writer, RangeConditionKeys.FromIndex))
		{
			writer.writeDouble("From", this.from);
		}
		if (this.propertyManager.shouldWrite(writer, RangeConditionKeys.FromOpenIndex))
		{
			writer.writeBoolean("FromOpen", this.fromOpen);
		}
		if (this.propertyManager.shouldWrite(writer, RangeConditionKeys.ToIndex))
		{
			writer.writeDouble("To", this.to);
		}
		if (this.propertyManager.shouldWrite(writer, RangeConditionKeys.ToOpenIndex))
		{
			writer.writeBoolean("ToOpen", this.toOpen);
		}
	}
	
	private boolean ShouldSerializeFrom()
	{
		return this.propertyManager.shouldSerialize(RangeConditionKeys.FromIndex);
	}
	
	
	private boolean shouldSerializeFromOpen()
	{
		return this.propertyManager.shouldSerialize(RangeConditionKeys.FromOpenIndex);
	}
	
	
	private boolean ShouldSerializeTo()
	{
		return this.propertyManager.shouldSerialize(RangeConditionKeys.ToIndex);
	}
	
	
	private boolean shouldSerializeToOpen()
	{
		return this.propertyManager.shouldSerialize(RangeConditionKeys.ToOpenIndex);
	}
	
	
	/** 
	<summary>
	Returns a string that represents the current object.
	</summary>
	<returns>A string that represents the current object.</returns>
	*/
	@Override
	public String ToString()
	{
		String ret;
		// The text uses the default culture, so the number format, such as the decimal separator,
		// varies with it.
		ret = com.belnevo.sfxnet.System.String.format(CultureInfo.getDefault(), "From {0} To {1}", 
				new com.belnevo.sfxnet.System.Object[] {
				com.belnevo.sfxnet.System.Double.valueOf(this.from), 
				com.belnevo.sfxnet.System.Double.valueOf(this.to)});
		return ret;
	}


	private PropertyManager propertyManager = new PropertyManager();

	static 
	{
		// The order must match RangeConditionKeys indexes 0 to 3.
		RangeCondition.propertyNames = new String[] 
		{
			"From",
			"FromOpen",
			"To",
			"ToOpen"
		};
	}

	private static String[] propertyNames;

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
	{
	super._shallowCopyFrom((RangeCondition)value);
		this.from = ((RangeCondition)value).from;
		this.fromOpen = ((RangeCondition)value).fromOpen;
		this.to = ((RangeCondition)value).to;
		this.toOpen = ((RangeCondition)value).toOpen;
		// Property-manager state is copied along with the fields so serialization and defaults
		// follow the source.
		this.propertyManager.copyFrom(((RangeCondition)value).propertyManager);
		return this;
	}
	@Override
	public void _initializeValueTypeFields()
	{
	super._initializeValueTypeFields();
	this.initializePropertyManager();
	}
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}

	@Override
	public void initializePropertyManager()
	{
		this.propertyManager = new PropertyManager();
	}
} // RangeCondition
