/*
 * Stores a colour and a visibility flag for a drawing primitive and offers the colour through the
 * ColorSource interface. The base colour is the same colour, and alpha is read from it. persist
 * handles only the colour, while copyFrom and Java serialization carry both fields.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Primitives;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.ColorSource;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.desktop.internal.Persistable;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 This class holds color and state parameters of a primitive object.
@hide
  */
public class ColorState extends Object implements ColorSource, Persistable, Serializable {
	public ColorState(
			Color color)
	{
		// Instance initializers run before this body, so color already holds an object and set
		// copies the argument into it.
		this.color.set(color);
	}

	public ColorState()
	{
		// With no argument the colour starts as Color.Empty.
		this(Color.Empty);
	}

	private Boolean visible;

	// Initialized member variables.
	{
		this.visible = new Boolean(false);
	}

	public Boolean isVisible()
	{
		// Returns the field object itself, so changes to it alter this state directly.
		return this.visible;
	}

	public void setVisible(
			Boolean value)
	{
		this.visible.set(value);
	}

	private Color color;

	// Initialized member variables.
	{
		this.color = new Color();
	}

	public Color getColor()
	{
		return this.color;
	}

	public void setColor(
			Color value)
	{
		this.color.set(value);
	}

	public Color getBaseColor()
	{
		return this.getColor();
	}

	public Byte getAlpha()
	{
		return this.getColor().getAlpha();
	}

	public void persist(
			Boolean autoValuesPersist,
			ObjectSerializer serializer)
	{
		// Only the colour is persisted, and the field is reloaded from the property afterwards so
		// that a value the serializer places there takes effect.
		ObjectSerializer.ColorProperty d0 = new ObjectSerializer.ColorProperty(new String("Color"), this.color);
		serializer.persistColor(d0).copy();
		this.color.set(d0.value);
	}

	/** @hide 
	@hide
	@param source
	@return
	  */
	@Override
	public Object copyFrom(Object source)
	{
		// source must be a ColorState, or the cast throws ClassCastException.
		super.copyFrom((ColorState) source);

		this.color.set(((ColorState) source).color);
		this.visible.set(((ColorState) source).visible);

		return this;
	}

	public void reset()
	{
		super.resetFields();
		this.initFields();
	}

	/** @hide 
	@hide
	  */
	public void initFields()
	{
		this.color = new Color();
		this.visible = new Boolean();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms_Gauge();
	}

	private static final long serialVersionUID = -2120488244l;

	private void writeObject(ObjectOutputStream s1) throws IOException
	{
		byte version = 1;

		s1.write(version);
		s1.writeObject(this.color);
		s1.writeObject(this.visible);
	}

	private void readObject(ObjectInputStream s1) throws IOException, ClassNotFoundException
	{
		// The version byte is read and discarded; the fields follow in the order writeObject wrote
		// them.
		s1.readByte();
		initFields();
		this.color = (Color) s1.readObject();
		this.visible = (Boolean) s1.readObject();
	}

}
