package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Internal.IIndexableEnumerable;

/**
 * A data provider whose rows are counted and read by their index, rather than only enumerated.
 */
public interface IRandomAccessDataProvider extends IDataProvider, IIndexableEnumerable
{
}
