package com.belnevo.pelvorix.server.design;

public class EntryPoint extends com.belnevo.sfxnet.sfxUtils.EntryPoint
{
  /**
   * Set once when this subclass is loaded.
   */
  static
  {
    zs = "com.belnevo.pelvorix.server.design";
    zt = "belnevo.pelvorix80.server.design.jar";
  }
}
