/*
 * Callback type that receives StudyChangedEvent objects through studyChangedEventHandler.
 */
package com.belnevo.pelvorix.server.statistical;

public interface StudyChangedListener extends java.util.EventListener
{
    void studyChangedEventHandler(StudyChangedEvent e);
}
