/*
 * Keeps a parent control's child controls in an ArrayList and ties each child to the owner as it
 * is added. Add appends and insert places a child at an index; both then run initializeControl,
 * which sets the child's owner field, raises its parent-changed notification with null arguments
 * and calls setParent(null). Clear detaches every child before emptying the list. Count,
 * enumeration and array copying forward to the list, and asObject only forwards to the list
 * without changing any control's owner.
 */
package com.belnevo.sfxnet.System.Web.UI;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;
import com.belnevo.sfxnet.internal.Control;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

public class ControlCollection extends com.belnevo.sfxnet.System.Object implements Enumerable, ICollection {

    private ArrayList controls;
    private Control owner;

    public ControlCollection(Control owner)
    {
        this.owner = owner;
        this.controls = new ArrayList();
    }
    
    @Override
    public Int32 getCount() {
        return this.controls.getCount();
    }

    public void Add(Control control)
    {
        // No null check here: with a null control the list add runs first and initializeControl
        // then throws NullPointerException, so the list keeps the null entry.
        this.controls.add(control);
        this.initializeControl(control);
    }
    /** Removes every control; each one is held by no control afterwards. */
    public void Clear()
    {
        // Owners are cleared before the list is emptied, because afterwards the controls could no
        // longer be reached by index.
        for (int i = 0; i < this.controls.getCount().mValue; i++)
            ((Control) this.controls.getItemObject(i)).owner = null;
        this.controls.Clear();
    }

    // attaches a newly added control to this collection's owner
    protected void initializeControl(Control control)
    {
        // The owner is set before onParentChanged, so the notification runs with the new owner
        // already in place.
        control.owner = this.owner;
        control.onParentChanged((EventArgs)null);
        control.setParent(null);
    }
    
    public void insert(Int32 index,Control control) {
        if(control==null) throw new ArgumentNullException();
        // The index may equal the count, which appends. For example, with 3 controls, 0 to 3 are
        // accepted, while 4 or -1 throw ArgumentOutOfRangeException before anything changes.
        if(index.mValue<0 || index.mValue>this.controls.getCount().mValue) throw new ArgumentOutOfRangeException();
        this.controls.insert(index, control);
        // Initialization runs only after the insert succeeds, so a rejected argument leaves the
        // control's owner untouched.
        this.initializeControl(control);
    }

    public Enumerator getEnumerator() {
        return this.controls.getEnumerator();
    }

    public void asObject(com.belnevo.sfxnet.System.Object obj) {
        this.controls.asObject(obj);
    }

    public void copyTo(Array array, Int32 ii) {
        this.controls.copyTo(array, ii);
    }

    public static Assembly GetAssembly() {
        return new System_Web();
    }

}
