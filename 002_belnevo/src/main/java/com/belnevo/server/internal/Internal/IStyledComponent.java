package com.belnevo.server.internal.Internal;

/**
 * A chart object the page styles by its type name (the CSS class of its hot spot and menu).
 */
public interface IStyledComponent {

    String getStyleName();
}
