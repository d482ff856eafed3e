/*
 * A data holder for one action's result: eight public fields, all null until a caller sets them,
 * which callers fill and read directly with no checks or logic here. Copying one instance into
 * another goes through _shallowCopyFrom.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.Ajax.CommandItem;
import com.belnevo.server.internal.Internal.Ajax.GuiActionData;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class RegularActionResponse extends ActionResponse
{
    public GuiActionData actionData = null;
    public String map = null;
    public CommandItem[] modifiedItems = null;
    public String scriptSufix = null;
    public String url = null;
    public String userData = null;
    public String viewState = null;
    public String zoom = null;

    public RegularActionResponse()
    {
        super(0);
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object b)
    {
        // ActionResponse copies its own fields first. Then references are copied, not the objects
        // they point to, so both instances share the same modifiedItems array and actionData. A b
        // of another type fails the cast with ClassCastException.
        super._shallowCopyFrom((RegularActionResponse)b);
        this.actionData = ((RegularActionResponse)b).actionData;
        this.map = ((RegularActionResponse)b).map;
        this.modifiedItems = ((RegularActionResponse)b).modifiedItems;
        this.scriptSufix = ((RegularActionResponse)b).scriptSufix;
        this.url = ((RegularActionResponse)b).url;
        this.userData = ((RegularActionResponse)b).userData;
        this.viewState = ((RegularActionResponse)b).viewState;
        this.zoom = ((RegularActionResponse)b).zoom;
        return this;
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }
}
