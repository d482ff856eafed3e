package com.belnevo.pelvorix.desktop.internal;

/**
 * IndexNotifier under the name series attributes and axis sections declare: told its position
 * when its collection renumbers its items.
 */
public interface IndexSettable extends IndexNotifier
{
}
