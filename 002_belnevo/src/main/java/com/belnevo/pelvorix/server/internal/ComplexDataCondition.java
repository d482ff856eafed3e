/*
 * Filters chart points with an IFilteringCondition. After setAmbient supplies the data ambient and
 * field container, evaluate2 reads the cell at a series and point, tests it with the available
 * data fields, and flips the answer when the inherited inverse flag is set. The condition is the
 * only persisted property, written and read under "Filtering". A PropertyManager registered with
 * that name carries saved state and dirty and pending flags through the state and tree walks. The
 * setter notifies the container, and a shallow copy carries over the ambient references, the
 * condition and the manager's contents.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IData;
import com.belnevo.pelvorix.server.internal.Internal.IDataAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.server.internal.Data.Expressions.IFilteringCondition;
import com.belnevo.server.internal.Data.Internal.IDataFieldContainer;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.internal.ChartItem;

@SuppressWarnings("all")
public final class ComplexDataCondition extends com.belnevo.pelvorix.server.internal.Condition implements IRequiresAmbient, IPropertyManagerContainer {

	/**
	 * Holds the zero used as the baseline in the persist-style bit tests and as the index passed
	 * to the child walks.
	 */
	static final class Constants extends com.belnevo.sfxnet.System.Object {
		public static final int defaultValue = 0;

		private Constants() {
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
		}
	}

	//External objects
	private IDataAmbient dataAmbient = null;
	private IDataFieldContainer dataFieldContainer = null;

	// this is the condition to filter items
	private IFilteringCondition filteringCondition = null;

	private PropertyManager propertyManager;
	/**
	 * Assigned {"Filtering"} by the static block below. This null initializer runs first in
	 * textual order, and class initialization finishes before any constructor runs, so
	 * constructors see the array.
	 */
	private static String[] propertyNames = null;
	public ComplexDataCondition()
	{
		propertyManager = new PropertyManager();
		// Registers the one property name together with a one-element int array, the same count as
		// the names.
		propertyManager.registerProperties(ComplexDataCondition.propertyNames, new int[1]);
	}
	public ComplexDataCondition(IFilteringCondition conditions)
	{
		propertyManager = new PropertyManager();
		propertyManager.registerProperties(ComplexDataCondition.propertyNames, new int[1]);
		// Stores the condition directly, so unlike setFilteringCondition no container notification
		// is sent.
		this.filteringCondition = conditions;
	}
	// Properties
	// Condition to be used
	public IFilteringCondition getFilteringCondition()
	{
		return filteringCondition;
	}
	public void setFilteringCondition(IFilteringCondition value)
	{
		filteringCondition = value;
		// The container is told only after the new value is in place.
		notifyChanged();
	}
	//Public methods
	// Set up ambient objects reference.
	public void setAmbient(IAmbient ambient)
	{
		// Each field is set only when the ambient implements that interface and is null otherwise;
		// one object implementing both fills both fields.
		dataAmbient = (ambient instanceof IDataAmbient) ? (IDataAmbient)ambient : null;
		dataFieldContainer = (ambient instanceof IDataFieldContainer) ? (IDataFieldContainer)ambient : null;
	}
	@Override
	public boolean matchesValue(double x)
	{
		// Accepts every value, so the value-based matches path never rejects anything; rejection
		// comes only from evaluate2.
		return true;
	}
	@Override
	public boolean evaluate2(com.belnevo.sfxnet.System.Object graph, IData data, int series, int point)
	{
		IFilteringCondition cond = this.filteringCondition;
		// Needs a condition and both ambient objects from setAmbient, because all three are
		// dereferenced directly.
		boolean ok = cond.matches(this.dataAmbient.getCellValue(series, point), this.dataFieldContainer.getDataFields());
		// Example: a cell the condition accepts yields false when isInverse is true.
		return super.isInverse() ? !ok : ok;
	}
	private PropertyManager.PropertyState buildPersistState()
	{
		return null;
	}
	// Reading \ writing properties
	@Override
	protected void readProperties(IPersistReader reader)
	{
		super.readProperties(reader);
		boolean handled = false;
		if (!handled)
		{
			this.propertyManager.beginRead(reader);
			boolean isCompatible = (reader.getStyle() & 2) != Constants.defaultValue;
			// Style bit 1 decides what happens when no value is stored. With style 0 an absent
			// value sets the condition to null; with style 1 the current condition is kept.
			boolean clearDefault = (reader.getStyle() & 1) == Constants.defaultValue;
			boolean defined = false;
			if (this.propertyManager.canRead(reader, Constants.defaultValue))
			{
				// The current condition is offered as the existing object, and loaded on the
				// property object tells afterwards whether the stream held a value.
				IPersistReader.ObjectProperty tempVar = new IPersistReader.ObjectProperty("Filtering", (com.belnevo.sfxnet.System.Object)this.filteringCondition, null, defined);
				IFilteringCondition tempVar2 = (IFilteringCondition)reader.readObject(tempVar);
				defined = tempVar.loaded;
				IFilteringCondition value = tempVar2;
				if (defined)
				{
					this.filteringCondition = value;
				}
			}
			// No stored value: reset the condition unless defaults are kept
			if (clearDefault && !defined)
			{
				this.filteringCondition = null;
			}
		}
	}
	@Override
	protected void restoreState()
	{
		super.restoreState();
		this.propertyManager.restore();
	}
	private void notifyChanged()
	{
		super.notifyContainer();
	}
	@Override
	protected void saveState()
	{
		super.saveState();
		this.propertyManager.save();
	}
	@Override
	protected void traverseState(com.belnevo.pelvorix.server.internal.Condition.ConditionWalkState state)
	{
		// Walks this object's properties at the given level and index, then walks the base with a
		// child state one level deeper at index 0. The child's dirty and pending flags are copied
		// back, then OR-ed with this manager's own.
		propertyManager.walk(state.node, state.level, state.index);
		{
			com.belnevo.pelvorix.server.internal.Condition.ConditionWalkState tempVar = new com.belnevo.pelvorix.server.internal.Condition.ConditionWalkState(state.node, state.level + 1, Constants.defaultValue, state.ready, state.dirty, state.pending);
			super.traverseState(tempVar);
			state.dirty = tempVar.dirty;
			state.pending = tempVar.pending;
		}
		state.dirty = this.propertyManager.isDirty() || state.dirty;
		state.pending = this.propertyManager.isPending() || state.pending;
	}
	@Override
	protected void traverseWith(ChartItem parent, int level, int index, boolean visible)
	{
		// Same layering as traverseState: own properties at the given position, then the base at
		// level + 1 and index 0.
		propertyManager.walk(parent, level, index);
		{
			super.traverseWith(parent, level + 1, Constants.defaultValue, visible);
		}
	}
	@Override
	protected void writeProperties(IPersistWriter writer)
	{
		super.writeProperties(writer);
		boolean handled = false;
		if (!handled)
		{
			propertyManager.beginWrite(writer);
			boolean isCompatible = (writer.getStyle() & 2) != Constants.defaultValue;
			// Writes the condition under "Filtering" on every call, even when it is null.
			writer.writeObject("Filtering", (com.belnevo.sfxnet.System.Object)this.filteringCondition, null);
		}
	}
	static
	{
		propertyNames = new String[]{"Filtering"};
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source1) {
		// Fields are copied as references, so the copy shares the condition and ambient objects
		// with the source. A source of another type fails the cast with ClassCastException.
		super._shallowCopyFrom((com.belnevo.pelvorix.server.internal.ComplexDataCondition)source1);
		dataAmbient = ((com.belnevo.pelvorix.server.internal.ComplexDataCondition)source1).dataAmbient;
		dataFieldContainer = ((com.belnevo.pelvorix.server.internal.ComplexDataCondition)source1).dataFieldContainer;
		filteringCondition = ((com.belnevo.pelvorix.server.internal.ComplexDataCondition)source1).filteringCondition;
		propertyManager.copyFrom(((com.belnevo.pelvorix.server.internal.ComplexDataCondition)source1).propertyManager);
		return this;
	}
	@Override
	public void _initializeValueTypeFields() {
		super._initializeValueTypeFields();
		// Replaces the property manager with a new instance; no property names are registered on
		// it here.
		initializePropertyManager();
	}

	@Override
	public void initializePropertyManager() {
		this.propertyManager = new PropertyManager();
	}

	/** Version 7's match (Condition.appliesTo calls it) is this condition's own test. */
	@Override
	public boolean matches(double value) { return matchesValue(value); }

	/**
	 * Returns a new assembly object on each call, as Constants.GetAssembly does.
	 */
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
	}


}
