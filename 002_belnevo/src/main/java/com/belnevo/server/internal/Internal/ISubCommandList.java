package com.belnevo.server.internal.Internal;

/**
 * The ids of the sub commands of a command, in order.
 */
public interface ISubCommandList {

    int getCount();

    /** The command id at index. */
    int getItemInt32(int index);
}
