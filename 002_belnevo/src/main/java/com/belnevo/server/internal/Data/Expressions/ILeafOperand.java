package com.belnevo.server.internal.Data.Expressions;

/**
 * An operand with no sub-operands: a field or a parameter value.
 */
public interface ILeafOperand extends IOperand {
}
