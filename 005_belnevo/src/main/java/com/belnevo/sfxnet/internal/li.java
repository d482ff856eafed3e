package com.belnevo.sfxnet.internal;

/**
 * A delegate bound by name to a method of an object or of a type, under the name the 002 server
 * gives its event handlers' base; all of it is MethodDelegate's. e(args) refuses arguments that do
 * not match the method's parameters in number, f(args) calls the method.
 */
public class li extends MethodDelegate
{
    private static final long serialVersionUID = 1L;

    protected li(li source)
    {
        super(source);
    }

    public li(java.lang.Object target, java.lang.String methodName, Class<?>[] parameterTypes)
    {
        super(target, methodName, parameterTypes);
    }

    public li(java.lang.String typeName, java.lang.String methodName, Class<?>[] parameterTypes)
    {
        super(typeName, methodName, parameterTypes);
    }

    public void e(java.lang.Object... args)
    {
        validateArgs(args);
    }

    public java.lang.Object f(java.lang.Object... args)
    {
        return dynamicInvoke(args);
    }

    /** A copy bound to the same method and target (.NET's Delegate.Clone). */
    public com.belnevo.sfxnet.System.Object Clone()
    {
        return new li(this);
    }
}
