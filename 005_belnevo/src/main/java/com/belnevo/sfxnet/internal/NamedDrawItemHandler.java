package com.belnevo.sfxnet.internal;

/**
 * Told when an owner-drawn combo item of a property page is to be painted: called with the combo and the draw-item arguments.
 * The method is looked up on the target by its name alone.
 */
public class NamedDrawItemHandler extends MethodDelegate
{
    private static final long serialVersionUID = 1L;

    public NamedDrawItemHandler(NamedDrawItemHandler source)
    {
        super(source);
    }

    public NamedDrawItemHandler(java.lang.Object target, com.belnevo.sfxnet.System.String methodName)
    {
        super(target, methodName);
    }

    public void invoke(java.lang.Object... args)
    {
        dynamicInvoke(args);
    }
}
