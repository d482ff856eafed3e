package com.belnevo.server.internal.Data.Internal;

/**
 * A field descriptor that says whether its field may be bound to the chart and filtered on.
 */
public interface IDataBoundPropertyDescriptor
{
    boolean isBindable();

    boolean isFilterable();
}
