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

    private boolean visible = true;

    /** .NET Control.Visible, as the version-8 dialogs show and hide the row holding a control (ControlBase keeps its own). */
    public boolean isVisible() { return visible; }

    public void setVisible(boolean value) { visible = value; }

    /**
     * Called after the control was put in another control's collection; nothing to do here.
     */
    public void onParentChanged(EventArgs e)
    {
    }

    // The window members the annotation extension (006) calls. A page control is no window: it
    // shows no pointer and takes no focus, so the cursor is only kept and focusing does nothing.
    private Cursor cursor;

    /** Sets the cursor shown over the control (Cursor). */
    public void setCursor(Cursor cursor) { this.cursor = cursor; }

    /** The control holding this one (Parent): its parent, else the control whose controls hold it. */
    public Control getParentOrOwner() { return parent != null ? parent : owner; }

    /** Focus: false, as no page control takes the focus. */
    public boolean focus() { return false; }
}
