/*
 * Defines an abstract condition that decides whether one chart data point matches, together with
 * the property bookkeeping that lets it be persisted, saved and restored. evaluate forwards to
 * evaluate2, which returns false while inactive, picks a value according to the data-source
 * selector, drops hidden values and hands the rest to the subclass's matchesValue. Each setter
 * passes its value through the shared PropertyManager by slot number and then refreshes the owning
 * container. readProperties and writeProperties handle the four named properties in slot order,
 * while buildPersistState supplies only the DataField slot to the save, restore, visit and load
 * passes.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.ICondition;
import com.belnevo.pelvorix.server.internal.Internal.IData;
import com.belnevo.pelvorix.server.internal.Internal.IDataElement;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.Internal.IDataFieldEx;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.BaseAdornment;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;

abstract public class Condition extends BaseAdornment implements ICondition, IPersistable, IPropertyManagerContainer
{
	/**
	 * Slot numbers for the property manager, in the same order as propertyNames: Inverse is 0 and
	 * DataField is 3. The literal indexes passed to set, reset, isSet, shouldRead and shouldWrite
	 * below must agree with them.
	 */
	static final class ConditionIndexes extends com.belnevo.sfxnet.System.Object
	{
		public static final int INVERSE_INDEX = 0;
		public static final int ACTIVE_INDEX = 1;
		public static final int DATA_ELEMENT_INDEX = 2;
		public static final int DATA_FIELD_INDEX = 3;

		private ConditionIndexes()
		{
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}

	/**
	 * Mutable carrier for one traverseState call: node, level, index and ready are inputs, and
	 * dirty and pending are overwritten with the visit's results so the caller can copy them back.
	 */
	public static class ConditionWalkState
	{
		public DataItem node = null;
		public int level = 0;
		public int index = 0;
		public boolean ready = false;
		public boolean dirty = false;
		public boolean pending = false;

		public ConditionWalkState(DataItem node, int level, int index, boolean ready, boolean dirty, boolean pending)
		{
			this.node = node;
			this.level = level;
			this.index = index;
			this.ready = ready;
			this.dirty = dirty;
			this.pending = pending;
		}

		public boolean isDirty()
		{
			return this.dirty;
		}

		public boolean isPending()
		{
			return this.pending;
		}
	}

	/**
	 * Starts false here; the no-argument constructor and resetActive turn it on, but the
	 * container-taking constructor leaves it off, so such a condition evaluates to false until it
	 * is activated.
	 */
	private boolean active = false;
	/**
	 * Refreshed by notifyContainer after every property change; ConditionalAttributes assigns
	 * itself here through linkCondition.
	 */
	public IConditionContainer container = null;
	/**
	 * Selector read by evaluate2: 0 uses the data's extended element, 1 the sample ordinal, 3 the
	 * bound DataField, and any other value the static element. resetDataSource restores 0.
	 */
	private int dataSource = 0;
	private DataField dataField = null;
	private boolean inverse = false;
	private com.belnevo.server.internal.PropertyManager propertyManager = new com.belnevo.server.internal.PropertyManager();

	private static String[] propertyNames = null;
	static
	{
		InitializePropertyNames();
	}

	private static void InitializePropertyNames()
	{
		// The array order fixes the slot numbers used everywhere else, so reordering it would
		// remap every persisted property.
		propertyNames = new String[] { "Inverse", "Active", "DataElement", "DataField" };
	}

	public Condition()
	{
		propertyManager.register(propertyNames, new int[0]);
		this.active = true;
		this.dataSource = 0;
	}

	public Condition(IConditionContainer container)
	{
		propertyManager.register(propertyNames, new int[0]);
		// Unlike the no-argument constructor, this one neither activates the condition nor resets
		// the selector, leaving the field defaults.
		this.container = container;
	}

	public boolean isActive()
	{
		return this.active;
	}

	public void setActive(boolean value)
	{
		this.active = ((Boolean)propertyManager.set(value ? Boolean.TRUE : Boolean.FALSE, 1)).booleanValue();
		this.active = value;
		notifyChanged();
	}

	public int getDataSource()
	{
		return this.dataSource;
	}

	public void setDataSource(int value)
	{
		this.dataSource = ((Integer)propertyManager.set(Integer.valueOf(value), 2)).intValue();
		this.dataSource = value;
		notifyChanged();
	}

	public DataField getDataField()
	{
		return this.dataField;
	}

	/**
	 * Moves the read-start and read-row handlers from the old field to the new one. Unbinding an
	 * old field resets the selector to 0, and binding a non-null field switches it to 3, so
	 * evaluate2 reads the field's value; passing null only detaches. Each of these steps refreshes
	 * the container, so one call can trigger several refreshes.
	 */
	public void setDataField(DataField value)
	{
		if (this.dataField != null)
		{
			IDataFieldEx fieldEx = this.dataField;
			fieldEx.removeReadStartHandler(new EventHandler(this, "OnReadStart"));
			fieldEx.removeReadRowHandler(new EventHandler(this, "OnReadRow"));
			resetDataSource();
		}
		this.dataField = (DataField)propertyManager.set(value, 3);
		if (this.dataField != null)
		{
			IDataFieldEx fieldEx = this.dataField;
			fieldEx.addReadStartHandler(new EventHandler(this, "OnReadStart"));
			fieldEx.addReadRowHandler(new EventHandler(this, "OnReadRow"));
			setDataSource(3);
		}
		notifyChanged();
	}

	public boolean isInverse()
	{
		return this.inverse;
	}

	public void setInverse(boolean value)
	{
		this.inverse = ((Boolean)propertyManager.set(value ? Boolean.TRUE : Boolean.FALSE, 0)).booleanValue();
		notifyChanged();
	}

	public boolean evaluate(com.belnevo.sfxnet.System.Object reserved, IData data, int group, int sample)
	{
		return evaluate2(reserved, data, group, sample);
	}

	abstract public boolean matchesValue(double value);

	public boolean evaluate2(com.belnevo.sfxnet.System.Object reserved, IData data, int group, int sample)
	{
		if (!isActive())
			return false;
		IDataElement dataElement = null;
		// NaN is what reaches the hidden-value check and matchesValue when nothing supplies a
		// value, such as selector 3 with no field bound, or an element that is not read-only under
		// selectors other than 1.
		double value = Double.NaN;
		switch (getDataSource())
		{
		case 0:
			dataElement = data.getElementEx();
			break;
		case 1:
			dataElement = data.getElement();
			value = sample + 1;
			break;
		case 3:
			if (this.dataField != null)
				value = com.belnevo.sfxnet.internal.ValueConverter.toDouble(this.dataField.getValue(reserved));
			break;
		default:
			dataElement = data.getStaticElement();
		}
		if (dataElement != null && dataElement.isReadOnly())
			value = dataElement.getValueAt(group, sample);
		if (ChartDateValue.isHiddenValue(value))
			return false;
		return matchesValue(value);
	}

	/**
	 * Only the DataField slot (3) takes part in save, restore, visit and load; the three scalar
	 * properties are not in this state.
	 */
	private com.belnevo.server.internal.PropertyManager.PropertyState buildPersistState()
	{
		com.belnevo.server.internal.PropertyManager.PropertyState propertyState = new com.belnevo.server.internal.PropertyManager.PropertyState(1);
		propertyState.add(getDataField(), 3);
		return propertyState;
	}

	/**
	 * Reads each property in slot order. When style bit 1 is clear, a property missing from the
	 * stream is reset to its default (Inverse false, Active true, DataElement 0, DataField null)
	 * rather than left unchanged.
	 */
	protected void readProperties(IPersistReader persistReader)
	{
		if (0 != 0)
			return;
		this.propertyManager.beginRead(persistReader);
		boolean shouldResetUnset = ((persistReader.getStyle() & 2) != 0);
		boolean preResetIfNecessary = ((persistReader.getStyle() & 1) == 0);
		boolean hasInverse = false;
		if (propertyManager.shouldRead(persistReader, 0))
		{
			IPersistReader.BooleanProperty prop = new IPersistReader.BooleanProperty("Inverse", false);
			hasInverse = persistReader.read(prop);
			boolean value = prop.value;
			if (hasInverse)
				this.inverse = ((Boolean)propertyManager.set(value ? Boolean.TRUE : Boolean.FALSE, 0)).booleanValue();
		}
		if (preResetIfNecessary && !hasInverse)
			resetInverse();
		boolean hasActive = false;
		if (propertyManager.shouldRead(persistReader, 1))
		{
			IPersistReader.BooleanProperty prop = new IPersistReader.BooleanProperty("Active", false);
			hasActive = persistReader.read(prop);
			boolean value = prop.value;
			if (hasActive)
				this.active = ((Boolean)propertyManager.set(value ? Boolean.TRUE : Boolean.FALSE, 1)).booleanValue();
		}
		if (preResetIfNecessary && !hasActive)
			resetActive();
		boolean hasDataSource = false;
		if (propertyManager.shouldRead(persistReader, 2))
		{
			// The selector is stored as an enum of DataElement.Underlying and narrowed to int
			// after reading.
			IPersistReader.EnumProperty prop = new IPersistReader.EnumProperty("DataElement", Type.typeOf(DataElement.Underlying.class), hasDataSource);
			long value = persistReader.read(prop);
			hasDataSource = prop.found;
			int valueInt = (int) value;
			if (hasDataSource)
				this.dataSource = ((Integer)propertyManager.set(Integer.valueOf(valueInt), 2)).intValue();
		}
		if (preResetIfNecessary && !hasDataSource)
			resetDataSource();
		boolean hasDataField = false;
		if (propertyManager.shouldRead(persistReader, 3))
		{
			IPersistReader.ObjectProperty prop = new IPersistReader.ObjectProperty("DataField", getDataField(), null, hasDataField);
			com.belnevo.sfxnet.System.Object value = persistReader.read(prop);
			hasDataField = prop.found;
			DataField field = (DataField)value;
			if (hasDataField)
				setDataField((DataField)propertyManager.set(field, 3));
		}
		if (preResetIfNecessary && !hasDataField)
			setDataField((DataField)propertyManager.reset(3, (DataField)null));
	}

	/**
	 * Restores the DataField slot from the property manager's saved state; load calls it.
	 */
	protected void restoreState()
	{
		com.belnevo.server.internal.PropertyManager.PropertyState persistState = buildPersistState();
		persistState.restore(this.propertyManager);
	}

	public void OnReadRow(com.belnevo.sfxnet.System.Object sender, EventArgs e)
	{
	}

	public void OnReadStart(com.belnevo.sfxnet.System.Object sender, EventArgs e)
	{
	}

	/**
	 * Does nothing when no container is attached, so a detached condition can be configured
	 * freely.
	 */
	protected void notifyContainer()
	{
		if (this.container != null)
			this.container.refresh();
	}

	private void notifyChanged()
	{
		notifyContainer();
	}

	public void resetActive()
	{
		this.active = ((Boolean)propertyManager.reset(1, Boolean.valueOf(true))).booleanValue();
		notifyChanged();
	}

	public void resetDataSource()
	{
		this.dataSource = ((Integer)propertyManager.reset(2, Integer.valueOf(0))).intValue();
		notifyChanged();
	}

	protected void saveState()
	{
		com.belnevo.server.internal.PropertyManager.PropertyState persistState = buildPersistState();
		persistState.save(this.propertyManager);
	}

	public void resetInverse()
	{
		this.inverse = ((Boolean)propertyManager.reset(0, Boolean.valueOf(false))).booleanValue();
		notifyChanged();
	}

	/**
	 * Clears dirty and pending before the visit, then visits the persisted slots one level below
	 * this node starting at index 0 and copies the visit's flags back into the walk state.
	 */
	protected void traverseState(ConditionWalkState state)
	{
		boolean pending;
		this.propertyManager.beginVisit(state.node, state.level, state.index);
		state.dirty = (pending = false);
		state.pending = pending;
		com.belnevo.server.internal.PropertyManager.PropertyState.PropertyBatchVisit viz = new com.belnevo.server.internal.PropertyManager.PropertyState.PropertyBatchVisit(this.propertyManager, state.node, state.level + 1, 0, state.ready, state.dirty, state.pending);
		buildPersistState().visit(viz);
		state.dirty = viz.dirty;
		state.pending = viz.pending;
	}

	/**
	 * Load pass: marks this node in the property manager, then loads the DataField slot one level
	 * deeper at index 0.
	 */
	protected void traverseWith(ChartItem node, int level, int index, boolean dirty)
	{
		this.propertyManager.beginLoad(node, level, index);
		buildPersistState().load(this.propertyManager, node, level + 1, 0, dirty);
	}

	/**
	 * Writes each property that shouldWrite allows, using the same names as readProperties so that
	 * a written stream reads back slot for slot.
	 */
	protected void writeProperties(IPersistWriter persistWriter)
	{
		if (0 != 0)
			return;
		this.propertyManager.beginWrite(persistWriter);
		boolean shouldResetSet = ((persistWriter.getStyle() & 2) != 0);
		if (propertyManager.shouldWrite(persistWriter, 0))
			persistWriter.write("Inverse", this.inverse);
		if (propertyManager.shouldWrite(persistWriter, 1))
			persistWriter.write("Active", this.active);
		if (propertyManager.shouldWrite(persistWriter, 2))
			persistWriter.write("DataElement", this.dataSource, Type.typeOf(DataElement.Underlying.class));
		if (propertyManager.shouldWrite(persistWriter, 3))
			persistWriter.write("DataField", getDataField(), null);
	}

    private boolean isActiveSet()
    {
        return propertyManager.isSet(1);
    }

    private boolean isDataSourceSet()
    {
        return propertyManager.isSet(2);
    }

    private boolean isInverseSet()
    {
        return propertyManager.isSet(0);
    }

    public void readFrom(IPersistReader persistReader)
    {
        readProperties(persistReader);
    }

    public void writeTo(IPersistWriter persistWriter)
    {
        writeProperties(persistWriter);
    }

    public void load()
    {
        restoreState();
    }

    public void save()
    {
        saveState();
    }

    /**
     * Copies the framework's arguments into a ConditionWalkState, runs traverseState, and writes
     * only the resulting dirty and pending flags back.
     */
    public void traverseContainer(IPropertyManagerContainer.PropertyManagerArgs readOnlyWithIndex)
    {
        ConditionWalkState state = new ConditionWalkState(readOnlyWithIndex.node, readOnlyWithIndex.level, readOnlyWithIndex.index, readOnlyWithIndex.ready, readOnlyWithIndex.dirty, readOnlyWithIndex.pending);
        traverseState(state);
        readOnlyWithIndex.dirty = state.isDirty();
        readOnlyWithIndex.pending = state.isPending();
    }

    public void traverseAt(ChartItem node, int level, int index, boolean dirty)
    {
        traverseWith(node, level, index, dirty);
    }

    /**
     * Copies the container and DataField references, so both instances share them. No event
     * handlers are added for this instance because setDataField is not called. Property manager
     * state is copied through copyFrom.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
    {
        super._shallowCopyFrom((Condition) value);
        this.active = ((Condition) value).active;
        this.container = ((Condition) value).container;
        this.dataSource = ((Condition) value).dataSource;
        this.dataField = ((Condition) value).dataField;
        this.inverse = ((Condition) value).inverse;
        this.propertyManager.copyFrom(((Condition) value).propertyManager);
        return this;
    }

    /**
     * Replaces the property manager with a new instance after the base type's value-type fields
     * are initialised.
     */
    @Override
    public void _initializeValueTypeFields()
    {
        super._initializeValueTypeFields();
        initializePropertyManager();
    }

    public void initializePropertyManager()
    {
        this.propertyManager = new com.belnevo.server.internal.PropertyManager();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }
}
