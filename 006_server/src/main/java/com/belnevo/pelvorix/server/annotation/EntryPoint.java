/*
 * Sets the inherited static package and jar names when the class is initialized.
 */
package com.belnevo.pelvorix.server.annotation;

public class EntryPoint extends com.belnevo.sfxnet.sfxUtils.EntryPoint {


    static {
        packageName = "com.belnevo.pelvorix.server.annotation";
        jarName = "belnevo.pelvorix80.server.annotation.jar";
    }

}
