package com.belnevo.pelvorix.server.statistical;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

/**
 * StudyLineBeanInfo
 */
public class StudyLineBeanInfo extends BridgeBeanInfo
{
  /**
   * Creates a new instance of the class.
   */
  public StudyLineBeanInfo()
  {
    // The bean class is derived from this BeanInfo class rather than named directly.
    super(BridgeBeanInfo.beanInfoClassFor(StudyLineBeanInfo.class));
  }

}
