/*
 * Variant of AdjustAxisItemBehavior for an axis section. It adds a from and to pair plus inverted
 * and top flags, all copied in _shallowCopyFrom.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class AdjustAxisSectionBehavior extends AdjustAxisItemBehavior
{
    public int from = 0;
    public boolean inverted = false;
    public int to = 0;
    public boolean top = false;

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src)
    {
        // The parent copy runs first, so the seven shared fields and then these four all come from
        // src. A src of another type throws ClassCastException here.
        super._shallowCopyFrom((AdjustAxisSectionBehavior) src);
        this.from = ((AdjustAxisSectionBehavior) src).from;
        this.inverted = ((AdjustAxisSectionBehavior) src).inverted;
        this.to = ((AdjustAxisSectionBehavior) src).to;
        this.top = ((AdjustAxisSectionBehavior) src).top;
        return this;
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }
}
