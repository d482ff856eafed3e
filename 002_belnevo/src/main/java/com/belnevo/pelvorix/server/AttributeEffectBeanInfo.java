package com.belnevo.pelvorix.server;

/**
 * Passes beanInfoClassFor(AttributeEffectBeanInfo.class) to the BridgeBeanInfo base constructor.
 */
public class AttributeEffectBeanInfo extends BridgeBeanInfo
{
  public AttributeEffectBeanInfo()
  {
    super(beanInfoClassFor(AttributeEffectBeanInfo.class));
  }
}
