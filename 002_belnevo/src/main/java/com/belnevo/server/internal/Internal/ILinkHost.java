package com.belnevo.server.internal.Internal;

/**
 * The object (the chart) whose hot-spot links a Link is attached to.
 */
public interface ILinkHost {
}
