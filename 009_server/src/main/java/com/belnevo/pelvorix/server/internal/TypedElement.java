package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;

/// <summary>
/// Defines an element as being a specific type.
/// </summary>
public class TypedElement extends ReadOnlyDescriptor
{
	protected Type type = (Type) null;
	/// <summary>
	/// Initializes a new instance of the TypedElement class.
	/// </summary>
	public TypedElement( String name, Type type )
	{
		super( name );
		// The type is fixed at construction and is what getType reports.
		this.type = type;
	}

	@Override
	public Type getWrappedType()
	{
		return type;
	}

	@Override
	public Object rejectValue( Object value )
	{
		// No conversion is done: values, including null, pass through unchanged.
		return value;
	}

	@Override
	public Object copyFrom( Object obj )
	{
		super.copyFrom( (TypedElement) obj );
		this.type = ((TypedElement) obj).type;
		return this;
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
	}
}
