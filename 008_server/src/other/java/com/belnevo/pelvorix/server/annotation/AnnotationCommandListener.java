package com.belnevo.pelvorix.server.annotation;

/**
 * Represents the method that will handle the AnnotationCommand event
 */
public interface AnnotationCommandListener extends java.util.EventListener {
  /**
   * Occurs when the AnnotationCommandEvent event is called
   *
   * @param e - Contains the state for the annotation event
   */
  void annotationCommandEventHandler(AnnotationCommandEvent e);
}
