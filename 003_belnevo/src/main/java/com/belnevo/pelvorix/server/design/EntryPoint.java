/*
 * Fills the inherited static package and jar names when this class loads.
 */
package com.belnevo.pelvorix.server.design;

public class EntryPoint extends com.belnevo.sfxnet.sfxUtils.EntryPoint
{
  static
  {
    packageName = "com.belnevo.pelvorix.server.design";
    jarName = "belnevo.pelvorix80.server.design.jar";
  }
}
