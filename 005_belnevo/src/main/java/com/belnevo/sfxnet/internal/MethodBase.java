package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Type;

/**
 * The method of a call-stack frame (.NET MethodBase, as StackFrame.GetMethod gives it): the type
 * that declares it and whether it is a constructor.
 */
public class MethodBase extends com.belnevo.sfxnet.System.Object
{
	private final Class<?> declaringClass;
	private final java.lang.String name;

	public MethodBase(Class<?> declaringClass, java.lang.String name)
	{
		this.declaringClass = declaringClass;
		this.name = name;
	}

	public Type getDeclaringType()
	{
		return Type.fromClass(declaringClass);
	}

	public Boolean isConstructor()
	{
		return new Boolean("<init>".equals(name));
	}
}
