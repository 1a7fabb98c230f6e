/*
 * Callback run when the raqi date filter is clicked.
 */
package com.tallevio.raki.utilities;

public interface OnRaqiDateFilterClick {
    void onRaqiDateFilterClick();
}
