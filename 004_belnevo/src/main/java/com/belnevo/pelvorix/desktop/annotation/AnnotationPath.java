/*
 * Wraps an internal AnnotationPath, which is either built fresh, built from a Mesh, or passed in.
 * Its string form, equality and serialization all cast internalObject to the internal path type.
 * Its Resolver, registered when the class loads, converts between the two forms for
 * AnnotationObject.Resolver.
 */
package com.belnevo.pelvorix.desktop.annotation;

import com.belnevo.sfxnet.internal.Mesh;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class AnnotationPath
	extends AnnotationObject
	implements Serializable
{

	public AnnotationPath()
	{
		// Creates a new, empty internal path for the wrapper.
		this(new com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPath());
	}

	/**
	 * The path (a Mesh) goes to the internal path as it is.
	 */
	public AnnotationPath(Mesh apipath)
	{
		this(new com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPath(apipath));
	}

	/**
	 * Wraps an existing internal path; Resolver.getAPIObject uses this to build wrappers.
	 */
	public AnnotationPath(com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPath netpath)
	{
		super(netpath);
	}

	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPath)internalObject).toNetString());
	}

	public boolean equals(Object obj)
	{
		// Only another AnnotationPath can compare equal; any other annotation subtype returns
		// false before netEquals runs.
		AnnotationPath annotationpath = (obj instanceof AnnotationPath ? (AnnotationPath)obj : null);
		if(annotationpath == null)
			return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPath)internalObject).netEquals(annotationpath.internalObject));
	}

	private void writeObject(ObjectOutputStream s)
		throws IOException
	{
		// Java serialization runs the superclass's writeObject first and then this one. The second
		// write of the same object is stored as a back-reference.
		s.writeObject((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPath)internalObject);
	}

	private void readObject(ObjectInputStream s)
		throws IOException, ClassNotFoundException
	{
		// Runs after the superclass's readObject, so the value read here is the one the object
		// keeps.
		internalObject = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPath)s.readObject();
	}

	private static final long serialVersionUID = -1524722909L;

	static 
	{
		Resolver.init();
	}

	public static class Resolver
	{

	public static void init()
	{
		TypeRegistry.register(AnnotationPath.class, com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPath.class);
	}

	public static Object getNETObject(Object apiobject)
	{
		if(apiobject == null)
			return null;
		// Returns the wrapped internal instance itself, not a copy.
		if((apiobject instanceof AnnotationPath))
			return (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPath)((AnnotationPath)apiobject).internalObject;
		throw new IllegalArgumentException();
	}

	public static Object getAPIObject(Object netobject)
	{
		if(netobject == null)
			return null;
		if((netobject instanceof com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPath))
			return new AnnotationPath((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPath)netobject);
		throw new IllegalArgumentException();
	}
	}

}
