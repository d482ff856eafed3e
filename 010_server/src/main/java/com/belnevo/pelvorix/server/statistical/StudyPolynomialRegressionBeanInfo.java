/*
 * JavaBeans BeanInfo for StudyPolynomialRegression, built by BridgeBeanInfo from beanInfoClassFor
 * on this class.
 */
package com.belnevo.pelvorix.server.statistical;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class StudyPolynomialRegressionBeanInfo extends BridgeBeanInfo {

  public StudyPolynomialRegressionBeanInfo() {
    super(beanInfoClassFor(StudyPolynomialRegressionBeanInfo.class));
  }
}
