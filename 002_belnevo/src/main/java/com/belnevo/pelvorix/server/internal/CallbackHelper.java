/*
 * Prepares charts for callbacks and, when a callback request arrives, restores the chart and
 * server IDs from the request's target. setupChart runs its three setup steps in a fixed order.
 * restoreIds does nothing when the request names no target.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.CallbackSupport;
import com.belnevo.sfxnet.internal.WebContext;
import com.belnevo.sfxnet.internal.ResourceRequest;

import javax.servlet.http.HttpServletRequest;

public class CallbackHelper extends CallbackSupport {

    static {
        // These inherited prefix fields are set in the static initializer, so they hold their
        // values before any static method of the class runs.
        chartIdPrefix = "__SFX_CHART_ID_";
        pageIdPrefix = "__SFX_PAGE_ID_";
        encodingPrefix = "__SFX_CHARACTER_ENCODING_";
        eventListenerPrefix = "__SFX_EVENT_LISTENER_";
    }

    public static void setupChart(Chart chart)
    {
        initIds(chart);
        initEncoding(chart);
        initListener(chart);
    }

    public static void restoreIds(com.belnevo.pelvorix.server.ChartServer chartServer)
    {
        WebContext rr = ResourceRequest.getCurrent().getContext();

        String s = getCallbackTarget(rr);
        if ((s != null))
        {
            /* Restore the IDs encoded in the callback target. */
            com.belnevo.pelvorix.server.internal.ChartServer cs =
                    (com.belnevo.pelvorix.server.internal.ChartServer) com.belnevo.pelvorix.server.ChartServer.Resolver.getNETObject(chartServer);
            cs.getChart().setID(extractChartId(s));
            cs.setID(extractServerId(s));
            restoreState(s);
            restoreChildIds(chartServer, s);
        }
    }

    private static String getCallbackTarget(WebContext rr)
    {
        HttpServletRequest request = rr.request;
        // The parameters are checked in order: the __CALLBACKID parameter, then the __EVENTTARGET
        // parameter, then __EVENTTARGET from the form. The result is null if none of them has a
        // value.
        String target = request.getParameter("__CALLBACKID");
        if (target == null)
            target = request.getParameter("__EVENTTARGET");
        if (target == null)
            target = rr.getForm().get("__EVENTTARGET");

        return target;
    }

}
