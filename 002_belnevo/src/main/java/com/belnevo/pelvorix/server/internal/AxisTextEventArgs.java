/*
 * Carries an axis and its text for an axis-text event and lets a handler replace the text. setText
 * records the replacement through textChanged.
 */
package com.belnevo.pelvorix.server.internal;

final public class AxisTextEventArgs extends com.belnevo.sfxnet.System.EventArgs  {
    
    public AxisTextEventArgs(Axis axis, String text) 
    {
        this.axis = null;
        this.textChanged = false;
        this.text = null;
        setAxis(axis);
        
        // Assigned directly rather than through setText, so textChanged stays false until a
        // handler calls setText, even if it passes the same string.
        this.text = text;
    }
    
    private Axis axis;
    public Axis getAxis() { return axis; }
    private void setAxis(Axis value) { axis = value; }
    
    private String text;
    public String getText() { return text; }
    public void setText(String value) { 
    
        text = value;
        setTextChanged(true);
    }
    
    private boolean textChanged;
    public boolean isTextChanged() { return textChanged; }
    private void setTextChanged(boolean value) { textChanged = value; }
    
        
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object var) {
        // Copies the changed flag along with axis and text; the axis reference is shared.
        super._shallowCopyFrom((AxisTextEventArgs)var);
        this.axis = ((AxisTextEventArgs)var).axis;
        this.textChanged = ((AxisTextEventArgs)var).textChanged;
        this.text = ((AxisTextEventArgs)var).text;
        return this;
    }
    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { 
    
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8(); 
    }

}
