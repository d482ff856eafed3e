/*
 * Declares what a designer host offers to design-time code: its verbs, a design state and a design
 * action that can be read and written, action lists for a given IList, and a refresh request. The
 * nested AsObject class returns a new PelvoRix_WinForms instance as the containing assembly.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.ComponentModel.Design.DesignerActionListCollection;
import com.belnevo.sfxnet.System.ComponentModel.Design.DesignerVerbCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DesignAction;
import com.belnevo.sfxnet.internal.DesignState;

public interface IDesignerHost
{
    public DesignerVerbCollection getDesignerVerbs();

    public DesignState getDesignState();
    public void setDesignState(DesignState value);

    public DesignAction getDesignAction();
    public void setDesignAction(DesignAction value);

    public DesignerActionListCollection getActionLists(IList actions);

    public void refreshDesigner();

    public class AsObject
    {
        public static Assembly GetAssembly()
        {
            return new PelvoRix_WinForms();
        }
    }
}
