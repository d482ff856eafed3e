/*
 * Wraps an internal AnnotationPicture and exposes its image, image mode and fit-to-image sizing.
 * The picture and mode accessors convert between AWT Image and AnnImageMode values and their
 * internal forms on every call. The shared properties come from AnnotationObject, while string
 * form, equality and serialization cast internalObject to the internal picture type. The Resolver,
 * registered when the class loads, converts between wrapper and internal picture.
 */
package com.belnevo.pelvorix.desktop.annotation;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Image;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class AnnotationPicture
	extends AnnotationObject
	implements Serializable
{

	public AnnotationPicture()
	{
		// Creates a new internal picture for the wrapper.
		this(new com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPicture());
	}

	public AnnotationPicture(Image apiimage)
	{
		// The AWT image is converted with fromAwtImage before the internal picture is built;
		// getPicture converts back with toAwtImage.
		this(new com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPicture(com.belnevo.sfxnet.System.Drawing.Image.fromAwtImage(apiimage)));
	}

	public AnnImageMode getMode()
	{
		// Maps the raw mValue of the internal image mode to the API enum; setMode wraps that
		// enum's underlying value.
		return AnnImageMode.getEnumValue(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPicture)internalObject).getImageMode().mValue);
	}

	public void setMode(AnnImageMode annimagemode)
	{
		((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPicture)internalObject).setImageMode(new com.belnevo.pelvorix.desktop.internal.Annotation.AnnImageMode.Underlying(AnnImageMode.getUnderlyingValue(annimagemode)));
	}

	public Image getPicture()
	{
		return com.belnevo.sfxnet.System.Drawing.Image.toAwtImage(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPicture)internalObject).getImage());
	}

	public void setPicture(Image apiimage)
	{
		((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPicture)internalObject).setImage(com.belnevo.sfxnet.System.Drawing.Image.fromAwtImage(apiimage));
	}

	/**
	 * Forwards to the internal updateBounds; the wrapper itself computes nothing.
	 */
	public void sizeToFit()
	{
		((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPicture)internalObject).updateBounds();
	}

	/**
	 * Wraps an existing internal picture; Resolver.getAPIObject uses this to build wrappers.
	 */
	public AnnotationPicture(com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPicture netpicture)
	{
		super(netpicture);
	}

	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPicture)internalObject).toNetString());
	}

	public boolean equals(Object obj)
	{
		// Only another AnnotationPicture can compare equal; other subtypes return false without
		// reaching netEquals.
		AnnotationPicture annotationpicture = (obj instanceof AnnotationPicture ? (AnnotationPicture)obj : null);
		if(annotationpicture == null)
			return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPicture)internalObject).netEquals(annotationpicture.internalObject));
	}

	private void writeObject(ObjectOutputStream s)
		throws IOException
	{
		// Runs after the superclass's writeObject, so the internal object is written a second time
		// as a back-reference.
		s.writeObject((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPicture)internalObject);
	}

	private void readObject(ObjectInputStream s)
		throws IOException, ClassNotFoundException
	{
		// Runs last during deserialization, so this cast value is the one kept.
		internalObject = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPicture)s.readObject();
	}

	private static final long serialVersionUID = -1298657598L;

	static 
	{
		Resolver.init();
	}

	public static class Resolver
	{

	public static void init()
	{
		TypeRegistry.register(AnnotationPicture.class, com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPicture.class);
	}

	public static Object getNETObject(Object apiobject)
	{
		if(apiobject == null)
			return null;
		// Hands back the wrapped internal instance directly.
		if((apiobject instanceof AnnotationPicture))
			return (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPicture)((AnnotationPicture)apiobject).internalObject;
		throw new IllegalArgumentException();
	}

	public static Object getAPIObject(Object netobject)
	{
		if(netobject == null)
			return null;
		// Creates a new wrapper around the given internal picture each time.
		if((netobject instanceof com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPicture))
			return new AnnotationPicture((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPicture)netobject);
		throw new IllegalArgumentException();
	}
	}

}
