package com.belnevo.pelvorix.server.statistical;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

/**
 * Bean information for java beans compliant environments
 */
public class FrequencyPolygonBeanInfo extends BridgeBeanInfo
{
  public FrequencyPolygonBeanInfo()
  {
    // Builds bean metadata through BridgeBeanInfo, looked up from this BeanInfo class.
    super(BridgeBeanInfo.beanInfoClassFor(FrequencyPolygonBeanInfo.class));
  }
}
