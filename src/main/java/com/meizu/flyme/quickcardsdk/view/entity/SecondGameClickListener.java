/*
 * Opens the second game of a MultiImageCard: a deep-link request is built from a fixed prefix plus
 * item 1's package name and launched with the card's context.
 */
package com.meizu.flyme.quickcardsdk.view.entity;

import android.view.View;

import com.meizu.flyme.quickcardsdk.models.QuickAppRequest;
import com.meizu.flyme.quickcardsdk.utils.launch.QuickAppLauncher;

class SecondGameClickListener implements View.OnClickListener {
   final MultiImageCard owner;

   SecondGameClickListener(MultiImageCard owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(View view) {
      // Index 1 is in range because the card attaches this listener only when it has more than one
      // item.
      QuickAppRequest request = new QuickAppRequest.Builder().deepLink("uphap://upgame/" + this.owner.contents.get(1).getPackageName()).build();
      QuickAppLauncher.launchWithDefaults(this.owner.context, -1, request);
   }
}
