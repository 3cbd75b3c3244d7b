/*
 * Declares what the personal-page presenter may ask of its view: the host Activity and direct
 * access to single widgets, which IndexPersonalFragment returns from its bound fields.
 */
package com.cydaren.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface IndexPersonalView {
    /**
     * In IndexPersonalFragment, this is getActivity(), which returns null while the fragment is
     * detached.
     */
    Activity getHostActivity();

    //页面控件
    TextView getSaveMoneyValueView();

    LinearLayout getUpdateOldLayout();

    TextView getVersionNameOldView();

    TextView getVersionNameNotificationOldView();

    ImageView getUserLogoView();

    TextView getLoginRegisterView();

    TextView getUserNameView();

    LinearLayout getSaveMoneyBaseLayout();

    LinearLayout getShareLayout();

    TextView getVersionNameRemindOldView();

    LinearLayout getUpdateProLayout();

    LinearLayout getVersionNameProLayout();

    TextView getVersionNameRemindProView();

    TextView getVersionNameProView();

    TextView getVersionNameNotificationProView();

    LinearLayout getDownloadStatusLayout();

    TextView getDownloadStatusView();
}
