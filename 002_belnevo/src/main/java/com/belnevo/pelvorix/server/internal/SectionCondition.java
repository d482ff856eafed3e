/*
 * Implements a range condition that tests a value against the from and to bounds of one
 * AxisSection. The section is kept in a PropertyManager slot so it can be read, written, saved,
 * restored and walked together with the base condition's state. Each persistence and walk method
 * runs the base class first and then handles the single "Section" slot. In the walks, the base
 * class takes child index 0 and this class takes index 1, one level deeper. Changing the section
 * through setSection also notifies the owning container.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;

public class SectionCondition extends RangeConditionBase implements
		IPropertyManagerContainer {
	/**
	 * Kept in step with slot SECTION: the constructor, setter and reader assign the value returned
	 * by propertyManager.setValue or resetValue rather than the raw argument.
	 */
	private AxisSection section = null;
	private PropertyManager propertyManager = new PropertyManager();
	private static String[] propertyNames = null;

	static {
		propertyNames = new String[] { "Section" };
	}

	static final class SectionSlots extends com.belnevo.sfxnet.System.Object {
		public static final int SECTION = 0;

		private SectionSlots() {
		}

		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms_8();
		}
	}

	public SectionCondition() {
		propertyManager.registerProperties(propertyNames, new int[] {  });
	}

	public SectionCondition(AxisSection conditionSection) {
		this();
		section = (AxisSection) propertyManager.setValue(conditionSection,
				SectionSlots.SECTION);
	}

	public SectionCondition(IConditionContainer container) {
		this();
		// The section stays null on this path until setSection is called, and matchesValue and
		// ToString both dereference it.
		this.container = container;
	}

	public AxisSection getSection() {
		return section;
	}

	public void setSection(AxisSection value) {
		section = (AxisSection) propertyManager.setValue(value, SectionSlots.SECTION);
		// The container is notified only after the field and slot hold the new section.
		notifyChanged();
	}

	@Override
	public boolean matchesValue(double value) {
		// Bounds are read from the section at each call, so later edits to the section's from and
		// to values take effect without resetting it; both boolean flags passed to the base test
		// are false.
		return super.isWithin(value, false, section.getFromValue(), false,
				section.getToValue());
	}

	private PropertyManager.PropertyState buildPersistState() {
		PropertyManager.PropertyState propertyState = new PropertyManager.PropertyState(
				1);
		propertyState.add(section, SectionSlots.SECTION);

		return propertyState;
	}

	@Override
	protected void readProperties(IPersistReader reader) {
		super.readProperties(reader);
		if (!(0 != 0))
		{
			propertyManager.beginRead(reader);

			boolean is46 = (reader.getStyle() & 2) != 0;
			// Without style bit 1, properties missing from the stream are reset to their defaults.
			boolean isFullRead = (reader.getStyle() & 1) == 0;

			boolean isSet = false;
			if (propertyManager.shouldRead(reader, SectionSlots.SECTION)) {
				// The current section goes in as the property's existing value. The reader reports
				// through oProp.loaded whether the stream held one. The local variable below
				// shadows the field.
				IPersistReader.ObjectProperty oProp = new IPersistReader.ObjectProperty("Section", section, Type
						.fromClass(AxisSection.class), isSet);
				com.belnevo.sfxnet.System.Object object = reader.readObject(oProp);
				isSet = oProp.loaded;
				AxisSection section = (AxisSection) object;
				if (isSet) {
					this.section = (AxisSection) propertyManager.setValue(section,
							SectionSlots.SECTION);
				}
			}
			// In a full read with no stored section, the slot is reset with null as its default,
			// and the field takes whatever resetValue returns.
			if (isFullRead && !isSet) {
				this.section = (AxisSection) propertyManager.resetValue(
						SectionSlots.SECTION, null);
			}
		}
	}

	@Override
	protected void restoreState() {
		super.restoreState();
		buildPersistState().restore(propertyManager);
	}

	private void notifyChanged() {
		super.notifyContainer();
	}

	@Override
	protected void saveState() {
		super.saveState();
		buildPersistState().store(propertyManager);
	}

	@Override
	protected void traverseState(Condition.ConditionWalkState stateSaved) {
		// The base state is walked first at level+1, index 0, then this class's own slot at
		// level+1, index 1. The dirty and pending results of the base walk are fed into the second
		// visit, so neither result is lost.
		propertyManager.enterState(stateSaved.node, stateSaved.level, stateSaved.index);

		Condition.ConditionWalkState base_a_state = new Condition.ConditionWalkState(
				stateSaved.node, stateSaved.level + 1, 0, stateSaved.ready,
				stateSaved.dirty, stateSaved.pending);

		super.traverseState(base_a_state);

		stateSaved.dirty = base_a_state.dirty;
		stateSaved.pending = base_a_state.pending;

		PropertyManager.PropertyState.PropertyBatchVisit batch = new PropertyManager.PropertyState.PropertyBatchVisit(
				propertyManager, stateSaved.node, stateSaved.level + 1,
				1, stateSaved.ready,
				stateSaved.dirty, stateSaved.pending);

		buildPersistState().visit(batch);

		stateSaved.dirty = batch.modified;
		stateSaved.pending = batch.complete;
	}

	@Override
	protected void traverseWith(ChartItem manager, int level, int index,
			boolean load) {
		propertyManager.enterItem(manager, level, index);

		super.traverseWith(manager, level + 1, 0, load);

		// Uses index 1 at level+1 because the base class took index 0, matching traverseState.
		buildPersistState().attach(propertyManager, manager, level + 1,
				1, load);
	}

	@Override
	protected void writeProperties(IPersistWriter writer) {
		super.writeProperties(writer);
		if (!(0 != 0))
		{
			propertyManager.beginWrite(writer);

			boolean is46 = (writer.getStyle() & 2) != 0;

			if (propertyManager.shouldWrite(writer, SectionSlots.SECTION))
				writer.writeObject("Section", section, Type.fromClass(AxisSection.class));
		}
	}

	@Override
	public String ToString() {
		return section.ToString();
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object original) {
		super._shallowCopyFrom((SectionCondition) original);
		// Shares the original's section instance rather than copying it, and copies the manager's
		// contents so slot state matches the field.
		this.section = ((SectionCondition) original).section;
		this.propertyManager
				.copyFrom(((SectionCondition) original).propertyManager);
		return this;
	}

	@Override
	public void _initializeValueTypeFields() {
		super._initializeValueTypeFields();
		initializePropertyManager();
	}

	@Override
	public void initializePropertyManager() {
		propertyManager = new PropertyManager();
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}
}
