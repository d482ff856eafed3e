package com.belnevo.pelvorix.desktop;

import java.util.EventListener;

public interface CustomPaintListener extends EventListener
{
  /**
   * Called each time the chart is painted (before or after, by the event it is added to), with the wrapper built around the internal event args.
   */
  void customPaintEventHandler(CustomPaintEvent e);
}
