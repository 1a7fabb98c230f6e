/*
 * Callback that receives a chosen date as a formatted string.
 */
package com.tallevio.raki.utilities;

public interface OnDateSelect {
    void onDateSelected(String date);
}
