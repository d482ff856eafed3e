package com.belnevo.pelvorix.server.statistical;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

/**
 * Beans information holder for {@link com.belnevo.pelvorix.server.statistical.CalculatorMulti} type.
 */
public class CalculatorMultiBeanInfo extends BridgeBeanInfo
{

  public CalculatorMultiBeanInfo()
  {
    // Passes the class that beanInfoClassFor gives for this BeanInfo type to the bridge base.
    super(beanInfoClassFor(CalculatorMultiBeanInfo.class));
  }
}
