package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.LogicalItem;
import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Delegate for methods that paint one item: (PaintContext, ElementAttributes, LogicalItem), returning
 * nothing. PaintContext.paintItems calls it once per item, or once per merged group of items.
 */
public class ItemCallback extends MethodDelegate
{
    protected ItemCallback(ItemCallback obj)
    {
        super(obj);
    }

    public ItemCallback(Object methodParent, String methodName)
    {
        super(methodParent, methodName, new Class[]
                {
                    PaintContext.class, ElementAttributes.class, LogicalItem.class
                }
        );
    }

    public ItemCallback(String typeName, String methodName)
    {
        super(typeName, methodName, new Class[]
                {
                    PaintContext.class, ElementAttributes.class, LogicalItem.class
                }
        );
    }

    public void Invoke(Object... args) throws com.belnevo.sfxnet.internal.DelegateException
    {
        this.checkArguments(args);
        this.invokeVoid(args);
    }

    public com.belnevo.sfxnet.System.Object Clone()
    {
        return new ItemCallback(this);
    }
}
