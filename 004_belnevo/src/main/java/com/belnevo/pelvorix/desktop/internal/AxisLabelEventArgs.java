/*
 * Carries an axis and its label text to event handlers, which may replace the text. Calling
 * setText marks the args as changed, so whoever raised the event can check isChanged before it
 * uses getText. assign copies all three fields from another instance of the same class. resetState
 * clears only the changed flag and leaves the axis and text as they are.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

public final class AxisLabelEventArgs extends EventArgs
{
    private Axis axis = null;
    private String text = null;
    /**
     * Stays false from construction until a handler calls setText.
     */
    private Boolean changed = new Boolean(false);
    
    public AxisLabelEventArgs(final Axis axis, final String text) {
        this.axis = axis;
        this.text = text;
    }
    
    public Boolean isChanged() {
        return this.changed;
    }
    
    public String getText() {
        return this.text;
    }
    
    public void setText(final String text) {
        this.text = text;
        // Any call marks the args changed, even one that passes the text it already had.
        this.changed = new Boolean(true);
    }
    
    public Axis getAxis() {
        return this.axis;
    }
    
    @Override
    public Object assign(final Object from) {
        // The cast throws ClassCastException if from is not an AxisLabelEventArgs.
        super.assign((AxisLabelEventArgs)from);
        this.axis = ((AxisLabelEventArgs)from).axis;
        this.text = ((AxisLabelEventArgs)from).text;
        // The flag's value goes into this instance's own Boolean object, while axis and text take
        // the source's references.
        this.changed.set(((AxisLabelEventArgs)from).changed);
        return this;
    }
    
    @Override
    public void resetState() {
        super.resetState();
        this.clearChanged();
    }
    
    public void clearChanged() {
        this.changed = new Boolean();
    }
    
    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms();
    }
}
