package com.belnevo.pelvorix.desktop;

import java.util.EventListener;

public interface AxisListener extends EventListener
{
  /**
   * Called each time the user scrolls an axis, with the wrapper built around the internal event args.
   */
  void axisEventHandler(AxisEvent e);
}
