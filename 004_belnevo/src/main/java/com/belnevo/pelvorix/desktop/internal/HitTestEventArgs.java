/*
 * Event payload for a hit test: built from a possibly null target and some text, it records the
 * hit type and, when the target's hit tag is an IntPair, a column and row position.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

public final class HitTestEventArgs extends EventArgs
{
    private HitType.Underlying hitType = new HitType.Underlying();
    private HitTarget target = (HitTarget)null;
    private String text = (String)null;
    private IntPair state = (IntPair)null;

    public HitTestEventArgs(final HitTarget target, String text)
    {
        this.target = target;
        // Only a non-null target is asked for its tag; a tag of any other type leaves state null.
        if(Object.isNotEqual(this.target, null).mValue)
        {
            final Object tag = target.getHitTag();
            (this.state) = ((tag instanceof IntPair) ? (IntPair)tag : null);
        }
        // With no target, the hit type falls back to HitType.Background.
        this.hitType.assign((Object.isNotEqual(target, null)).mValue ? target.getHitType() : HitType.Background.mUnderlyingValue);
        this.text = text;
    }

    /**
     * Example: a tag with first 2 and second 5 gives column 2 and row 5; with no IntPair tag, both
     * getters return -1.
     */
    public Int32 getColumnIndex() { return IntPair.isNotEqual(this.state, null).mValue ? this.state.first : Int32.negate(new Int32(1)); }
    public Int32 getRowIndex() { return IntPair.isNotEqual(this.state, null).mValue ? this.state.second : Int32.negate(new Int32(1)); }
    public HitType.Underlying getHitType() { return this.hitType; }
    public Object getTarget() { return (Object)this.target; }
    public String getText() { return this.text; }
    public void setText(String text) { this.text = text; }

    @Override
    public Object assignFrom(Object object) {
        super.assignFrom((HitTestEventArgs)object);
        // hitType is copied by value, while target, text and state are shared references.
        this.hitType.assign(((HitTestEventArgs)object).hitType);
        this.target = ((HitTestEventArgs)object).target;
        this.text = ((HitTestEventArgs)object).text;
        this.state = ((HitTestEventArgs)object).state;
        return this;
    }

    @Override
    public void resetState() { super.resetState(); resetHitType(); }

    /**
     * Replaces the holder, so a value taken earlier from getHitType no longer tracks this payload.
     */
    public void resetHitType() { this.hitType = new HitType.Underlying(); }

    public static Assembly GetAssembly() { return new PelvoRix_WinForms(); }
}
