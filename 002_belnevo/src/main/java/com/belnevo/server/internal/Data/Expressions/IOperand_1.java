package com.belnevo.server.internal.Data.Expressions;

/**
 * An operand whose value is of type T (.NET's IOperand&lt;T&gt;).
 */
public interface IOperand_1<T> extends IOperand {
}
