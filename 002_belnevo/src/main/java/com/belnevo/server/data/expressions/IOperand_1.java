package com.belnevo.server.data.expressions;

/**
 * An operand whose value is of type T (.NET's IOperand&lt;T&gt;).
 */
public interface IOperand_1<T> extends IOperand
{
}
