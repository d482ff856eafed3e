/*
 * Holds the settings of one named element as public fields that callers read and write directly:
 * url, target, image format, visibility, serializer and constructor info. Visibility is kept in
 * this object's own Boolean, which the constructor and copyFrom set through assign. The other
 * fields hold references taken as given.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ConstructorInfo;
import com.belnevo.sfxnet.internal.ImageFormat;

/// <summary>
/// Stores predefined information to be used when required.
/// </summary>
public final class ElementState extends Object
{
	public String name = (String) null;
	public String url = (String) null;
	public String target = (String) null;
	public ImageFormat context = (ImageFormat) null;
	public Boolean visible = new Boolean( false );
	public ObjectSerializer element = (ObjectSerializer) null;
	public ConstructorInfo format = (ConstructorInfo) null;
	/// <summary>
	/// Initializes a new instance of the ElementState class.
	/// </summary>
	public ElementState( String name, Boolean visibility )
	{
		this.name = name;
		// visible keeps its own instance and takes the value through assign, so it does not share
		// the caller's object.
		this.visible.assign( visibility );
	}

	@Override
	public Object copyFrom( Object obj )
	{
		super.copyFrom( (ElementState) obj );
		this.name = ((ElementState) obj).name;
		this.url = ((ElementState) obj).url;
		this.target = ((ElementState) obj).target;
		this.context = ((ElementState) obj).context;
		// Unlike the reference fields above, visible is written through assign into this object's
		// own Boolean.
		this.visible.assign( ((ElementState) obj).visible );
		this.element = ((ElementState) obj).element;
		this.format = ((ElementState) obj).format;
		return this;
	}

	@Override
	public void resetFields()
	{
		super.resetFields();
		// resetFields replaces the visible instance instead of assigning into the existing one.
		this.visible = new Boolean();
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
	}
}
