/*
 * Event data pairing a target type with an assembly, both fixed at construction, and carrying a
 * value slot that starts null and is filled through setValue for later reading through getValue.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class AssemblyLoadEventArgs extends EventArgs
{
	private Type targetType_;
	private Assembly assembly_;
	private Object value_;
	
	public AssemblyLoadEventArgs(Type targetType, Assembly assembly)
	{
		// The fields are cleared before the arguments are assigned; value_ has no constructor
		// argument, so it stays null until setValue runs.
		this.targetType_ = ((Type)null);
		this.assembly_ = ((Assembly)null);
		this.value_ = ((Object)null);
		this.targetType_ = targetType;
		this.assembly_ = assembly;
	}
	
	public Type getTargetType()
	{
		return this.targetType_;
	}
	
	public Assembly getAssembly()
	{
		return this.assembly_;
	}
	
	public Object getValue()
	{
		return this.value_;
	}
	
	public void setValue(Object value)
	{
		this.value_ = value;
	}

	@Override
	public Object copyFrom(Object other)
	{
		// Copies the three references as they are, so this instance and other then share the same
		// Type, Assembly and value objects.
		super.copyFrom((AssemblyLoadEventArgs)other);
		this.targetType_ = ((AssemblyLoadEventArgs)other).targetType_;
		this.assembly_ = ((AssemblyLoadEventArgs)other).assembly_;
		this.value_ = ((AssemblyLoadEventArgs)other).value_;
		return this;
	}
	
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
