/*
 * Event data holding two Int32 values, x and y, plus a tag that starts at -1. The getters return
 * the live field objects. assign copies all three values from another instance, and resetState
 * replaces all three with new default Int32 objects.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class IndexPairEventArgs extends EventArgs
{
    private Int32 x = new Int32(0);
    private Int32 y = new Int32(0);
    private Int32 tag = new Int32(0);
    
    public IndexPairEventArgs(final Int32 value, final Int32 value2) {
        // Only the tag has a preset value; x and y come from the constructor.
        this.tag.set(Int32.negate(new Int32(1)));
        this.x.set(value);
        this.y.set(value2);
    }
    
    public Int32 getX() {
        // Returns the field object itself, so a caller that calls set on it changes these args;
        // the same holds for getY and getTag.
        return this.x;
    }
    
    public void setX(final Int32 value) {
        this.x.set(value);
    }
    
    public Int32 getY() {
        return this.y;
    }
    
    public void setY(final Int32 value) {
        this.y.set(value);
    }
    
    public Int32 getTag() {
        return this.tag;
    }
    
    public void setTag(final Int32 value) {
        this.tag.set(value);
    }
    
    @Override
    public Object assign(final Object from) {
        super.assign((IndexPairEventArgs)from);
        // Values are copied into this instance's own Int32 objects, so the source stays separate
        // afterwards.
        this.x.set(((IndexPairEventArgs)from).x);
        this.y.set(((IndexPairEventArgs)from).y);
        this.tag.set(((IndexPairEventArgs)from).tag);
        return this;
    }
    
    @Override
    public void resetState() {
        super.resetState();
        this.clearFields();
    }
    
    public void clearFields() {
        // Replacing the objects means any Int32 handed out earlier by a getter no longer tracks
        // these args.
        this.x = new Int32();
        this.y = new Int32();
        this.tag = new Int32();
    }
    
    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms();
    }
}
