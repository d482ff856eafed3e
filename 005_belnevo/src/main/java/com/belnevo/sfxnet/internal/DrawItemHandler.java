package com.belnevo.sfxnet.internal;

/**
 * Told when an owner-drawn list or combo item is to be painted: called with the control and the draw-item arguments.
 * The method is looked up on the target by its name alone.
 */
public class DrawItemHandler extends MethodDelegate
{
    private static final long serialVersionUID = 1L;

    public DrawItemHandler(DrawItemHandler source)
    {
        super(source);
    }

    public DrawItemHandler(java.lang.Object target, com.belnevo.sfxnet.System.String methodName)
    {
        super(target, methodName);
    }

    public void invoke(java.lang.Object... args)
    {
        dynamicInvoke(args);
    }
}
