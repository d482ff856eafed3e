/*
 * Base for chart property descriptors that give only a name. Each property is read-only, reports
 * no value type, cannot be reset and is never marked for serialization. setValue and resetValue do
 * nothing here, so writes and resets made through this base are dropped.
 */
package com.belnevo.pelvorix.server.internal;

public abstract class ChartPropertyDescriptor extends com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor {

    protected ChartPropertyDescriptor(String name)
    {
        // Passes null as the second PropertyDescriptor argument, next to the wrapped name.
        super(com.belnevo.sfxnet.System.String.wrap(name), null);
    }
    
    public com.belnevo.sfxnet.System.Type getValueType()
    {
        return null;
    }
    
    public boolean getIsReadOnly()
    {
        return true;
    }

    public boolean canReset(com.belnevo.sfxnet.System.Object component)
    {
        return false;
    }
    
    public void resetValue(com.belnevo.sfxnet.System.Object component)
    {
    }
    
    public void setValue(com.belnevo.sfxnet.System.Object component, com.belnevo.sfxnet.System.Object value)
    {
    }
    
    public com.belnevo.sfxnet.System.Boolean shouldSerializeValue(com.belnevo.sfxnet.System.Object component)
    {
        // Always false, so no value of these properties is marked for serialization.
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    // PropertyDescriptor's names for getValueType and canReset.
    public com.belnevo.sfxnet.System.Type getComponentType() { return getValueType(); }
    public com.belnevo.sfxnet.System.Boolean canResetValue(com.belnevo.sfxnet.System.Object component) { return new com.belnevo.sfxnet.System.Boolean(canReset(component)); }
    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
    {
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
    }

}
