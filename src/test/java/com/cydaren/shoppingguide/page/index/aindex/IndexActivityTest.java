package com.cydaren.shoppingguide.page.index.aindex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Test
    public void startsOnItsTabBar() {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        assertNotNull(activity.findViewById(com.dataoke.shoppingguide.app969672.R.id.linear_index_tab_bar));
    }
}
