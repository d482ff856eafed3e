/*
 * Fills a toolbar from a command collection with a fixed list of numeric item IDs. populateToolBar
 * picks a short list when dropDown is set, or otherwise a longer list with -1 entries between
 * groups, then attaches the commands before setting the IDs. populateIfEmpty populates only a
 * toolbar that is not yet initialized, and if the toolbar has no items afterwards it attaches the
 * commands again. isBarOpen treats a null bar as closed.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IDockableBar;
import com.belnevo.server.internal.Internal.ICommandCollection;
import com.belnevo.server.internal.Internal.IToolBar;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ToolBarCommands extends com.belnevo.sfxnet.System.Object
{
    public static void populateToolBar(ICommandCollection commands, IToolBar toolBar, boolean dropDown, boolean isLayout3D)
    {
        int[] items = null;
        if (!dropDown)
        {
            items = (isLayout3D)
                    ? new int[]
            {
                29490, 29457, 29443, -1,
                29467, 29495, -1, 29542, -1,
                29466, 29453, 29456, 29448, -1,
                29585, 29595, 29603, 29546, 29547, -1,
                29581, 29582
            }
                    : new int[]
            {
                29490, 29457, 29443, -1,
                29467, 29495, -1, 29542, -1,
                29466, 29453, 29456, 29448, -1,
                29585, 29595, 29603, 29546, 29547, -1,
                29581, 29582
            };
        }
        else
        {
            items = new int[]
            {
                29470, 29457, 29471, 29458, 29472
            };
        }
        toolBar.setCommands(commands);
        toolBar.setItems(items);
    }

    /**
     * v3D is passed as populateToolBar's dropDown argument and p3D as its isLayout3D argument.
     */
    public static void populateIfEmpty(ICommandCollection commands, IToolBar toolBar, boolean v3D, boolean p3D)
    {
        if (toolBar != null)
        {
            if (!toolBar.isInitialized())
            {
                populateToolBar(commands, toolBar, v3D, p3D);
            }
        }
        // This runs even when populateToolBar was skipped, so an initialized toolbar with zero
        // items gets the commands without any new items.
        if ((null != toolBar) && (toolBar.getItems().getCount() == 0))
        {
            toolBar.setCommands(commands);
        }
    }

    public static boolean isBarOpen(IDockableBar barDock)
    {
        return ((null != barDock) && barDock.isDocked());
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }
}
