/*
 * Edits a DimensionFloat through two float text fields on a panel, one for width and one for
 * height. setValue copies a value into the fields, while getValue builds a fresh DimensionFloat
 * from what the fields hold, so the fields are the editor's real state. Each field is created
 * lazily, given this editor and tagged with its own action command. actionPerformed answers either
 * command with firePropertyChange.
 */
package com.belnevo.beaninfo.editor;

import com.belnevo.DimensionFloat;
import com.belnevo.beans.internal.PanelPropertyEditor;
import com.belnevo.ui.swing.components.textinput.FloatTextField;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class DimensionFloatPropertyEditor extends PanelPropertyEditor implements ActionListener 
{

    /**
     * actionPerformed treats both commands alike, so they only tell these fields' events apart
     * from other action sources.
     */
    private static final String widthActionCommand = "w text";
    private static final String heightActionCommand = "h text";

    private FloatTextField widthField;
    private FloatTextField heightField;
    private JLabel widthLabel;
    private JLabel heightLabel;

    /**
     * Created on first call, so every caller gets the same field and the same listener wiring.
     */
    protected FloatTextField getWidthField()
	{
		if(widthField == null)
		{
			widthField = new FloatTextField(this);
			widthField.setActionCommand(widthActionCommand);
		}
		return widthField;
	}

	protected FloatTextField getHeightField()
	{
		if(heightField == null)
		{
			heightField = new FloatTextField(this);
			heightField.setActionCommand(heightActionCommand);
		}
    	return heightField;
    }

    @Override
	protected void addCustomComponents(JPanel panel)
    {
		// Both labels are built together on first use, so a non-null widthLabel means heightLabel
		// exists too. Later calls reuse them.
		if(widthLabel == null)
		{
			widthLabel = new JLabel(" Width: ");
			heightLabel = new JLabel(" Height: ");
		}
        panel.add(widthLabel);
        panel.add(this.getWidthField());
        panel.add(heightLabel);
        panel.add(this.getHeightField());
    }

    @Override
	public void setValue(Object value)
    {
		// Null empties both fields rather than writing zeros, and still passes null to the base
		// class.
		if(value == null)
		{
    	    getWidthField().setText("");
			getHeightField().setText("");
	        super.setValue(value);
	        return;
		}
    	// Any non-null value other than a DimensionFloat throws ClassCastException here.
    	DimensionFloat df = (DimensionFloat)value;
    	getWidthField().setValue(df.getWidthF());
    	getHeightField().setValue(df.getHeightF());
		// Set last: the base setValue notifies the listeners, which read getValue from the fields.
        super.setValue(value);
    }
    
    public Object getValue()
    {
        return new DimensionFloat(getWidthField().getFloatValue() , getHeightField().getFloatValue());
    }

    public String getJavaInitializationString()
    {
        // For width 10.5 and height 2 this yields "new com.belnevo.DimensionFloat(10.5,2.0)".
        DimensionFloat value = (DimensionFloat) getValue();
        // The numbers come from the fields through getValue, not from the last object given to
        // setValue.
        return "new com.belnevo.DimensionFloat(" + Float.toString(value.getWidthF()) + "," + Float.toString(value.getHeightF()) + ")";
    }

	public void actionPerformed(ActionEvent ev)
	{
        String cmd = ev.getActionCommand();
		if(cmd.equals(widthActionCommand) || cmd.equals(heightActionCommand))
		{
			firePropertyChange();
		}
	}
}
