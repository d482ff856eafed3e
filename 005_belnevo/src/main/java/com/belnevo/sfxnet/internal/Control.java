package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.EventArgs;

/**
 * A control of a page or form: it sits in its owner's controls and is told when its parent
 * changes.
 */
public class Control extends ComponentBase
{
    /**
     * The control whose controls collection holds this one.
     */
    public Control owner;
    private Control parent;

    public Control getParent()
    {
        return parent;
    }

    public void setParent(Control parent)
    {
        this.parent = parent;
    }

    /**
     * Called after the control was put in another control's collection; nothing to do here.
     */
    public void onParentChanged(EventArgs e)
    {
    }
}
