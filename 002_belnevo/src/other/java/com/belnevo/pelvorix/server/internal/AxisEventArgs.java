/*
 * Event data naming the axis an event concerns. The axis is set once by the constructor, since its
 * setter is private, and _shallowCopyFrom copies that reference, so copies share the same Axis.
 */
package com.belnevo.pelvorix.server.internal;

final public class AxisEventArgs extends com.belnevo.sfxnet.System.EventArgs  {
    
    public AxisEventArgs(Axis axis) 
    {
        this.axis = null;
        setAxis(axis);
    }
    
    private Axis axis;
    public Axis getAxis() { return axis; }
    private void setAxis(Axis value) { axis = value; }
        
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object var) {
        super._shallowCopyFrom((AxisEventArgs)var);
        this.axis = ((AxisEventArgs)var).axis;
        return this;
    }
    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { 
    
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8(); 
    }

}
