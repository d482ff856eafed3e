package com.belnevo.pelvorix.server.statistical;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

/**
 * StudyLinearRegressionBeanInfo
 */
public class StudyLinearRegressionBeanInfo extends BridgeBeanInfo
{
  /**
   * Creates a new instance of the class.
   */
  public StudyLinearRegressionBeanInfo()
  {
    // The bean class is derived from this BeanInfo class rather than named directly.
    super(BridgeBeanInfo.beanInfoClassFor(StudyLinearRegressionBeanInfo.class));
  }

}
