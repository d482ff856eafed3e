package com.belnevo.pelvorix.server.internal;

/**
 * The fourth kind of chart extension the extension collection keeps a list for (beside paint,
 * mouse and data extensions): the extensions that take key input. A server chart receives no key
 * events, so the collection lists these extensions but calls none of their members.
 */
public interface ExtraType
{
}
