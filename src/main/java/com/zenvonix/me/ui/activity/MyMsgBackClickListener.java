/*
 * Closes MyMsgActivity by calling finish directly when its back control is clicked, without going
 * through onBackPressed.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

 class MyMsgBackClickListener implements View.OnClickListener {
     final MyMsgActivity outer;

     MyMsgBackClickListener(MyMsgActivity activity) {
         this.outer = activity;
     }

     @Override
     public void onClick(View view) {
         outer.finish();
     }
 }
