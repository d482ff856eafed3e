package com.belnevo.pelvorix.server.statistical;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

/**
 * Beans information holder for {@link com.belnevo.pelvorix.server.statistical.Calculator} type.
 */
public class CalculatorBeanInfo extends BridgeBeanInfo
{

  public CalculatorBeanInfo()
  {
    // Passes the class that beanInfoClassFor gives for this BeanInfo type to the bridge base.
    super(beanInfoClassFor(CalculatorBeanInfo.class));
  }
}
