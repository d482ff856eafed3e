/*
 * Edits a point as two float fields, as "x, y" text, and as a Point2D.Float constructor
 * expression. setValue copies the coordinates into the fields, creating them if needed, and
 * actionPerformed builds a new point from both fields. Every view narrows the coordinates to
 * float.
 */
package com.belnevo.beans.editors.java.awt.geom;

import com.belnevo.beans.internal.PanelPropertyEditor;
import com.belnevo.ui.swing.components.textinput.FloatTextField;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Edits a Point2D.Float property in two float fields; as text it is "x, y".
 */
public class Point2DFloatEditor extends PanelPropertyEditor implements ActionListener
{
	private FloatTextField xField;
	private FloatTextField yField;

	protected FloatTextField getXField()
	{
		if (xField == null)
			xField = new FloatTextField(this);
		return xField;
	}

	protected FloatTextField getYField()
	{
		if (yField == null)
			yField = new FloatTextField(this);
		return yField;
	}

	@Override
	protected void addCustomComponents(JPanel panel)
	{
		panel.add(new JLabel(" X: "));
		panel.add(getXField());
		panel.add(new JLabel(" Y: "));
		panel.add(getYField());
	}

	@Override
	public void setValue(Object value)
	{
		super.setValue(value);
		// A null value leaves the fields showing the previous coordinates.
		if (value != null)
		{
			Point2D point = (Point2D)value;
			getXField().setValue((float)point.getX());
			getYField().setValue((float)point.getY());
		}
	}

	@Override
	public String getAsText()
	{
		Point2D point = (Point2D)getValue();
		return point == null ? null : (float)point.getX() + ", " + (float)point.getY();
	}

	@Override
	public void setAsText(String text) throws IllegalArgumentException
	{
		// "1.5, -2" gives Point2D.Float(1.5, -2.0). Any number of parts other than two throws, and
		// a bad number throws NumberFormatException.
		String[] parts = text.split(",");
		if (parts.length != 2)
			throw new IllegalArgumentException(text);
		setValue(new Point2D.Float(Float.parseFloat(parts[0].trim()), Float.parseFloat(parts[1].trim())));
	}

	@Override
	public String getJavaInitializationString()
	{
		Point2D point = (Point2D)getValue();
		// For example, "new java.awt.geom.Point2D.Float(1.5F, -2.0F)".
		return point == null ? "null" : "new java.awt.geom.Point2D.Float(" + (float)point.getX() + "F, " + (float)point.getY() + "F)";
	}

	public void actionPerformed(ActionEvent event)
	{
		setValue(new Point2D.Float(getXField().getFloatValue(), getYField().getFloatValue()));
	}
}
