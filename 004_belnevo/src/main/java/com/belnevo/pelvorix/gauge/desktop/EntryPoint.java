package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.sfxnet.internal.EntryPointBase;

/**
 * Names the package and jar for EntryPointBase. Both strings must match this package and the jar
 * it ships in.
 */
public class EntryPoint
  extends EntryPointBase
{
  public EntryPoint()
  {
    this.packageName = "com.belnevo.pelvorix.gauge.desktop";
    this.jarName = "gauges20.desktop.jar";
  }
}
