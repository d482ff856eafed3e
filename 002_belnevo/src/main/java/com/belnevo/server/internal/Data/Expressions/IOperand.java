package com.belnevo.server.internal.Data.Expressions;

/**
 * An operand of a filtering expression (a field, a parameter or a nested expression).
 */
public interface IOperand {
}
