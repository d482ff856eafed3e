package com.belnevo.server.internal.Data.Expressions;

/**
 * A condition that keeps or drops the items (or groups) of a data source.
 */
public interface IFilteringCondition {
    /** Whether the value (a cell of the data, read against the fields given) passes the filter. */
    boolean matches(Object value, com.belnevo.server.internal.Data.DataFieldCollection fields);
}
