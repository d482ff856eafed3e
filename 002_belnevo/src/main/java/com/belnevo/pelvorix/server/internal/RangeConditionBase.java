/*
 * Supplies the shared logic for conditions that test a value against a lower and an upper bound.
 * Subclasses such as RangeCondition hold the bounds and call isWithin from their matchesValue,
 * which matches routes to. Persistence, state save and restore, and the property walk each run the
 * Condition step first, then this class's own PropertyManager. That manager handles no properties
 * here, because its name list is empty.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.internal.ChartItem;

/**
<summary>
Base class for conditions that define a range of values.
</summary>
*/
public abstract class RangeConditionBase extends Condition implements IPropertyManagerContainer
{
	
	static final class RangeConditionBaseKeys extends com.belnevo.sfxnet.System.Object
	{
		private RangeConditionBaseKeys()
		{
		}
	
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}
	
	protected RangeConditionBase()
	{
		propertyManager.initialize(RangeConditionBase.propertyNames, new int[0]);
	}


	private PropertyManager.PropertyState buildPersistState()
	{
		PropertyManager.PropertyState ret;
		ret = null;
		return ret;
	}
	
	
	protected double value = 0.0;
	
	/**
	<summary>
	Gets the <b>Double</b> value of the current condition.
	</summary>
	*/
	public double getValue() 
	{
		double ret;
		ret = this.value;
		return ret;
	}
	
	
	// Tests the value against both bounds; the result is negated for inverse conditions.
	protected boolean isWithin(double value, boolean lowerOpen, double lowerTerm, boolean upperOpen, double upperTerm)
	{
		boolean lower;
		// A closed bound admits equality and an open one does not: with lowerTerm 5, the value 5
		// passes when the bound is closed and fails when it is open. Infinite bounds admit every
		// finite value, while NaN fails both comparisons.
		lower = lowerOpen ? value > lowerTerm : value >= lowerTerm;
		boolean upper;
		upper = upperOpen ? value < upperTerm : value <= upperTerm;
		// Inverse conditions return the complement: for the closed range 0 to 10, the value 12
		// gives false normally and true when inverted.
		if (super.isInverse())
		{
			return !(lower && upper);
		}
		return lower && upper;
	}
	
	
	@Override
	protected void readProperties(IPersistReader reader)
	{
		super.readProperties(reader);
		this.propertyManager.beginRead(reader);
	}
	
	
	@Override
	protected void restoreState()
	{
		super.restoreState();
		this.propertyManager.reset();
	}
	
	
	@Override
	protected void saveState()
	{
		super.saveState();
		this.propertyManager.release();
	}
	
	
	@Override
	protected void applyWalkState(ConditionWalkState state)
	{
		this.propertyManager.update(state.node, state.level, state.index);
		ConditionWalkState pass;
		// Condition's walk sees the next level down at index 0, so each class in the chain works
		// at its own level. Its flags are copied back and then ORed with this manager's flags.
		pass = new ConditionWalkState(state.node, state.level + 1, 0, state.ready, state.dirty, state.pending);
		super.applyWalkState(pass);
		state.dirty = pass.dirty;
		state.pending = pass.pending;
		state.dirty = this.propertyManager.isDefault() || state.dirty;
		state.pending = this.propertyManager.isPending() || state.pending;
	}
	
	
	@Override
	protected void updateChart(ChartItem series, int level, int index, boolean custom)
	{
		this.propertyManager.apply(series, level, index);
		// Uses the same level + 1, index 0 step as applyWalkState, so the chart levels match the
		// walk levels.
		super.updateChart(series, level + 1, 0, custom);
	}
	
	
	@Override
	protected void writeProperties(IPersistWriter writer)
	{
		super.writeProperties(writer);
		this.propertyManager.beginWrite(writer);
	}
	
	
	/** Version 7's match (Condition.appliesTo calls it) is this condition's own test. */
	@Override
	public boolean matches(double value) { return matchesValue(value); }

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}


	private PropertyManager propertyManager = new PropertyManager();

	static 
	{
		RangeConditionBase.propertyNames = new String[] 
		{

		};
	}
	private static String[] propertyNames;

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
	{
	super._shallowCopyFrom((RangeConditionBase)value);
		// The source must be a RangeConditionBase, or the casts throw ClassCastException.
		this.value = ((RangeConditionBase)value).value;
		this.propertyManager.copyFrom(((RangeConditionBase)value).propertyManager);
		return this;
	}
	@Override
	public void _initializeValueTypeFields()
	{
	super._initializeValueTypeFields();
	// Runs after the Condition fields are set up, and swaps in a new PropertyManager on which
	// initialize has not been called.
	this.initializePropertyManager();
	}
	
	@Override
	public void initializePropertyManager()
	{
		this.propertyManager = new PropertyManager();
	}
} // RangeConditionBase
