/*
 * Handler callback for the water-oil screen: message 1 carries a Boolean connection result,
 * message 2 carries water and oil row counts used to record the current part's data.
 */
package com.zenvonix.detection.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

class WaterOilMessageHandler implements Handler.Callback {
    private final WaterOilActivity activity;
    WaterOilMessageHandler(WaterOilActivity activity){
        this.activity=activity;
    }
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // obj must be a non-null Boolean; unboxing a null would throw.
                boolean connect = (Boolean) msg.obj;
                if(connect) {
                    activity.connectSuccess();
                }
                else {
                    activity.initEmpty();
                }
                break;

            }
            case 2: {
                activity.waterRowCount = msg.arg1;
                activity.oilRowCount = msg.arg2;
                // Raw data for the current part is looked up in partRowModes by the part's code.
                SparseArray rawDataArray = (SparseArray) activity.partRowModes.get(activity.currentPart.getCode());
                activity.recordWaterOil(rawDataArray, activity.waterRowCount, activity.oilRowCount);
                activity.refreshPlaceState();
                // Testing is marked finished only after recording and refreshing the place state.
                activity.isTesting = false;
            }
            default: {
            }
        }
        // Returning false lets the Handler also run its own handleMessage.
        return false;
    }
}
