package com.belnevo.pelvorix.desktop;

import java.util.EventListener;

public interface HighlightingListener extends EventListener
{
  /**
   * Called each time an element is highlighted, with the wrapper built around the internal event args.
   */
  void highlightingEventHandler(HighlightingEvent e);
}
