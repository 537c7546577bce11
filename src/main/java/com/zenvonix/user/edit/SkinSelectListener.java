/*
 * Receives the skin type picker's result: onError carries the chosen skin type text, which is
 * shown in the fragment's skin text, and cancel changes nothing.
 */
package com.zenvonix.user.edit;

import com.zenvonix.user.callback.ErrorCallback;

class SkinSelectListener implements ErrorCallback {
    final SkinClickListener owner;

    SkinSelectListener(SkinClickListener listener){
        this.owner = listener;
    }
    @Override
    public void onCancel() {

    }

    @Override
    public void onError(int i, String skinType) {
        owner.owner.skinText.setText(skinType);
    }
}
