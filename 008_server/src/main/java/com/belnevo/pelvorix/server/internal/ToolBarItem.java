/*
 * Holds one slot of a ToolBar: a command index, the resolved MenuItem and the rectangle that
 * layoutItems assigns. Without an owner, an id is only stored in commandIndex. Once an owner is
 * attached, setCommandId maps the id through the owner's model to an index and a command, and for
 * drop-down commands it syncs the list selection and sets the owner's list bit.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Drawing.Rectangle;

public final class ToolBarItem extends com.belnevo.sfxnet.System.Object implements ChangeListener {
    private ToolBar owner = null;
    /**
     * Holds the raw command id while there is no owner, and the model's index (or -1) once
     * resolved.
     */
    private int commandIndex = 0;
    private MenuItem command = null;
    /**
     * Written by ToolBar.layoutItems and read for hit tests, painting and repaint.
     */
    public Rectangle bounds = new Rectangle();

    public ToolBarItem() {
    }

    public ToolBarItem(int paramInt) {
        this.commandIndex = paramInt;
    }

    public ToolBarItem(ToolBar paramToolBar) {
        this.owner = paramToolBar;
    }

    public ToolBarItem(ToolBar paramToolBar, int paramInt) {
        this(paramToolBar);

        setCommandId(paramInt);
    }

    public int getCommandIndex() {
        return this.commandIndex;
    }

    public MenuItem getCommand()
    {
        return this.command;
    }

    public ToolBar getToolBar()
    {
        return this.owner;
    }

    /**
     * Only an owner change re-resolves the command. An item built with an id and no owner keeps
     * that raw id, so new ToolBarItem(7) attached to a bar resolves 7. An attached item without a
     * command resolves -1 and stays empty.
     */
    public void setToolBar(ToolBar paramToolBar)
    {
        if (this.owner != paramToolBar) {
            int id = (this.command != null || this.owner != null) ? getCommandId() : this.commandIndex;
            this.owner = paramToolBar;
            setCommandId(id);
        }
    }

    public int getCommandId()
    {
        if (this.command == null) {
            return -1;
        }

        return this.command.getID();
    }

    public void setCommandId(int paramInt)
    {
        // -1 clears both fields and, unlike the other paths, skips notifying the owner.
        if (paramInt == -1)
        {
            this.commandIndex = -1;
            this.command = null;
        }
        else
        {
            if (this.owner == null) {
                this.commandIndex = paramInt;

                return;
            }

            CommandHost localCommandHost = ((IStateHolder)this.owner).getModel();

            this.commandIndex = localCommandHost.getPointIndex(paramInt);
            this.command = localCommandHost.getButtonCommand(this.commandIndex);

            // For a drop-down command (style 0x8), the owner's list bit is set. Without style
            // 0x80, each checked entry is selected in turn, so the last checked one ends up
            // selected. With style 0x80, the first entry is selected.
            if ((this.command != null) && ((this.command.getStyle() & 0x8) != 0)) {
                int i = 0;
                int j = 0;

                CommandList localCommandList = this.command.getIcon();

                this.owner.requestRelayout();

                if ((this.command.getStyle() & 0x80) == 0)
                {
                    j = localCommandList.getCount();

                    for (i = 0; i < j; i++)
                        if (((Command)localCommandHost.getItemCommand(localCommandList.getItemInt32(i))).getChecked())
                            this.owner.selectCommandItem(this.command, i);
                }
                else {
                    localCommandList.setSelectedIndex(0);
                }
            }

            this.owner.notifyParent();
        }
    }

    public void handleChange(boolean paramBoolean, ChartPropertyBag paramChartPropertyBag)
    {
        int i = 0;

        // When storing, the current command id (or -1) is written. When restoring, the value read
        // back is resolved through setCommandId.
        if (paramBoolean) {
            i = this.command == null ? -1 : this.command.getID();
        }

        ChartPropertyBag.IntPairProperty localIntPairProperty = new ChartPropertyBag.IntPairProperty("Cmd", i, 0);

        paramChartPropertyBag.setIntPairProperty(localIntPairProperty);

        int j = localIntPairProperty.value;

        if (!paramBoolean)
            setCommandId(j);
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object paramObject)
    {
        super.copyFrom((ToolBarItem)paramObject);

        // Owner and command are shared with the source, while the bounds values are assigned into
        // this item's own rectangle.
        this.owner = ((ToolBarItem)paramObject).owner;
        this.commandIndex = ((ToolBarItem)paramObject).commandIndex;
        this.command = ((ToolBarItem)paramObject).command;

        this.bounds.assign(((ToolBarItem)paramObject).bounds);

        return this;
    }

    @Override
    public void onReinitialize()
    {
        super.onReinitialize();

        resetBounds();
    }

    public void resetBounds() {
        this.bounds = new Rectangle();
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms();
    }
}
