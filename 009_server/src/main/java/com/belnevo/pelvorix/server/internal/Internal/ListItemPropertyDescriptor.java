/*
 * Presents one list item as a property descriptor, named by the item's string form and shown as
 * its index in brackets. The constructor subscribes to the value-changed event of every property
 * the TypeDescriptor reports for the item, so a change to any of them raises this descriptor's own
 * value-changed event and marks it for serialization. getValue returns the stored item for any
 * owner, SetValue replaces it, and resetting is not supported. The lowercase overrides at the end
 * forward to the capitalized methods, which hold the actual behaviour.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Attribute;
import com.belnevo.sfxnet.internal.BooleanAttribute;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.internal.TypeConverter;
import com.belnevo.sfxnet.internal.TypeDescriptor;

public class ListItemPropertyDescriptor extends PropertyDescriptor
{
    private Boolean changed = new Boolean(false);
    
    private Object component = (Object)null;
    
    private Int32 itemIndex = new Int32(0);
    
    public ListItemPropertyDescriptor(com.belnevo.sfxnet.System.Object component, Int32 itemIndex)
    {
        // The descriptor's name comes from the component's string form, so component must be
        // non-null.
        super(component.toStringValue(), (Attribute[])null);

        this.itemIndex.assign(itemIndex);
        this.component = component;
  
        PropertyDescriptorCollection properties = TypeDescriptor.getProperties(this.component); 
        
        Enumerator enumerator = properties.getEnumerator(); 
        
        while (Boolean.equalTo(enumerator.moveNext(), new Boolean(true)).mValue)
        { 
            PropertyDescriptor p = (PropertyDescriptor)enumerator.current();
            // The delegate names its handler by string, so the text must keep matching the
            // OnItemPropertyChanged method below.
            p.addValueChanged(this.component, new MethodDelegate(this, new String("OnItemPropertyChanged")));
        }
    }

    @Override
    public com.belnevo.sfxnet.System.String getDisplayName()
    {
        // For example, index 3 gives "[3]", formatted with the default culture.
        return com.belnevo.sfxnet.System.String.format(CultureInfo.getDefaultCulture(), new com.belnevo.sfxnet.System.String("[{0}]"), new Object[] { this.itemIndex });
    }

    @Override
    public Type getPropertyType()
    {
        // This is the runtime type of whatever item is currently stored, so it changes after
        // SetValue.
        return this.component.getNetType();
    }
    
    public com.belnevo.sfxnet.System.Type getComponentType()
    {
        return this.component.getNetType();
    }
    
    public com.belnevo.sfxnet.System.Boolean getIsReadOnly()
    {
        return new Boolean(false); 
    }
    
    public TypeConverter getDescriptor()
    { 
        return TypeDescriptor.getConverter(getPropertyType());
    }
    
    /**
     * owner is ignored; the stored item is returned for any owner.
     */
    @Override
    public Object getValue(Object owner)
    {
        return this.component;
    }
    
    /**
     * Raises this descriptor's own change event first, then sets the flag that
     * ShouldSerializeValue reports.
     */
    public void OnItemPropertyChanged(com.belnevo.sfxnet.System.Object sender, EventArgs e)
    {
        onValueChanged(this.component, EventArgs.Empty);
        
        this.changed = new Boolean(true);
    }
    
    public com.belnevo.sfxnet.System.Boolean ShouldSerializeValue(com.belnevo.sfxnet.System.Object component)
    {
        return this.changed;
    }
    
    /**
     * Only the stored reference changes; the event subscriptions made in the constructor still
     * point at the original item's properties.
     */
    public void SetValue(com.belnevo.sfxnet.System.Object component, com.belnevo.sfxnet.System.Object value)
    {
        this.component = value;
    }
    
    /**
     * Resetting is not supported, so ResetValue below does nothing.
     */
    public com.belnevo.sfxnet.System.Boolean CanResetValue(com.belnevo.sfxnet.System.Object component)
    {
        return new com.belnevo.sfxnet.System.Boolean(false);
    }
    
    public void ResetValue(com.belnevo.sfxnet.System.Object component)
    { }

    @Override
    protected void collectAttributes(IList array)
    {
        super.collectAttributes(array);

        array.add(new BooleanAttribute(new Boolean(true)));
    }
    
    /**
     * The index and changed flag are copied by value, while the component reference is shared with
     * obj.
     */
    @Override
    public Object copyFrom(Object obj) 
    { 
        super.copyFrom((ListItemPropertyDescriptor)obj);
        
        changed.assign(((ListItemPropertyDescriptor)obj).changed);
        component = ((ListItemPropertyDescriptor)obj).component;
        itemIndex.assign(((ListItemPropertyDescriptor)obj).itemIndex);

        return this; 
    } 
    
    /**
     * Gives fresh changed and itemIndex objects but leaves the component reference as it was.
     */
    public void recreateFields() 
    {
        changed = new Boolean();
        itemIndex = new Int32();
    }
    
    /**
     * Convenience overload that wraps a plain int index in an Int32.
     */
    public ListItemPropertyDescriptor(com.belnevo.sfxnet.System.Object component, int itemIndex) { this(component, new Int32(itemIndex)); }
    @Override public com.belnevo.sfxnet.System.Boolean shouldSerializeValue(com.belnevo.sfxnet.System.Object component) { return ShouldSerializeValue(component); }
    @Override public void setValue(com.belnevo.sfxnet.System.Object component, com.belnevo.sfxnet.System.Object value) { SetValue(component, value); }
    @Override public com.belnevo.sfxnet.System.Boolean canResetValue(com.belnevo.sfxnet.System.Object component) { return CanResetValue(component); }
    @Override public void resetValue(com.belnevo.sfxnet.System.Object component) { ResetValue(component); }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms();
    }
}
