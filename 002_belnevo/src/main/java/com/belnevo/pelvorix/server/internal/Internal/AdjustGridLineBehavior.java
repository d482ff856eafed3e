/*
 * Variant of AdjustAxisItemBehavior for a grid line. It adds one int value, copied after the
 * parent's fields.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class AdjustGridLineBehavior extends AdjustAxisItemBehavior
{
    public int value = 0;

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src)
    {
        // A src of any other AdjustAxisItemBehavior subclass throws ClassCastException at this
        // cast.
        super._shallowCopyFrom((AdjustGridLineBehavior) src);
        this.value = ((AdjustGridLineBehavior) src).value;
        return this;
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }
}
