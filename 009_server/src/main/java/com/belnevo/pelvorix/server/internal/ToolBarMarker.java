/*
 * Declares an empty package-private class that has no fields, methods or behavior.
 */
package com.belnevo.pelvorix.server.internal;

class ToolBarMarker
{
}
