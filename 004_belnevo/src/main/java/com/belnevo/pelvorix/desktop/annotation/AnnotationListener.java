package com.belnevo.pelvorix.desktop.annotation;

import java.util.EventListener;

public interface AnnotationListener extends EventListener
{
  /**
   * Called with the wrapper built around the internal event args (an annotation object was
   * created).
   */
  void annotationEventHandler(AnnotationEvent e);
}
