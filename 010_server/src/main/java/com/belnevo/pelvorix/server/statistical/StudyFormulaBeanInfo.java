package com.belnevo.pelvorix.server.statistical;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

/**
 * StudyFormulaBeanInfo
 */
public class StudyFormulaBeanInfo extends BridgeBeanInfo
{
  /**
   * Creates a new instance of the class.
   */
  public StudyFormulaBeanInfo()
  {
    // The bean class is derived from this BeanInfo class rather than named directly.
    super(BridgeBeanInfo.beanInfoClassFor(StudyFormulaBeanInfo.class));
  }

}
