// Stand-in for the ConvenientBanner library, which no registry serves: only its item-click
// callback interface, which the app's list fragments implement.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
