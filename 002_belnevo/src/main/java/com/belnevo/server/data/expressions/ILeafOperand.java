package com.belnevo.server.data.expressions;

/**
 * An operand with no sub-operands: a field or a parameter value.
 */
public interface ILeafOperand extends IOperand
{
}
