package com.belnevo.pelvorix.server.statistical;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

/**
 * Beans information holder for {@link com.belnevo.pelvorix.server.statistical.Distributions} type.
 */
public class DistributionsBeanInfo extends BridgeBeanInfo
{

  public DistributionsBeanInfo()
  {
    // Passes the class that beanInfoClassFor gives for this BeanInfo type to the bridge base.
    super(beanInfoClassFor(DistributionsBeanInfo.class));
  }
}
