/*
 * Binds one data field to a property descriptor, together with a usage code, a slot number and
 * optional display text. Values are read from source objects through the descriptor, and the
 * field's null value is substituted when the field's null mode calls for it. The field's
 * DataValues, and a DataRange over them for numeric properties, are built on first request and
 * then cached for the life of the binding. The field and descriptor can only be set through the
 * three-argument constructor, because their setters are private.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.Internal.IDataFieldEx;
import com.belnevo.server.internal.Data.NumericDataField;
import com.belnevo.server.internal.Data.DataRange;
import com.belnevo.server.internal.Data.DataValues;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class DataFieldBinding extends com.belnevo.sfxnet.System.Object
{
    private int slot;
    private DataField dataField;
    private PropertyDescriptor descriptor;
    private String text;
    private int usage;
    private DataValues dataValues;
    private DataRange dataRange;
    
    public DataFieldBinding() {
        this.slot = 0;
        this.dataField = null;
        this.descriptor = null;
        this.text = null;
        this.usage = 0;
        this.dataValues = null;
        this.dataRange = null;
    }
    
    /**
     * Every field is reset to its default first, and then the three arguments are applied through
     * the setters; getDataRange and getValue later read the descriptor without a null check.
     */
    public DataFieldBinding(final DataField dataField, final PropertyDescriptor descriptor, final int usage) {
        this.slot = 0;
        this.dataField = null;
        this.descriptor = null;
        this.text = null;
        this.usage = 0;
        this.dataValues = null;
        this.dataRange = null;
        this.setDataField(dataField);
        this.setUsage(usage);
        this.setDescriptor(descriptor);
    }
    
    public int getSlot() {
        return this.slot;
    }
    
    public void setSlot(final int slot) {
        this.slot = slot;
    }
    
    public DataField getDataField() {
        return this.dataField;
    }
    
    private void setDataField(final DataField dataField) {
        this.dataField = dataField;
    }
    
    /**
     * Non-empty text wins. Otherwise, a data field with one field uses its own display name, and
     * one with several uses the descriptor's. With no data field, the text is returned as it is,
     * which may be null or empty.
     */
    public String getDisplayName() {
        String s = null;
        if (this.getDataField() != null && com.belnevo.sfxnet.System.String.isNullOrEmpty(this.getText())) {
            // For example, a field reporting a count of 1 or 0 uses its own name, while a count of
            // 3 uses the bound property's display name.
            if (((IDataFieldEx)this.getDataField()).getFieldCount() <= 1) {
                s = this.getDataField().getDisplayName();
            }
            else {
                s = this.getDescriptor().getDisplayName().mValue;
            }
        }
        else {
            s = this.getText();
        }
        return s;
    }
    
    public PropertyDescriptor getDescriptor() {
        return this.descriptor;
    }
    
    private void setDescriptor(final PropertyDescriptor descriptor) {
        this.descriptor = descriptor;
    }
    
    public String getText() {
        return this.text;
    }
    
    public void setText(final String text) {
        this.text = text;
    }
    
    /**
     * The values are created once from the data field and then reused, so repeated calls return
     * the same DataValues; a data field must be bound.
     */
    public DataValues getDataValues() {
        if (this.dataValues == null) {
            this.dataValues = ((IDataFieldEx)this.getDataField()).createDataValues();
        }
        return this.dataValues;
    }
    
    public DataRange getDataRange() {
        if (this.dataRange == null) {
            // Only numeric property types feed values into the range; any other type gets a
            // DataRange built from null. Because the range is cached, this choice is made once per
            // binding.
            final DataValues dataValues = NumericDataField.isNumericType(this.getDescriptor().getPropertyType()) ? this.getDataValues() : null;
            this.dataRange = new DataRange(dataValues);
        }
        return this.dataRange;
    }
    
    public int getUsage() {
        return this.usage;
    }
    
    public void setUsage(final int usage) {
        this.usage = usage;
    }
    
    /**
     * Returns the descriptor's value for o. A null result is replaced by the field's null value
     * only when the null mode is 1; otherwise null is returned.
     */
    public com.belnevo.sfxnet.System.Object getValue(final com.belnevo.sfxnet.System.Object o) {
        com.belnevo.sfxnet.System.Object value = this.getDescriptor().getValue(o);
        if (com.belnevo.sfxnet.System.Object.op_Equality(value, null) && this.getDataField().getNullMode() == 1) {
            value = this.getDataField().getNullValue();
        }
        return value;
    }
    
    @Override
    public String ToString() {
        String dataPath = null;
        if (this.getDataField() != null) {
            dataPath = this.getDataField().getDataPath();
        }
        else {
            dataPath = "";
        }
        return dataPath;
    }
    
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(final com.belnevo.sfxnet.System.Object o) {
        // All seven fields are assigned directly, so the copy shares the source's data field,
        // descriptor and any cached DataValues and DataRange instead of building its own.
        super._shallowCopyFrom(o);
        this.slot = ((DataFieldBinding)o).slot;
        this.dataField = ((DataFieldBinding)o).dataField;
        this.descriptor = ((DataFieldBinding)o).descriptor;
        this.text = ((DataFieldBinding)o).text;
        this.usage = ((DataFieldBinding)o).usage;
        this.dataValues = ((DataFieldBinding)o).dataValues;
        this.dataRange = ((DataFieldBinding)o).dataRange;
        return this;
    }
    
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }
}
