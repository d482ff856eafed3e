package com.belnevo.server.internal.Data.Expressions;

/**
 * A condition that keeps or drops the items (or groups) of a data source.
 */
public interface IFilteringCondition {
}
