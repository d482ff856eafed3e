package com.belnevo.server.internal.Data.Expressions;

public interface IOperand {
}
