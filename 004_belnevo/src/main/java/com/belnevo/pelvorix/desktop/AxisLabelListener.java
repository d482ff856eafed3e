package com.belnevo.pelvorix.desktop;

import java.util.EventListener;

public interface AxisLabelListener extends EventListener
{
  /**
   * Called each time an axis label is about to be drawn; the handler may change its text, with the wrapper built around the internal event args.
   */
  void axisLabelEventHandler(AxisLabelEvent e);
}
