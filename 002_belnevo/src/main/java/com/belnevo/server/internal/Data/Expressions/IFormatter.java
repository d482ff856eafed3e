package com.belnevo.server.internal.Data.Expressions;

/**
 * Turns an operand of a filtering expression into some other form (text, a query, ...): the
 * operand hands itself to format and returns what the formatter made of it.
 */
public interface IFormatter<T> {
    T format(IOperand operand);
}
