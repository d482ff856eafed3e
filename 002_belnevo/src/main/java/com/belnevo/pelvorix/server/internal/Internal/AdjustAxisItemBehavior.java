/*
 * Abstract Ajax behavior holding the settings shared by adjustable axis items: a color, a
 * horizontal flag, a logic type name, and minimum and maximum X and Y bounds. Subclasses add their
 * own fields and extend _shallowCopyFrom. They call this version first, so the shared fields are
 * copied before their own.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.Ajax.AjaxBehavior;
import com.belnevo.sfxnet.System.Reflection.Assembly;

abstract public class AdjustAxisItemBehavior extends AjaxBehavior
{
    public String color = null;
    public boolean horizontal = false;
    public String logicTypeName = null;
    public int maxX = 0;
    public int maxY = 0;
    public int minX = 0;
    public int minY = 0;

    protected AdjustAxisItemBehavior()
    {
    }

    protected String getNamespace()
    {
        // Returns a pattern with a {0} placeholder, which the caller fills in.
        return "PelvoRix.Ajax.{0}";
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src)
    {
        // src must be an AdjustAxisItemBehavior, or the cast throws ClassCastException.
        super._shallowCopyFrom((AdjustAxisItemBehavior) src);
        this.color = ((AdjustAxisItemBehavior) src).color;
        this.horizontal = ((AdjustAxisItemBehavior) src).horizontal;
        this.logicTypeName = ((AdjustAxisItemBehavior) src).logicTypeName;
        this.maxX = ((AdjustAxisItemBehavior) src).maxX;
        this.maxY = ((AdjustAxisItemBehavior) src).maxY;
        this.minX = ((AdjustAxisItemBehavior) src).minX;
        this.minY = ((AdjustAxisItemBehavior) src).minY;
        return this;
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }
}
