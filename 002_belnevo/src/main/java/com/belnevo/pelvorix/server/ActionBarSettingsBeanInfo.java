/*
 * Passes beanInfoClassFor(ActionBarSettingsBeanInfo.class) to the BridgeBeanInfo base constructor.
 */
package com.belnevo.pelvorix.server;

public class ActionBarSettingsBeanInfo extends BridgeBeanInfo
{
  public ActionBarSettingsBeanInfo()
  {
    super(beanInfoClassFor(ActionBarSettingsBeanInfo.class));
  }
}
