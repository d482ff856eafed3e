/*
 * Shows a command as a combo-like image and opens that command's menu from the CommandHost on a
 * mouse press. The command is found by index once, at construction; columns holds the picked
 * item's start index and is -1 until a pick. A press calls host.showMenu with a MethodInvoker2
 * callback that names OnItemClick; that method stores the pick, repaints, and raises the handlers
 * added through addHandler. Painting goes through the host's frame with combo paint flags, and it
 * happens on paint events and directly on mouse enter and leave.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandMenuFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandPaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.HiliteFlags;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.RuntimeContext;
import com.belnevo.sfxnet.internal.ControlException;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.MouseEventArgs;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.PaintEventArgs;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.SystemPens;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class CommandComboImage extends RuntimeContext implements Serializable
{
    private CommandHost collection;
    private CommandItem2 command;
    private Int32 index;
    /**
     * Flips on each press; the menu opens only when the flip leaves it true.
     */
    private com.belnevo.sfxnet.System.Boolean pending;
    /**
     * Starts at -1 and then takes the startIndex of each picked item.
     */
    private Int32 columns;
    private Int32 rows;

    public CommandComboImage(CommandHost host, Int32 index, Int32 rows)
    {
        this.collection = null;
        this.command = null;
        this.index = new Int32(0);
        this.pending = new com.belnevo.sfxnet.System.Boolean(false);
        this.columns = new Int32(0);
        this.rows = new Int32(0);
        this.collection = host;
        // The command is resolved here once; later changes to the host's command at this index are
        // not seen.
        this.command = host.findCommand(index.copy());
        this.index.setValue(index);
        this.columns.setValue(Int32.negate(new Int32(1)));
        this.rows.setValue(rows);
    }

    public Int32 getColumns()
    {
        return this.columns;
    }

    public Int32 getRows()
    {
        return this.rows;
    }

    /**
     * Draws into a copy of the client bounds, adjusted for the enabled state and shrunk by one
     * pixel in width before inflate is called with -1, -1.
     */
    private void paintImage(GraphicsHandle graphics)
    {
        Bounds bounds = getClientBounds().copy().copy();
        bounds = AttributeUtils.adjustBounds(graphics, bounds, isControlEnabled().copy()).copy();
        HiliteFlags.Underlying hilite = new HiliteFlags.Underlying();
        if(this.isHighlighted().mValue)
            hilite.assign(HiliteFlags.On.mUnderlyingValue);
        else
            hilite.assign(HiliteFlags.Off.mUnderlyingValue);
        ChartTextStyle textStyle = new ChartTextStyle();
        // The background uses the Window colour when the control is enabled and the Control colour
        // otherwise.
        textStyle.background = this.isControlEnabled().mValue ? SystemPens.getWindow() : SystemPens.getControl();
        bounds.setWidth(Int32.subtract(bounds.getWidth(), new Int32(1)));
        bounds.inflate(Int32.negate(new Int32(1)).copy(), Int32.negate(new Int32(1)).copy());
        GraphicsContext painter = new GraphicsContext(graphics);
        // Combines the NoSelector, ComboEdit, NoListSel and Combo paint flags, and passes columns
        // and rows so that the picked item is drawn.
        CommandRenderer.PaintParameters parameters = new CommandRenderer.PaintParameters(this.collection, painter, bounds, CommandPaintFlags.Underlying.union(CommandPaintFlags.Underlying.union(CommandPaintFlags.Underlying.union(CommandPaintFlags.NoSelector.mUnderlyingValue, CommandPaintFlags.ComboEdit.mUnderlyingValue), CommandPaintFlags.NoListSel.mUnderlyingValue), CommandPaintFlags.Combo.mUnderlyingValue), this.command, hilite, textStyle, this.columns, this.rows);
        this.collection.getFrame().paint(parameters);
        // Copies back the clip region and the hilite state that the frame's paint left in the
        // parameters.
        bounds.assign(parameters.clipRegion);
        textStyle.assign(parameters.hiliteState);
    }

    protected void onPaint(PaintEventArgs event)
    {
        this.paintImage(new GraphicsHandle(event.getGraphics().getGraphics2D()));
    }

    /**
     * Called by name through the MethodInvoker2 built in onMouseDown, so renaming it breaks menu
     * picks.
     */
    public void OnItemClick(com.belnevo.sfxnet.System.Object sender, CommandEventArgs args)
    {
        this.columns.setValue(args.startIndex);
        this.invalidate();
        this.raiseEvent(EventArgs.Empty);
    }

    @Override
    protected void onMouseDown(MouseEventArgs event)
    {
        // every second press only closes the menu
        this.pending.setValue(com.belnevo.sfxnet.System.Boolean.not(this.pending));
        if(com.belnevo.sfxnet.System.Boolean.not(this.pending).mValue)
            return;

        try
        {
            // A failure to take focus is ignored so that the menu still opens.
            this.focus();
        }
        catch(ControlException ignore)
        {
        }
        // Anchors the menu at the control's bottom-left corner, (0, height).
        this.collection.showMenu(this, this.index.copy(), this.command, new PointD(new Int32(0), this.getSize().getHeight().copy()), new MethodInvoker2(this, new com.belnevo.sfxnet.System.String("OnItemClick")), new CommandMenuFlags.Underlying(0));
    }

    private void repaintImage()
    {
        // Paints at once with a new graphics handle instead of waiting for a paint event, then
        // releases the handle.
        GraphicsHandle graphics = new GraphicsHandle(this.createGraphics().getGraphics2D());
        this.paintImage(graphics);
        graphics.release();
    }

    @Override
    protected void onMouseEnter(EventArgs args)
    {
        // Repainting on enter and leave makes the highlight follow the pointer.
        this.repaintImage();
    }

    @Override
    protected void onMouseLeave(EventArgs args)
    {
        this.repaintImage();
    }

    public void raiseEvent(EventArgs args)
    {
        // Handlers receive this control as the sender, plus the given args.
        if(MethodDelegate.isNotEqual(this.handlers, null).mValue)
            this.handlers.invokeTarget(new Object[]{
                this, args
            });
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
    {
        // The host and command are shared by reference; the number and flag fields are copied into
        // this object's own holders.
        super.copyFrom((CommandComboImage) source);
        this.collection = ((CommandComboImage) source).collection;
        this.command = ((CommandComboImage) source).command;
        this.index.setValue(((CommandComboImage) source).index);
        this.pending.setValue(((CommandComboImage) source).pending);
        this.columns.setValue(((CommandComboImage) source).columns);
        this.rows.setValue(((CommandComboImage) source).rows);
        return this;
    }

    @Override
    public void reinitialize()
    {
        super.reinitialize();
        this.reset();
    }

    /**
     * Leaves the host, the command and the handlers as they were.
     */
    public void reset()
    {
        this.index = new Int32();
        this.pending = new com.belnevo.sfxnet.System.Boolean();
        this.columns = new Int32();
        this.rows = new Int32();
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms();
    }

    private MethodDelegate handlers = null;
    private static final long serialVersionUID = -70319351L;

    public void addHandler(MethodDelegate handler)
    {
        // Handlers are chained into one delegate, and remove takes one back out.
        this.handlers = (MethodDelegate) MethodDelegate.combine(this.handlers, handler);
    }

    public void removeHandler(MethodDelegate handler)
    {
        this.handlers = (MethodDelegate) MethodDelegate.remove(this.handlers, handler);
    }

    /** The picked item, under the combo box's names the property pages use. */
    public Int32 getSelectedIndex() { return getColumns(); }

    public void addSelectionChangeCommitted(MethodDelegate handler) { addHandler(handler); }

    /**
     * Writes a marker byte, then six fields in the order that readObject reads them back; the
     * handlers are not written.
     */
    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        int marker = 0;
        out.write(marker);
        out.writeObject(collection);
        out.writeObject(command);
        out.writeObject(index);
        out.writeObject(pending);
        out.writeObject(columns);
        out.writeObject(rows);
    }

    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        int marker = 0;
        int version = in.readByte();
        this.reset();
        this.collection = (CommandHost) in.readObject();
        this.command = (CommandItem2) in.readObject();
        this.index = (Int32) in.readObject();
        this.pending = (com.belnevo.sfxnet.System.Boolean) in.readObject();
        this.columns = (Int32) in.readObject();
        this.rows = (Int32) in.readObject();
    }
}
