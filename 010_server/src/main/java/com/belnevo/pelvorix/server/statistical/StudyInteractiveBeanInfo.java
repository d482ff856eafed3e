package com.belnevo.pelvorix.server.statistical;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

/**
 * StudyInteractiveBeanInfo
 */
public class StudyInteractiveBeanInfo extends BridgeBeanInfo
{
  /**
   * Creates a new instance of the class.
   */
  public StudyInteractiveBeanInfo()
  {
    // The bean class is derived from this BeanInfo class rather than named directly.
    super(BridgeBeanInfo.beanInfoClassFor(StudyInteractiveBeanInfo.class));
  }

}
