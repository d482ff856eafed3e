package com.belnevo.pelvorix.gauge.desktop;

/**
 * Names the package and jar for the EntryPoint base. Both strings must match this package and the jar
 * it ships in.
 */
public class EntryPoint
  extends com.belnevo.sfxnet.sfxUtils.EntryPoint
{
  public EntryPoint()
  {
    this.packageName = "com.belnevo.pelvorix.gauge.desktop";
    this.jarName = "gauges20.desktop.jar";
  }

  public static void main(String[] args)
  {
    new EntryPoint().run(args);
  }
}
