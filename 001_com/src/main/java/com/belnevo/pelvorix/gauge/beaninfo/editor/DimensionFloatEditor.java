/*
 * Edits a DimensionFloat property through two float text fields, labeled Width and Height, that
 * addCustomComponents places in a panel supplied by the base editor. setValue copies the width and
 * height into the fields, and getValue builds a new DimensionFloat from the fields on each call.
 * An action event from either field fires a property change, so listeners then read the edited
 * pair. The fields are created on first use, so setValue and getValue work before the panel is
 * built.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.internal.PanelPropertyEditor;
import com.belnevo.DimensionFloat;
import com.belnevo.ui.swing.components.textinput.FloatTextField;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class DimensionFloatEditor extends PanelPropertyEditor implements ActionListener
{
    /**
     * The two action commands let actionPerformed tell this editor's own fields apart from any
     * other source of action events.
     */
    private static final String WIDTH_COMMAND = "w text";
    private static final String HEIGHT_COMMAND = "h text";
    private FloatTextField widthField;
    private FloatTextField heightField;
    private JLabel widthLabel;
    private JLabel heightLabel;

    /**
     * Creates the field on first use, passing this editor to its constructor. Every later caller
     * gets the same instance, including setValue when it runs before the panel exists.
     */
    protected FloatTextField getWidthField()
    {
        if (widthField == null)
        {
            widthField = new FloatTextField(this);
            widthField.setActionCommand(WIDTH_COMMAND);
        }
        return widthField;
    }

    protected FloatTextField getHeightField()
    {
        if (heightField == null)
        {
            heightField = new FloatTextField(this);
            heightField.setActionCommand(HEIGHT_COMMAND);
        }
        return heightField;
    }

    protected void addCustomComponents(JPanel container)
    {
        // Both labels are made together on the first call, so a later call reuses them instead of
        // creating new ones.
        if (widthLabel == null)
        {
            widthLabel = new JLabel(" Width: ");
            heightLabel = new JLabel(" Height: ");
        }
        container.add(widthLabel);
        container.add(getWidthField());
        container.add(heightLabel);
        container.add(getHeightField());
    }

    public void setValue(Object value)
    {
        if (value == null)
        {
            getWidthField().setText("");
            getHeightField().setText("");
        }
        else
        {
            DimensionFloat dim = (DimensionFloat) value;
            getWidthField().setValue(dim.getWidthF());
            getHeightField().setValue(dim.getHeightF());
        }
        // Set last: the base setValue notifies the listeners, which read getValue from the fields.
        super.setValue(value);
    }

    public Object getValue()
    {
        return new DimensionFloat(getWidthField().getFloatValue(), getHeightField().getFloatValue());
    }

    public String getJavaInitializationString()
    {
        // Emits a constructor call with fully qualified names. For example, width 12.5 and height
        // 4 give "new com.belnevo.DimensionFloat(12.5,4.0)".
        DimensionFloat dim = (DimensionFloat) getValue();
        return
                new StringBuffer()
                .append("new com.belnevo.DimensionFloat(")
                .append(Float.toString(dim.getWidthF()))
                .append(",")
                .append(Float.toString(dim.getHeightF()))
                .append(")").toString();
    }

    public void actionPerformed(ActionEvent event)
    {
        String actionCommand = event.getActionCommand();
        if (actionCommand.equals(WIDTH_COMMAND) || actionCommand.equals(HEIGHT_COMMAND))
        {
            this.firePropertyChange();
        }
    }
}
