package com.belnevo.pelvorix.server.statistical;

import java.util.EventListener;

/**
 * Delegate for extra computing of y values in server side chart
 */
public interface FormulaDelegateListener extends EventListener
{
  /**
   * Takes one y value and returns the double computed from it.
   */
  public double formulaDelegate(double yValue);
}
