package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.AttributeCode;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ValueConverter;
import com.belnevo.sfxnet.internal.DataItem;

/**
 * An effect that increases the numeric value of the target attribute.
 */
public class IncrementNumericEffect extends AttributeEffect implements IPropertyManagerContainer {
    /**
     * Indexes of the managed properties.
     */
    static final class Keys extends com.belnevo.sfxnet.System.Object {
        /**
         * These indexes are the slots passed to the property manager: 0 always means Increment and
         * 1 always means Property, in the same order as propertyNames.
         */
        public static final int Increment = 0;
        public static final int Property = 1;

        private Keys() {
        }

        public static Assembly GetAssembly() {
            return new PelvoRix_WebForms_8();
        }
    }

    private int propertyCode;

    public IncrementNumericEffect() {
        super();

        this.propertyCode = 0;
        this.increment = 0;
        this.property = null;
        this.propertyManager = new PropertyManager();
        // The property manager has to exist and be initialized before any setter runs, because the
        // setters store their values through it.
        this.propertyManager.initialize(IncrementNumericEffect.propertyNames, new int[0]);
        // The default of 1 is assigned straight to the field, so the manager does not record it as
        // set; it matches the default that resetIncrement restores.
        this.increment = 1;
    }

    public IncrementNumericEffect(String property, int increment) {
        super();

        this.propertyCode = 0;
        this.increment = 0;
        this.property = null;
        this.propertyManager = new PropertyManager();
        this.propertyManager.initialize(IncrementNumericEffect.propertyNames, new int[0]);
        // This runs after the manager is initialized because setProperty stores the name through
        // it and also recomputes propertyCode.
        this.setProperty(property);
        this.increment = increment;
    }

    /**
     * Gets a delta by which the numeric attribute's value is incremented.
     * @return The delta by which the numeric attribute's value is incremented.
     * @remarks The <b>Increment</b> property specifies the integral value added to the current value of the attribute identified with the <b>Property</b> property.
     */
    public int getIncrement() {
        return this.increment;
    }

    /**
     * Sets a delta by which the numeric attribute's value is incremented.
     * @param value A delta by which the numeric attribute's value is incremented.
     * @remarks The <b>Increment</b> property specifies the integral value added to the current value of the attribute identified with the <b>Property</b> property.
     */
    public void setIncrement(int value) {
        // The field keeps whatever value the manager returns, not the raw argument.
        this.increment = ((Integer)(Integer)this.propertyManager.setValue((Integer)value, 0)).intValue();
    }

    private int increment;

    /**
     * Gets the name of the numeric property to increment.
     * @return The name of the numeric property to increment.
     * @remarks Dots in the name are replaced with underscores to find the attribute.
     */
    public String getProperty() {
        return this.property;
    }

    /**
     * Sets the name of the numeric property to increment.
     * @param value The name of the numeric property to increment.
     * @remarks Dots in the name are replaced with underscores to find the attribute.
     */
    public void setProperty(String value) {
        this.property = (String)this.propertyManager.setValue((String)value, 1);
        // propertyCode has to follow every change of the name; otherwise apply would keep updating
        // the previous attribute.
        this.updatePropertyCode();
    }

    private void onLoaded(IPersistReader reader) {
        this.updatePropertyCode();
    }

    private String property;

    private static String[] propertyNames;

    private PropertyManager propertyManager;

    static {
        IncrementNumericEffect.propertyNames = null;
        IncrementNumericEffect.propertyNames = new String[] {
            "Increment",
            "Property"
        };
    }

    /**
     * Adds the increment to the current value of the target attribute.
     */
    @Override
    public void apply(ElementAttributes attributes) {
        // A missing (null) attribute leaves the element unchanged. Otherwise the sum is stored and
        // the attribute's flag is OR-ed into lastModified, so the change is recorded; for example,
        // a value of 5 with an increment of 1 becomes 6.
        com.belnevo.sfxnet.System.Object val = attributes.getAttribute(this.propertyCode);
        if(com.belnevo.sfxnet.System.Object.op_Inequality(val, null)) {
            attributes.setAttribute(this.propertyCode, ValueConverter.changeType(Int32.box(ValueConverter.toInt32(val, null).mValue + this.getIncrement()), val.GetType()));
            attributes.lastModified |= ElementAttributes.getFlagMask(this.propertyCode);
        }
    }

    private PropertyManager.PropertyState createState() {
        return null;
    }

    /**
     *
     * Custom Persistence
     *
     */
    @Override
    protected void readState(IPersistReader reader) {
        super.readState(reader);
        this.propertyManager.beginRead(reader);
        // With style bit 0x1 clear, the read is local: properties absent from the stream are reset
        // to their defaults (Increment 1, Property null) instead of keeping earlier values.
        boolean local = (reader.getStyle() & 0x1) == 0;
        boolean incrementSet = false;
        if(this.propertyManager.shouldRead(reader, 0)) {
            IPersistReader.IntEntry incrementEntry = new IPersistReader.IntEntry("Increment", 0);
            incrementSet = reader.readInt(incrementEntry);
            int value = incrementEntry.value;
            if(incrementSet) {
                this.increment = (Integer)this.propertyManager.setValue(Integer.valueOf(value), 0);
            }
        }
        if(local && !incrementSet) {
            this.resetIncrement();
        }
        boolean propertySet = false;
        if(this.propertyManager.shouldRead(reader, 1)) {
            IPersistReader.StringEntry propertyEntry = new IPersistReader.StringEntry("Property", null);
            propertySet = reader.readString(propertyEntry);
            String value = propertyEntry.value;
            if(propertySet) {
                // This assigns only the field; propertyCode is refreshed once by onLoaded after
                // both properties are read or reset.
                this.property = (String)this.propertyManager.setValue(value, 1);
            }
        }
        if(local && !propertySet) {
            this.resetProperty();
        }
        // This must stay last so that propertyCode reflects the final Property value, including a
        // reset to null.
        this.onLoaded(reader);
    }

    @Override
    protected void loadProperties() {
        super.loadProperties();
        this.propertyManager.onLoad();
    }

    @Override
    protected void saveProperties() {
        super.saveProperties();
        this.propertyManager.onSave();
    }

    /**
     * Resets the <see cref="IncrementNumericEffect.Increment"/> property to its default value.
     * @remarks 1
     */
    public void resetIncrement() {
        // Index 0 with a default of 1.
        this.increment = ((Integer)(Integer)this.propertyManager.resetValue(0, 1)).intValue();
    }

    /**
     * Resets the <see cref="IncrementNumericEffect.Property"/> property to its default value.
     * @remarks null
     */
    public void resetProperty() {
        this.property = (String)this.propertyManager.resetValue(1, null);
    }

    @Override
    protected void applyPropertyState(AttributeEffectState state) {
        this.propertyManager.visit(state.target, state.level, state.index);
        // The base class is applied one level deeper at index 0; its changed and modified results
        // are copied back and then OR-ed with this manager's own flags.
        AttributeEffectState state2 = new AttributeEffectState(state.target, state.level + 1, 0, state.selected, state.changed, state.modified);
        super.applyPropertyState(state2);
        state.changed = state2.changed;
        state.modified = state2.modified;
        state.changed = this.propertyManager.isChanged() || state.changed;
        state.modified = this.propertyManager.isRemoved() || state.modified;
    }

    @Override
    protected void applyState(com.belnevo.sfxnet.internal.ChartItem item, int itemLevel, int formatIndex, boolean selected) {
        this.propertyManager.insert(item, itemLevel, formatIndex);
        // The same level shift as in applyPropertyState: this manager binds at itemLevel and the
        // base class at itemLevel + 1.
        super.applyState(item, itemLevel + 1, 0, selected);
    }

    @Override
    protected void writeState(IPersistWriter w) {
        super.writeState(w);
        this.propertyManager.beginWrite(w);
        // The entry names must match the ones readState looks for ("Increment", "Property").
        if(this.propertyManager.shouldWrite(w, 0)) {
            w.writeInt("Increment", this.increment);
        }
        if(this.propertyManager.shouldWrite(w, 1)) {
            w.writeString("Property", this.property);
        }
    }

    private boolean isIncrementSet() {
        return this.propertyManager.isSet(0);
    }

    private boolean isPropertySet() {
        return this.propertyManager.isSet(1);
    }

    // Maps the property name to its attribute code; dots become underscores.
    private void updatePropertyCode() {
        if(this.property == null) {
            this.propertyCode = 0;
            return;
        }
        // For example, "A.B" is looked up as "A_B".
        String name = this.property.replace('.', '_');
        this.propertyCode = AttributeCode.Underlying.toIntFromObject((com.belnevo.sfxnet.System.Object) com.belnevo.sfxnet.System.Enum.parse(Type.fromClass(AttributeCode.Underlying.class), name));
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _other) {
        super._shallowCopyFrom((IncrementNumericEffect)_other);
        // propertyCode is copied along with property, so the copy needs no new lookup.
        this.propertyCode = ((IncrementNumericEffect)_other).propertyCode;
        this.increment = ((IncrementNumericEffect)_other).increment;
        this.property = ((IncrementNumericEffect)_other).property;
        // The other manager's state is copied into this instance's own manager; the two managers
        // are not shared.
        this.propertyManager.copyFrom(((IncrementNumericEffect)_other).propertyManager);
        return this;
    }

    @Override
    public void _initializeValueTypeFields() {
        super._initializeValueTypeFields();
        this.initializeFields();
    }

    @Override
    public void initializeFields() {
        // This only creates a fresh manager; it is not initialized with propertyNames here.
        this.propertyManager = new PropertyManager();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }
}
