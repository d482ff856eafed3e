/*
 * JavaBeans BeanInfo for StudyTest, built by BridgeBeanInfo from beanInfoClassFor.
 */
package com.belnevo.pelvorix.server.statistical;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class StudyTestBeanInfo extends BridgeBeanInfo {

  public StudyTestBeanInfo() {
    super(beanInfoClassFor(StudyTestBeanInfo.class));
  }
}
