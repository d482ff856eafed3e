/*
 * Drives a tooltip for a control from a polling timer. On each timer tick, TimerEventProcessor
 * converts the mouse position into client coordinates and asks the text source for text. It then
 * shows or clears the tooltip and hands the timer the next delay, which is the reshow delay while
 * text exists and the initial delay otherwise. showText and showStyledText record the current text
 * and set pendingUpdate, which checkUpdate consumes once. The timer's delegate names
 * TimerEventProcessor by string, so that method name and the string must stay in step.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.RuntimeContext;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.OperationException;
import com.belnevo.sfxnet.internal.ToolTip;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class ToolTipsForControl extends com.belnevo.sfxnet.System.Object implements Disposable, Serializable
{
    private static final long serialVersionUID = -144900641L;

    /**
     * Concrete type is SteppedPosition; it is set to null by stopTimer, and dispose skips it once
     * it is null.
     */
    private ToolTip toolTip = null;
    private ChartPartView timer = null;
    /**
     * Last shown text; comparing against it lets a tick skip re-showing identical text.
     */
    private com.belnevo.sfxnet.System.String currentText = null;
    /**
     * Set on every show and cleared by checkUpdate, so checkUpdate reports true once per show.
     */
    private Boolean pendingUpdate = new Boolean(false);
    private RuntimeContext context = null;
    private TextFormatter textSource = null;

    public ToolTipsForControl(RuntimeContext ctx, TextFormatter textSource, Int32 instantToken, Int32 toolStyle)
    {
        this.context = ctx;
        this.textSource = textSource;
        this.toolTip = new ToolTip();
        this.toolTip.setShowAlways(new Boolean(true));
        this.toolTip.setActive(new Boolean(true));
        // A toolStyle of 0 leaves the tooltip's default style.
        if (Int32.isNotEqual(toolStyle, new Int32(0)).mValue)
            this.toolTip.setStyle(toolStyle);
        // A negative interval falls back to the tooltip's initial delay.
        if (Int32.isLess(instantToken, new Int32(0)).mValue)
            instantToken.assign(this.toolTip.getInitialDelay());
        // The timer receives a copy of the interval; a negative argument has already been replaced
        // in the caller's Int32 object.
        this.timer = new SteppedPosition(new MethodDelegate(this, new com.belnevo.sfxnet.System.String("TimerEventProcessor")), instantToken.copy());
    }

    public void dispose()
    {
        // The tooltip is always disposed. The timer is disposed only if stopTimer has not already
        // dropped it.
        this.toolTip.dispose();
        if (Object.areNotEqual(this.timer, null).mValue) {
            ((Disposable)this.timer).dispose();
            this.timer = null;
        }
    }

    public void showText(com.belnevo.sfxnet.System.String labelText)
    {
        this.pendingUpdate = new Boolean(true);

        this.currentText = labelText;

        this.toolTip.show(this.context, labelText);
    }

    public void showStyledText(com.belnevo.sfxnet.System.String labelText)
    {
        this.pendingUpdate = new Boolean(true);

        this.currentText = labelText;

        // The pointer position is converted to client coordinates, then offset by 1 horizontally
        // and 21 vertically before the text is shown there.
        PointD pt = this.context.pointToClient(RuntimeContext.getMousePosition().clonePoint()).clonePoint();
        pt.offset(new Int32(1), new Int32(21));
        this.toolTip.showAt(labelText, this.context, pt.clonePoint());
    }

    public void clearText()
    {
        // Resetting to null makes the next non-empty text count as changed, so it is shown again.
        this.currentText = null;

        try
        {
            this.toolTip.hide(this.context);
        }
        catch (OperationException ignored) {
        }
    }

    public void TimerEventProcessor(Object sender, EventArgs args)
    {
        PointD pt = this.context.pointToClient(RuntimeContext.getMousePosition().clonePoint()).clonePoint();

        String str = this.textSource.formatValue(pt.clonePoint());

        Int32 instantToken = new Int32(0);
        // Null or empty text hides the tooltip and waits the initial delay. Otherwise the text is
        // shown only if it differs from currentText, and the reshow delay applies. Example: the
        // same text twice in a row shows once, and both ticks pick the reshow delay.
        if (String.isNullOrEmpty(str).mValue)
        {
            clearText();
            instantToken.assign(this.toolTip.getInitialDelay());
        }
        else
        {
            if (String.notEquals(this.currentText, str).mValue)
                showText(str);
            instantToken.assign(this.toolTip.getReshowDelay());
        }
        if (Object.areNotEqual(this.timer, null).mValue)
            this.timer.setItemVisible(instantToken.copy(), new Boolean(false));
    }

    public void stopTimer()
    {
        if (Object.areNotEqual(this.timer, null).mValue)
        {
            // Hands the timer -1 with true and then drops the reference, so later ticks, hide and
            // dispose skip it.
            this.timer.setItemVisible(Int32.negate(new Int32(1)).copy(), new Boolean(true));
            this.timer = null;
        }
    }

    public Boolean checkUpdate()
    {
        if (this.pendingUpdate.mValue)
        {
            // A pending show is reported once and consumed; the timer refresh or deactivation
            // below runs only when nothing is pending.
            this.pendingUpdate = new Boolean(false);
            return new Boolean(true);
        }
        // textSource must be non-null here, because setTarget stores null for a source that is not
        // a TextFormatter.
        if (this.textSource.hasValue().mValue)
        {
            if (Object.areNotEqual(this.timer, null).mValue)
                this.timer.refresh();
        }
        else
            this.toolTip.deactivate();
        return new Boolean(false);
    }

    public void setTarget(RuntimeContext ctx, Object textSource)
    {
        this.context = ctx;
        // Any object that is not a TextFormatter, including null, leaves no text source.
        this.textSource = ((textSource instanceof TextFormatter) ? (TextFormatter)textSource : null);
    }

    public void hide()
    {
        if (Object.areNotEqual(this.timer, null).mValue)
            this.timer.setItemVisible(this.toolTip.getInitialDelay().copy(), new Boolean(false));
        clearText();
    }

    @Override
    public Object copyFrom(Object source)
    {
        super.copyFrom((ToolTipsForControl)source);
        // The tooltip, timer, context and source are shared with the source object, not
        // duplicated; only the pending flag's value is copied.
        this.toolTip = ((ToolTipsForControl)source).toolTip;
        this.timer = ((ToolTipsForControl)source).timer;
        this.currentText = ((ToolTipsForControl)source).currentText;
        this.pendingUpdate.assign(((ToolTipsForControl)source).pendingUpdate);
        this.context = ((ToolTipsForControl)source).context;
        this.textSource = ((ToolTipsForControl)source).textSource;
        return this;
    }

    @Override
    public void reinitialize()
    {
        super.reinitialize();
        resetFlags();
    }

    public void resetFlags()
    {
        this.pendingUpdate = new Boolean();
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms();
    }

    private void writeObject(ObjectOutputStream spw) throws IOException
    {
        int version = 0;
        spw.write(version);
        // context is not written, so a deserialized instance has a null context until setTarget
        // supplies one.
        spw.writeObject(this.toolTip);
        spw.writeObject(this.timer);
        spw.writeObject(this.currentText);
        spw.writeObject(this.pendingUpdate);
        spw.writeObject(this.textSource);
    }

    private void readObject(ObjectInputStream loader) throws IOException, ClassNotFoundException
    {
        byte version = loader.readByte();
        // Reads a one-byte version to match write(int), then restores fields in the order they
        // were written.
        resetFlags();
        this.toolTip = ((ToolTip)loader.readObject());
        this.timer = ((ChartPartView)loader.readObject());
        this.currentText = ((com.belnevo.sfxnet.System.String)loader.readObject());
        this.pendingUpdate = ((Boolean)loader.readObject());
        this.textSource = ((TextFormatter)loader.readObject());
    }
}
