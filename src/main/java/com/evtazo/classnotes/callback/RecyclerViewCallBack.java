package com.evtazo.classnotes.callback;

/**
 * Receives the position of a tapped list row.
 */
public interface RecyclerViewCallBack {

    void OnItemClick(int position);
}
