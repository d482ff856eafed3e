/*
 * A numeric range test for chart points: a value matches when it lies between from and to, each
 * bound inclusive unless its open flag is set, and inverse flips the result. appliesTo and
 * evaluate2 are the entry points: they return false while inactive, pick the point's value from
 * the data chosen by dataSource, and pass it to the range test. Each setter calls notifyChanged,
 * which refreshes the owner if one is attached, so the owning entry re-evaluates. handleChange
 * moves every property through a ChartPropertyBag in both directions, while readProperties,
 * writeProperties and the walk hooks go through a PropertyManager that tracks Inverse, Active and
 * DataElement as slots 0, 1 and 2.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ComponentBase;

public class Condition extends ComponentBase implements ChangeListener {
    private double from = 0;
    private double to = 0;
    private boolean fromOpen = false;
    private boolean toOpen = false;
    private boolean inverse = false;
    private boolean active = false;
    private int dataSource = 0;

    public Refreshable owner = null;

    /**
     * Unbounded range: with both bounds closed every number matches, e.g. 1e300 passes value >=
     * -Infinity and value <= +Infinity, but NaN fails both comparisons and so never matches unless
     * inverse is set.
     */
    public Condition() {
        this(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
    }

    /**
     * Only the bounds come from the arguments: both bounds start closed, inverse off, active on
     * and owner null, so setters notify nobody until an owner is assigned. With from greater than
     * to nothing matches, e.g. from 5 and to 3 reject 4 because 4 >= 5 is false.
     */
    public Condition(double from, double to) {
        super();
        this.from = from;
        this.to = to;
        this.active = true;
        this.dataSource = 0;
    }

    /**
     * Used by ConditionalAttributes.getCondition, so later setter calls on this condition refresh
     * that entry.
     */
    public Condition(Refreshable owner) {
        this();
        this.owner = owner;
    }

    public double getFrom() {
        return from;
    }

    /**
     * There is no equality check, so each setter call refreshes the owner even when the value does
     * not change.
     */
    public void setFrom(double value) {
        from = value;
        notifyChanged();
    }

    public boolean getFromOpen() {
        return fromOpen;
    }

    public void setFromOpen(boolean value) {
        fromOpen = value;
        notifyChanged();
    }

    public double getTo() {
        return to;
    }

    public void setTo(double value) {
        to = value;
        notifyChanged();
    }

    public boolean getToOpen() {
        return toOpen;
    }

    public void setToOpen(boolean value) {
        toOpen = value;
        notifyChanged();
    }

    public boolean getInverse() {
        return inverse;
    }

    public void setInverse(boolean value) {
        inverse = value;
        notifyChanged();
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean value) {
        active = value;
        notifyChanged();
    }

    public int getDataSource() {
        return dataSource;
    }

    public void setDataSource(int value) {
        dataSource = value;
        notifyChanged();
    }

    /**
     * The same code serves saving and loading: each property is handed to the bag with its current
     * value and its default, and the field is read back from prop.value. The defaults here
     * (-Infinity, +Infinity, false, false, false, true and element 0) are the values the
     * no-argument constructor sets.
     */
    @Override
    public void handleChange(boolean saving, ChartPropertyBag stream) {
        ChartPropertyBag.DoubleRangeProperty prop;

        prop = new ChartPropertyBag.DoubleRangeProperty("From", from, Double.NEGATIVE_INFINITY);
        stream.setDoubleRangeProperty(prop);
        from = prop.value;

        prop = new ChartPropertyBag.DoubleRangeProperty("To", to, Double.POSITIVE_INFINITY);
        stream.setDoubleRangeProperty(prop);
        to = prop.value;

        ChartPropertyBag.BooleanProperty bprop = new ChartPropertyBag.BooleanProperty("FromOpen", fromOpen, false);
        stream.setBooleanProperty(bprop);
        fromOpen = bprop.value;

        bprop = new ChartPropertyBag.BooleanProperty("ToOpen", toOpen, false);
        stream.setBooleanProperty(bprop);
        toOpen = bprop.value;

        bprop = new ChartPropertyBag.BooleanProperty("Inverse", inverse, false);
        stream.setBooleanProperty(bprop);
        inverse = bprop.value;

        bprop = new ChartPropertyBag.BooleanProperty("Active", active, true);
        stream.setBooleanProperty(bprop);
        active = bprop.value;

        // The int dataSource is wrapped as a DataElement holder for resolveEnum, with element 0 as
        // default, and unwrapped again.
        dataSource = DataElement.Underlying.toInt(stream.resolveEnum("DataElement",
                DataElement.Underlying.fromInt(dataSource), DataElement.Underlying.fromInt(0)));
    }

    public String getDisplayName() {
        return "Condition";
    }
    /**
     * Worked case: from 10, to 20, fromOpen true, toOpen false. Value 10 gives fromValid false (10
     * > 10 fails), so no match; 20 gives 20 > 10 and 20 <= 20, so a match. With inverse set the
     * answers swap, and NaN then matches because both tests are false.
     */
    public boolean matches(double value) {
        boolean fromValid, toValid;

        fromValid = fromOpen ? value > from : value >= from;
        toValid = toOpen ? value < to : value <= to;

        return inverse ?
                !fromValid || !toValid :
                fromValid && toValid;
    }

    private void notifyChanged() {
        if (owner != null) {
            owner.refresh();
        }
    }

    /**
     * dataSource 0 reads the axis data, 1 reads the X values, and every other value, not just 2,
     * reads the Y-from values.
     */
    public boolean appliesTo(ChartSeriesSource source, int series, int point) {
        DoubleData dd;
        double val = Double.NaN;

        if (!active) {
            return false;
        }

        dd = null;

        switch (dataSource) {
            case 0:
                dd = source.getAxisData();
                break;
            case 1:
                dd = source.getXValues();
                // without X data the 1-based point index is used
                val = point + 1;
                break;
            default:
                dd = source.getYFromValues();
                break;
        }

        // Only the X-value case leaves a non-NaN fallback, so for the other sources a point
        // without valid data returns false here instead of reaching matches, where an inverse
        // condition would accept NaN.
        if (dd.isValid()) {
            val = dd.getValue(series, point);
        }
        else if (com.belnevo.sfxnet.System.Double.isNaN(val)) {
            return false;
        }

        return matches(val);
    }

    /**
     * Copies every field including owner, so the copy refreshes the same owner as the source. The
     * container and the property manager's state are copied only by _shallowCopyFrom.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj) {
        super.copyFrom((Condition) obj);
        from = ((Condition)obj).from;
        to = ((Condition)obj).to;
        fromOpen = ((Condition)obj).fromOpen;
        toOpen = ((Condition)obj).toOpen;
        inverse = ((Condition)obj).inverse;
        active = ((Condition)obj).active;
        dataSource = ((Condition)obj).dataSource;
        owner = ((Condition)obj).owner;
        return this;
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }

    // Version-8 members: 002's conditions (RangeCondition, SectionCondition, ...) extend this class,
    // override these hooks and call them through super. The base part works on the fields above.

    /** Mutable carrier of one undo-record walk: where the states go and what the walk found. */
    public static class ConditionWalkState {
        public com.belnevo.sfxnet.internal.DataItem node;
        public int level, index;
        public boolean ready, dirty, pending;

        public ConditionWalkState(com.belnevo.sfxnet.internal.DataItem node, int level, int index, boolean ready, boolean dirty, boolean pending) {
            this.node = node; this.level = level; this.index = index; this.ready = ready; this.dirty = dirty; this.pending = pending;
        }
    }

    /**
     * Refreshed by notifyContainer before the owner is.
     */
    public IConditionContainer container = null;
    /**
     * The slot indices 0, 1 and 2 used by readProperties, writeProperties and reset are the
     * positions of the names registered here.
     */
    private com.belnevo.server.internal.PropertyManager propertyManager = new com.belnevo.server.internal.PropertyManager();
    { propertyManager.register(new String[] { "Inverse", "Active", "DataElement" }, new int[0]); }

    public boolean isInverse() { return getInverse(); }

    public boolean isActive() { return getActive(); }

    /** The range test of this class; subclasses decide their own match. */
    public boolean matchesValue(double value) { return matches(value); }

    /** Picks the value of the point from the data source chosen and tests it (version 8's appliesTo). */
    public boolean evaluate2(com.belnevo.sfxnet.System.Object reserved, com.belnevo.pelvorix.server.internal.Internal.IData data, int group, int sample) {
        if (!active) return false;
        // Element choice follows the same dataSource rule as appliesTo: 0, 1, or any other value.
        com.belnevo.pelvorix.server.internal.Internal.IDataElement element = dataSource == 0 ? data.getElementEx() : dataSource == 1 ? data.getElement() : data.getStaticElement();
        // As in appliesTo, only dataSource 1 has a fallback, sample + 1, e.g. sample 0 tests 1
        // when no element value is read.
        double value = dataSource == 1 ? sample + 1 : Double.NaN;
        if (element != null && element.isReadOnly()) value = element.getValueAt(group, sample);
        // evaluate2 tests with matchesValue, which subclasses can override, while appliesTo always
        // uses matches. Values that ChartDateValue.isHiddenValue reports never match, even with
        // inverse set.
        return !ChartDateValue.isHiddenValue(value) && matchesValue(value);
    }

    protected void notifyContainer() {
        if (container != null) container.refresh();
        notifyChanged();
    }

    /** Reads Inverse, Active and DataElement; with style bit 1 clear what the data lacks goes back to its default. */
    protected void readProperties(com.belnevo.server.internal.Internal.IPersistReader reader) {
        // beginRead comes first so the manager sees this reader before any set or reset call on
        // its slots.
        propertyManager.beginRead(reader);
        // Example: style 0 or 2 resets every missing property to its default, while style 1 or 3
        // leaves the current value of a missing property alone.
        boolean reset = (reader.getStyle() & 1) == 0;
        com.belnevo.server.internal.Internal.IPersistReader.BooleanProperty b = new com.belnevo.server.internal.Internal.IPersistReader.BooleanProperty("Inverse", false);
        // The field takes what the manager's set returns for the slot, not b.value directly.
        if (reader.read(b)) inverse = ((Boolean) propertyManager.set(b.value, 0)).booleanValue();
        else if (reset) inverse = ((Boolean) propertyManager.reset(0, false)).booleanValue();
        b = new com.belnevo.server.internal.Internal.IPersistReader.BooleanProperty("Active", true);
        if (reader.read(b)) active = ((Boolean) propertyManager.set(b.value, 1)).booleanValue();
        else if (reset) active = ((Boolean) propertyManager.reset(1, true)).booleanValue();
        com.belnevo.server.internal.Internal.IPersistReader.EnumProperty e = new com.belnevo.server.internal.Internal.IPersistReader.EnumProperty("DataElement", com.belnevo.sfxnet.System.Type.typeOf(DataElement.Underlying.class), false);
        long element = reader.readEnum(e);
        if (e.found) dataSource = ((Integer) propertyManager.set((int) element, 2)).intValue();
        else if (reset) dataSource = ((Integer) propertyManager.reset(2, 0)).intValue();
    }

    /** Writes the properties set or off their defaults. */
    protected void writeProperties(com.belnevo.server.internal.Internal.IPersistWriter writer) {
        // Each property is written when it differs from its default (Inverse true, Active false,
        // DataElement non-zero) or when the manager asks for its slot, so a property at its
        // default is written only if the manager asks.
        propertyManager.beginWrite(writer);
        if (inverse || propertyManager.shouldWrite(writer, 0)) writer.writeBoolean("Inverse", inverse);
        if (!active || propertyManager.shouldWrite(writer, 1)) writer.writeBoolean("Active", active);
        if (dataSource != 0 || propertyManager.shouldWrite(writer, 2)) writer.writeEnum("DataElement", dataSource, com.belnevo.sfxnet.System.Type.typeOf(DataElement.Underlying.class));
    }

    /** Hooks of a data field's read (version 8 hooks them by name); the base condition keeps nothing of the rows. */
    public void OnReadRow(com.belnevo.sfxnet.System.Object sender, com.belnevo.sfxnet.System.EventArgs e) { }

    public void OnReadStart(com.belnevo.sfxnet.System.Object sender, com.belnevo.sfxnet.System.EventArgs e) { }

    protected void restoreState() { propertyManager.restore(); }

    protected void saveState() { propertyManager.store(); }

    /** Writes this level's set properties to the undo record at state.level/state.index; the flags say what it found. */
    protected void traverseState(ConditionWalkState state) {
        // The dirty and pending flags are read only after visit, and applyProperties copies them
        // back to its args.
        propertyManager.visit(state.node, state.level, state.index);
        state.dirty = propertyManager.isModified();
        state.pending = propertyManager.isRemoved();
    }

    /** Reads back what traverseState wrote. */
    protected void traverseWith(com.belnevo.sfxnet.internal.ChartItem node, int level, int index, boolean dirty) {
        propertyManager.insert(node, level, index);
    }

    /** IPropertyManagerContainer's calls, for the subclasses that implement it. */
    public void onLoad() { restoreState(); }

    /**
     * onLoad restores and onSave stores the manager's state, so a load undoes the properties to
     * the last saved state.
     */
    public void onSave() { saveState(); }

    /**
     * The args are packed into a walk state (recursive as ready, modified as dirty, complete as
     * pending), run through the overridable applyWalkState, and the two result flags are copied
     * back. A subclass override therefore reaches the caller through args.
     */
    public void applyProperties(com.belnevo.server.internal.Internal.IPropertyManagerContainer.PropertyManagerArgs args) {
        ConditionWalkState state = new ConditionWalkState(args.node, args.level, args.index, args.recursive, args.modified, args.complete);
        applyWalkState(state);
        args.modified = state.dirty;
        args.complete = state.pending;
    }

    /**
     * The recursive flag travels as updateChart's dirty argument, but traverseWith passes only
     * node, level and index to the manager.
     */
    public void loadData(com.belnevo.sfxnet.internal.ChartItem node, int level, int index, boolean recursive) { updateChart(node, level, index, recursive); }

    /** The walk under the names RangeConditionBase and RangeCondition override; they go on to traverseState/traverseWith. */
    protected void applyWalkState(ConditionWalkState state) { traverseState(state); }

    protected void updateChart(com.belnevo.sfxnet.internal.ChartItem node, int level, int index, boolean dirty) { traverseWith(node, level, index, dirty); }

    /** Version 8's copy: the fields of copyFrom, the container and which properties are set. */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value) {
        // copyFrom runs first, so owner and the plain fields come over before the container and
        // the manager's contents.
        copyFrom(value);
        container = ((Condition) value).container;
        propertyManager.copyFrom(((Condition) value).propertyManager);
        return this;
    }

    /**
     * Replaces the manager with a fresh one, so anything recorded in the previous manager is
     * dropped.
     */
    @Override
    public void _initializeValueTypeFields() {
        super._initializeValueTypeFields();
        initializePropertyManager();
    }

    /** Gives this instance its own property manager, apart from the one it was copied from. */
    public void initializePropertyManager() {
        // Must register the same names in the same order as the instance initializer so that slots
        // 0 to 2 keep their meaning.
        propertyManager = new com.belnevo.server.internal.PropertyManager();
        propertyManager.register(new String[] { "Inverse", "Active", "DataElement" }, new int[0]);
    }
}
