package com.belnevo.pelvorix.desktop;

import java.util.EventListener;

public interface GetTipListener extends EventListener
{
  /**
   * Called each time a tooltip text is needed, with the wrapper built around the internal event args.
   */
  void getTipEventHandler(GetTipEvent e);
}
