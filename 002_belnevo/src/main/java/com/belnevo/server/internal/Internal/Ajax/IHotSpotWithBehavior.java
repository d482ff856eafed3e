package com.belnevo.server.internal.Internal.Ajax;

import com.belnevo.server.internal.HotSpotSource;

/**
 * A hot spot that brings its own client behaviours (buttons, hover areas) to the page.
 */
public interface IHotSpotWithBehavior {
    HotSpotSource getHotSpotSource();

    AjaxBehavior[] getBehaviors();
}
