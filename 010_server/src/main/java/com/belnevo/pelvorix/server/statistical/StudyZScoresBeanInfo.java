/*
 * JavaBeans BeanInfo for StudyZScores, built by BridgeBeanInfo from beanInfoClassFor on this
 * class.
 */
package com.belnevo.pelvorix.server.statistical;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class StudyZScoresBeanInfo extends BridgeBeanInfo {

  public StudyZScoresBeanInfo() {
    super(beanInfoClassFor(StudyZScoresBeanInfo.class));
  }
}
