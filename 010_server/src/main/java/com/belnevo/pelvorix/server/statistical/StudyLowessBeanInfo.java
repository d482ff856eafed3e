/*
 * JavaBeans BeanInfo for StudyLowess, built by BridgeBeanInfo from beanInfoClassFor on this class.
 */
package com.belnevo.pelvorix.server.statistical;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class StudyLowessBeanInfo extends BridgeBeanInfo {

  public StudyLowessBeanInfo() {
    super(beanInfoClassFor(StudyLowessBeanInfo.class));
  }
}
