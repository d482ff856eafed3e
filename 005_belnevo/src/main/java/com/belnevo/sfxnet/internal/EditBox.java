/*
 * Wraps a Swing JTextField as a runtime control for editing text in place. The field is attached
 * but hidden at construction; setParent inserts it into the parent's component, show makes it
 * visible, and hide takes it out again. Colour and font setters update both the control state and
 * the field. Focus-leave and key-down events are forwarded to delegate chains.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * A one-line text box for editing in place (a chart title): a Swing JTextField put into its
 * parent control's component. It raises its lost-focus and key-down handlers with itself as the
 * sender; Enter is reported with the Keys number (13) the handlers compare with.
 */
public class EditBox extends RuntimeContext
{
    private static final long serialVersionUID = 1L;

    private final JTextField field = new JTextField();
    /**
     * Delegate chains built by combine and remove. Each is null when no handler is attached, and
     * the event overrides check for that before invoking.
     */
    private MethodDelegate lostFocus;
    private KeyEventDelegate keyDown;

    public EditBox()
    {
        // attachComponent registers the field as this control's component. It starts hidden so
        // nothing appears before setParent and show.
        attachComponent(field);
        field.setVisible(false);
    }

    @Override
    public String getText() { return new String(field.getText()); }

    /**
     * A null value clears the field instead of being passed to Swing.
     */
    @Override
    public void setText(String value) { field.setText(value == null ? "" : value.mValue); }

    public void setBorderStyle(EditBorderStyle.Underlying value)
    {
        // None maps to an empty border and FixedSingle to a black line. Any other value, Fixed3D
        // included, gets a lowered bevel.
        field.setBorder(value.mValue == EditBorderStyle.None.mUnderlyingValue.mValue ? BorderFactory.createEmptyBorder()
                : value.mValue == EditBorderStyle.FixedSingle.mUnderlyingValue.mValue ? BorderFactory.createLineBorder(java.awt.Color.BLACK)
                : BorderFactory.createLoweredBevelBorder());
    }

    public void setTextAlign(TextAlign.Underlying value)
    {
        // Right and Center map directly; every other value, Left included, falls back to left
        // alignment.
        field.setHorizontalAlignment(value.mValue == TextAlign.Right.mUnderlyingValue.mValue ? JTextField.RIGHT
                : value.mValue == TextAlign.Center.mUnderlyingValue.mValue ? JTextField.CENTER : JTextField.LEFT);
    }

    @Override
    public void setForeColor(Color value)
    {
        super.setForeColor(value);
        field.setForeground(value.getAwtColor());
    }

    @Override
    public void setBackColor(Color value)
    {
        super.setBackColor(value);
        field.setBackground(value.getAwtColor());
    }

    @Override
    public void setFont(Font value)
    {
        super.setFont(value);
        field.setFont(value == null ? null : value.getAwtFont());
    }

    /**
     * Moves one coordinate by handing the current other bounds back to setBoundsCore.
     */
    public void setLeft(Int32 value) { setBoundsCore(value, getOffsetY(), getWidth(), getHeight()); }

    public void setTop(Int32 value) { setBoundsCore(getOffsetX(), value, getWidth(), getHeight()); }

    /**
     * Puts the box in the parent's controls and its field in the parent's component.
     */
    public void setParent(RuntimeContext parent)
    {
        parent.getControls().Add(this);
        JComponent host = parent.getComponent();
        if (host != null)
        {
            // Index 0 puts the field first among the host's children, which Swing paints on top of
            // the content being edited. revalidate then lays it out.
            host.add(field, 0);
            host.revalidate();
        }
    }

    public void show() { setVisible(new com.belnevo.sfxnet.System.Boolean(true)); }

    /**
     * Hides the box and takes its field out of the parent's component.
     */
    public void hide()
    {
        setVisible(new com.belnevo.sfxnet.System.Boolean(false));
        // The host is read from the field itself, so the field is removed from whatever container
        // holds it. The repaint clears the area it covered.
        java.awt.Container host = field.getParent();
        if (host != null)
        {
            host.remove(field);
            host.repaint();
        }
    }

    public void focus() { field.requestFocusInWindow(); }

    public void selectAll() { field.selectAll(); }

    public void addLostFocus(MethodDelegate handler) { lostFocus = MethodDelegate.combine(lostFocus, handler); }

    public void removeLostFocus(MethodDelegate handler) { lostFocus = MethodDelegate.remove(lostFocus, handler); }

    public void addKeyDown(KeyEventDelegate handler) { keyDown = (KeyEventDelegate) MethodDelegate.combine(keyDown, handler); }

    public void removeKeyDown(KeyEventDelegate handler) { keyDown = (KeyEventDelegate) MethodDelegate.remove(keyDown, handler); }

    @Override
    protected void onFocusLeave(EventArgs e)
    {
        super.onFocusLeave(e);
        if (lostFocus != null)
        {
            lostFocus.dynamicInvoke(this, e);
        }
    }

    @Override
    protected void onKeyDown(KeyEventArgs e)
    {
        super.onKeyDown(e);
        if (keyDown != null)
        {
            int code = e.getKeyCode().mValue;
            // Only Enter's key code is rewritten; every other code reaches the handlers unchanged,
            // in a new KeyEventArgs rather than the original.
            keyDown.dynamicInvoke(this, new KeyEventArgs(code == java.awt.event.KeyEvent.VK_ENTER ? ConversionHelper.Enter.mUnderlyingValue.mValue : code));
        }
    }
}
