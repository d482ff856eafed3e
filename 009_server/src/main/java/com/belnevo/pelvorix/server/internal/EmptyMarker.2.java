package com.belnevo.pelvorix.server.internal;

/**
 * Declares no fields or methods, so instances hold no state.
 */
class EmptyMarker
{
}
