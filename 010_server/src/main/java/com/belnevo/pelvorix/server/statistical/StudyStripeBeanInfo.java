/*
 * JavaBeans BeanInfo for StudyStripe, built by BridgeBeanInfo from beanInfoClassFor on this class.
 */
package com.belnevo.pelvorix.server.statistical;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class StudyStripeBeanInfo extends BridgeBeanInfo {

  public StudyStripeBeanInfo() {
    super(beanInfoClassFor(StudyStripeBeanInfo.class));
  }
}
