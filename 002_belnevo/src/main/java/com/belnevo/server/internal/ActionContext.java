package com.belnevo.server.internal;

import com.belnevo.sfxnet.internal.ClientPanel;

/**
 * What a command form's action logic works on and reports back: the chart control, the object
 * the menu was opened on (the hit object), the item of the form the action is for, and the lists
 * the logic fills for the page: the command ids to update, the form items and the client controls
 * to refresh or remove, and whether the whole chart is to be redrawn.
 */
public class ActionContext extends com.belnevo.sfxnet.System.Object {

    /** Ids of commands (or form items) to update on the page. */
    public static class IdList extends java.util.ArrayList<Integer> {
        public void Add(int id) { add(id); }

        public void markUpdate(int id) { add(id); }

        public void commandExecuted(int id) { add(id); }

        public void apply(int id) { add(id); }

        public int getCount() { return size(); }
    }

    /** Ids of client controls. */
    public static class ControlList extends java.util.ArrayList<String> {
        public void Add(String id) { add(id); }
    }

    private final com.belnevo.sfxnet.System.Object chart;
    private final com.belnevo.sfxnet.System.Object hitObject;
    private final int itemIndex;
    private final String controlId;
    private final ClientPanel clientPanel;
    private final IdList updatedCommands = new IdList();
    private final IdList changedItems = new IdList();
    private final ControlList updatedControls = new ControlList();
    private final ControlList removedControls = new ControlList();
    private boolean redraw;
    private boolean refreshAll;

    public ActionContext(com.belnevo.sfxnet.System.Object chart, com.belnevo.sfxnet.System.Object hitObject, int itemIndex, String controlId, ClientPanel clientPanel) {
        this.chart = chart;
        this.hitObject = hitObject;
        this.itemIndex = itemIndex;
        this.controlId = controlId;
        this.clientPanel = clientPanel;
    }

    /** The chart control. */
    public com.belnevo.sfxnet.System.Object getControl() { return chart; }

    public com.belnevo.sfxnet.System.Object getChart() { return chart; }

    public com.belnevo.sfxnet.System.Object getContext() { return chart; }

    /** The object the menu was opened on. */
    public com.belnevo.sfxnet.System.Object getHitObject() { return hitObject; }

    public com.belnevo.sfxnet.System.Object getHitValue() { return hitObject; }

    public com.belnevo.sfxnet.System.Object getSelection() { return hitObject; }

    public com.belnevo.sfxnet.System.Object getTarget() { return hitObject; }

    /** The index of the form item the action is for. */
    public int getItemIndex() { return itemIndex; }

    public int getItemID() { return itemIndex; }

    public int getItemId() { return itemIndex; }

    public int getIndex() { return itemIndex; }

    public int getCurrentItem() { return itemIndex; }

    /** The id of the client control that posted the action. */
    public String getControlId() { return controlId; }

    public ClientPanel getClientPanel() { return clientPanel; }

    /** Command ids to update on the page. */
    public IdList getCommands() { return updatedCommands; }

    public IdList getClientActions() { return updatedCommands; }

    public IdList getResponse() { return updatedCommands; }

    public IdList getCommandHandler() { return updatedCommands; }

    /** Form items to refresh. */
    public IdList getChangedItems() { return changedItems; }

    public IdList getUpdatedItems() { return changedItems; }

    public IdList getUpdatedIndexes() { return changedItems; }

    public IdList getRefreshTargets() { return changedItems; }

    public ControlList getUpdatedControls() { return updatedControls; }

    public ControlList getRemovedControls() { return removedControls; }

    public boolean isRedraw() { return redraw; }

    public void setRedraw(boolean value) { redraw = value; }

    public boolean isRefreshAll() { return refreshAll; }

    public void setRefreshAll(boolean value) { refreshAll = value; }
}
