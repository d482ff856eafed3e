/*
 * A traceable collection that keeps its items tied to a shared IAmbient and, when built as
 * indexed, to their current positions. Each insert or replacement first passes the item through
 * initItem, which stamps its index and applies the ambient to it. Inserts, removals and
 * commitChanges then call setActiveIndex on the ambient with the fixed level given at
 * construction. Setting the ambient through setAmbient reapplies it to every item already held,
 * while setAmbient2 only swaps the stored reference.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.TraceableCollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Disposable;

public class RequiresAmbientCollection<T> extends TraceableCollection<T> implements IRequiresAmbient, Disposable
{
    /**
     * Starts with no ambient; until one is set, initItem and notifyAmbient skip their ambient
     * steps.
     */
    protected RequiresAmbientCollection(boolean indexed, int ambientLevel)
    {
        this(null, indexed, ambientLevel);
    }

    public RequiresAmbientCollection(IAmbient ambient, boolean indexed, int ambientLevel)
    {
        super();
        this.ambient = null;
        this.ambientLevel = 0;
        this.indexed = false;
        this.ambient = ambient;
        this.ambientLevel = ambientLevel;
        this.indexed = indexed;
    }

    public IAmbient getAmbient()
    {
        return this.ambient;
    }

    public void setAmbient2(IAmbient value)
    {
        this.ambient = value;
    }

    public void setAmbient(IAmbient value)
    {
        this.applyAmbient(value);
    }

    @Override
    public void commitChanges()
    {
        super.commitChanges();
        this.notifyAmbient(this.ambientLevel);
    }

    @Override
    public void insertItem(int index, T item)
    {
        // The item receives its index and the ambient before the base class stores it.
        this.initItem(item, index);
        super.insertItem(index, item);
        if(this.indexed)
        {
            // Items from index+1 onward have moved up one slot, so each is renumbered. For
            // example, inserting x at 1 into [a, b] gives [a, x, b], and b's index becomes 2.
            for(int i = index + 1; i < super.getItems().getCount(); i++)
            {
                assignIndex((com.belnevo.sfxnet.System.Object)super.getItems().getItem(i), i);
            }
        }
        this.notifyAmbient(this.ambientLevel);
    }

    /**
     * When indexed, the item is cast to an sfxnet Object, so items must be such objects. An item
     * that is not one reaches AmbientUtils as null.
     */
    public void initItem(T item, int index)
    {
        if(this.indexed)
        {
            assignIndex((com.belnevo.sfxnet.System.Object)item, index);
        }
        if(this.ambient != null)
        {
            AmbientUtils.applyAmbient(item instanceof com.belnevo.sfxnet.System.Object ? (com.belnevo.sfxnet.System.Object)item : null, this.ambient);
        }
    }

    @Override
    public void removeItem(int index)
    {
        super.removeItem(index);
        if(this.indexed)
        {
            // Items after the removed slot have moved down one, so renumbering starts at index
            // itself. Removing index 0 from [a, b, c] gives b index 0 and c index 1.
            for(int i = index; i < super.getItems().getCount(); i++)
            {
                assignIndex((com.belnevo.sfxnet.System.Object)super.getItems().getItem(i), i);
            }
        }
        this.notifyAmbient(this.ambientLevel);
    }

    public void notifyAmbient(int level)
    {
        if(this.ambient != null)
        {
            this.ambient.setActiveIndex(level);
        }
    }

    public void applyAmbient(IAmbient value)
    {
        this.ambient = value;
        try
        {
            for(Enumerator e = ((Enumerable)this).getEnumerator(); e.moveNext().mValue;)
            {
                com.belnevo.sfxnet.System.Object e_v = e.getCurrent();
                {
                    AmbientUtils.applyAmbient(e_v, value);
                }
            }
        }
        finally
        {
        }
    }

    /**
     * A replacement leaves every other item where it was, so only the new item is set up, with no
     * renumbering and no ambient notice.
     */
    @Override
    public void setItem(int index, T item)
    {
        this.initItem(item, index);
        super.setItem(index, item);
    }

    /**
     * Only items that implement IRequiresIndex take an index; other items are left as they are.
     */
    protected void assignIndex(java.lang.Object obj, int index)
    {
        IRequiresIndex t_requiresIndex = ((obj instanceof IRequiresIndex) ? (IRequiresIndex)obj : (IRequiresIndex)null);
        if(t_requiresIndex != null)
        {
            t_requiresIndex.setIndex(index);
        }
    }

    /**
     * Disposes each held item that is Disposable and skips the rest. This method neither removes
     * the items nor calls the base dispose.
     */
    @Override
    public void dispose()
    {
        try
        {
            for(Enumerator e = ((Enumerable)super.getItems()).getEnumerator(); e.moveNext().mValue;)
            {
                com.belnevo.sfxnet.System.Object e_v = e.getCurrent();
                {
                    Disposable t_disposable = ((e_v instanceof Disposable) ? (Disposable)e_v : (Disposable)null);
                    if(t_disposable != null)
                    {
                        t_disposable.dispose();
                    }
                }
            }
        }
        finally
        {
        }
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object b)
    {
        super._shallowCopyFrom((RequiresAmbientCollection<T>)b);
        // The ambient reference is shared, so both collections point at the same ambient.
        this.ambient = ((RequiresAmbientCollection<T>)b).ambient;
        this.ambientLevel = ((RequiresAmbientCollection<T>)b).ambientLevel;
        this.indexed = ((RequiresAmbientCollection<T>)b).indexed;
        return this;
    }

    // The version-7 names the 008 collections give the ambient (their host chart).
    public void setHost(com.belnevo.pelvorix.server.internal.ChartHost host) { this.setAmbient(host); }
    /**
     * Each of these reaches setAmbient, directly or through setHost, so the host is stored and
     * also applied to every current item.
     */
    protected void bindHost(com.belnevo.pelvorix.server.internal.ChartHost host) { this.setAmbient(host); }
    protected void attachHost(com.belnevo.pelvorix.server.internal.ChartHost host) { this.setHost(host); }
    protected void bindContext(com.belnevo.pelvorix.server.internal.ChartHost host) { this.setHost(host); }
    /** The item a collection editor adds; a collection of one kind of item overrides it, the base makes none. */
    protected com.belnevo.sfxnet.System.Object createItem() { return null; }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }

    private IAmbient ambient = null;
    private int ambientLevel = 0;
    private boolean indexed = false;
}
