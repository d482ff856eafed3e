/*
 * Declares what an object carrying adornments and dock entries must provide. The nested
 * AdornmentState and DockState classes bundle the arguments passed to addAdornment and
 * addDockState. Adornment values are read for a given Canvas owner through getAdornmentValue and
 * written through setAdornmentValue. Layout and visibility are driven through updateLayout,
 * invalidate2 and setVisible2.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.pelvorix.server.internal.Internal.AdornmentElement;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Bounds;

public interface AdornmentHost
{
    public class AdornmentState
    {
        /**
         * owner and adornmentData keep the caller's references. adornment stays the fresh
         * Underlying created just above, and assign is called on it with the argument, so the
         * caller's object itself is not stored.
         */
        public AdornmentState(Canvas owner, AdornmentElement.Underlying adornment, Bounds adornmentData)
        {
            this.owner = (Canvas)null;
            this.adornment = new AdornmentElement.Underlying();
            this.adornmentData = new Bounds();
            this.owner = owner;
            this.adornment.assign(adornment);
            this.adornmentData = adornmentData;
        }

        public Canvas owner;

        public AdornmentElement.Underlying adornment;

        public Bounds adornmentData;
    }

    public class DockState
    {
        /**
         * dockElement and dockState keep the caller's references, and the placeholder objects
         * created first are dropped. dockBorder stays a fresh Underlying on which assign is called
         * with the argument.
         */
        public DockState(ChartLayoutState dockElement, Bounds dockState, DockBorder.Underlying dockBorder)
        {
            this.dockElement = new ChartLayoutState();
            this.dockState = new Bounds();
            this.dockBorder = new DockBorder.Underlying();
            this.dockElement = dockElement;
            this.dockState = dockState;
            this.dockBorder.assign(dockBorder);
        }

        public ChartLayoutState dockElement;

        public Bounds dockState;

        public DockBorder.Underlying dockBorder;
    }

    public void invalidate2();

    public void updateLayout(Boolean resetSizes, Boolean changeFlag);

    public Object getAdornmentValue(Canvas owner, AdornmentElement.Underlying adornment);

    public void setAdornmentValue(AdornmentElement.Underlying adornment, Object newValue);

    public AttributeHolder getAdornmentOwner();

    public void addAdornment(AdornmentHost.AdornmentState adornment);

    public void addDockState(AdornmentHost.DockState dockState);

    public void setVisible2(Boolean flag);

    public static class AsObject
    {
        /**
         * Reached as AdornmentHost.AsObject.GetAssembly(). Returns a new PelvoRix_WebForms_Base on
         * each call.
         */
        public static Assembly GetAssembly()
        {
            return (Assembly)new PelvoRix_WebForms_Base();
        }
    }
}
