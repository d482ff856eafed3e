/*
 * Carries one adornment's state through an adornment event: the adornment and its host, a graphics
 * target, flags, and six rectangles. The constructor starts bounds, lastBounds and snapshotBounds
 * from one rectangle and marks the args enabled and dirty. update() then records bounds as
 * lastBounds, clears dirty and, while the args are enabled and hold an adornment, has the
 * adornment lay itself out. The constructor, update and _shallowCopyFrom write the rectangle
 * fields with assign on the instance's own Rectangle objects, while the other fields hold
 * references.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornment;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornmentHost;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class AdornmentEventArgs extends EventArgs
{
    public IAdornment adornment = null;
    public boolean dirty = false;
    public boolean enabled = false;
    public int m_flags = 0;
    public IGraphicsEx graphics = null;
    public IAdornmentHost host = null;

    /**
     * Each rectangle starts as its own new Rectangle, which the constructor needs because it calls
     * assign on bounds, lastBounds and snapshotBounds rather than storing the argument.
     */
    public Rectangle bounds = new Rectangle();
    public Rectangle clipBounds = new Rectangle();
    public Rectangle lastBounds = new Rectangle();
    public Rectangle snapshotBounds = new Rectangle();
    public Rectangle innerBounds = new Rectangle();
    public Rectangle outerBounds = new Rectangle();

    public AdornmentEventArgs( IAdornment adornment, IAdornmentHost host, Rectangle bounds, IGraphicsEx g, int flags )
    {
        this.adornment = adornment;
        this.host = host;

        // clipBounds, innerBounds and outerBounds are not set here and keep their new empty
        // values.
        this.lastBounds.assign( bounds );
        this.bounds.assign( bounds );
        this.snapshotBounds.assign( bounds );

        this.graphics = g;
        this.enabled = true;
        this.dirty = true;
        this.m_flags = flags;
    }

    public void update()
    {
        // lastBounds takes bounds before layout runs, and dirty is cleared even when layout is
        // skipped because the args are disabled or hold no adornment.
        this.lastBounds.assign( this.bounds );
        this.dirty = false;
        if ( this.enabled && this.adornment != null )
        {
            // The clip passed to layout is a fresh copy of bounds, so this call leaves the
            // clipBounds field unchanged.
            Rectangle clipBounds = this.bounds.copy();
            this.adornment.layout( 0, this.bounds, clipBounds, 1 );
        }
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom( com.belnevo.sfxnet.System.Object obj )
    {
        // Plain fields take the source's references; the six rectangles are filled through assign,
        // so this instance keeps its own Rectangle objects.
        super._shallowCopyFrom( (AdornmentEventArgs)obj );
        adornment = ((AdornmentEventArgs)obj).adornment;
        dirty = ((AdornmentEventArgs)obj).dirty;
        enabled = ((AdornmentEventArgs)obj).enabled;
        m_flags = ((AdornmentEventArgs)obj).m_flags;
        graphics = ((AdornmentEventArgs)obj).graphics;
        host = ((AdornmentEventArgs)obj).host;
        bounds.assign( ((AdornmentEventArgs)obj).bounds );
        clipBounds.assign( ((AdornmentEventArgs)obj).clipBounds );
        lastBounds.assign( ((AdornmentEventArgs)obj).lastBounds );
        snapshotBounds.assign( ((AdornmentEventArgs)obj).snapshotBounds );
        innerBounds.assign( ((AdornmentEventArgs)obj).innerBounds );
        outerBounds.assign( ((AdornmentEventArgs)obj).outerBounds );
        return this;
    }

    //region Members
    public void initRectangles()
    {
        // Replaces every rectangle with a new one and drops whatever values they held;
        // _initializeValueTypeFields calls this after the base initialization.
        bounds = new Rectangle();
        clipBounds = new Rectangle();
        lastBounds = new Rectangle();
        snapshotBounds = new Rectangle();
        innerBounds = new Rectangle();
        outerBounds = new Rectangle();
    }
    //endregion

    //region Type system
    @Override
    public void _initializeValueTypeFields()
    {
        super._initializeValueTypeFields();
        initRectangles();
    }

    /**
     * Returns a new PelvoRix_WebForms_8 on each call.
     */
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }
    //endregion
}
