/*
 * Shared focus and refresh contract for the root menu, sub-menu and tutorial views.
 */
package com.cylera.soluiptv.widget;

public interface MenuViewable {
    void resumeFocus();
    void scheduleRefresh();
    void getFocus();
}
