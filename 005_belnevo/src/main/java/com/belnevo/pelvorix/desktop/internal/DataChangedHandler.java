package com.belnevo.pelvorix.desktop.internal;

/**
 * The data-changed handler under the name the data-source settings and the crosstab provider give
 * it: a BoundMethod, so a data provider's addDataChanged takes it as it is.
 */
public class DataChangedHandler extends BoundMethod
{
  public DataChangedHandler(Object target, com.belnevo.sfxnet.System.String methodName)
  {
    super(target, methodName);
  }
}
