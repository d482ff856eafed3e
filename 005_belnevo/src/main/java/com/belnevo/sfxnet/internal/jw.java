package com.belnevo.sfxnet.internal;

/**
 * A delegate bound by name to a method of an object or of a type, under the name the 009 server
 * give their event handlers' base; all of it is MethodDelegate's. c(args) calls the method.
 */
public class jw extends MethodDelegate
{
    private static final long serialVersionUID = 1L;

    protected jw(jw source)
    {
        super(source);
    }

    public jw(java.lang.Object target, java.lang.String methodName, Class<?>[] parameterTypes)
    {
        super(target, methodName, parameterTypes);
    }

    public jw(java.lang.String typeName, java.lang.String methodName, Class<?>[] parameterTypes)
    {
        super(typeName, methodName, parameterTypes);
    }

    public java.lang.Object c(java.lang.Object... args)
    {
        return dynamicInvoke(args);
    }
}
