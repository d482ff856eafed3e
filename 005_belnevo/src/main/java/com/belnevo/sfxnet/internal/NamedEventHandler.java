package com.belnevo.sfxnet.internal;

/**
 * Told when a property-page control's value or selection changes: called with the control and the event arguments.
 * The method is looked up on the target by its name alone.
 */
public class NamedEventHandler extends MethodDelegate
{
    private static final long serialVersionUID = 1L;

    public NamedEventHandler(NamedEventHandler source)
    {
        super(source);
    }

    public NamedEventHandler(java.lang.Object target, com.belnevo.sfxnet.System.String methodName)
    {
        super(target, methodName);
    }

    public void invoke(java.lang.Object... args)
    {
        dynamicInvoke(args);
    }
}
