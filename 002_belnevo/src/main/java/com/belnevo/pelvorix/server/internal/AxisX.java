/*
 * Models a horizontal chart axis on top of Axis and adds a persisted AxisBindings object that
 * holds a label data field and a key-label data field. The bindings object is created lazily by
 * getBindings and kept in slot 0 of this axis's PropertyManager. Reset, read, write, store,
 * restore, section visiting and section insertion all go through that same slot, which keeps the
 * manager and the field in step. The geometry overrides turn pixel offsets into label sizes, steps
 * and extents from the wrapper's left and right margins and colShift, mirrored when the axis is
 * inverted. AxisBindings keeps its own PropertyManager with slots for Label (0), KeyLabel (1) and
 * IsAnyLabelSet (2). It forwards field registration, data fields and propagation to its ambient
 * when that ambient is set.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.AmbientUtils;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IVisualHitTestElement;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.server.internal.Data.IDataAnalysisTransformer;
import com.belnevo.server.internal.Data.Internal.IDataFieldContainer;
import com.belnevo.server.internal.Internal.Ajax.ContextCommandUpdates;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.IHotSpot;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.SizeValue;

/**
 * Represents an X-axis.
 */
public final class AxisX extends Axis implements IPropertyManagerContainer {

    /**
     * Gets the axis data binding definitions object.
     * 
     * @return The data binding definitions object.
     */
    public AxisBindings getBindings() {
        // The first call builds an AxisBindings tied to the current ambient and stores it through
        // setValue on slot 0, so the manager holds it as the "Bindings" value. Later calls return
        // the same instance until resetBindings, readState or _shallowCopyFrom replaces the field.
        if (bindings == null) {
            bindings = (AxisBindings) propertyManager.setValue(new AxisBindings(super.getAmbient()), 0);
        }
        return bindings;
    }

    /**
     * Stays null until getBindings, resetBindings, readState or _shallowCopyFrom sets it;
     * createSectionState, writeState and applyAmbient read this field directly, so they receive it
     * as it is, possibly null.
     */
    private AxisBindings bindings = null;

    // The names the data field mappings and the field utilities call getBindings by.
    public AxisBindings getDataBindings() { return getBindings(); }

    public AxisBindings getFieldBinding() { return getBindings(); }

    /** The axis format dialog's name of the bindings (its primary and secondary fields). */
    public AxisBindings getFields() { return getBindings(); }

    /**
     * Builds a non-XY axis.
     */
    public AxisX() {
        this(false);
    }

    /**
     * Passes false as the first Axis constructor argument, where AxisY passes true, and forwards
     * xy unchanged. Grids are switched on for every new X axis.
     */
    public AxisX(boolean xy) {
        super(false, xy);
        // Registers the single persisted name, so slot 0 of this manager is "Bindings".
        propertyManager.initialize(persistedNames, new int[0]);
        super.getGrids().setEnabled(true);
    }

    /**
     * Gets the default axis name.
     * 
     * @return The default axis name.
     */
    @Override
    protected String getDefaultName() {
        // Falls back to "AxisX" until setDefaultName stores a name; storing null brings the
        // fallback back.
        return axisName == null ? "AxisX" : axisName;
    }

    @Override
    protected void setDefaultName(String value) {
        this.axisName = value;
    }

    private String axisName = null;
    
    /**
     * Gets the X-axis scale.
     * 
     * @return The x-axis scale.
     */
    public ScaleSection getScale() {
        // The X axis scale is the entry at index 0 of the inherited scale collection; setScale
        // writes the same position.
        return (ScaleSection) super.getScales().getItem(0);
    }
    
    /**
     * Sets the axis scale.
     * 
     * @param value The axis scale.
     */
    public void setScale(ScaleSection value) {
        super.getScales().setItem(0, value);
    }

    /**
     * Gets the label size.
     * 
     * @param wrapper A wrapper for an axis-related drawing context.
     * @param offset The label offset.
     * @return The label size.
     */
    @Override
    protected int computeLabelSize(ChartElementBase wrapper, int offset) {
        // Not inverted, with offset 120, marginRight 100 and colShift 2, gives (120 - 100) * 2 =
        // 40. Inverted, with marginLeft 150, gives (150 - 120) * 2 = 60.
        return (super.getInverted() ? (wrapper.marginLeft - offset) * wrapper.colShift : (offset - wrapper.marginRight) * wrapper.colShift);
    }

    /**
     * Applies the command updates.
     */
    @Override
    protected void applyUpdates(ContextCommandUpdates updates) {
        com.belnevo.server.internal.Internal.Ajax.CommandUpdate update = new com.belnevo.server.internal.Internal.Ajax.CommandUpdate();
        // The checked state of command 29584 follows whether the position equals 2, the same test
        // computeTickPositions applies to the live command. The update is keyed by the command id
        // in string form.
        update.isChecked = super.getPosition() == 2;
        updates.updates.add(Int32.box(29584).ToString(), update);
    }

    @Override
	protected int[] computeTickPositions() {
		// The ambient is cast to Chart, so it must be a Chart here. Besides returning the command
		// ids, the method sets the checked state of command 29584 and, in extended mode, the
		// visibility of 29544 and 29603.
		Chart chart = (Chart) super.getAmbient();
		super.getAmbient().getCommand(29584).setChecked(super.getPosition() == 2);

		int[] result = null;
        // Extended command options yield four ids (29583, 29544, 29602, 29603); otherwise only
        // 29583 is returned.
        if (chart.getCommandOptions().isExtended()) {
			super.getAmbient().getCommand(29544).setVisible(chart.isScaleCommandAvailable());
			super.getAmbient().getCommand(29603).setVisible(chart.isRangeCommandAvailable());
            int[] arr1 = { 29583, 29544, 29602, 29603 };
            result = arr1;
        } else {
            int[] arr2 = { 29583 };
            result = arr2;
        }
        return result;
    }

    /**
     * Resets the data bindings to default values.
     * 
     */
    public void resetBindings() {
        // Replaces the field with whatever reset returns for slot 0 and drops the previous object;
        // if that result is null, the next getBindings call creates a fresh instance.
        bindings = (AxisBindings) propertyManager.reset(0, null);
    }

    /**
     * Creates composite property root for axis bindings
     */
    private PropertyManager.PropertyState createSectionState() {
        // Rebuilt on every call so it captures the current bindings reference; restoreState,
        // storeState, applySectionState and insertSection all use it with bindings in slot 0.
        PropertyManager.PropertyState autoProperty = new PropertyManager.PropertyState(1);
        autoProperty.add(bindings, 0);
        return autoProperty;
    }

    @Override
    protected void readState(IPersistReader reader) {
        // Base state is read first, then beginRead prepares the manager before any shouldRead
        // query.
        super.readState(reader);
        if (0 == 0) {
            propertyManager.beginRead(reader);
            // styleSet is true when bit 1 of the reader style is clear; in that case a missing
            // "Bindings" entry resets slot 0 instead of keeping the current value.
            final boolean styleSet = (reader.getStyle() & 1) == 0;
            // Bindings are read only when option bit 0x80000 is set; otherwise the field is left
            // untouched, even when styleSet is true. writeState gates on the same bit.
            if ((reader.getOptions() & 0x80000) != 0) {
                boolean __fldLoaded = false;
                if (propertyManager.shouldRead(reader, 0)) {
                    // The current bindings are passed as the existing object, and args.loaded
                    // reports afterwards whether the entry was present.
                    IPersistReader.ObjectProperty args = new IPersistReader.ObjectProperty("Bindings", bindings, Type.of(AxisBindings.class), (__fldLoaded));
                    Object obj = reader.read(args);
                    __fldLoaded = args.loaded;
                    AxisBindings value = (AxisBindings) obj;
                    if (__fldLoaded) {
                        // Only a loaded value goes through setValue, so the manager records it for
                        // slot 0.
                        bindings = (AxisBindings) propertyManager.setValue(value, 0);
                    }
                }
                if (styleSet && !__fldLoaded) {
                    bindings = (AxisBindings) propertyManager.reset(0, null);
                }
            }
        }
    }

    /**
     * Measures step size.
     */
    @Override
    protected int measureStep(ChartElementBase wrapper, int increment) {
        // Not inverted, with marginRight 100, colShift 2 and increment 5, gives 100 + 2 * 5 = 110.
        // Inverted, with marginLeft 400, gives 400 - 10 = 390.
        return (super.getInverted() ? wrapper.marginLeft - wrapper.colShift * increment : wrapper.marginRight + wrapper.colShift * increment);
    }

    /**
     * Measures the axis extension.
     */
    @Override
    public int measureExtent(ChartElementBase wrapper) {
        // The sign flips on inverted axes, so a caller stepping by this extent moves in the
        // opposite direction.
        return (super.getInverted() ? -wrapper.colShift : wrapper.colShift);
    }

    /**
     * Restores composite property state
     */
    @Override
    protected void restoreState() {
        // Base state is restored before the bindings slot, the same order storeState uses.
        super.restoreState();
        createSectionState().restore(propertyManager);
    }

    /**
     * Stores composite property state
     */
    @Override
    protected void storeState() {
        super.storeState();
        createSectionState().store(propertyManager);
    }
    
    /**
     * Applies new section state
     */
    @Override
    protected void applySectionState(AxisSectionBase.SectionState state) {
        // Visits this node at its level, then runs the base class one level deeper at index 0,
        // then the bindings batch at that same level at index 1. The visible and dirty flags from
        // the base pass are copied back and fed into the batch visit, whose modified and complete
        // results become the final visible and dirty.
        propertyManager.visit(state.section, state.level, state.index);
        AxisSectionBase.SectionState nextState = new AxisSectionBase.SectionState(state.section, state.level + 1, 0, state.selected, state.visible, state.dirty);
        super.applySectionState(nextState);
        state.visible = nextState.visible;
        state.dirty = nextState.dirty;
        // Built only after the base pass, so it starts from the visible and dirty values that pass
        // produced.
        PropertyManager.PropertyState.PropertyBatchVisit visit = new PropertyManager.PropertyState.PropertyBatchVisit(this.propertyManager, state.section, state.level + 1, 1, state.selected, state.visible, state.dirty);
        createSectionState().visit(visit);
        state.visible = visit.modified;
        state.dirty = visit.complete;
    }
    
    /**
     * Inserts new section
     */
    @Override
    protected void insertSection(ChartItem node, int level, int index, boolean recursive) {
        // Uses the same layout as applySectionState: base sections at level + 1, index 0, and
        // bindings at level + 1, index 1. The two methods must keep matching indices.
        propertyManager.insert(node, level, index);
        super.insertSection(node, level + 1, 0, recursive);
        createSectionState().insert(propertyManager, node, level + 1, 1, recursive);
    }

    @Override
    protected void writeState(IPersistWriter writer) {
        // Base state is written first, matching the order in readState.
        super.writeState(writer);
        if (0 == 0) {
            propertyManager.beginWrite(writer);
            // Bindings are written only when the option bit is set and the manager reports that
            // slot 0 should be written.
            if ((writer.getOptions() & 0x80000) != 0 && propertyManager.shouldWrite(writer, 0)) {
                writer.write("Bindings", bindings, Type.of(AxisBindings.class));
            }
        }
    }

    @Override
    protected void applyAmbient(IAmbient value) {
        super.applyAmbient(value);
        // Passes the field, not getBindings, so no bindings object is created here when none
        // exists yet.
        AmbientUtils.applyAmbient(bindings, value);
    }

    @Override
    protected void applyTransformer(DataField dataFieldWrapper, IDataAnalysisTransformer iDataAnalysisTransform) {
        // Preference 0 makes the field the label. Preference 1 does the same and also adds it to
        // the transformer's handled fields. Any other value does nothing. assignLabel bypasses the
        // manager, the changed flag and ambient registration.
        switch (DataFieldUtils.getChartSettings(dataFieldWrapper).getXAxisPreference()) {
        case 0:
            getBindings().assignLabel(dataFieldWrapper);
            break;
        case 1:
            getBindings().assignLabel(dataFieldWrapper);
            iDataAnalysisTransform.getHandledFields().add(dataFieldWrapper);
            break;
        }
    }

    /**
     * Represents all X-axis data binding definitions.
     * 
     */
    public final static class AxisBindings extends com.belnevo.sfxnet.System.Object implements IRequiresAmbient, IDataFieldContainer, IPersistable, IPropertyManagerContainer {

        /**
         * Flags labels changed
         * 
         * @return True if changes flags are set, otherwise False.
         */
        public boolean isChanged() {
            // Set to true by setLabel and setKeyLabel, cleared by Clear, and loaded from
            // "IsAnyLabelSet". assignLabel, assignKeyLabel and rebind leave it unchanged.
            return changed;
        }
        
        /**
         * Sets label changed
         * 
         */
        private void setChanged(boolean value) {
            changed = value;
        }

        private boolean changed = false;
        
        /**
         * Gets the data field used to compute key label.
         * 
         * @return The data field object.
         */
        public DataField getKeyLabel() {
            return keyLabel;
        }
        
        /**
         * Sets the data field used to compute key label.
         * 
         * @param value The data field object.
         */
        public void setKeyLabel(DataField value) {
            // The value is stored through slot 1 and registered with the ambient when one is set.
            // The changed flag is raised even if the value equals the old one.
            keyLabel = (DataField) propertyManager.setValue(value, 1);
            setChanged(true);
            if (ambient != null) {
                ambient.registerField(keyLabel);
            }
        }

        private DataField keyLabel = null;

        /**
         * Gets the data field used to compute labels.
         * 
         * @return The data field used to compute labels.
         */
        public DataField getLabel() {
            return label;
        }
        
        /**
         * Sets the data field used to compute labels.
         * 
         * @param value The data field used to compute labels.
         */
        public void setLabel(DataField value) {
            // Same steps as setKeyLabel, but on slot 0.
            label = (DataField) propertyManager.setValue(value, 0);
            setChanged(true);
            if (ambient != null) {
                ambient.registerField(label);
            }
        }

        private DataField label = null;

        // The label and key label under the names the data field mappings read them by.
        public DataField getLabelField() { return getLabel(); }

        public DataField getTickField() { return getKeyLabel(); }

        /** The label field is the primary field, the key label the secondary one. */
        public DataField getPrimaryField() { return getLabel(); }

        public DataField getSecondaryField() { return getKeyLabel(); }

        /** The grouping form's names: the data field is the label field, the secondary data field the key label. */
        public DataField getDataField() { return getLabel(); }

        public void setDataField(DataField value) { setLabel(value); }

        public DataField getSecondaryDataField() { return getKeyLabel(); }

        /**
         * Returns a data field collection.
         * 
         * @return The data field collection.
         */
        public DataFieldCollection getDataFields() {
            // A data field collection is returned only when the ambient implements
            // IDataFieldContainer; otherwise, including with no ambient, the result is null.
            IDataFieldContainer dataFieldContainer = ambient instanceof IDataFieldContainer ? (IDataFieldContainer) ambient : null;
            return dataFieldContainer != null ? dataFieldContainer.getDataFields() : null;
        }

        /**
         * Resets all bindings.
         * 
         */
        public void Clear() {
            // Clears the flag, resets both field slots through the manager, and then invalidates
            // the ambient with code 1069088 only if an ambient is set.
            setChanged(false);
            label = (DataField) propertyManager.reset(0, null);
            keyLabel = (DataField) propertyManager.reset(1, null);
            if (ambient != null) {
                ambient.invalidate(1069088);
            }
        }

        /**
         * Both constructors initialize the manager with the three persisted names and the same
         * extra array. This one leaves ambient null, so the setters skip registration until
         * setAmbient is called.
         */
        public AxisBindings() {
            propertyManager.initialize(persistedNames, new int[] { 2 });
        }

        public AxisBindings(IAmbient ambient) {
        	propertyManager.initialize(persistedNames, new int[] { 2 });
            this.ambient = ambient;
        }

        /**
         * Assigns new label
         */
        public void assignLabel(DataField dataField) {
            // A plain assignment: nothing is recorded in the manager, the changed flag is not
            // raised and nothing is registered with the ambient. assignKeyLabel behaves the same
            // way.
            label = dataField;
        }

        /**
         * Assigns key label
         */
        public void assignKeyLabel(DataField keyDataField) {
            keyLabel = keyDataField;
        }

        /**
         * value must not be null, because both registerField calls dereference it right away. Both
         * current fields, even null ones, are handed to the new ambient.
         */
        public void setAmbient(IAmbient value) {
            ambient = value;
            ambient.registerField(label);
            ambient.registerField(keyLabel);
        }

        private IAmbient ambient = null;

        /**
         * Propagates X-axis data binding definitions.
         * 
         * @param sizeValue The object that will receive these property
         *            settings.
         */
        public void propagate(SizeValue sizeValue) {
            // Forwards only when the ambient is an IDataFieldContainer; otherwise the call does
            // nothing.
            IDataFieldContainer dataFieldContainer = ambient instanceof IDataFieldContainer ? (IDataFieldContainer) ambient : null;
            if (dataFieldContainer != null) {
                dataFieldContainer.propagate(sizeValue);
            }
        }

        /**
         * Creates a composite property for bindings
         */
        private PropertyManager.PropertyState newBatch() {
            // Label sits in slot 0 and KeyLabel in slot 1, matching BindingSlots. Slot 2, the
            // changed flag, is not in the batch, so store, restore, visit and insert never touch
            // it.
            PropertyManager.PropertyState autoProperty = new PropertyManager.PropertyState(2);
            autoProperty.add(label, 0);
            autoProperty.add(keyLabel, 1);
            return autoProperty;
        }

        private void readState(IPersistReader reader) {
            if (0 == 0) {
                propertyManager.beginRead(reader);
                {
            // Same rule as AxisX.readState: when bit 1 of the style is clear, any entry that is
            // missing resets its slot to the default.
            final boolean styleSet = (reader.getStyle() & 1) == 0;
            boolean __fldLoaded = false;
            if (propertyManager.shouldRead(reader, 0)) {
                IPersistReader.ObjectProperty args = new IPersistReader.ObjectProperty("Label", label, null, (__fldLoaded));
                Object obj = reader.read(args);
                __fldLoaded = args.loaded;
                DataField value = (DataField) obj;
                if (__fldLoaded) {
                    label = (DataField) propertyManager.setValue(value, 0);
                }
            }
            if (styleSet && !__fldLoaded) {
                label = (DataField) propertyManager.reset(0, null);
            }
            // Cleared between entries so that a loaded Label does not count as a loaded KeyLabel.
            __fldLoaded = false;
            if (propertyManager.shouldRead(reader, 1)) {
                IPersistReader.ObjectProperty args = new IPersistReader.ObjectProperty("KeyLabel", keyLabel, null, (__fldLoaded));
                Object obj = reader.read(args);
                __fldLoaded = args.loaded;
                DataField value = (DataField) obj;
                if (__fldLoaded) {
                    keyLabel = (DataField) propertyManager.setValue(value, 1);
                }
            }
            if (styleSet && !__fldLoaded) {
                keyLabel = (DataField) propertyManager.reset(1, null);
            }
            __fldLoaded = false;
            if (propertyManager.shouldRead(reader, 2)) {
                // reader.read returns whether the entry was present, while args.value holds the
                // stored boolean, false by default.
                IPersistReader.BooleanProperty args = new IPersistReader.BooleanProperty("IsAnyLabelSet", false);
                boolean value = reader.read(args);
                boolean obj = args.value;
                __fldLoaded = value;
                if (__fldLoaded) {
                    setChanged(obj);
                }
            }
            // With styleSet and no stored entry, the changed flag falls back to false.
            if (styleSet && !__fldLoaded) {
                setChanged(false);
            }
                }
            }
        }

        /**
         * Restores binding state
         */
        private void restoreValues() {
            PropertyManager.PropertyState batchState = newBatch();
            batchState.restore(propertyManager);
        }

        /**
         * Stores current bindings state
         */
        private void storeValues() {
            PropertyManager.PropertyState batchState = newBatch();
            batchState.store(propertyManager);
        }

        static final class BindingSlots extends com.belnevo.sfxnet.System.Object {

            /**
             * These indices are the slots passed to setValue, reset, shouldRead and shouldWrite;
             * persistedNames must list the names in the same order.
             */
            public static final int KeyLabel = 1, Label = 0, SlotCount = 2;

            private BindingSlots() {
            }

            public static Assembly GetAssembly() {
                return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
            }
        }

        static class VisitState {

            public int index = 0;

            public int level = 0;

            public DataItem node = null;

            public boolean recursive = false;

            public boolean modified = false;

            public boolean complete = false;

            /**
             * Carries a PropertyManagerArgs snapshot into visit and back; only modified and
             * complete are read out afterwards.
             */
            private VisitState(DataItem node, int level, int index, boolean recursive, boolean modified, boolean complete) {
                this.node = node;
                this.level = level;
                this.index = index;
                this.recursive = recursive;
                this.modified = modified;
                this.complete = complete;
            }

            /**
             * Flags modified
             * 
             * @return The modified flag.
             */
            public boolean isModified() {
                return modified;
            }

            /**
             * Flags complete
             * 
             * @return The complete flag.
             */
            public boolean isComplete() {
                return complete;
            }

        }
        
        /**
         * Visits this node at its level, then the two-slot batch one level deeper starting at
         * index 0.
         */
        private void visit(VisitState state) {
            propertyManager.visit(state.node, state.level, state.index);
            // Both flags are cleared before the batch visit, so the modified and complete values
            // that applyProperties passes in do not carry into the result.
            state.complete = state.modified = false;
            PropertyManager.PropertyState.PropertyBatchVisit visit = new PropertyManager.PropertyState.PropertyBatchVisit(this.propertyManager, state.node, state.level + 1, 0, state.recursive, state.modified, state.complete);
            newBatch().visit(visit);
            state.modified = visit.modified;
            state.complete = visit.complete;
        }

        /**
         * Rebinds X-axis data binding definitions to the specified data
         * field collection.
         * 
         * @param dataFields The data field collection.
         */
        public void rebind(DataFieldCollection dataFields) {
            // Each field is rebound against the given collection and replaced with the field that
            // RebindInfo returns. The changes bypass the manager and the changed flag.
            DataField.RebindInfo labelInfo = new DataField.RebindInfo(label, dataFields);
            DataField.rebind(labelInfo);
            label = labelInfo.field;
            DataField.RebindInfo keyLabelInfo = new DataField.RebindInfo(keyLabel, dataFields);
            DataField.rebind(keyLabelInfo);
            keyLabel = keyLabelInfo.field;
        }

        /**
         * Visits bindings
         */
        private void visitItems(ChartItem root, int level, int index, boolean recursive) {
            // Same layout as visit: the node at its level and the batch at level + 1 from index 0.
            propertyManager.insert(root, level, index);
            newBatch().insert(propertyManager, root, level + 1, 0, recursive);
        }

        private void writeState(IPersistWriter writer) {
            if (0 == 0) {
                propertyManager.beginWrite(writer);
                {
            // Label and KeyLabel are written only when the manager allows it, but IsAnyLabelSet is
            // written unconditionally.
            if (propertyManager.shouldWrite(writer, 0)) {
                writer.write("Label", label, null);
            }
            if (propertyManager.shouldWrite(writer, 1)) {
                writer.write("KeyLabel", keyLabel, null);
            }
            writer.write("IsAnyLabelSet", isChanged());
                }
            }
        }

        /**
         * Replaced with a fresh instance by resetPropertyManager.
         */
        private PropertyManager propertyManager = new PropertyManager();

        /**
         * The order fixes the slot numbers: Label 0, KeyLabel 1, IsAnyLabelSet 2.
         */
        private static String[] persistedNames = { "Label", "KeyLabel", "IsAnyLabelSet" };

        /**
         * Converts this object to string form.
         * 
         * @return The data binding definitions in string form.
         */
        @Override
        public String ToString() {
            return "Data Bindings";
        }

        public void read(IPersistReader reader) {
            readState(reader);
        }

        public void write(IPersistWriter writer) {
            writeState(writer);
        }

        public void onLoad() {
            restoreValues();
        }

        public void onSave() {
            storeValues();
        }

        public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args) {
            // Values are copied into a VisitState and back, so only modified and complete flow
            // back into args.
            VisitState state = new VisitState(args.node, args.level, args.index, args.recursive, args.modified, args.complete);
            visit(state);
            args.modified = state.modified;
            args.complete = state.complete;
        }
        
        public void loadData(ChartItem root, int level, int index, boolean recursive) {
            visitItems(root, level, index, recursive);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _other) {
            // Copies references, so both objects end up sharing the same ambient and DataField
            // instances; the manager's contents are copied through copyFrom.
            super._shallowCopyFrom((AxisX.AxisBindings)_other);
            changed = ((AxisX.AxisBindings)_other).changed;
            ambient = ((AxisX.AxisBindings)_other).ambient;
            keyLabel = ((AxisX.AxisBindings)_other).keyLabel;
            label = ((AxisX.AxisBindings)_other).label;
            propertyManager.copyFrom(((AxisX.AxisBindings)_other).propertyManager);
            return this;
        }

        @Override
        public void _initializeValueTypeFields() {
            super._initializeValueTypeFields();
            // The base initialization runs first, then this object gets a new, empty manager.
            resetPropertyManager();
        }

        public void resetPropertyManager() {
            propertyManager = new PropertyManager();
        }

        public static Assembly GetAssembly() {
            return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
        }

    }

    /**
     * Converts an object to string form.
     * 
     * @return The object in string form.
     */
    @Override
    public String ToString() {
        // Index 0 yields "Main X Axis" and index 1 yields "Secondary X Axis". Other indices are
        // one-based in the current culture, so index 2 yields "X Axis #3".
        return super.getIndex() == 0 ? "Main X Axis" : super.getIndex() == 1 ? "Secondary X Axis" : com.belnevo.sfxnet.System.String.format(
                CultureInfo.getCurrent(), "X Axis #{0}", new com.belnevo.sfxnet.System.Object[] { Int32.box(super.getIndex() + 1) });
    }

    public static Assembly GetAssembly() {
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _other) {
        super._shallowCopyFrom((AxisX)_other);
        // The bindings reference is shared with the other axis rather than duplicated.
        bindings = ((com.belnevo.pelvorix.server.internal.AxisX)_other).bindings;
        axisName = ((com.belnevo.pelvorix.server.internal.AxisX)_other).axisName;
        propertyManager.copyFrom(((com.belnevo.pelvorix.server.internal.AxisX)_other).propertyManager);
        return this;
    }

    @Override
    public void _initializeValueTypeFields() {
        super._initializeValueTypeFields();
        resetFields();
    }

    @Override
    public void resetFields() {
        // Replaces the axis manager with a fresh instance, which _initializeValueTypeFields relies
        // on.
        propertyManager = new PropertyManager();
    }

    private PropertyManager propertyManager = new PropertyManager();

    /**
     * The single name maps slot 0 to "Bindings".
     */
    private static String[] persistedNames = { "Bindings" };

    static final class AxisXFlags extends com.belnevo.sfxnet.System.Object {

        public static final int None = 0x0;

        private AxisXFlags() {
        }

        public static Assembly GetAssembly() {
            return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
        }
    }

}
