package com.belnevo.pelvorix.desktop;

import java.util.EventListener;

public interface ProcessUrlListener extends EventListener
{
  /**
   * Called each time a link of the chart is followed, with the wrapper built around the internal event args.
   */
  void processUrlEventHandler(ProcessUrlEvent e);
}
