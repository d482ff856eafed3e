/*
 * Declares how a container names its scroll bar, creates an EmbeddedScrollBar given a visibility
 * override flag, and receives a bar through a setter; AsObject gives the assembly.
 */
package com.belnevo.pelvorix.server.internal.Internal;

public interface IScrollBarContainer {
    public String getScrollBarName();

    public EmbeddedScrollBar createScrollBar(boolean visibleOverride);

    public void setScrollBar(EmbeddedScrollBar value);

    public static class AsObject {
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()  {
            return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
        }
    };
}
