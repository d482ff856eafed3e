/*
 * Converts a Color or a Color[] to and from text and Java code, and offers a JColorChooser for a
 * single Color. Whether setAsText reads one color or a list depends on the type of the current
 * value, so a list can be parsed only once an array is set. The chooser and the value stay in
 * step: setValue moves the chooser, and a chooser change sets the value unless the two are equal.
 */
package com.belnevo.beans.editors.java.awt;

import com.belnevo.beans.editors.BasePropertyEditor;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JColorChooser;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Edits a Color, or an array of colors (Surface.colors). As text a color is "red, green, blue",
 * with ", alpha" after them when it is not opaque; the colors of an array are separated by "; ".
 * A single color has a color chooser for custom editor.
 */
public class ColorEditor extends BasePropertyEditor implements ChangeListener
{
	private JColorChooser chooser;

	private static String toText(Color color)
	{
		String text = color.getRed() + ", " + color.getGreen() + ", " + color.getBlue();
		// Opaque red gives "255, 0, 0"; the same red with alpha 128 gives "255, 0, 0, 128".
		return color.getAlpha() == 255 ? text : text + ", " + color.getAlpha();
	}

	private static Color toColor(String text)
	{
		// Parses 3 or 4 comma-separated integers, so " 10, 20 ,30" gives Color(10, 20, 30). Any
		// other count throws IllegalArgumentException, and so does a non-number, since
		// NumberFormatException is one.
		String[] parts = text.split(",");
		int[] channels = new int[parts.length];
		for (int i = 0; i < parts.length; i++)
			channels[i] = Integer.parseInt(parts[i].trim());
		if (parts.length == 3)
			return new Color(channels[0], channels[1], channels[2]);
		if (parts.length == 4)
			return new Color(channels[0], channels[1], channels[2], channels[3]);
		throw new IllegalArgumentException(text);
	}

	private static String toCode(Color color)
	{
		// Alpha is always written, so translucent colors are rebuilt exactly.
		return "new java.awt.Color(" + color.getRed() + ", " + color.getGreen() + ", " + color.getBlue() + ", " + color.getAlpha() + ")";
	}

	@Override
	public String getAsText()
	{
		Object value = getValue();
		if (value instanceof Color[])
		{
			StringBuilder text = new StringBuilder();
			for (Color color : (Color[])value)
				text.append(text.length() == 0 ? "" : "; ").append(toText(color));
			return text.toString();
		}
		return value == null ? null : toText((Color)value);
	}

	@Override
	public void setAsText(String text) throws IllegalArgumentException
	{
		if (getValue() instanceof Color[])
		{
			// Blank text gives an empty array. Otherwise "1,2,3; 4,5,6" splits on ";" into two
			// colors, each read by toColor.
			String[] parts = text.trim().length() == 0 ? new String[0] : text.split(";");
			Color[] colors = new Color[parts.length];
			for (int i = 0; i < parts.length; i++)
				colors[i] = toColor(parts[i]);
			setValue(colors);
		}
		else
		{
			setValue(toColor(text));
		}
	}

	@Override
	public String getJavaInitializationString()
	{
		Object value = getValue();
		if (value instanceof Color[])
		{
			StringBuilder code = new StringBuilder();
			for (Color color : (Color[])value)
				code.append(code.length() == 0 ? "" : ", ").append(toCode(color));
			return "new java.awt.Color[] { " + code + " }";
		}
		return value == null ? "null" : toCode((Color)value);
	}

	@Override
	public void setValue(Object value)
	{
		super.setValue(value);
		if (chooser != null && value instanceof Color)
			chooser.setColor((Color)value);
	}

	@Override
	public boolean supportsCustomEditor()
	{
		return getValue() instanceof Color;
	}

	@Override
	public Component getCustomEditor()
	{
		if (chooser == null)
		{
			// The chooser is built once, from the current value. supportsCustomEditor reports true
			// only while that value is a single Color.
			chooser = new JColorChooser((Color)getValue());
			chooser.getSelectionModel().addChangeListener(this);
		}
		return chooser;
	}

	public void stateChanged(ChangeEvent event)
	{
		// The comparison comes first, so the setValue to setColor round trip does not set the
		// value a second time.
		if (!chooser.getColor().equals(getValue()))
			setValue(chooser.getColor());
	}
}
