/*
 * Reports a sync result; isSuccess is true only when status equals SYNC_SUCCESS.
 */
package com.cylera.soluiptv.model.event;

public class SyncEvent {
    public static final int SYNC_SUCCESS = 0;
    public static final int SYNC_FAILED = 1;

    private int status;

    public SyncEvent(int status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return status == SYNC_SUCCESS;
    }
}
