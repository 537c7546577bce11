/*
 * Dispatches BannerLoader's handler messages to its view: what 0 announces a load start, what 1
 * delivers the stored product list, and other codes are ignored.
 */
package com.zenvonix.me.api;

import android.os.Handler;
import android.os.Message;

class ProductHandlerCallback implements Handler.Callback {
    final BannerLoader owner;

    ProductHandlerCallback(BannerLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch(message.what) {
            case 0: {
                owner.view.onLoadStarted();
                break;
            }
            case 1: {
                if(owner.products != null && owner.view != null) {
                    owner.view.onSkinProductsLoaded(owner.products);
                }

                break;
            }
        }

        // Returning false lets the Handler also run its own handleMessage.
        return false;
    }
}
