package com.belnevo.server.internal;

/**
 * The data of the browser menu a menu container is shown in, handed to the container by the menu
 * that opens it. The version-8 forms keep it on the container only; none reads from it.
 */
public class MenuData extends com.belnevo.sfxnet.System.Object
{
}
